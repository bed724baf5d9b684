/*
 * Shows the logged-in user's QR code image. On the button it shares through ShareUtils when
 * CommUtils.isWechatInstalled returns true, and otherwise shows a toast. Activity results are
 * forwarded to UMShareAPI so the share flow gets its callbacks.
 */
package com.zenvarix.sjsy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.base.BaseActivity;
import com.zenvarix.sjsy.data.UserEntity;
import com.zenvarix.sjsy.manager.ImageManager;
import com.zenvarix.sjsy.utils.CommUtils;
import com.zenvarix.sjsy.utils.ShareUtils;
import com.zenvarix.sjsy.utils.ToastUtils;
import com.zenvarix.sjsy.utils.UserUtils;
import com.umeng.socialize.UMShareAPI;

public class MyQRActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.title_layout)
    LinearLayout mTitleLayout;
    @BindView(R.id.qr_iv)
    ImageView mQrIv;
    @BindView(R.id.ok_bt)
    Button mOkBt;

    private UserEntity mUserInfo;


    @Override
    protected int getContentViewId() {
        return R.layout.acitivity_my_qr;
    }

    @Override
    protected void initData() {

        // User info is read in initData so that initView can load imgCodeUrl; with no saved user
        // the image stays empty.
        mUserInfo = UserUtils.getUserInfo();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt("我的二维码");
        if(mUserInfo != null){
            ImageManager.showImage(mUserInfo.imgCodeUrl,mQrIv);
        }

    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.ok_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ok_bt://分享到好友
                if(CommUtils.isWechatInstalled()) {
                    ShareUtils.share(mContext);
                }else{
                    ToastUtils.showToast("没有安装微信app,请安装后再分享");
                }
                break;
        }
    }
    /**
     * Every result is passed to UMShareAPI as well as to the base class, so results from screens
     * opened by the share call reach it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
