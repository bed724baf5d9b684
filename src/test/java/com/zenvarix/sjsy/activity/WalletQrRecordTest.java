/*
 * Opens three screens that the 我的 tab leads to, logged in as user 2. The QR screen shares to
 * WeChat only once that package is installed. The wallet loads its amount again when it resumes
 * and keeps the last amount if loading fails. The loan record list opens LoanDetailActivity for a
 * tapped row.
 */
package com.zenvarix.sjsy.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvarix.sjsy.AppTestSupport;
import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.data.LoanEntity;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** 我的二维码, 我的钱包 and 借款记录 as the 我的 tab opens them. */
public class WalletQrRecordTest extends AppTestSupport {

    @Before
    public void logIn() {
        login("2", "13800000002");
    }

    @Test
    public void qrShowsTheCodeAndSharesToWeChatOnly() throws Exception {
        MyQRActivity qr = launch(MyQRActivity.class);
        Object request = qr.findViewById(R.id.qr_iv).getTag();
        // The image request tagged on the view keeps its source in a private field named model.
        // Reading it by reflection shows which URL was loaded.
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        assertEquals("http://img.example/qr/2.png", model.get(request));
        View root = qr.getWindow().getDecorView();
        tap(root, "分享");
        assertEquals("没有安装微信app,请安装后再分享", ShadowToast.getTextOfLatestToast());
        // Without that package installed, sharing only shows a toast and starts nothing.
        assertNull(next());
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(qr.getPackageManager()).installPackage(wechat);
        tap(root, "分享");
        Intent send = next();
        assertEquals(Intent.ACTION_SEND + " com.tencent.mm 我在用手机速收，邀请码：INV2 http://img.example/qr/2.png",
                send.getAction() + " " + send.getPackage() + " " + send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void walletReloadsOnReturnAndKeepsTheAmountWhenServerIsDown() throws Exception {
        ActivityController<MyWalletActivity> wallet = Robolectric.buildActivity(MyWalletActivity.class).create();
        TextView money = wallet.get().findViewById(R.id.money_tv);
        // Only create() has run at this point, and the amount has already loaded.
        waitFor(() -> "120.0".equals(money.getText().toString()));
        server.data.getJSONObject("wallets").put("2", 80.5);
        // Taking the activity through start and resume loads the amount again and picks up the
        // server's new 80.5.
        wallet.start().resume().visible();
        waitFor(() -> "80.5".equals(money.getText().toString()));
        wallet.get().findViewById(R.id.mingxi_stv).performClick();
        idle();
        assertEquals(".activity.TradeDetailActivity", nextClass());
        wallet.get().findViewById(R.id.ti_xian_stv).performClick();
        idle();
        // The withdrawal screen receives the amount the wallet last loaded.
        TiXianActivity tiXian = launch(next(), TiXianActivity.class);
        assertEquals("可提现金额：80.5", ((TextView) tiXian.findViewById(R.id.content_tv)).getText().toString());
        server.stop();
        wallet.pause().resume();
        // While the reload runs against the stopped server, the amount is hidden; it reappears
        // with the old value once the request fails.
        assertFalse(money.isShown());
        waitFor(money::isShown);
        assertEquals("80.5", money.getText().toString());
    }

    @Test
    public void recordsListLoansAndATapOpensItsDetail() throws Exception {
        ListView list = launch(LoanRecordActivity.class).findViewById(R.id.list_view);
        // Six rows, one for each of user 2's loans; row 1 is the overdue Mate 20.
        waitFor(() -> list.getChildCount() == 6);
        assertEquals("Mate 20  逾期中  2026-11-01", texts(list).get(1));
        list.performItemClick(list.getChildAt(1), 1, 1);
        idle();
        Intent intent = next();
        assertEquals("L22", ((LoanEntity) intent.getSerializableExtra("value")).loanId);
        LoanDetailActivity detail = launch(intent, LoanDetailActivity.class);
        waitFor(() -> texts(detail.findViewById(R.id.status_stv)).contains("逾期中"));
        // Started with no loan in its intent, LoanDetailActivity finishes at once.
        assertTrue(launch(LoanDetailActivity.class).isFinishing());
    }
}
