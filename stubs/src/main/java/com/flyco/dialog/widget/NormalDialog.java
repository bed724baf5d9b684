// Stand-in for the NormalDialog of the FlycoDialog library: title, content and a row of buttons built in code.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.flyco.dialog.listener.OnBtnClickL;

public class NormalDialog extends Dialog {
    private final TextView title, content;
    private final LinearLayout row;
    private String[] texts = {"取消", "确定"};
    private int[] colors = {};
    private OnBtnClickL[] listeners = {};

    public NormalDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(context);
        title.setText("温馨提示");
        content = new TextView(context);
        row = new LinearLayout(context);
        root.addView(title);
        root.addView(content);
        root.addView(row);
        setContentView(root);
        btnNum(2);
    }

    public NormalDialog content(String s) {
        content.setText(s);
        return this;
    }

    public NormalDialog isTitleShow(boolean show) {
        title.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public NormalDialog contentGravity(int gravity) {
        content.setGravity(gravity);
        return this;
    }

    public NormalDialog btnText(String... t) {
        texts = t;
        return btnNum(row.getChildCount());
    }

    public NormalDialog btnTextColor(int... c) {
        colors = c;
        return btnNum(row.getChildCount());
    }

    /**
     * Any count is accepted here, and 0 leaves no buttons; the library's NormalDialog allows only
     * 1 to 3 and throws IllegalStateException otherwise.
     */
    public NormalDialog btnNum(int n) {
        row.removeAllViews();
        for (int i = 0; i < n; i++) {
            final int k = i;
            Button b = new Button(getContext());
            if (i < texts.length) b.setText(texts[i]);
            if (i < colors.length) b.setTextColor(colors[i]);
            b.setOnClickListener(v -> {
                if (k < listeners.length && listeners[k] != null) listeners[k].onBtnClick();
                else dismiss();
            });
            row.addView(b, new LinearLayout.LayoutParams(0, -2, 1));
        }
        return this;
    }

    public void setOnBtnClickL(OnBtnClickL... l) {
        listeners = l;
    }
}
