/*
 * Reaches OrderActivity the way the app does after login. MainActivity, started with turnTab "Y",
 * has to start OrderActivity; the test then launches it and waits until its progress layout has
 * content. The rows, overdue and payContractAndCall helpers come from LoanDetailActivityTest. The
 * server's data is edited, or the server is stopped, to check the empty, failed and already-repaid
 * cases.
 */
package com.zenvarix.sjsy.activity;

import static com.zenvarix.sjsy.activity.LoanDetailActivityTest.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.zenvarix.sjsy.AppTestSupport;
import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.server.StubServer;

import java.net.URI;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The order screen MainActivity opens for turnTab "Y" after login: the user's first loan. */
@Config(qualifiers = "h1000dp")
public class OrderActivityTest extends AppTestSupport {

    private static OrderActivity open(String user) throws InterruptedException {
        // User n logs in with the phone 1380000000 followed by n, so "2" gives 13800000002.
        login(user, "1380000000" + user);
        Intent main = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("turnTab", "Y");
        launch(main, MainActivity.class);
        Intent intent = next();
        assertEquals(".activity.OrderActivity", intent.getComponent().getShortClassName());
        OrderActivity order = launch(intent, OrderActivity.class);
        waitFor(() -> !texts(order.findViewById(R.id.progress_layout)).isEmpty());
        return order;
    }

    @Test
    public void firstLoanShownWithPayContractAndCallButtons() throws Exception {
        server.data.getJSONArray("loans").getJSONObject(1).put("totalAmount", 3000.1);
        server.data.getJSONArray("loans").getJSONObject(1).put("loanMoney", 1200.2);
        OrderActivity order = open("2");
        // The head shows the edited amounts and their remainder, 3000.1 - 1200.2 = 1799.9.
        assertEquals("[iPhone X, 64G, 回购总额, 3000.1, 已付金额, 1200.2, 尾款, 1799.9]",
                texts(order.findViewById(R.id.head_layout)).toString());
        assertEquals("订单状态 " + ROWS[0], rows(order));
        payContractAndCall(order);
        // The screen is not reloaded, so 付款 is still there. The server's contract check now
        // refuses payment, and its message comes back as a toast.
        server.data.getJSONArray("loans").getJSONObject(1).put("status", "已回购");
        tap(order.getWindow().getDecorView(), "付款");
        waitFor(() -> "该订单无需付款".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void overdueLoanTurnsRedShowsTheAmountDueAndItsDetail() throws Exception {
        OrderActivity order = open("4");
        assertEquals("订单状态 " + ROWS[1], rows(order));
        assertTrue(overdue(order));
        ((ViewGroup) order.findViewById(R.id.pay_stv)).getChildAt(0).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        idle();
        assertEquals("[回购总额：3000.0\n已付金额：1200.0\n应付金额：3100.0\n回购日期：2026-11-01\n回购到期日：2026-12-01\n逾期天数：3]",
                texts(dialog).toString());
    }

    @Test
    public void noLoansShowTheEmptyViewAndANetErrorLoadsAgainOnTap() throws Exception {
        OrderActivity empty = open("3");
        assertEquals("[暂无数据]", texts(empty.findViewById(R.id.progress_layout)).toString());
        // With no loans there is no 付款 button to tap.
        assertNull(find(empty.getWindow().getDecorView(), "付款"));
        server.stop();
        OrderActivity failed = open("2");
        View progress = failed.findViewById(R.id.progress_layout);
        assertEquals("[网络异常，点击重试]", texts(progress).toString());
        assertNull(find(failed.getWindow().getDecorView(), "付款"));
        // Starts a new server on the port that sjsy.base names; the field is replaced because the
        // old server is stopped.
        server = StubServer.start(URI.create(System.getProperty("sjsy.base")).getPort());
        tap(progress, "网络异常，点击重试");
        waitFor(() -> texts(progress).contains("iPhone X"));
    }
}
