/*
 * Binds OrderActivity's layout: nineteen required views go into the activity's fields, and three
 * views, the send and pay buttons and xieyi_tv, get debouncing listeners that all call
 * target.onClick, so that method must branch on the view it receives. Every lookup is required, so
 * the layout must carry each id or the constructor throws. unbind mirrors the constructor: it
 * clears the fields, detaches the three listeners through the references kept here, then calls the
 * base unbind; calling it twice throws.
 */
package com.zenvarix.sjsy.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.base.BaseActivity_ViewBinding;
import com.zenvarix.sjsy.view.ProgressLayout;

public class OrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderActivity target;

  /**
   * Held only so unbind can remove the listener after target.mSendBt has been nulled.
   */
  private View sendBtView;

  private View payBtView;

  /**
   * xieyi_tv has no field on the activity, so this is the only reference through which its
   * listener can be removed.
   */
  private View xieyiTvView;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mPayStv = Utils.findRequiredViewAsType(source, R.id.pay_stv, "field 'mPayStv'", SuperTextView.class);
    target.mReturndate = Utils.findRequiredViewAsType(source, R.id.returndate, "field 'mReturndate'", SuperTextView.class);
    target.mLoanDate = Utils.findRequiredViewAsType(source, R.id.loanDate, "field 'mLoanDate'", SuperTextView.class);
    target.mExpireday = Utils.findRequiredViewAsType(source, R.id.expireday, "field 'mExpireday'", SuperTextView.class);
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.status_stv, "field 'mStatusTv'", SuperTextView.class);
    // One lookup serves both the field and the listener: the view is found once, then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.send_bt, "field 'mSendBt' and method 'onClick'");
    // castView throws if the view under send_bt is not a Button, naming the field in its message.
    target.mSendBt = Utils.castView(view, R.id.send_bt, "field 'mSendBt'", Button.class);
    sendBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDeviceTv = Utils.findRequiredViewAsType(source, R.id.device_tv, "field 'mDeviceTv'", TextView.class);
    target.mDeviceVersionTv = Utils.findRequiredViewAsType(source, R.id.device_version_tv, "field 'mDeviceVersionTv'", TextView.class);
    target.mRepurchaseTv = Utils.findRequiredViewAsType(source, R.id.RepurchaseTv, "field 'mRepurchaseTv'", TextView.class);
    target.mLeftCreditMoneyTv = Utils.findRequiredViewAsType(source, R.id.leftCreditMoneyTv, "field 'mLeftCreditMoneyTv'", TextView.class);
    target.mWeiKuanTv = Utils.findRequiredViewAsType(source, R.id.wei_kuan_tv, "field 'mWeiKuanTv'", TextView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", LinearLayout.class);
    target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'mHeaderLayout'", LinearLayout.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    // Kept as a plain View, so any view type under xieyi_layout is accepted.
    target.mXieyiLayout = Utils.findRequiredView(source, R.id.xieyi_layout, "field 'mXieyiLayout'");
    view = Utils.findRequiredView(source, R.id.pay_bt, "field 'mPayBt' and method 'onClick'");
    target.mPayBt = Utils.castView(view, R.id.pay_bt, "field 'mPayBt'", Button.class);
    payBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRefuseStv = Utils.findRequiredViewAsType(source, R.id.refuse_stv, "field 'mRefuseStv'", SuperTextView.class);
    target.mInfoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'mInfoLayout'", LinearLayout.class);
    // Listener only, no field: clicks on this view still reach onClick.
    view = Utils.findRequiredView(source, R.id.xieyi_tv, "method 'onClick'");
    xieyiTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a second unbind fails at the check rather than
    // touching an already cleared activity.
    this.target = null;

    target.mPayStv = null;
    target.mReturndate = null;
    target.mLoanDate = null;
    target.mExpireday = null;
    target.mStatusTv = null;
    target.mSendBt = null;
    target.mDeviceTv = null;
    target.mDeviceVersionTv = null;
    target.mRepurchaseTv = null;
    target.mLeftCreditMoneyTv = null;
    target.mWeiKuanTv = null;
    target.mTitleLayout = null;
    target.mHeaderLayout = null;
    target.mBottomLayout = null;
    target.mProgressLayout = null;
    target.mXieyiLayout = null;
    target.mPayBt = null;
    target.mRefuseStv = null;
    target.mInfoLayout = null;

    // Listeners are removed through the kept views, not the activity fields, which were just set
    // to null.
    sendBtView.setOnClickListener(null);
    sendBtView = null;
    payBtView.setOnClickListener(null);
    payBtView = null;
    xieyiTvView.setOnClickListener(null);
    xieyiTvView = null;

    // Base unbind last, clearing the title view and back button bound by the superclass
    // constructor.
    super.unbind();
  }
}
