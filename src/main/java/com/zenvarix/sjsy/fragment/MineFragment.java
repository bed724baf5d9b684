/*
 * Profile screen fragment: it shows the stored user's phone and the service phone number, and
 * sends each menu row to its screen. The security and wallet rows pass through checkIdentify
 * first. Logout asks the server only when the user is logged in, clears local user data and then
 * opens login. initView shows the phone only if initData has already loaded mUserInfo.
 */
package com.zenvarix.sjsy.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.activity.FeedBackActivity;
import com.zenvarix.sjsy.activity.LoanRecordActivity;
import com.zenvarix.sjsy.activity.LoginActivity;
import com.zenvarix.sjsy.activity.MyQRActivity;
import com.zenvarix.sjsy.activity.MyWalletActivity;
import com.zenvarix.sjsy.activity.QuestionsActivity;
import com.zenvarix.sjsy.activity.SafeActivity;
import com.zenvarix.sjsy.base.BaseFragment;
import com.zenvarix.sjsy.base.BaseResponse;
import com.zenvarix.sjsy.constant.Constant;
import com.zenvarix.sjsy.data.UserEntity;
import com.zenvarix.sjsy.net.callback.CommCallBack;
import com.zenvarix.sjsy.utils.CommUtils;
import com.zenvarix.sjsy.utils.ToastUtils;
import com.zenvarix.sjsy.utils.UserUtils;

public class MineFragment extends BaseFragment {
    @BindView(R.id.header_iv)
    ImageView mHeaderIv;
    @BindView(R.id.logout_bt)
    Button mLogoutBt;
    @BindView(R.id.phone_tv)
    TextView mPhoneTv;
    @BindView(R.id.record_stv)
    SuperTextView mRecordStv;
    @BindView(R.id.ServerPhone)
    TextView mServerPhoneTv;
    /**
     * Snapshot of the stored user taken in initData; when it is null, the phone text keeps its
     * layout value.
     */
    private UserEntity mUserInfo;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initData() {
        mUserInfo = UserUtils.getUserInfo();
    }

    @Override
    protected void initView() {
        setTitleTxt("我的");
        if (mUserInfo != null) {
            mPhoneTv.setText(mUserInfo.phone);
        }
    }

    @Override
    protected void loadData() {
        // Empty when the server settings lack ServerPhone or have not been stored yet.
        mServerPhoneTv.setText(Constant.getConstantByKey("ServerPhone"));

    }


    /**
     * All eight clickable rows share this handler, which dispatches on the view id.
     */
    @OnClick({R.id.question_layout, R.id.kf_layout, R.id.safe_stv, R.id.liuyan_stv, R.id.wallet_stv, R.id.logout_bt, R.id.yaoqing_stv, R.id.record_stv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.question_layout:
                startActivity(QuestionsActivity.class);
                break;
            case R.id.kf_layout:
                CommUtils.contactKF();
                break;
            case R.id.safe_stv:
                // Only the security and wallet rows are gated on checkIdentify; the other rows
                // open without it.
                if (checkIdentify()) {
                    startActivity(SafeActivity.class);
                }
                break;
            case R.id.liuyan_stv:
                startActivity(FeedBackActivity.class);
                break;
            case R.id.wallet_stv:
                if (checkIdentify()) {
                    startActivity(MyWalletActivity.class);
                }
                break;
            case R.id.yaoqing_stv:
                startActivity(MyQRActivity.class);
                break;
            case R.id.record_stv:
                startActivity(LoanRecordActivity.class);
                break;
            case R.id.logout_bt:
                // When logged in, local data is cleared only after the server reports success. A
                // false success shows the network error toast and keeps the user logged in, and an
                // exception only hides the loading dialog. When logged out, local data is cleared
                // anyway before login opens.
                if (UserUtils.isLogin()) {
                    showLoading();
                    mNetManager.logout(new CommCallBack<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse response) {
                            hideLoading();
                            if (response.success) {
                                UserUtils.logout();
                                //跳转到登录界面
                                startActivity(LoginActivity.class);
                            } else {
                                ToastUtils.showNetErr();
                            }
                        }

                        @Override
                        public void onException() {
                            hideLoading();
                        }
                    });

                } else {
                    //跳转到登录界面
                    UserUtils.logout();
                    startActivity(LoginActivity.class);
                }
                break;
            default:
                break;
        }
    }

}
