/*
 * Opens LoanDetailActivity for each of user 2's loans, L21 to L26, passing only the loanId, and
 * checks the screen against ROWS. For each loan it compares the status rows, the remainder, the
 * status colour and the overdue styling. Amounts are edited in the server's data before opening,
 * since the server builds every reply from that data. The helpers are static because
 * OrderActivityTest imports them to check the same rows and buttons.
 */
package com.zenvarix.sjsy.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvarix.sjsy.AppTestSupport;
import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.data.LoanEntity;
import com.zenvarix.sjsy.net.request.ContractRequest;
import com.zenvarix.sjsy.utils.ResourceReader;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A loan handed in as "value", loaded again by its loanId. */
@Config(qualifiers = "h1000dp")
public class LoanDetailActivityTest extends AppTestSupport {

    /**
     * Pieces of the expected rows; each starts with a space, so pieces joined together read as
     * single-spaced text.
     */
    private static final String D = " 回购日期 2026-11-01", R2 = " 回购到期日 2026-12-01", I = " 请在到期日前付款回购",
            X = " 《回购协议》", B = " 收货 付款";
    /**
     * One expected line per status, in the order L21 to L26. Only the first two lines end with
     * both buttons, and the overdue line adds days overdue and the amount due.
     */
    static final String[] ROWS = {"回购中" + D + R2 + I + X + B, "逾期中" + D + R2 + " 逾期天数 3 应付金额 3100.0" + I + X + B,
        "审核中" + I, "已回购" + D + " 收货日期 2026-12-01 付尾款日期 2026-11-20" + X, "未通过 审核未通过",
        "已退款" + D + " 退款日期 2026-11-20 退款金额 2800.0" + X};

    static String rows(Activity screen) {
        List<String> texts = texts(screen.findViewById(R.id.progress_layout));
        // Drops the first eight texts, which are the head's device, capacity and amount pairs that
        // OrderActivityTest lists, and joins the rest with spaces. A layout with fewer than eight
        // texts makes subList throw.
        return String.join(" ", texts.subList(8, texts.size()));
    }

    static int color(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    static boolean overdue(Activity screen) {
        int red = ResourceReader.getColor(R.color.red);
        // True only when all three backgrounds are red and send_bt is disabled; if any one
        // differs, the result is false.
        return color(screen.findViewById(R.id.title_layout)) == red && color(screen.findViewById(R.id.head_layout)) == red
                && color(screen.findViewById(R.id.pay_bt)) == red && !screen.findViewById(R.id.send_bt).isEnabled();
    }

    static LoanDetailActivity open(String loanId) throws InterruptedException {
        LoanEntity loan = new LoanEntity();
        loan.loanId = loanId;
        // Only loanId is set, so everything else the screen shows has to come from loading the
        // loan by that id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoanDetailActivity.class).putExtra("value", loan);
        LoanDetailActivity detail = launch(intent, LoanDetailActivity.class);
        // A filled device name marks the load as finished.
        waitFor(() -> ((TextView) detail.findViewById(R.id.device_tv)).length() > 0);
        return detail;
    }

    @Test
    public void eachStatusShowsItsRowsAndColours() throws Exception {
        login("2", "13800000002");
        int[] colours = {R.color.blue, R.color.red, R.color.orange};
        // loans[1] is L21, as the first expected remainder shows: 3000.1 - 1200.2 = 1799.9, while
        // each later loan gives 1800.0.
        server.data.getJSONArray("loans").getJSONObject(1).put("totalAmount", 3000.1);
        server.data.getJSONArray("loans").getJSONObject(1).put("loanMoney", 1200.2);
        for (int i = 0; i < ROWS.length; i++) {
            LoanDetailActivity detail = open("L2" + (i + 1));
            assertEquals("订单状态 " + ROWS[i], rows(detail));
            assertEquals(i == 0 ? "1799.9" : "1800.0", ((TextView) detail.findViewById(R.id.wei_kuan_tv)).getText().toString());
            // Only the first three statuses have their text colour checked, against blue, red and
            // orange in that order.
            if (i < 3) {
                TextView status = (TextView) ((ViewGroup) detail.findViewById(R.id.status_stv)).getChildAt(1);
                assertEquals(ResourceReader.getColor(colours[i]), status.getCurrentTextColor());
            }
            assertEquals(i == 1, overdue(detail));
        }
    }

    static void payContractAndCall(Activity screen) throws InterruptedException {
        View root = screen.getWindow().getDecorView();
        tap(root, "付款");
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ConfirmPayActivity pay = launch(next(), ConfirmPayActivity.class);
        assertEquals("[确认付款, 合同编号：C21]", texts(pay.getWindow().getDecorView()).toString());
        tap(root, "《回购协议》");
        Intent contract = next();
        ContractRequest request = (ContractRequest) contract.getSerializableExtra("obj");
        assertEquals("LOAN_CREDIT L21", request.type + " " + request.loanId);
        assertEquals("[回购协议]", texts(launch(contract, ContractActivity.class).getWindow().getDecorView()).toString());
        find(root, "收货").performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Runs the main looper's queued work before the dialog's texts are read.
        idle();
        assertEquals("[温馨提示, 请联系客服办理收货事宜\n400-800-0000, 知道了, 拨打电话]", texts(dialog).toString());
        tap(dialog, "拨打电话");
        Intent dial = next();
        assertEquals(Intent.ACTION_DIAL + " tel:400-800-0000", dial.getAction() + " " + dial.getDataString());
    }

    @Test
    public void buttonsPayShowTheContractAndCallService() throws Exception {
        login("2", "13800000002");
        payContractAndCall(open("L21"));
    }
}
