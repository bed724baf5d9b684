/*
 * Walks the 我的 page of MainActivity as user 2. Each row has to start its own screen, the service
 * row dials and logout returns to login. After logout, the safety, wallet and logout rows each
 * lead to LoginActivity.
 */
package com.zenvarix.sjsy.fragment;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zenvarix.sjsy.AppTestSupport;
import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.activity.MainActivity;
import com.zenvarix.sjsy.utils.UserUtils;

import org.junit.Test;

/** The 我的 tab, page 2 of MainActivity's pager. */
public class MineFragmentTest extends AppTestSupport {

    /**
     * Root view of the 我的 fragment; the test sets it before click is used.
     */
    private View mine;

    private String click(int id) {
        mine.findViewById(id).performClick();
        idle();
        return nextClass();
    }

    @Test
    public void rowsOpenTheirScreensDialAndLogOut() throws Exception {
        login("2", "13800000002");
        MainActivity main = launch(MainActivity.class);
        tap(main.findViewById(R.id.tabview), "我的");
        // FragmentPagerAdapter tags its pages android:switcher:<pager id>:<position>, so this is
        // page 2.
        mine = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":2").getView();
        assertEquals("13800000002", ((TextView) mine.findViewById(R.id.phone_tv)).getText().toString());
        assertEquals("400-800-0000", ((TextView) mine.findViewById(R.id.ServerPhone)).getText().toString());
        while (next() != null) ;
        int[] ids = {R.id.question_layout, R.id.liuyan_stv, R.id.yaoqing_stv, R.id.record_stv, R.id.safe_stv, R.id.wallet_stv};
        String[] to = {"Questions", "FeedBack", "MyQR", "LoanRecord", "Safe", "MyWallet"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(".activity." + to[i] + "Activity", click(ids[i]));
        }
        mine.findViewById(R.id.kf_layout).performClick();
        Intent dial = next();
        assertEquals(Intent.ACTION_DIAL + " tel:400-800-0000", dial.getAction() + " " + dial.getDataString());
        idle();
        mine.findViewById(R.id.logout_bt).performClick();
        // Logout is confirmed once the login state turns false, and then LoginActivity opens.
        waitFor(() -> !UserUtils.isLogin());
        assertEquals(".activity.LoginActivity", nextClass());
        idle();
        for (int id : new int[]{R.id.safe_stv, R.id.wallet_stv, R.id.logout_bt}) {
            assertEquals(".activity.LoginActivity", click(id));
        }
    }
}
