/*
 * Types a phone and password into a freshly launched LoginActivity, taps 登录 and checks where the
 * app goes next. The outcome is MainActivity with or without turnTab, a dialog offering to set a
 * gesture, or a toast. Users 1, 2 and 3 differ in the server's data: user 1 has a gesture set,
 * user 2 has a loan due and user 3 has no gesture, and that decides the branch. Local checks on
 * the phone and password show their toast at once, while server replies need waitFor or
 * waitForNext.
 */
package com.zenvarix.sjsy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.flyco.dialog.widget.NormalDialog;
import com.zenvarix.sjsy.AppTestSupport;
import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.utils.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTestSupport {

    private LoginActivity typeAndTap(String phone, String pwd) {
        LoginActivity activity = launch(LoginActivity.class);
        ((EditText) activity.findViewById(R.id.phone_et)).setText(phone);
        ((EditText) activity.findViewById(R.id.pwd_et)).setText(pwd);
        tap(activity.getWindow().getDecorView(), "登录");
        return activity;
    }

    @Test
    public void userWithGestureAndNoLoanDueIsSavedAndOpensMain() throws Exception {
        LoginActivity activity = typeAndTap("138 0000 0001", "123456");
        Intent main = waitForNext();
        assertEquals(".activity.MainActivity", main.getComponent().getShortClassName());
        assertNull(main.getStringExtra("turnTab"));
        assertTrue(activity.isFinishing());
        // The typed spaces are gone from the stored phone, and no password is kept in SPUtils.
        assertEquals("1", UserUtils.getUserInfo().id);
        assertEquals("13800000001", UserUtils.getPhone());
        assertFalse(SPUtils.getInstance().contains("pwd"));
        // A new login screen starts with the last phone number already filled in.
        assertEquals("13800000001", ((EditText) launch(LoginActivity.class).findViewById(R.id.phone_et)).getText().toString());
    }

    @Test
    public void userWithLoanDueOpensMainWhichTurnsToTheOrder() throws Exception {
        typeAndTap("13800000002", "123456");
        Intent main = waitForNext();
        // turnTab "Y" marks a loan in buyback or overdue; handing this intent to MainActivity
        // makes it open OrderActivity.
        assertEquals("Y", main.getStringExtra("turnTab"));
        Robolectric.buildActivity(MainActivity.class).setup().newIntent(main);
        assertEquals(".activity.OrderActivity", nextClass());
    }

    @Test
    public void userWithoutGestureIsOfferedToSetOne() throws Exception {
        typeAndTap("13800000003", "123456");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof NormalDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View window = dialog.getWindow().getDecorView();
        assertTrue(texts(window).contains("账号密码登录太麻烦?快去设置手势登录吧"));
        tap(window, "去设置");
        assertEquals(".activity.GestureSetActivity", nextClass());

        typeAndTap("13800000003", "123456");
        // Waits for a second NormalDialog, not the one left from the first login, before tapping
        // its later button.
        waitFor(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog() instanceof NormalDialog);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "以后在说");
        assertEquals(".activity.MainActivity", nextClass());
    }

    @Test
    public void badInputIsRefusedBeforeAndWrongPasswordAfterAsking() throws Exception {
        // Each row holds a phone, a password and the expected toast: an empty phone, ten digits, a
        // leading 2, and an empty password.
        String[][] cases = {{"", "1", "请输入正确的手机号"}, {"1380000000", "1", "请输入正确的手机号"},
                {"23800000001", "1", "请输入正确的手机号"}, {"13800000001", "", "请输入密码"}};
        for (String[] input : cases) {
            typeAndTap(input[0], input[1]);
            // The toast is read with no wait, so these checks take place before any request is
            // sent.
            assertEquals(input[2], ShadowToast.getTextOfLatestToast());
        }
        LoginActivity activity = typeAndTap("13800000001", "654321");
        // This message is the server's login reply, so it only shows once the request returns.
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertFalse(UserUtils.isLogin());
    }

    @Test
    public void linksAndBackOpenTheirScreens() {
        LoginActivity activity = launch(LoginActivity.class);
        tap(activity.getWindow().getDecorView(), "注册");
        assertEquals(".activity.RegisterActivity", nextClass());
        tap(activity.getWindow().getDecorView(), "忘记密码");
        assertEquals(".activity.FindPwdActivity", nextClass());
        // Pressing back on the login screen opens MainActivity and closes the login screen.
        activity.onBackPressed();
        assertEquals(".activity.MainActivity", nextClass());
        assertTrue(activity.isFinishing());
    }
}
