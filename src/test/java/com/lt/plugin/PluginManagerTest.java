/*
 * Exercises how PluginManager.invoke handles an action, which is a plugin prefix, a dot and a
 * method name. The tests check which cases toast, which answer, and on which thread the method
 * runs. The invoke helper idles the main looper and returns the latest toast text, so each case
 * can assert its message. A checker decides for each feature code whether a plugin is enabled;
 * approveAll passes every code.
 */
package com.lt.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PluginManagerTest {
    private final PermissionChecker<Integer, Boolean> approveAll = code -> true;
    private PluginActivity activity;
    private final Answers answers = new Answers();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(PluginActivity.class).setup().get();
    }

    private String invoke(String action, PermissionChecker<Integer, Boolean> checker) {
        PluginManager.invoke(action, new JSONObject(), activity, answers, checker);
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void malformedActionsDoNothing() {
        // null, an empty action, a prefix with no dot, and an action with two dots all return
        // silently, with no toast and no answer.
        for (String action : Arrays.asList(null, "", "sa", "sa.support.x")) {
            invoke(action, approveAll);
        }
        assertEquals(0, ShadowToast.shownToastCount());
        assertTrue(answers.isEmpty());
    }

    @Test
    public void unknownOrUnpackagedPluginShowsNotPackaged() {
        String notPackaged = activity.getString(AppResources.StringIds.plugin_not_packaged);
        for (String prefix : Arrays.asList("q", "j", "g", "n", "x5", "b", "a", "d", "w", "c", "z", "zq", "sg")) {
            // Resets the toasts so the latest one belongs to this prefix alone.
            ShadowToast.reset();
            // The prefix is the assertion message, naming the case that fails.
            assertEquals(prefix, notPackaged, invoke(prefix + ".init", approveAll));
        }
        assertTrue(answers.isEmpty());
    }

    @Test
    public void gatedPluginsNeedTheirOwnCodeApproved() {
        String notEnabled = activity.getString(AppResources.StringIds.plugin_m_n);
        List<String> prefixes = Arrays.asList("b", "a", "d", "w", "c", "z", "zq", "y", "sa", "sg");
        // Codes pair with prefixes by position: b needs 40, y 57, sa 58 and sg 59.
        List<Integer> codes = Arrays.asList(40, 48, 5, 50, 51, 55, 56, 57, 58, 59);
        for (int i = 0; i < prefixes.size(); i++) {
            int code = codes.get(i);
            ShadowToast.reset();
            // The checker refuses only this prefix's code. The gate is checked before packaging:
            // prefixes such as b toast not-packaged under approveAll but not-enabled here.
            assertEquals(prefixes.get(i), notEnabled, invoke(prefixes.get(i) + ".support", c -> c != code));
        }
        ShadowToast.reset();
        // A null checker counts as refusing, so even sa is not enabled without one.
        assertEquals(notEnabled, invoke("sa.support", null));
        assertTrue(answers.isEmpty());
    }

    @Test
    public void unknownMethodIsNotSupported() {
        // The message has the form "<method> function not supported", and onSensorChanged is
        // refused too.
        assertEquals("foo function not supported", invoke("sa.foo", approveAll));
        assertEquals("onSensorChanged function not supported", invoke("sa.onSensorChanged", approveAll));
        assertTrue(answers.isEmpty());
    }

    @Test
    public void methodThatThrowsAnswers99() {
        // Throws only on the first answer, so the 99 answer that PluginManager sends after the
        // failure reaches the list.
        PluginCallback failsOnce = new PluginCallback() {
            boolean failed;

            @Override
            public void onResult(int errorCode, String value, boolean isJson) {
                if (!failed) {
                    failed = true;
                    throw new IllegalStateException();
                }
                answers.onResult(errorCode, value, isJson);
            }
        };
        PluginManager.invoke("sa.support", new JSONObject(), activity, failsOnce, approveAll);
        // Only the failure answer is kept, and its text is fixed rather than taken from the
        // exception.
        assertEquals(Arrays.asList("99 Invoke js method failed false"), answers);
    }

    @Test
    public void methodRunsOnUiThreadWhenInvokedOffIt() throws Exception {
        Thread[] answeredOn = new Thread[1];
        // When invoke is called on a plain thread, the method is posted to the main looper instead
        // of running on the caller.
        Thread caller = new Thread(() -> PluginManager.invoke("sa.support", new JSONObject(), activity,
                (code, value, isJson) -> answeredOn[0] = Thread.currentThread(), approveAll));
        caller.start();
        caller.join();
        // join has returned yet nothing has answered, because the work waits in the main looper
        // until it is idled.
        assertNull(answeredOn[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper().getThread(), answeredOn[0]);
    }

    @Test
    public void sharedPluginsAreCachedAndUnpackagedOnesAreNull() {
        // Each getter creates a plugin once and returns the same instance afterwards; photo view
        // and push give null here.
        assertNotNull(PluginManager.getSensorAccelerometer());
        assertSame(PluginManager.getSensorAccelerometer(), PluginManager.getSensorAccelerometer());
        assertSame(PluginManager.getBdFace(), PluginManager.getBdFace());
        assertNull(PluginManager.getPhotoView());
        assertNull(PluginManager.getPush());
        // Called only to show that it returns normally in this build.
        PluginManager.startMapLocation();
    }

    @Test
    public void sendResultForms() {
        PluginManager.sendResult(true, answers);
        PluginManager.sendResult(false, answers);
        // A list becomes JSON array text, yet isJson stays false; booleans and plain strings are
        // sent as text, and null becomes an empty value.
        PluginManager.sendResult((Object) Arrays.asList("a", "b"), answers);
        PluginManager.sendResult((Object) null, answers);
        PluginManager.sendResult("v", answers);
        // The four-argument form passes code, value and isJson through unchanged.
        PluginManager.sendResult(3, "[1]", answers, true);
        // A null callback is skipped, so this call adds nothing.
        PluginManager.sendResult(4, "x", null, true);
        assertEquals(Arrays.asList("0 true false", "0 false false", "0 [\"a\",\"b\"] false", "0  false",
                "0 v false", "3 [1] true"), answers);
    }
}
