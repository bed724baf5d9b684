/*
 * Shows the signed-in user's wallet balance and links to the trade detail and withdrawal screens.
 * initData builds an IdRequest from the stored user's id. loadData sends that request, and a
 * success writes walletMoney into the balance text. onResume calls loadData again, so the balance
 * is fetched each time the screen comes back to the front. The last loaded WalletEntity is kept so
 * it can be handed to the withdrawal screen.
 */
package com.zenvarix.sjsy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.base.BaseActivity;
import com.zenvarix.sjsy.base.BaseResponse;
import com.zenvarix.sjsy.data.UserEntity;
import com.zenvarix.sjsy.data.WalletEntity;
import com.zenvarix.sjsy.net.callback.CommCallBack;
import com.zenvarix.sjsy.net.request.IdRequest;
import com.zenvarix.sjsy.utils.UserUtils;
import com.zenvarix.sjsy.view.ProgressLayout;

/**
 * Desc   : 我的钱包
 */

public class MyWalletActivity extends BaseActivity {


    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.title_layout)
    LinearLayout mTitleLayout;
    @BindView(R.id.money_tv)
    TextView mMoneyTv;
    @BindView(R.id.mingxi_stv)
    SuperTextView mMingxiStv;
    @BindView(R.id.ti_xian_stv)
    SuperTextView mTiXianStv;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;

    /**
     * The user is read once in initData and is not refreshed afterwards.
     */
    private UserEntity mUserInfo;
    private IdRequest mIdRequest;
    /**
     * Holds the last successful response body and is null until the first success.
     */
    private WalletEntity mWalletEntity;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void initData() {
        mUserInfo = UserUtils.getUserInfo();
        // mUserInfo must already be stored, because its id is read here.
        mIdRequest = new IdRequest(mUserInfo.id);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt("我的钱包");
    }

    @Override
    protected void loadData() {
        mProgressLayout.showLoading();
        mNetManager.userWalletMoney(mIdRequest, new CommCallBack<BaseResponse<WalletEntity>>() {
            @Override
            public void onSuccess(BaseResponse<WalletEntity> response) {
                mProgressLayout.showContent();
                mWalletEntity = response.obj;
                // Appending "" turns walletMoney into its plain string form.
                mMoneyTv.setText(mWalletEntity.walletMoney + "");
            }

            @Override
            public void onException() {
                // A failure only clears the loading state, so the balance text keeps whatever it
                // showed before.
                mProgressLayout.showContent();
            }
        });
    }


    @OnClick({R.id.mingxi_stv, R.id.ti_xian_stv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mingxi_stv:
                startActivity(TradeDetailActivity.class);
                break;
            case R.id.ti_xian_stv:
                Bundle bundle = new Bundle();
                // The held entity is passed under "obj" as it stands, which is null if no load has
                // succeeded yet.
                bundle.putSerializable("obj",mWalletEntity);
                startActivity(TiXianActivity.class,bundle);
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading here refreshes the balance after the user returns from withdrawal or trade
        // detail.
        loadData();
    }
}
