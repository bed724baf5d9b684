package com.zenvarix.sjsy;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.zenvarix.sjsy.data.UserEntity;
import com.zenvarix.sjsy.server.StubServer;
import com.zenvarix.sjsy.utils.UserUtils;

import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Starts the backend stand-in for each test, and drives screens as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    protected StubServer server;

    @Before
    public void startServer() {
        SPUtils.getInstance().clear(); // SPUtils keeps its preferences across tests
        server = StubServer.start(URI.create(System.getProperty("sjsy.base")).getPort());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Seeds the logged-in user as a login would save it. */
    protected static void login(String id, String phone) {
        UserEntity user = new UserEntity();
        user.id = id;
        user.phone = phone;
        user.inviteCode = "INV" + id;
        user.imgCodeUrl = "http://img.example/qr/" + id + ".png";
        UserUtils.saveUser(user);
    }

    public static <T extends Activity> T launch(Intent intent, Class<T> type) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    public static <T extends Activity> T launch(Class<T> type) {
        return launch(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), type), type);
    }

    public static void idle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idle();
    }

    /** Lets the main looper and the server answer until the condition holds (5 s at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            idle();
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /** The next activity the app asked to start, or null. */
    public static Intent next() {
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the app to start an activity, and returns its intent. */
    public static Intent waitForNext() throws InterruptedException {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = next()) != null);
        return started[0];
    }

    public static String nextClass() {
        Intent intent = next();
        return intent == null ? null : intent.getComponent().getShortClassName();
    }

    /** The texts (or hints) of the visible text views under root. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        if (onScreen(root) && root instanceof TextView) {
            TextView tv = (TextView) root;
            String text = tv.getText().length() > 0 ? tv.getText().toString() : String.valueOf(tv.getHint());
            if (!"null".equals(text)) {
                texts.add(text);
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }

    private static boolean onScreen(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    /** Taps a tab of the main screen, and lets its pager scroll there. */
    public static void tapTab(Activity activity, int tab) {
        ((ViewGroup) activity.findViewById(R.id.tabview)).getChildAt(tab).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.viewpager).computeScroll();
    }

    /** Taps the visible view that shows text. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        assertTrue("no view shows " + text, view != null);
        view.performClick();
        idle();
    }

    public static View find(View root, String text) {
        if (onScreen(root) && root.isClickable() && root instanceof TextView
                && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
