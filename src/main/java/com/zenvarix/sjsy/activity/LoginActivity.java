/*
 * Login screen: it validates the phone number and password typed in, posts them through
 * mApiService.login, and on a successful response stores the returned user and the phone number
 * before making two more calls through mNetManager. The first call, checkGesturePwd, on success
 * sets a stored "gesture" flag and then calls isHavingPayMentLoan. That call's result picks
 * whether MainActivity opens plainly or with the "turnTab" extra. If checkGesturePwd fails, a
 * dialog offers either MainActivity or GestureSetActivity. The calls are nested in callbacks, so
 * each later step runs only after the earlier one reports success.
 */
package com.zenvarix.sjsy.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.base.BaseActivity;
import com.zenvarix.sjsy.base.BaseResponse;
import com.zenvarix.sjsy.data.UserEntity;
import com.zenvarix.sjsy.net.callback.CommCallBack;
import com.zenvarix.sjsy.net.request.RegisterRequest;
import com.zenvarix.sjsy.utils.ToastUtils;
import com.zenvarix.sjsy.utils.UserUtils;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.phone_et)
    EditText mPhoneEt;
    @BindView(R.id.pwd_et)
    EditText mPwdEt;

    /**
     * Cleaned phone number and raw password, filled in by checkData just before a login request;
     * the success callback reads mPhone again later to store it.
     */
    private String mPhone;
    private String mPwd;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt("登录");
        // Prefills the phone field from UserUtils, so a returning user only needs to type the
        // password.
        String phone = UserUtils.getPhone();
        if(!TextUtils.isEmpty(phone)){
            mPhoneEt.setText(phone);
        }
    }

    @Override
    protected void loadData() {
    }

    @OnClick({R.id.register_tv, R.id.forget_tv, R.id.login_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register_tv:
                startActivity(RegisterActivity.class);
                break;
            case R.id.forget_tv:
                startActivity(FindPwdActivity.class);
                break;
            case R.id.login_bt:
                // checkData both validates the input and refreshes mPhone and mPwd, so it must run
                // before the request fields are set.
                if(checkData()) {
                    // The login call reuses RegisterRequest's phone and password fields;
                    // getFieldMap converts the request into the map that login takes.
                    RegisterRequest request = new RegisterRequest();
                    request.phone = mPhone;
                    request.password = mPwd;
                    showLoading();
                    mApiService.login(request.getFieldMap(request))
                            .enqueue(new CommCallBack<BaseResponse<UserEntity>>() {
                        @Override
                        public void onSuccess(BaseResponse<UserEntity> response) {
                            hideLoading();
                            // The server message is shown whether or not the login succeeded.
                            ToastUtils.showToast(response.msg);
                            if (response.success) {
                                UserEntity userEntity = response.obj;
                                UserUtils.saveUser(userEntity);
                                // The phone number is kept under "phone" and any stored "pwd"
                                // entry is removed, so no password stays in preferences after
                                // login.
                                SPUtils.getInstance().put("phone",mPhone);
                                SPUtils.getInstance().remove("pwd");
                                mNetManager.checkGesturePwd(new CommCallBack<BaseResponse>() {
                                    @Override
                                    public void onSuccess(BaseResponse response) {
                                        if(response.success){
                                            // Records locally that gesture login is set up, before
                                            // the loan check decides how MainActivity opens.
                                            SPUtils.getInstance().put("gesture", true);
                                            mNetManager.isHavingPayMentLoan(new CommCallBack<BaseResponse>() {
                                                @Override
                                                public void onSuccess(BaseResponse response) {
                                                    if(response.success){
                                                        startActivity(MainActivity.class);
                                                    }else{
                                                        Bundle bundle = new Bundle();
                                                        bundle.putString("turnTab","Y");
                                                        startActivity(MainActivity.class,bundle);
                                                    }
                                                    // Login is finished on both branches, so pressing
                                                    // back in MainActivity does not return here.
                                                    finish();
                                                }

                                                @Override
                                                public void onException() {
                                                    // On a failed request the loading indicator is
                                                    // hidden and the user stays on the login screen.
                                                    hideLoading();
                                                }

                                            });
                                        }else{
                                            // Reached when checkGesturePwd reports failure. The
                                            // left button goes straight to MainActivity and the
                                            // right one to GestureSetActivity, and both buttons
                                            // close this screen.
                                            final NormalDialog dialog = new NormalDialog(mContext);
                                            dialog.content("账号密码登录太麻烦?快去设置手势登录吧")
                                                    .btnText("以后在说", "去设置")
                                                    .btnTextColor(R.color.public_black_two, R.color.blue)
                                                    .show();
                                            dialog.setOnBtnClickL(
                                                    new OnBtnClickL() {
                                                        @Override
                                                        public void onBtnClick() {
                                                            dialog.dismiss();
                                                            startActivity(MainActivity.class);
                                                            finish();
                                                        }
                                                    },
                                                    new OnBtnClickL() {
                                                        @Override
                                                        public void onBtnClick() {
                                                            dialog.dismiss();
                                                            startActivity(GestureSetActivity.class);
                                                            finish();
                                                        }
                                                    }
                                            );
                                        }
                                    }

                                    @Override
                                    public void onException() {
                                        hideLoading();
                                    }

                                });
                            }
                        }

                        @Override
                        public void onException() {
                            hideLoading();
                        }

                    });
                }
                break;
        }
    }

    /**
     * Returns true only when the phone number, with all spaces removed, is exactly 11 characters
     * and passes RegexUtils.isMobileSimple, and the password is non-empty. Each failure shows its
     * own toast and returns false. For example, "138 0013 8000" becomes "13800138000", which is 11
     * characters, and then goes on to the regex check.
     */
    private boolean checkData() {
        boolean flag = false;
        mPhone =  mPhoneEt.getText().toString().replaceAll(" ", "");
        // Writes the stripped number back into the field, so the user sees the exact value that
        // was validated.
        mPhoneEt.setText(mPhone);
        mPwd = mPwdEt.getText().toString();
        if (TextUtils.isEmpty(mPhone) || mPhone.length() != 11) {
            ToastUtils.showToast("请输入正确的手机号");
        } else if (TextUtils.isEmpty(mPwd) || mPwd.length() == 0) {
            ToastUtils.showToast("请输入密码");
        } else {
            if (!RegexUtils.isMobileSimple(mPhone)) {
                ToastUtils.showToast("请输入正确的手机号");
            } else {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * Back opens MainActivity after leaving login, because MainActivity is where users who are not
     * logged in get sent here from.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(MainActivity.class);
    }

}
