package com.zenvarix.sjsy.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.flyco.tablayout.CommonTabLayout;
import com.zenvarix.sjsy.AppTestSupport;
import com.zenvarix.sjsy.R;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MainActivityTest extends AppTestSupport {

    @Test
    public void launcherStartWhileLoggedOutBuildsThreeTabsAndOpensLogin() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity activity = launch(intent, MainActivity.class);

        CommonTabLayout tabs = activity.findViewById(R.id.tabview);
        assertEquals(Arrays.asList("贷款超市", "首页", "我的"), texts(tabs));
        assertEquals(0, tabs.getCurrentTab());
        assertEquals(".activity.LoginActivity", nextClass());
    }
}
