/*
 * Wires LoginActivity's views: the constructor fills the phone and password fields and puts
 * debouncing click listeners on the register, forget and login views, all routed to
 * target.onClick, which must tell them apart by the view it gets. The clicked views are kept so
 * unbind can detach their listeners; unbind clears the activity's fields, drops its own references
 * and then lets the base binding clear the title and back button. A second unbind throws.
 */
package com.zenvarix.sjsy.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.base.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  private View registerTvView;

  private View forgetTvView;

  private View loginBtView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    // The base binding runs first, so the title and back button are bound before these fields.
    super(target, source);

    this.target = target;

    View view;
    // A required lookup throws if the id is absent from the layout, naming the field in its
    // message.
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", EditText.class);
    target.mPwdEt = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'mPwdEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_tv, "method 'onClick'");
    registerTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_tv, "method 'onClick'");
    forgetTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_bt, "method 'onClick'");
    loginBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else so a repeated unbind stops at the check above.
    this.target = null;

    target.mPhoneEt = null;
    target.mPwdEt = null;

    registerTvView.setOnClickListener(null);
    registerTvView = null;
    forgetTvView.setOnClickListener(null);
    forgetTvView = null;
    loginBtView.setOnClickListener(null);
    loginBtView = null;

    super.unbind();
  }
}
