/*
 * Drives the BdFace plugin through PluginManager.invoke with actions prefixed y. It then checks
 * what reached the face SDK classes: the stored license, config fields, detection time, started
 * activities and dialogs. Results of a capture are simulated in two ways: by filling
 * GlobalValue.faces and delivering an activity result, or by calling the dialog's FaceListener
 * directly. Answers are compared as "code value isJson" strings.
 */
package com.lt.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.baidu.idl.face.platform.FaceEnvironment;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.face.platform.ui.FaceDetectActivity;
import com.baidu.idl.face.platform.ui.FaceDetectDialog;
import com.baidu.idl.face.platform.ui.FaceListener;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.baidu.idl.face.platform.ui.FaceLivenessDialog;
import com.baidu.idl.face.platform.ui.GlobalValue;
import com.lt.plugin.bdface.BdFace;
import com.lt.plugin.bdface.BdFaceResources;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class BdFaceTest {
    private PluginActivity activity;
    private final Answers answers = new Answers();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(PluginActivity.class).setup().get();
        // faces is static, so clearing it keeps one test's images from reaching the next.
        GlobalValue.faces = null;
    }

    private void invoke(String action, String params) throws Exception {
        // Only code 57 is approved; PluginManagerTest pairs it with prefix y, so the face plugin
        // passes its gate and nothing else does.
        PluginManager.invoke(action, new JSONObject(params), activity, answers, code -> code == 57);
        // Runs whatever was posted to the main looper, so answers, toasts and started activities
        // are in place before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void grantCamera() {
        // With CAMERA granted, requestPermission answers true at once and no system request is
        // made.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** Reads what BdFace handed to the face SDK stand-in. */
    private static Object stored(Object owner, String name) throws Exception {
        // Walks up from the runtime class because, for example, width is declared in
        // FaceDetectDialog while the object may be a FaceLivenessDialog. A name that is never
        // found ends in a NullPointerException once getSuperclass returns null past Object.
        Class<?> type = owner.getClass();
        while (true) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                type = type.getSuperclass();
            }
        }
    }

    private static Object storedConfig(String name) throws Exception {
        return stored(FaceSDKManager.getInstance().getFaceConfig(), name);
    }

    /** The next started activity, past Android's permission requests. */
    private Intent startedFor(Class<?> cls) {
        ShadowActivity.IntentForResult started;
        do {
            // Skips recorded intents that have no component, which is how the permission requests
            // appear. If the queue runs out, the call returns null and the loop throws.
            started = shadowOf(activity).getNextStartedActivityForResult();
        } while (started.intent.getComponent() == null);
        assertEquals(cls.getName(), started.intent.getComponent().getClassName());
        // 8011 is the request code BdFace uses for its capture activities.
        assertEquals(8011, started.requestCode);
        return started.intent;
    }

    @Test
    public void configInitialisesTheSdkOncePerInstance() throws Exception {
        invoke("y.config", "{}");
        FaceSDKManager sdk = FaceSDKManager.getInstance();
        // The license id comes from the BdFaceResources string; the license file name is a fixed
        // text.
        assertEquals(activity.getString(BdFaceResources.StringIds.p_bdface_licenseid), stored(sdk, "licenseId"));
        assertEquals("idl-license.face-android", stored(sdk, "licenseFileName"));

        // A fresh instance initialises the SDK on its first config. The test then clears the
        // stored id, and a second config on the same instance leaves it null, so initialisation
        // happens once per instance, not once per process.
        BdFace face = new BdFace();
        // config accepts null params.
        face.config(null, activity, answers);
        Field licenseId = FaceSDKManager.class.getDeclaredField("licenseId");
        licenseId.setAccessible(true);
        licenseId.set(sdk, null);
        face.config(null, activity, answers);
        assertNull(licenseId.get(sdk));
        // config never answers, neither through invoke nor when called directly.
        assertTrue(answers.isEmpty());
    }

    @Test
    public void detectStartsCaptureAndAnswersItsImages() throws Exception {
        grantCamera();
        // timeout is in seconds, so 8 becomes a TIME_DETECT_MODULE of 8000 ms; sound false is
        // copied into the SDK config.
        invoke("y.detect", "{\"timeout\": 8, \"sound\": false}");
        // Without a width, capture runs as an activity rather than a dialog.
        Intent request = startedFor(FaceDetectActivity.class);
        assertEquals(8000L, FaceEnvironment.TIME_DETECT_MODULE);
        assertEquals(false, storedConfig("sound"));

        GlobalValue.faces = new HashMap<>();
        GlobalValue.faces.put("best", "aW1n");
        // On RESULT_OK the image under best is answered as JSON array text, though isJson stays
        // false.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent());
        assertEquals(Arrays.asList("0 [\"aW1n\"] false"), answers);
        // The static map is cleared after it is read, so a later capture cannot answer stale
        // images.
        assertNull(GlobalValue.faces);
    }

    @Test
    public void cancelledCaptureAnswersEmpty() throws Exception {
        grantCamera();
        invoke("y.liveness", "{}");
        Intent request = startedFor(FaceLivenessActivity.class);
        GlobalValue.faces = new HashMap<>();
        GlobalValue.faces.put("best", "aW1n");
        // A cancelled capture answers code 0 with an empty value. It also clears the images set
        // before, so they are neither sent nor kept.
        shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertEquals(Arrays.asList("0  false"), answers);
        assertNull(GlobalValue.faces);
    }

    @Test
    public void cameraIsAskedForAndADenialShowsTheRationaleAndAnswersEmpty() throws Exception {
        // CAMERA is not granted here, so requestPermission must ask Android.
        invoke("y.detect", "{}");
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.CAMERA), Arrays.asList(request.requestedPermissions));
        // Delivers the denial by hand, as Android would after the user's choice.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        // The rationale BdFace hands over is its camera string, and PluginActivity shows it as a
        // toast.
        assertEquals(activity.getString(BdFaceResources.StringIds.plugin_bdface_camera), ShadowToast.getTextOfLatestToast());
        // A denial still answers, with code 0 and an empty value.
        assertEquals(Arrays.asList("0  false"), answers);
        answers.clear();

        // Android answers a second request at once while the first is open: a new activity asks.
        activity = Robolectric.buildActivity(PluginActivity.class).setup().get();
        invoke("y.detect", "{}");
        request = shadowOf(activity).getLastRequestedPermission();
        // The grant goes to the pending callback, which starts the detect activity; nothing is
        // answered until that activity returns.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        startedFor(FaceDetectActivity.class);
        assertTrue(answers.isEmpty());
    }

    @Test
    public void widthShowsTheDialogWhichAnswersOnCompleted() throws Exception {
        grantCamera();
        // A width selects the dialog path, and top and left place the dialog.
        invoke("y.detect", "{\"width\": 200, \"top\": 10, \"left\": 20}");
        // Commits the pending fragment transaction so the dialog can be found by its tag.
        activity.getFragmentManager().executePendingTransactions();
        // Both the detect and the liveness dialog use the tag detect.
        Fragment dialog = activity.getFragmentManager().findFragmentByTag("detect");
        assertSame(FaceDetectDialog.class, dialog.getClass());
        assertEquals(Arrays.asList(200, 10, 20),
                Arrays.asList(stored(dialog, "width"), stored(dialog, "top"), stored(dialog, "left")));
        HashMap<String, String> faces = new HashMap<>();
        faces.put("best", "aW1n");
        ((FaceListener) stored(dialog, "faceListener")).onCompleted(faces);

        // A width of 0 still shows a dialog rather than starting an activity.
        invoke("y.liveness", "{\"width\": 0}");
        activity.getFragmentManager().executePendingTransactions();
        dialog = activity.getFragmentManager().findFragmentByTag("detect");
        assertSame(FaceLivenessDialog.class, dialog.getClass());
        ((FaceListener) stored(dialog, "faceListener")).onCompleted(new HashMap<>());
        // An empty map answers like a cancelled capture: code 0 and an empty value.
        assertEquals(Arrays.asList("0 [\"aW1n\"] false", "0  false"), answers);
        // The dialog path starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void livenessHandsTheMotionListToTheSdk() throws Exception {
        grantCamera();
        // Each 3 becomes HeadRight, so duplicates are kept in their order. 9 lies past the seven
        // constants and adds nothing.
        invoke("y.liveness", "{\"motion\": [3, 9, \"x\", 0, 3], \"random\": true}");
        assertEquals(Arrays.asList(LivenessTypeEnum.HeadRight, LivenessTypeEnum.Eye, LivenessTypeEnum.HeadRight),
                storedConfig("livenessTypeList"));
        assertEquals(true, storedConfig("livenessRandom"));

        // With only 0 and 9, the SDK gets all seven motions in enum order, and random, absent
        // here, becomes false.
        invoke("y.liveness", "{\"motion\": [0, 9]}");
        assertEquals(Arrays.asList(LivenessTypeEnum.values()), storedConfig("livenessTypeList"));
        assertEquals(false, storedConfig("livenessRandom"));
    }
}
