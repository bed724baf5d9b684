package com.zenvarix.sjsy;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.widget.EditText;

import com.zenvarix.sjsy.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as the launcher does, against the backend stand-in, and prints each screen it reaches.
 * With -Dphone=… -Dpwd=… it types them into the login screen and taps 登录.
 * Run: mvn -B test -Dtest=AppStart [-Dphone=13800000001 -Dpwd=123456]
 */
public class AppStart extends AppTestSupport {

    private static int toasts;

    @Test
    public void start() throws Exception {
        Activity screen = launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class), MainActivity.class);
        String phone = System.getProperty("phone");
        if (phone != null) {
            screen = follow(screen);
            ((EditText) screen.findViewById(R.id.phone_et)).setText(phone);
            ((EditText) screen.findViewById(R.id.pwd_et)).setText(System.getProperty("pwd", ""));
            tap(screen.getWindow().getDecorView(), "登录");
        }
        follow(screen);
    }

    /** Prints the screen once the app is quiet, then each screen the app starts from there; returns the last. */
    private static Activity follow(Activity screen) throws Exception {
        for (int quiet = 0; quiet < 50; quiet++) {
            Thread.sleep(20);
            idle();
            Intent started = next();
            if (started != null) {
                print(screen);
                screen = launch(started, Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class));
                quiet = 0;
            }
        }
        print(screen);
        return screen;
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + texts(screen.getWindow().getDecorView()));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && ((ContextWrapper) dialog.getContext()).getBaseContext() == screen) {
                System.out.println("   dialog: " + texts(dialog.getWindow().getDecorView()));
            }
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
        }
    }
}
