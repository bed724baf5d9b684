/*
 * Binds MineFragment's header image, phone texts and clickable rows from the inflated root, and
 * detaches them again on unbind. The constructor must run once, after the base binding, before the
 * fragment uses these fields. Five views become fields on the fragment. Eight views get a
 * debouncing listener that forwards to the fragment's single onClick, and this class keeps those
 * eight so unbind can remove the listeners. unbind clears everything once; a second call throws.
 */
package com.zenvarix.sjsy.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.base.BaseFragment_ViewBinding;

public class MineFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * The fragment being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private MineFragment target;

  /**
   * Held only so unbind can remove its click listener; the question, kf, safe, liuyan, wallet and
   * yaoqing views have no field on the fragment and exist here just as click sources.
   */
  private View questionLayoutView;

  private View kfLayoutView;

  private View safeStvView;

  private View liuyanStvView;

  private View walletStvView;

  private View logoutBtView;

  private View yaoqingStvView;

  private View recordStvView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    // The base binding handles its own views first, and this constructor adds MineFragment's on
    // top.
    super(target, source);

    this.target = target;

    View view;
    // Butter Knife's required lookup throws if the id is missing from the layout or the view is
    // not an ImageView; the quoted text only names the field in that error.
    target.mHeaderIv = Utils.findRequiredViewAsType(source, R.id.header_iv, "field 'mHeaderIv'", ImageView.class);
    // The logout button is both a field and a click source, so it is found once and then cast
    // separately for the field.
    view = Utils.findRequiredView(source, R.id.logout_bt, "field 'mLogoutBt' and method 'onClick'");
    target.mLogoutBt = Utils.castView(view, R.id.logout_bt, "field 'mLogoutBt'", Button.class);
    logoutBtView = view;
    // DebouncingOnClickListener drops repeated taps in quick succession; every listener here calls
    // the same onClick, which must tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.record_stv, "field 'mRecordStv' and method 'onClick'");
    target.mRecordStv = Utils.castView(view, R.id.record_stv, "field 'mRecordStv'", SuperTextView.class);
    recordStvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mServerPhoneTv = Utils.findRequiredViewAsType(source, R.id.ServerPhone, "field 'mServerPhoneTv'", TextView.class);
    // No field is assigned for this view: it is only wired to onClick.
    view = Utils.findRequiredView(source, R.id.question_layout, "method 'onClick'");
    questionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kf_layout, "method 'onClick'");
    kfLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.safe_stv, "method 'onClick'");
    safeStvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.liuyan_stv, "method 'onClick'");
    liuyanStvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_stv, "method 'onClick'");
    walletStvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yaoqing_stv, "method 'onClick'");
    yaoqingStvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Fails loudly on a second unbind instead of hitting null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so a partly finished unbind still counts as unbound.
    this.target = null;

    target.mHeaderIv = null;
    target.mLogoutBt = null;
    target.mPhoneTv = null;
    target.mRecordStv = null;
    target.mServerPhoneTv = null;

    // Removing each listener drops the anonymous class's hold on the fragment, so these views stop
    // keeping it reachable.
    questionLayoutView.setOnClickListener(null);
    questionLayoutView = null;
    kfLayoutView.setOnClickListener(null);
    kfLayoutView = null;
    safeStvView.setOnClickListener(null);
    safeStvView = null;
    liuyanStvView.setOnClickListener(null);
    liuyanStvView = null;
    walletStvView.setOnClickListener(null);
    walletStvView = null;
    logoutBtView.setOnClickListener(null);
    logoutBtView = null;
    yaoqingStvView.setOnClickListener(null);
    yaoqingStvView = null;
    recordStvView.setOnClickListener(null);
    recordStvView = null;

    // The base binding is released last, after this class's own fields are cleared.
    super.unbind();
  }
}
