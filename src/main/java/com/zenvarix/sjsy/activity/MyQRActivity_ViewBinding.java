/*
 * Butter Knife binding for MyQRActivity. The constructor finds four views by id, throws if any is
 * missing, stores them in the activity's fields, and routes button clicks to onClick through a
 * debouncing listener. unbind clears those fields and the listener, and it may be called only
 * once.
 */
package com.zenvarix.sjsy.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.base.BaseActivity_ViewBinding;

public class MyQRActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyQRActivity target;

  private View okBtView;

  @UiThread
  public MyQRActivity_ViewBinding(MyQRActivity target) {
    // The one-argument form binds against the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQRActivity_ViewBinding(final MyQRActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", LinearLayout.class);
    target.mQrIv = Utils.findRequiredViewAsType(source, R.id.qr_iv, "field 'mQrIv'", ImageView.class);
    View view;
    // The button's view is kept in okBtView so that unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.ok_bt, "field 'mOkBt' and method 'onClick'");
    target.mOkBt = Utils.castView(view, R.id.ok_bt, "field 'mOkBt'", Button.class);
    okBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyQRActivity target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitleLayout = null;
    target.mQrIv = null;
    target.mOkBt = null;

    okBtView.setOnClickListener(null);
    okBtView = null;

    super.unbind();
  }
}
