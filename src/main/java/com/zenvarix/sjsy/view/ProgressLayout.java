/*
 * A FrameLayout that adds a spinner and a message view next to its own children and shows either
 * the layout's content or one of those two. show walks every child, making one state view visible,
 * or every other child when given null. The message view serves both the empty and the error
 * state, with its text and click listener swapped each time.
 */
package com.zenvarix.sjsy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows its content (the children from the layout), or a loading, empty or net-error view in its place.
 */
public class ProgressLayout extends FrameLayout {

    private final ProgressBar mLoading;
    private final TextView mMessage;

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLoading = new ProgressBar(context);
        mMessage = new TextView(context);
        // Added in the constructor, before children from XML are inflated, so both state views sit
        // at indexes 0 and 1, beneath the content in drawing order.
        addView(mLoading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(mMessage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // At this point only the two state views exist, so both are hidden; content inflated later
        // keeps its own visibility until the next show call.
        show(null);
    }

    private void show(View state) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean content = child != mLoading && child != mMessage;
            // For example, showLoading leaves only the spinner visible, while show(null) hides
            // both state views and makes every content child visible, even one set GONE in the
            // layout.
            child.setVisibility(child == state || (state == null && content) ? VISIBLE : GONE);
        }
    }

    public void showLoading() {
        show(mLoading);
    }

    public void showContent() {
        show(null);
    }

    public void showNone() {
        mMessage.setText("暂无数据");
        // Clears the retry listener a previous showNetError may have set, so tapping the empty
        // message does nothing.
        mMessage.setOnClickListener(null);
        show(mMessage);
    }

    public void showNetError(OnClickListener listener) {
        mMessage.setText("网络异常，点击重试");
        mMessage.setOnClickListener(listener);
        show(mMessage);
    }
}
