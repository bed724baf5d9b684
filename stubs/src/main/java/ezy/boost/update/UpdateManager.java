// Stand-in for the UpdateManager of the ezy update library: fetches version JSON and offers an update.
package ezy.boost.update;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import org.json.JSONObject;

public class UpdateManager {
    private static String url;

    public static void setUrl(String u) {
        url = u;
    }

    public static void check(Context context) {
        if (url == null) return;
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                JSONObject o = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                if (o.getInt("versionCode") <= context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode) return;
                String title = "发现新版本" + o.getString("versionName"), msg = o.getString("content");
                // Both buttons only close the dialog here; no download or install follows, unlike
                // the library's update prompt.
                new Handler(Looper.getMainLooper()).post(() -> new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
                        .setNegativeButton("以后再说", null).setPositiveButton("立即更新", null).show());
            } catch (Exception ignored) {
            }
        }).start();
    }
}
