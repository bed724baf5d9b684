/*
 * Checks the home page and DaiChaoFragment inside MainActivity. It covers the texts and photos
 * loaded from the server, the web screen a slide or grid item opens, and the apply button's login
 * and in-progress checks. It also checks that the page loads again after a network error. page
 * finds a fragment by its class, and assertOpensWeb launches the next started intent to check its
 * title and the URL the WebView loaded.
 */
package com.zenvarix.sjsy.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;

import com.zenvarix.sjsy.AppTestSupport;
import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.activity.MainActivity;
import com.zenvarix.sjsy.activity.WebViewActivity;
import com.zenvarix.sjsy.server.StubServer;
import com.zenvarix.sjsy.utils.CommUtils;

import java.net.URI;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MainFragmentTest extends AppTestSupport {

    private static <T extends Fragment> T page(MainActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        // No fragment of that class was added; the error names the class that was looked for.
        throw new AssertionError(type);
    }

    private static void assertOpensWeb(String title, String url) {
        Intent intent = next();
        assertEquals(title, intent.getStringExtra("title"));
        WebViewActivity web = launch(intent, WebViewActivity.class);
        assertEquals(title, ((android.widget.TextView) web.findViewById(R.id.title_tv)).getText().toString());
        // Reads the URL from the WebView's shadow, so it is the one loadUrl was last given.
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void homeShowsTheServersPhotosDaysAndDevice() throws Exception {
        login("1", "13800000001");
        MainActivity activity = launch(MainActivity.class);
        MainFragment home = page(activity, MainFragment.class);
        // 7/30 is the loan-day range from getMaxAndMinLoanDay, and its arrival marks the page as
        // loaded.
        waitFor(() -> "7/30".contentEquals(home.mLoanDayTv.getText()));
        assertEquals("7~30天反悔", home.mDayTv.getText().toString());
        assertEquals(CommUtils.getDeviceName(), home.mDeviceTv.getText().toString());
        assertEquals("版本:" + Build.VERSION.RELEASE, home.mDeviceVersionTv.getText().toString());
        assertEquals("Copyright © 手机速收", home.mTvCopyright.getText().toString());

        ViewGroup slides = (ViewGroup) home.mBanner.getChildAt(0);
        assertEquals(2, slides.getChildCount());
        slides.getChildAt(1).performClick();
        // The second slide, like the second feature item below, starts no activity.
        assertNull(next());
        slides.getChildAt(0).performClick();
        assertOpensWeb("Slideshow1", "http://h5.example/a");

        GridView features = home.mFeatureGv;
        features.performItemClick(null, 1, 1);
        assertNull(next());
        features.performItemClick(null, 0, 0);
        assertOpensWeb("Loantese1", "http://h5.example/a");
    }

    @Test
    public void applyNeedsLoginAndNoLoanInProgress() throws Exception {
        MainActivity activity = launch(MainActivity.class);
        // Drops the intent the logged-out launch started, so that nextClass below sees only the
        // click's intent.
        next();
        page(activity, MainFragment.class).getView().findViewById(R.id.loan_bt).performClick();
        assertEquals(".activity.LoginActivity", nextClass());

        login("1", "13800000001");
        page(launch(MainActivity.class), MainFragment.class).getView().findViewById(R.id.loan_bt).performClick();
        // A logged-in user with no loan in progress goes on to identification once the server's
        // check returns, hence waitForNext.
        assertEquals(".activity.IdentifyMainActivity", waitForNext().getComponent().getShortClassName());

        login("2", "13800000002");
        page(launch(MainActivity.class), MainFragment.class).getView().findViewById(R.id.loan_bt).performClick();
        // User 2 has a loan in buyback, so the server's refusal comes back as this toast.
        waitFor(() -> "您有正在进行中的订单".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void serverDownShowsNetErrorWhoseTapLoadsAgain() throws Exception {
        server.stop();
        login("1", "13800000001");
        MainActivity activity = launch(MainActivity.class);
        tapTab(activity, 1);
        View root = activity.getWindow().getDecorView();
        waitFor(() -> find(root, "网络异常，点击重试") != null);
        // Starts a new server on the port that sjsy.base names; tapping the error text then loads
        // the page again.
        server = StubServer.start(URI.create(System.getProperty("sjsy.base")).getPort());
        tap(root, "网络异常，点击重试");
        waitFor(() -> texts(root).contains("7/30"));
    }

    @Test
    public void daiChaoListsItsPhotosAndOpensOne() throws Exception {
        login("1", "13800000001");
        DaiChaoFragment daiChao = page(launch(MainActivity.class), DaiChaoFragment.class);
        GridView grid = daiChao.getView().findViewById(R.id.feature_gv);
        // The adapter appears once the photos have loaded.
        waitFor(() -> grid.getAdapter() != null);
        assertEquals("[Daichao1, Daichao2]", texts(grid).toString());
        grid.performItemClick(null, 0, 0);
        assertOpensWeb("Daichao1", "http://h5.example/a");
    }
}
