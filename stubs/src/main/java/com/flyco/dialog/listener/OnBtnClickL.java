// Stand-in for the OnBtnClickL of the FlycoDialog library: a dialog button callback.
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
