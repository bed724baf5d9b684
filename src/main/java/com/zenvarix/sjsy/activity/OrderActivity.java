/*
 * Shows the detail screen for the user's current repurchase order and lets the user pay, ask about
 * delivery or open the agreement. getData fetches the detail and keeps the first account as
 * mLoanEntity. setData then fills the device and money fields and switches rows, colours and
 * layouts by the order's status text. The click handlers read mLoanEntity, so they expect a load
 * to have succeeded first. A RESULT_OK coming back from a started screen closes this one.
 */
package com.zenvarix.sjsy.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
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
import com.zenvarix.sjsy.data.BillEntity;
import com.zenvarix.sjsy.data.LoanEntity;
import com.zenvarix.sjsy.net.callback.CommCallBack;
import com.zenvarix.sjsy.net.request.ContractRequest;
import com.zenvarix.sjsy.utils.CommUtils;
import com.zenvarix.sjsy.utils.ListUtils;
import com.zenvarix.sjsy.utils.ResourceReader;
import com.zenvarix.sjsy.utils.ToastUtils;
import com.zenvarix.sjsy.view.LoanDeatilDialog;
import com.zenvarix.sjsy.view.ProgressLayout;

import java.math.BigDecimal;
import java.util.List;

/**
 * @description: 订单
 */

public class OrderActivity extends BaseActivity {


    @BindView(R.id.pay_stv)
    SuperTextView mPayStv;
    @BindView(R.id.returndate)
    SuperTextView mReturndate;
    @BindView(R.id.loanDate)
    SuperTextView mLoanDate;
    @BindView(R.id.expireday)
    SuperTextView mExpireday;
    @BindView(R.id.status_stv)
    SuperTextView mStatusTv;
    @BindView(R.id.send_bt)
    Button mSendBt;
    /**
     * Bottom sheet offering payment methods, built once by showDialog and reused on later calls.
     */
    private Dialog mDialog;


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
    @BindView(R.id.title_layout)
    LinearLayout mTitleLayout;
    @BindView(R.id.head_layout)
    LinearLayout mHeaderLayout;
    @BindView(R.id.bottom_layout)
    LinearLayout mBottomLayout;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    @BindView(R.id.xieyi_layout)
    View mXieyiLayout;

    /**
     * First account of the latest successful detail response, and null until then.
     */
    private LoanEntity mLoanEntity;
    @BindView(R.id.pay_bt)
    Button mPayBt;
    @BindView(R.id.refuse_stv)
    SuperTextView mRefuseStv;

    /**
     * The service number read from the constants under "ServerPhone", shown in the receipt dialog.
     */
    private String mServerPhone;
    @BindView(R.id.info_layout)
    LinearLayout mInfoLayout;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initData() {
        mServerPhone = Constant.getConstantByKey("ServerPhone");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt("订单详情");
    }

    @Override
    protected void loadData() {
        // Every load of this screen goes through getData, so the first load and a network-error
        // retry take the same path.
        getData();
    }


    public void getData() {
        mProgressLayout.showLoading();
        // The request takes no order id, because the detail comes back as a BillEntity holding a
        // list of accounts.
        mNetManager.getLoanDetail(new CommCallBack<BaseResponse<BillEntity>>() {
            @Override
            public void onSuccess(BaseResponse<BillEntity> response) {

                BillEntity billEntity = response.obj;
                if (billEntity != null) {
                    List<LoanEntity> list = billEntity.accounts;
                    // Only the first account is shown. A null body or an empty list both show the
                    // empty state instead of content.
                    if (!ListUtils.isEmpty(list)) {
                        mProgressLayout.showContent();
                        mLoanEntity = list.get(0);
                        setData();
                    } else {
                        mProgressLayout.showNone();
                    }
                }else {
                    mProgressLayout.showNone();
                }
            }

            @Override
            public void onException() {
                // On failure the error view gets a retry handler, which shows loading again and
                // repeats the same request.
                mProgressLayout.showNetError(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mProgressLayout.showLoading();
                        getData();
                    }
                });
            }
        });
    }

    private void setData() {
        // The dialog is created on each tap from mLoanEntity as it stands at tap time.
        mPayStv.setLeftTvClickListener(new SuperTextView.OnLeftTvClickListener() {
            @Override
            public void onClickListener() {
                LoanDeatilDialog dialog = new LoanDeatilDialog(mContext, mLoanEntity);
                dialog.show();
            }
        });

        float totalAmount = mLoanEntity.totalAmount;      //回购总额
        float loanMoney = mLoanEntity.loanMoney;       //剩余回款总额
        mDeviceTv.setText(mLoanEntity.deviceName);
        mDeviceVersionTv.setText(mLoanEntity.versionNumber);
        // These show the bare float, for example "3000.0".
        mRepurchaseTv.setText("" + totalAmount);
        mLeftCreditMoneyTv.setText("" + loanMoney);
        // Both floats go through String.valueOf before BigDecimal, so the difference uses their
        // short decimal forms rather than the full binary values. For example, totalAmount 3000.0
        // and loanMoney 1200.5 give "3000.0" minus "1200.5", which shows as "1799.5".
        mWeiKuanTv.setText(new BigDecimal(String.valueOf(totalAmount)).subtract(new BigDecimal(String.valueOf(loanMoney))).toPlainString());
        String status = mLoanEntity.status;
        // The raw status string is shown as is, and the switch below uses the same text to choose
        // the layout.
        mStatusTv.setRightString(status);
        mLoanDate.setRightString(mLoanEntity.loanDate);

        // status must be non-null, because a switch on a null String throws NullPointerException.
        // Any text not listed below keeps the layout's default visibility and colours.
        switch (status) {

            // For "未通过" the actions, the agreement link and the info block are hidden, and only
            // the refusal row is shown.
            case "未通过":
                mBottomLayout.setVisibility(View.GONE);
                mXieyiLayout.setVisibility(View.GONE);
                mRefuseStv.setVisibility(View.VISIBLE);
                mInfoLayout.setVisibility(View.GONE);
                break;

            // For "回购中" the status text turns blue, and the loan date, return date, agreement link
            // and bottom actions are all shown.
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

            // Both date rows are relabelled here: returndateStr as the receipt date, reFundDate as the final payment.
            case "已回购":
                mBottomLayout.setVisibility(View.GONE);
                mLoanDate.setVisibility(View.VISIBLE);
                mLoanDate.setRightString(mLoanEntity.loanDate);
                mXieyiLayout.setVisibility(View.GONE);
                mBottomLayout.setVisibility(View.GONE);
                mInfoLayout.setVisibility(View.GONE);

                mReturndate.setVisibility(View.VISIBLE);
                mExpireday.setVisibility(View.VISIBLE);
                mReturndate.setLeftString("收货日期");
                mExpireday.setLeftString("付尾款日期");
                mExpireday.setRightString(mLoanEntity.reFundDate);
                mReturndate.setRightString(mLoanEntity.returndateStr);
                mXieyiLayout.setVisibility(View.VISIBLE);
                break;


            // For "逾期中" the title, header and status are recoloured red, all three date rows and
            // the amount-due row are shown, and the send button is disabled.
            case "逾期中":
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
                // pay is numeric, so it is turned into a string before it is shown.
                mPayStv.setRightString(String.valueOf(mLoanEntity.pay));
                mSendBt.setEnabled(false);
                mPayBt.setBackgroundColor(ResourceReader.getColor(R.color.red));
                break;
            // For "审核中" the status text turns orange and the actions and agreement link are
            // hidden.
            case "审核中":

                mStatusTv.setRightTextColor(ResourceReader.getColor(R.color.orange));
                mBottomLayout.setVisibility(View.GONE);
                mXieyiLayout.setVisibility(View.GONE);
                break;


            // For "已退款" the return-date and expiry rows are relabelled as refund date and refund
            // amount, and filled from reFundDate and reFundMoney.
            case "已退款":
                mBottomLayout.setVisibility(View.GONE);
                mLoanDate.setVisibility(View.VISIBLE);
                mLoanDate.setRightString(mLoanEntity.loanDate);
                mReturndate.setVisibility(View.VISIBLE);
                mReturndate.setVisibility(View.VISIBLE);
                mExpireday.setVisibility(View.VISIBLE);
                mExpireday.setLeftString("退款金额");
                mReturndate.setLeftString("退款日期");
                mExpireday.setRightString(mLoanEntity.reFundMoney);
                mReturndate.setRightString(mLoanEntity.reFundDate);
                mInfoLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * All three buttons read mLoanEntity or mServerPhone, so they rely on setData and initData
     * having run.
     */
    @OnClick({R.id.send_bt, R.id.pay_bt, R.id.xieyi_tv})
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.send_bt:
                NormalDialog normalDialog = new NormalDialog(mContext);
                // The dialog shows the service phone under the message and has two buttons, and
                // only the second one gets a listener, which calls CommUtils.contactKF.
                normalDialog.content("请联系客服办理收货事宜\n"+mServerPhone).isTitleShow(true).contentGravity(Gravity.CENTER).btnNum(2)
                        .btnText("知道了", "拨打电话");
                normalDialog.setOnBtnClickL(null, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        CommUtils.contactKF();
                    }
                });
                normalDialog.show();

                break;

            case R.id.pay_bt:
                //确认付款
                showLoading();
                // The contract's status is checked with the server before the confirm screen
                // opens, and loading is hidden on both success and exception.
                mNetManager.checkContblStatus(mLoanEntity.contblId, new CommCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        hideLoading();
                        if (baseResponse.success) {
                            Bundle bundle = new Bundle();
                            // ConfirmPayActivity receives "value" set to false and the contract id
                            // under "ContblId".
                            bundle.putBoolean("value", false);
                            bundle.putString("ContblId", mLoanEntity.contblId);
                            startActivity(ConfirmPayActivity.class, bundle);
                        } else {
                            // When the server reports failure, its msg is shown and no screen is
                            // opened.
                            ToastUtils.showToast(baseResponse.msg);
                        }
                    }

                    @Override
                    public void onException() {
                        // An exception only hides loading and shows no message.
                        hideLoading();
                    }
                });
                break;

            case R.id.xieyi_tv:
                //回购协议
                ContractRequest contractRequest = new ContractRequest(Constant.LOAN_CREDIT, mLoanEntity.loanId);
                bundle = new Bundle();
                bundle.putSerializable("obj", contractRequest);
                bundle.putString("title", "回购协议");
                startActivity(ContractActivity.class, bundle);
                break;
        }
    }

    /**
     * The sheet is inflated and wired only on the first call, and later calls just show the cached
     * dialog again. Each method closes the sheet before starting its screen, and the bank option
     * passes the same extras as the pay button.
     */
    private void showDialog() {
        if (mDialog == null) {
            View view = mInflater.inflate(R.layout.dialog_pay, null);
            TextView cancelTv = view.findViewById(R.id.cancel_tv);
            view.findViewById(R.id.bank_iv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("value", false);
                    bundle.putString("ContblId", mLoanEntity.contblId);
                    startActivity(ConfirmPayActivity.class, bundle);
                }
            });
            view.findViewById(R.id.wx_iv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    startActivity(WxPayActivity.class);
                }
            });
            view.findViewById(R.id.alipay_iv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    startActivity(AlipayActivity.class);
                }
            });
            mDialog = new Dialog(mContext, R.style.comm_dialog);
            Window window = mDialog.getWindow();
            // The window is pinned to the bottom edge and stretched across the width, so it
            // appears as a bottom sheet.
            window.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
            mDialog.setContentView(view);
            mDialog.setCancelable(true);
            WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
            // The width is set to the full display width, read from the default display.
            lp.width = mContext.getWindowManager().getDefaultDisplay().getWidth();     //设置宽度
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK closes this screen, whatever the requestCode is.
        if (resultCode == Activity.RESULT_OK) {
            finish();
        }
    }
}
