/*
 * Connects MainFragment's annotated view fields and its loan button click to views in the inflated
 * layout for ButterKnife, and undoes this on unbind. The constructor fills each field from source;
 * ButterKnife throws, naming the field, when an id is missing or has the wrong type. unbind nulls
 * the same fields, detaches the click listener and then calls the base binding's unbind.
 */
package com.zenvarix.sjsy.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.base.BaseFragment_ViewBinding;
import com.zenvarix.sjsy.view.NoScrollGridView;
import com.zenvarix.sjsy.view.ProgressLayout;
import com.youth.banner.Banner;

public class MainFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MainFragment target;

  private View loanBtView;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    target.mLoanDayTv = Utils.findRequiredViewAsType(source, R.id.loan_day_tv, "field 'mLoanDayTv'", TextView.class);
    target.mFeatureGv = Utils.findRequiredViewAsType(source, R.id.feature_gv, "field 'mFeatureGv'", NoScrollGridView.class);
    target.mDeviceTv = Utils.findRequiredViewAsType(source, R.id.device_tv, "field 'mDeviceTv'", TextView.class);
    target.mDeviceVersionTv = Utils.findRequiredViewAsType(source, R.id.device_version_tv, "field 'mDeviceVersionTv'", TextView.class);
    target.mDayTv = Utils.findRequiredViewAsType(source, R.id.day_tv, "field 'mDayTv'", TextView.class);
    target.mTvCopyright = Utils.findRequiredViewAsType(source, R.id.tv_copyright, "field 'mTvCopyright'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.loan_bt, "method 'onClick'");
    loanBtView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a fast double tap does not start
    // two login checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mProgressLayout = null;
    target.mLoanDayTv = null;
    target.mFeatureGv = null;
    target.mDeviceTv = null;
    target.mDeviceVersionTv = null;
    target.mDayTv = null;
    target.mTvCopyright = null;

    // Removing the listener drops the button's reference back to the fragment, so the view no
    // longer holds onto it.
    loanBtView.setOnClickListener(null);
    loanBtView = null;

    super.unbind();
  }
}
