/*
 * Runs one action from the command line: the system properties action and params choose the call,
 * and each answer is printed as "code value isJson". After the main looper is idled, the latest
 * toast, if any, is printed. params must be JSON object text, or JSONObject throws before invoke
 * runs.
 */
package com.lt.plugin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: launches PluginActivity and invokes one action as the app does, with no checker.
 * mvn -q test -Dtest=RunPlugin -Daction=sa.support -Dparams='{}'
 */
@RunWith(RobolectricTestRunner.class)
public class RunPlugin {

    @Test
    public void run() throws Exception {
        PluginActivity activity = Robolectric.buildActivity(PluginActivity.class).setup().get();
        String params = System.getProperty("params", "{}");
        PluginManager.invoke(System.getProperty("action", ""), new JSONObject(params), activity, new PluginCallback() {
            @Override
            public void onResult(int errorCode, String value, boolean isJson) {
                System.out.println(errorCode + " " + value + " " + isJson);
            }
        }, null);
        shadowOf(Looper.getMainLooper()).idle();
        if (ShadowToast.shownToastCount() > 0) {
            System.out.println(ShadowToast.getTextOfLatestToast());
        }
    }
}
