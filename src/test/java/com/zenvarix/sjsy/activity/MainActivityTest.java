/*
 * Tests MainActivity's tabs, its back handling and its start-up work. A logged-out user who taps a
 * tab is sent to login, while a logged-in user sees each page. Back returns to the first page, and
 * from there a double press exits. Start-up also asks for the contacts permission, hands keys to
 * the BqsDF and LmzxSdkImpl SDKs, and compares the server's version with the app's. Credit SDK
 * events are checked through what reaches ObservableManager and through the server's tokens map,
 * which limuSDKTokenInit requests fill.
 */
package com.zenvarix.sjsy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.bqs.risk.df.android.BqsDF;
import com.flyco.dialog.widget.NormalDialog;
import com.flyco.tablayout.CommonTabLayout;
import com.zenvarix.sjsy.AppTestSupport;
import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.constant.Constant;
import com.zenvarix.sjsy.utils.CommUtils;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import kangcheng.com.lmzx_android_sdk_v10.bean.MessageEvent;
import kangcheng.com.lmzx_android_sdk_v10.bean.SignEvent;
import kangcheng.com.lmzx_android_sdk_v10.commom.sdk.LmzxSdkImpl;
import kangcheng.com.lmzx_android_sdk_v10.util.callback.ObservableManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTestSupport {

    private static int page(MainActivity activity) {
        // Gives the index of the page the ViewPager shows, which the tab bar should match.
        return ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem();
    }

    @Test
    public void launcherStartWhileLoggedOutBuildsThreeTabsAndOpensLogin() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity activity = launch(intent, MainActivity.class);

        CommonTabLayout tabs = activity.findViewById(R.id.tabview);
        assertEquals(Arrays.asList("贷款超市", "首页", "我的"), texts(tabs));
        assertEquals(0, tabs.getCurrentTab());
        assertEquals(".activity.LoginActivity", nextClass());

        // Tab 2 needs a login: the tap starts LoginActivity again and leaves both the tab and the
        // page at 0.
        tapTab(activity, 2);
        assertEquals(".activity.LoginActivity", nextClass());
        assertEquals(0, tabs.getCurrentTab());
        assertEquals(0, page(activity));
    }

    @Test
    public void loggedInTabsShowTheirPagesAndBackGoesHomeThenExits() throws Exception {
        login("1", "13800000001");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        tapTab(activity, 1);
        assertEquals(1, page(activity));
        // The wait lets the home page finish loading before its texts are read.
        waitFor(() -> texts(activity.getWindow().getDecorView()).contains("申请"));
        tapTab(activity, 2);
        assertTrue(texts(activity.getWindow().getDecorView()).contains("我的钱包"));

        // Back from any other page returns to page 0 instead of leaving.
        activity.onBackPressed();
        assertEquals(0, page(activity));
        MainActivity.startActivity(activity, 2);
        // startActivity builds an intent for tab 2; passing it to the running activity through
        // newIntent selects that page and that tab.
        controller.newIntent(next());
        assertEquals(2, page(activity));
        assertEquals(2, ((CommonTabLayout) activity.findViewById(R.id.tabview)).getCurrentTab());

        // The first press leaves page 2 for page 0. At page 0 the next press only shows the toast,
        // and the press after that finishes the activity.
        activity.onBackPressed();
        activity.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutContactsItAsksForThePermission() {
        MainActivity activity = launch(MainActivity.class);
        // Other dialogs may be showing as well, so the permission prompt is picked out as the
        // first NormalDialog.
        NormalDialog dialog = (NormalDialog) ShadowDialog.getShownDialogs().stream()
                .filter(shown -> shown instanceof NormalDialog).findFirst().get();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("系统检测到您还未开启访问手机通讯录权限，请先开启后继续操作"));
        tap(dialog.getWindow().getDecorView(), "确定");
        Intent settings = next();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void sdksGetTheirKeysAndTheUpdateCheckPromptsOnlyForANewerVersion() throws Exception {
        login("1", "13800000001");
        launch(MainActivity.class);
        // Still null right after launch: the token key reaches Constant only after 500 ms of
        // delayed main-looper work has run.
        assertNull(Constant.BaiQiShi_TokenKey);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNotNull(BqsDF.getTokenKey());
        assertEquals(BqsDF.getTokenKey(), Constant.BaiQiShi_TokenKey);
        // The Lmzx SDK gets the app's API key, and the logged-in phone as its uid.
        assertEquals("limu-test-key", LmzxSdkImpl.getInstance().apiKey);
        assertEquals("13800000001", LmzxSdkImpl.getInstance().uid);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(Arrays.asList("发现新版本1.1", "修复已知问题", "以后再说", "立即更新"),
                texts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()));

        // Clears the recorded dialog and lowers the server's versionCode to 1 to check that no
        // prompt appears. The sleep and idle give the background version check time to return
        // first.
        ShadowAlertDialog.reset();
        server.data.getJSONObject("version").put("versionCode", 1);
        launch(MainActivity.class);
        Thread.sleep(500);
        idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void creditSdkEventsAreSignedAndTheirTokensSent() throws Exception {
        login("1", "13800000001");
        launch(MainActivity.class);
        LmzxSdkImpl.getInstance().post(new SignEvent("abc"));
        Map<?, ?> params = (Map<?, ?>) ObservableManager.getInstance().done.get("sign");
        // The sign parameter the activity produces for "abc" is pinned to this exact value.
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", params.get("sign"));

        LmzxSdkImpl.getInstance().post(new MessageEvent("0", "t0", 1));
        LmzxSdkImpl.getInstance().post(new MessageEvent("2", "t2", 1));
        // tokens holds one entry per userId, and a later put replaces an earlier one. The test
        // expects t2, with the bizType that CommUtils.getFuction(1) gives.
        waitFor(() -> server.tokens.containsKey("1"));
        JSONObject kept = server.tokens.get("1");
        assertEquals("t2", kept.getString("token"));
        assertEquals(CommUtils.getFuction(1), kept.getString("bizType"));
    }
}
