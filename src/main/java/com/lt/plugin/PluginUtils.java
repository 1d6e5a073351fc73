/*
 * Static helpers only. Every message path ends in the String overload, which posts the toast
 * through runOnUiThread, so callers on any thread may use it.
 */
package com.lt.plugin;

import android.app.Activity;
import android.widget.Toast;

import java.util.Arrays;

/**
 * Turns sensor values into JSON and shows the plugin layer's messages as toasts on the UI thread.
 */
public final class PluginUtils {

    /**
     * Uses the Arrays.toString form, so {1f, 0.5f} gives "[1.0, 0.5]", which JSON readers parse as
     * a number array.
     */
    public static String toJsonArray(float[] values) {
        return Arrays.toString(values);
    }

    public static void showPluginMissing(Activity activity) {
        showError(activity, AppResources.StringIds.plugin_not_packaged);
    }

    public static void showError(Activity activity, int stringId) {
        showError(activity, activity.getString(stringId));
    }

    public static void showError(final Activity activity, final String text) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
