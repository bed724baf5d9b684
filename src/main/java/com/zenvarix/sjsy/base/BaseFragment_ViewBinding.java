/*
 * Binds BaseFragment's optional title view and back button within the fragment's view, wiring back
 * clicks to onBackClick only when back_iv exists; unbind clears both and rejects a second call.
 * There is only the view-taking constructor, since a fragment has no window to fall back on.
 */
package com.zenvarix.sjsy.base;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvarix.sjsy.R;

public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  /**
   * Null when the layout lacks back_iv, which unbind checks.
   */
  private View backIvView;

  @UiThread
  public BaseFragment_ViewBinding(final BaseFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findOptionalViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    view = source.findViewById(R.id.back_iv);
    if (view != null) {
      backIvView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBackClick();
        }
      });
    }
  }

  @Override
  public void unbind() {
    BaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;

    if (backIvView != null) {
      backIvView.setOnClickListener(null);
      backIvView = null;
    }
  }
}
