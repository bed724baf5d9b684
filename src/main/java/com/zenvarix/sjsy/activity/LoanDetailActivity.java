/*
 * Shows one order's detail screen: initData takes the order id from the launching intent, onResume
 * fetches the full record through mNetManager each time the screen comes back, and setData fills
 * in the amounts and sets view visibility, colours and labels by the record's status string.
 * Button clicks do one of three things: check the contract status before opening the payment
 * confirmation screen, offer a customer-service call, or open the agreement screen. A second
 * payment route signs an order locally, hands it to MobileSecurePayer and gets the result back as
 * a what-1 message on mHandler, which closes the screen on success. onActivityResult likewise
 * closes the screen when a started screen returns RESULT_OK.
 */
package com.zenvarix.sjsy.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.base.BaseActivity;
import com.zenvarix.sjsy.base.BaseResponse;
import com.zenvarix.sjsy.constant.Constant;
import com.zenvarix.sjsy.data.LoanEntity;
import com.zenvarix.sjsy.data.PayOrder;
import com.zenvarix.sjsy.data.PaymentEntity;
import com.zenvarix.sjsy.net.callback.CommCallBack;
import com.zenvarix.sjsy.net.request.ContractRequest;
import com.zenvarix.sjsy.utils.CommUtils;
import com.zenvarix.sjsy.utils.ResourceReader;
import com.zenvarix.sjsy.utils.ToastUtils;
import com.zenvarix.sjsy.utils.pay.BaseHelper;
import com.zenvarix.sjsy.utils.pay.MobileSecurePayer;
import com.zenvarix.sjsy.utils.pay.Rsa;
import com.zenvarix.sjsy.view.LoanDeatilDialog;
import com.zenvarix.sjsy.view.ProgressLayout;

import java.math.BigDecimal;

import org.json.JSONObject;

public class LoanDetailActivity extends BaseActivity {

    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    @BindView(R.id.device_tv)
    TextView mDeviceTv;
    @BindView(R.id.device_version_tv)
    TextView mDeviceVersionTv;
    @BindView(R.id.RepurchaseTv)
    TextView mRepurchaseTv;
    @BindView(R.id.leftCreditMoneyTv)
    TextView mLeftCreditMoneyTv;
    @BindView(R.id.wei_kuan_tv)
    TextView mWeiKuanTv;
    @BindView(R.id.status_stv)
    SuperTextView mStatusTv;
    @BindView(R.id.loanDate)
    SuperTextView mLoanDate;
    @BindView(R.id.returndate)
    SuperTextView mReturndate;
    @BindView(R.id.expireday)
    SuperTextView mExpireday;
    @BindView(R.id.pay_stv)
    SuperTextView mPayStv;
    @BindView(R.id.xieyi_layout)
    View mXieyiLayout;
    @BindView(R.id.pay_bt)
    Button mPayBt;
    @BindView(R.id.bottom_layout)
    LinearLayout mBottomLayout;
    @BindView(R.id.title_layout)
    LinearLayout mTitleLayout;
    @BindView(R.id.head_layout)
    LinearLayout mHeaderLayout;
    @BindView(R.id.refuse_stv)
    SuperTextView mRefuseStv;
    @BindView(R.id.info_layout)
    LinearLayout mInfoLayout;
    @BindView(R.id.send_bt)
    Button mSendBt;

    /**
     * Latest record from the server, null until the first successful getData; the click handlers
     * and the pay-row dialog read it, so they assume a load has finished.
     */
    private LoanEntity mLoanEntity;
    /**
     * Only key sent to the server; taken from the intent extra and kept for reloads, while the
     * extra's other fields are not used.
     */
    private String mLoanId;
    /**
     * Customer-service number that is appended to the send_bt dialog text.
     */
    private String mServerPhone;

    /**
     * Payment-method sheet, built on the first showDialog call and reused after that.
     */
    private Dialog mDialog;
    /**
     * Created during construction so pay can pass it to MobileSecurePayer, which reports the
     * payment result to it.
     */
    private Handler mHandler = createHandler();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_loan_detail;
    }

    @Override
    protected void initData() {
        mServerPhone = Constant.getConstantByKey("ServerPhone");
        // The launching intent must carry a LoanEntity under "value"; without it the screen asks
        // to close itself rather than load with no id.
        LoanEntity loanEntity = (LoanEntity) getIntent().getSerializableExtra("value");
        if (loanEntity != null) {
            mLoanId = loanEntity.loanId;
        } else {
            finish();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt("订单详情");
        // Tapping the left text of the pay row opens the breakdown dialog for the record currently
        // held in mLoanEntity.
        mPayStv.setLeftTvClickListener(new SuperTextView.OnLeftTvClickListener() {
            @Override
            public void onClickListener() {
                LoanDeatilDialog dialog = new LoanDeatilDialog(mContext, mLoanEntity);
                dialog.show();
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here rather than in the empty loadData refreshes the status each time the user
        // returns, for example from the payment confirmation screen.
        getData(false);
    }

    /**
     * showDialog picks the loading style: false uses the full-page progress layout (used by
     * onResume and by retries); true uses the overlay loader and, after a successful load, opens
     * LoanDeatilDialog on the fresh data. In both cases onSuccess hides the matching loader before
     * it inspects the response.
     */
    private void getData(final boolean showDialog) {
        if (!showDialog) {
            mProgressLayout.showLoading();
        } else {
            showLoading();
        }
        ContractRequest request = new ContractRequest(mLoanId);
        mNetManager.getPayByLoanId(request, new CommCallBack<BaseResponse<LoanEntity>>() {
            @Override
            public void onSuccess(BaseResponse<LoanEntity> response) {
                if (!showDialog) {
                    mProgressLayout.showContent();
                } else {
                    hideLoading();
                }
                // A null response counts as a network failure and offers a retry in page mode; a
                // non-null response with success false leaves the previous data on screen.
                if (response != null) {
                    if (response.success) {
                        mLoanEntity = response.obj;
                        setData();
                        if (showDialog) {
                            LoanDeatilDialog dialog = new LoanDeatilDialog(mContext, mLoanEntity);
                            dialog.show();
                        }
                    }
                } else {
                    mProgressLayout.showNetError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData(false);
                        }
                    });
                }
            }

            @Override
            public void onException() {
                // The retry always uses page mode, whichever mode the failed call used.
                mProgressLayout.showNetError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData(false);
                    }
                });
            }
        });
    }

    private void setData() {
        // Amounts arrive as floats and the first two are shown through plain string concatenation.
        float totalAmount = mLoanEntity.totalAmount;
        float loanMoney = mLoanEntity.loanMoney;
        mDeviceTv.setText(mLoanEntity.deviceName);
        mDeviceVersionTv.setText(mLoanEntity.versionNumber);

        mRepurchaseTv.setText("" + totalAmount);
        mLeftCreditMoneyTv.setText("" + loanMoney);
        // The remaining amount is computed from the decimal strings of both floats, so 1000.5 and
        // 800.2 give exactly 200.3, with none of the rounding residue of a float subtraction.
        mWeiKuanTv.setText(new BigDecimal(String.valueOf(totalAmount)).subtract(new BigDecimal(String.valueOf(loanMoney))).toPlainString());
        String status = mLoanEntity.status;
        mStatusTv.setRightString(status);
        mLoanDate.setRightString(mLoanEntity.loanDate);
        // status must not be null, because a switch on a null String throws NullPointerException;
        // an unmatched status leaves the layout as inflated. Each case changes only the views it
        // names, so all other views keep the state given to them by the layout or by an earlier
        // setData call.
        switch (status) {

            case "回购中":
                mStatusTv.setRightTextColor(ResourceReader.getColor(R.color.blue));
                mLoanDate.setVisibility(View.VISIBLE);
                mLoanDate.setRightString(mLoanEntity.loanDate);
                mXieyiLayout.setVisibility(View.VISIBLE);
                mBottomLayout.setVisibility(View.VISIBLE);
                mReturndate.setVisibility(View.VISIBLE);
                mLoanDate.setVisibility(View.VISIBLE);
                mReturndate.setRightString(mLoanEntity.returndateStr);
                break;
            case "逾期中":
                // In this case the title, header and pay button turn red, and the due date, loan
                // date, expiry and amount to pay are shown. send_bt is disabled.
                mStatusTv.setRightTextColor(ResourceReader.getColor(R.color.red));
                mTitleLayout.setBackgroundColor(ResourceReader.getColor(R.color.red));
                mHeaderLayout.setBackgroundColor(ResourceReader.getColor(R.color.red));
                mBottomLayout.setBackgroundResource(R.drawable.line_top_red);
                mPayStv.setVisibility(View.VISIBLE);
                mReturndate.setVisibility(View.VISIBLE);
                mLoanDate.setVisibility(View.VISIBLE);
                mExpireday.setVisibility(View.VISIBLE);
                mReturndate.setRightString(mLoanEntity.returndateStr);
                mLoanDate.setRightString(mLoanEntity.loanDate);
                mExpireday.setRightString(mLoanEntity.expireday);
                mPayStv.setRightString(String.valueOf(mLoanEntity.pay));
                mPayBt.setBackgroundColor(ResourceReader.getColor(R.color.red));
                mSendBt.setEnabled(false);
                break;
            case "审核中":
                mStatusTv.setRightTextColor(ResourceReader.getColor(R.color.orange));
                mBottomLayout.setVisibility(View.GONE);
                mXieyiLayout.setVisibility(View.GONE);
                break;
            case "已回购":
                mBottomLayout.setVisibility(View.GONE);
                mLoanDate.setVisibility(View.VISIBLE);
                mLoanDate.setRightString(mLoanEntity.loanDate);
                mXieyiLayout.setVisibility(View.GONE);
                mBottomLayout.setVisibility(View.GONE);
                mInfoLayout.setVisibility(View.GONE);
                //returndate在这里显示收货日期
                //expireday则显示付尾款日期
                mReturndate.setVisibility(View.VISIBLE);
                mExpireday.setVisibility(View.VISIBLE);
                mReturndate.setLeftString("收货日期");
                mExpireday.setLeftString("付尾款日期");
                mExpireday.setRightString(mLoanEntity.reFundDate);
                mReturndate.setRightString(mLoanEntity.returndateStr);
                // The agreement row is hidden earlier in this case and shown again here, so it
                // ends up visible for this status.
                mXieyiLayout.setVisibility(View.VISIBLE);
                break;
            case "未通过":
                mBottomLayout.setVisibility(View.GONE);
                mXieyiLayout.setVisibility(View.GONE);
                mRefuseStv.setVisibility(View.VISIBLE);
                mInfoLayout.setVisibility(View.GONE);
                break;
            case "已退款":
                mBottomLayout.setVisibility(View.GONE);
                mLoanDate.setVisibility(View.VISIBLE);
                mLoanDate.setRightString(mLoanEntity.loanDate);
                mReturndate.setVisibility(View.VISIBLE);
                mReturndate.setVisibility(View.VISIBLE);
                mExpireday.setVisibility(View.VISIBLE);
                // In this case the same two rows are relabelled to show the refund amount and the
                // refund date.
                mExpireday.setLeftString("退款金额");
                mReturndate.setLeftString("退款日期");
                mExpireday.setRightString(mLoanEntity.reFundMoney);
                mReturndate.setRightString(mLoanEntity.reFundDate);
                mInfoLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * One handler serves all three bound clicks; the outer bundle is filled only in the xieyi_tv
     * branch.
     */
    @OnClick({R.id.pay_bt, R.id.xieyi_tv, R.id.send_bt})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.pay_bt:
                showLoading();
                // The server checks the contract before payment. Only a success response opens
                // ConfirmPayActivity, with value false and the contract id; otherwise the response
                // msg is shown as a toast. On an exception the loader is simply hidden.
                mNetManager.checkContblStatus(mLoanEntity.contblId, new CommCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        hideLoading();
                        if (baseResponse.success) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("value", false);
                            bundle.putString("ContblId", mLoanEntity.contblId);
                            startActivity(ConfirmPayActivity.class, bundle);
                        } else {
                            ToastUtils.showToast(baseResponse.msg);
                        }
                    }

                    @Override
                    public void onException() {
                        hideLoading();
                    }
                });

                break;
            case R.id.send_bt:
                final NormalDialog dialog = new NormalDialog(mContext);
                dialog.content("请联系客服办理收货事宜\n" + mServerPhone)
                        .isTitleShow(true)
                        .contentGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL)
                        .btnNum(2)
                        .btnText("知道了", "拨打电话");

                // No listener is set here for the first button; the second calls
                // CommUtils.contactKF.
                dialog.setOnBtnClickL(null, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        CommUtils.contactKF();
                    }
                });

                dialog.show();
                break;
            case R.id.xieyi_tv:
                // Opens the agreement screen with a request built from Constant.LOAN_CREDIT and
                // the loaded loanId.
                ContractRequest request = new ContractRequest(Constant.LOAN_CREDIT, mLoanEntity.loanId);
                bundle.putSerializable("obj", request);
                bundle.putString("title", "回购协议");
                startActivity(ContractActivity.class, bundle);

                break;
        }
    }

    /**
     * Bottom sheet offering three payment routes; each choice dismisses the sheet before starting
     * its screen, and the bank route passes the same extras as the pay_bt path.
     */
    private void showDialog() {
        if (mDialog == null) {
            View view = mInflater.inflate(R.layout.dialog_pay, null);
            TextView cancelTv = view.findViewById(R.id.cancel_tv);
            view.findViewById(R.id.bank_iv).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mDialog.dismiss();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("value", false);
                            bundle.putString("ContblId", mLoanEntity.contblId);
                            startActivity(ConfirmPayActivity.class, bundle);
                        }
                    });
            view.findViewById(R.id.wx_iv).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mDialog.dismiss();
                            startActivity(WxPayActivity.class);
                        }
                    });
            view.findViewById(R.id.alipay_iv).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mDialog.dismiss();
                            startActivity(AlipayActivity.class);
                        }
                    });
            mDialog = new Dialog(LoanDetailActivity.this, R.style.comm_dialog);
            mDialog.getWindow().setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
            mDialog.setContentView(view);
            mDialog.setCancelable(true);
            WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
            // Setting the window width to the display width makes the sheet span the full screen
            // along the bottom edge.
            lp.width = getWindowManager().getDefaultDisplay().getWidth();
            mDialog.getWindow().setAttributes(lp);
            cancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog.dismiss();
                }
            });
        }
        mDialog.show();
    }

    /**
     * The result comes back later as a message with what 1 on mHandler, which is the case handled
     * in createHandler.
     */
    private void pay(PaymentEntity payment) {
        PayOrder order = constructPreCardPayOrder(payment);
        String content4Pay = BaseHelper.toJSONString(order);

        MobileSecurePayer msp = new MobileSecurePayer();
        msp.payAuth(content4Pay, mHandler, 1, LoanDetailActivity.this, false);
    }

    private PayOrder constructPreCardPayOrder(PaymentEntity payment) {
        PayOrder order = new PayOrder();
        order.setBusi_partner(payment.busi_partner);
        order.setNo_order(payment.no_order);
        order.setDt_order(payment.dt_order);
        order.setName_goods(payment.name_goods);
        order.setNotify_url(payment.notify_url);
        order.setSign_type("RSA");
        order.setValid_order("100");
        order.setUser_id(payment.user_id);
        order.setId_no(payment.id_no);
        order.setAcct_name(payment.acct_name);
        order.setMoney_order(payment.money_order);
        order.setCard_no(payment.card_no);
        order.setRisk_item(payment.risk_item);
        order.setOid_partner(payment.oid_partner);

        // Parameters are sorted into the string to sign only after every field is set, so a field
        // changed after this point would not be covered by the signature.
        String content = BaseHelper.sortParam(order);

        // The RSA signature uses the key stored in Constant under KEY_LIANLIAN.
        String sign = Rsa.sign(content, Constant.getConstantByKey("KEY_LIANLIAN"));
        order.setSign(sign);

        return order;
    }

    private Handler createHandler() {
        return new Handler() {
            public void handleMessage(Message msg) {
                // msg.obj is expected to be the JSON result string passed back through the handler
                // by MobileSecurePayer.
                String strRet = (String) msg.obj;
                switch (msg.what) {
                    case 1: {

                        JSONObject objContent = BaseHelper.string2JSON(strRet);
                        String retCode = objContent.optString("ret_code");
                        String retMsg = objContent.optString("ret_msg");
                        // ret_code "0000" ends the screen with RESULT_OK so the caller sees
                        // success; for any code other than "2008", ret_msg is shown in an alert.
                        if ("0000".equals(retCode)) {
                            ToastUtils.showToast("支付成功");
                            setResult(Activity.RESULT_OK);
                            finish();
                        } else {
                            // 2008时只在处理中才提示
                            if ("2008".equals(retCode)) {

                                String resulPay = objContent.optString("result_pay");
                                if ("PROCESSING".equalsIgnoreCase(resulPay)) {
                                    BaseHelper.showDialog(mContext, "提示", retMsg, android.R.drawable.ic_dialog_alert);
                                }

                            } else {
                                BaseHelper.showDialog(mContext, "提示", retMsg, android.R.drawable.ic_dialog_alert);
                            }
                        }
                    }
                    break;
                    default:
                        break;
                }
                super.handleMessage(msg);
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any started screen that returns RESULT_OK closes this one too, whatever the request
        // code.
        if (resultCode == Activity.RESULT_OK) {
            finish();
        }
    }
}
