// Stand-in for the SuperTextView library: a row with a left label and a right value.
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SuperTextView extends LinearLayout {
    private final TextView left, right;

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        left = new TextView(context);
        // Only android:text is read here, as the left label, while the library takes its texts
        // from its own attributes.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        left.setText(a.getText(0));
        a.recycle();
        right = new TextView(context);
        right.setGravity(Gravity.END);
        addView(left);
        addView(right, new LayoutParams(0, -2, 1));
    }

    public SuperTextView setLeftString(String s) {
        left.setText(s);
        return this;
    }

    public SuperTextView setRightString(String s) {
        right.setText(s);
        return this;
    }

    public SuperTextView setRightTextColor(int color) {
        right.setTextColor(color);
        return this;
    }

    public SuperTextView setLeftTvClickListener(OnLeftTvClickListener l) {
        left.setOnClickListener(v -> l.onClickListener());
        return this;
    }

    public interface OnLeftTvClickListener {
        void onClickListener();
    }
}
