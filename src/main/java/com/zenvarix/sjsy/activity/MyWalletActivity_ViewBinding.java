/*
 * Binds MyWalletActivity's view fields and click handlers to its layout, and releases them again.
 * The constructor looks up each id in the source view, casts it and assigns it to the target's
 * field. It also wires both SuperTextView rows to the activity's single onClick method. unbind
 * undoes all of this and drops the target, so a second call fails.
 */
package com.zenvarix.sjsy.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.base.BaseActivity_ViewBinding;
import com.zenvarix.sjsy.view.ProgressLayout;

public class MyWalletActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyWalletActivity target;

  /**
   * These references are kept only so unbind can detach their click listeners.
   */
  private View mingxiStvView;
  private View tiXianStvView;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // With no source given, the activity window's decor view is used as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The required lookups throw if the id is missing or has the wrong type, and the quoted field
    // name appears in that error.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", LinearLayout.class);
    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'mMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mingxi_stv, "field 'mMingxiStv' and method 'onClick'");
    target.mMingxiStv = Utils.castView(view, R.id.mingxi_stv, "field 'mMingxiStv'", SuperTextView.class);
    mingxiStvView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous click is still being
    // handled. A fast double tap therefore starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ti_xian_stv, "field 'mTiXianStv' and method 'onClick'");
    target.mTiXianStv = Utils.castView(view, R.id.ti_xian_stv, "field 'mTiXianStv'", SuperTextView.class);
    tiXianStvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    // Clearing target before releasing anything makes a repeated unbind throw here instead of
    // failing on the nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitleLayout = null;
    target.mMoneyTv = null;
    target.mMingxiStv = null;
    target.mTiXianStv = null;
    target.mProgressLayout = null;

    // Listeners are detached before the references are dropped, so the views stop calling into the
    // activity.
    mingxiStvView.setOnClickListener(null);
    mingxiStvView = null;
    tiXianStvView.setOnClickListener(null);
    tiXianStvView = null;

    // The base class then releases its own bindings.
    super.unbind();
  }
}
