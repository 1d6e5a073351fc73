/*
 * Runs face detection and liveness checks through the imported face SDK for calls that
 * PluginManager.invoke dispatches under the "y" prefix. detect and liveness each initialise the
 * SDK once, request the camera permission and apply per-call settings from params to the shared
 * FaceConfig. They then either show a dialog, when params has a width, or start a full-screen
 * activity. Dialog runs report through onCompleted and activity runs through onActivityResult with
 * request code 8011. Both hand the faces map's values to PluginManager.sendResult, which yields a
 * JSON array, or an empty string when there are none. Only one pending callback is held at a time.
 */
package com.lt.plugin.bdface;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceEnvironment;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.face.platform.ui.FaceDetectActivity;
import com.baidu.idl.face.platform.ui.FaceDetectDialog;
import com.baidu.idl.face.platform.ui.FaceListener;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.baidu.idl.face.platform.ui.FaceLivenessDialog;
import com.baidu.idl.face.platform.ui.GlobalValue;
import com.lt.plugin.PluginActivity;
import com.lt.plugin.PluginCallback;
import com.lt.plugin.BdFacePlugin;
import com.lt.plugin.PluginManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BdFace implements FaceListener, PluginActivity.ResultListener, BdFacePlugin {
    /**
     * Kept per instance. invoke reaches the single BdFace cached by getPlugin, so for calls made
     * that way the set-up in initSdk runs once.
     */
    private boolean initialized = false;
    /**
     * Set only on the activity route, so onActivityResult can unregister itself; the dialog route
     * leaves it as it is.
     */
    private PluginActivity activity = null;
    /**
     * The one pending callback. launchActivity and showDialog overwrite it, so a second request
     * made before the first finishes takes over the result; both result paths null it after
     * sending.
     */
    private PluginCallback callback = null;

    /**
     * Default action list, in the same order as the motion codes 0 to 6 that liveness accepts. It
     * is used at start-up and whenever a request names fewer than two valid actions.
     */
    private static final List<LivenessTypeEnum> livenessTypes = new ArrayList<>(7);
    static {
        livenessTypes.add(LivenessTypeEnum.Eye);
        livenessTypes.add(LivenessTypeEnum.Mouth);
        livenessTypes.add(LivenessTypeEnum.HeadLeft);
        livenessTypes.add(LivenessTypeEnum.HeadRight);
        livenessTypes.add(LivenessTypeEnum.HeadLeftOrRight);
        livenessTypes.add(LivenessTypeEnum.HeadUp);
        livenessTypes.add(LivenessTypeEnum.HeadDown);
    }

    private void initSdk(final PluginActivity activity) {
        if (initialized) {
            return;
        }
        // The license id comes from a string resource, read through the activity before the SDK is
        // initialised with the application context.
        final String licenseID = activity.getString(BdFaceResources.StringIds.p_bdface_licenseid);

        // SDK初始化授权方法
        FaceSDKManager.getInstance().initialize(activity.getApplicationContext(), licenseID, "idl-license.face-android");

        FaceConfig faceConfig = FaceSDKManager.getInstance().getFaceConfig();
        // 设置活体动作列表
        faceConfig.setLivenessTypeList(livenessTypes);
        // 设置动作活体是否随机 true 随机  false:有序
        faceConfig.setLivenessRandom(false);
        // 设置模糊度阈值
        faceConfig.setBlurnessValue(0.5f);
        // 设置最小光照度
        faceConfig.setBrightnessValue(40f);
        // 设置裁剪人脸大小
        faceConfig.setCropFaceValue(400);
        // 设置pitch
        faceConfig.setHeadPitchValue(10);
        // 设置roll
        faceConfig.setHeadRollValue(10);
        // 设置yaw
        faceConfig.setHeadYawValue(10);
        // 设置最小人脸尺寸
        faceConfig.setMinFaceSize(200);
        // 设置非人脸阈值
        faceConfig.setNotFaceValue(0.6f);
        // 设置遮挡阈值
        faceConfig.setOcclusionValue(0.5f);
        // 开启质量检测
        faceConfig.setCheckFaceQuality(true);
        // 设置人脸解码线程数
        faceConfig.setFaceDecodeNumberOfThreads(2);
        FaceSDKManager.getInstance().setFaceConfig(faceConfig);

        // Set last, so an exception during set-up leaves the flag false and the next call tries
        // again.
        initialized = true;
    }

    /**
     * Only forces SDK set-up; params and callback_ are ignored and no result is ever sent.
     */
    public void config(JSONObject params, PluginActivity activity, PluginCallback callback_) {
        initSdk(activity);
    }

    public void detect(final JSONObject params, final PluginActivity activity, final PluginCallback callback_) {
        initSdk(activity);

        activity.requestPermission(new PluginActivity.PermissionCallback() {
            @Override
            public void onPermissionResult(boolean granted) {
                if (granted) {
                    // optInt gives 0 for a missing or non-numeric timeout, and anything under 5
                    // becomes 15. So an absent value or 3 gives 15000 ms, and 20 gives 20000 ms.
                    // The value is a static SDK field and stays in force until the next detect or
                    // liveness call sets it.
                    int timeout = params != null ? params.optInt("timeout") : 0;
                    FaceEnvironment.TIME_DETECT_MODULE = (timeout < 5 ? 15 : timeout) * 1000L;

                    FaceConfig faceConfig = FaceSDKManager.getInstance().getFaceConfig();
                    // Sound defaults to on when params is null or lacks the key. It is written on
                    // every call, so a previous request's choice does not carry over.
                    faceConfig.setSound(params == null || params.optBoolean("sound", true));
                    FaceSDKManager.getInstance().setFaceConfig(faceConfig);

                    int w = params != null ? params.optInt("width", -1) : -1;
                    // A width of 0 or more picks the inline dialog. params is non-null in that
                    // branch because a null params gives -1, and a missing top or left stays -1
                    // and is passed on as is.
                    if (w >= 0) {
                        int t = params.optInt("top", -1);
                        int l = params.optInt("left", -1);

                        showDialog(activity, callback_, w, t, l, false);
                    } else {
                        // Without a width the full-screen activity runs, and its result comes back
                        // through onActivityResult.
                        launchActivity(activity, callback_, FaceDetectActivity.class);
                    }
                } else {
                    // A denial is answered like a cancel: an empty string with code 0.
                    PluginManager.sendResult("", callback_);
                }
            }
        }, BdFaceResources.StringIds.plugin_bdface_camera, Manifest.permission.CAMERA);
    }

    public void liveness(final JSONObject params, final PluginActivity activity, final PluginCallback callback_) {
        initSdk(activity);

        activity.requestPermission(new PluginActivity.PermissionCallback() {
            @Override
            public void onPermissionResult(boolean granted) {
                if (granted) {
                    FaceConfig faceConfig = FaceSDKManager.getInstance().getFaceConfig();

                    List<LivenessTypeEnum> livenessList = null;
                    if (params != null && params.has("motion")) {
                        JSONArray motions = params.optJSONArray("motion");
                        if (motions != null) {
                            livenessList = new ArrayList<>(7);
                            for (int i = 0; i < motions.length(); i++) {
                                // Any value other than 0 to 6 is skipped, including a non-number,
                                // which optInt turns into -1. Duplicates and the given order are
                                // kept.
                                switch (motions.optInt(i, -1)) {
                                    case 0:
                                        livenessList.add(LivenessTypeEnum.Eye);
                                        break;
                                    case 1:
                                        livenessList.add(LivenessTypeEnum.Mouth);
                                        break;
                                    case 2:
                                        livenessList.add(LivenessTypeEnum.HeadLeft);
                                        break;
                                    case 3:
                                        livenessList.add(LivenessTypeEnum.HeadRight);
                                        break;
                                    case 4:
                                        livenessList.add(LivenessTypeEnum.HeadLeftOrRight);
                                        break;
                                    case 5:
                                        livenessList.add(LivenessTypeEnum.HeadUp);
                                        break;
                                    case 6:
                                        livenessList.add(LivenessTypeEnum.HeadDown);
                                        break;
                                }
                            }
                        }
                    }

                    // Fewer than two recognised actions falls back to the seven defaults. [0,1]
                    // gives Eye then Mouth, but [2] or [0,9] gives the full default list.
                    faceConfig.setLivenessTypeList(livenessList == null || livenessList.size() < 2 ? livenessTypes : livenessList);
                    // Random order defaults to false and is written on every call, overriding what
                    // initSdk or an earlier call set.
                    faceConfig.setLivenessRandom(params != null && params.optBoolean("random", false));
                    faceConfig.setSound(params == null || params.optBoolean("sound", true));

                    FaceSDKManager.getInstance().setFaceConfig(faceConfig);

                    int timeout = params != null ? params.optInt("timeout") : 0;
                    FaceEnvironment.TIME_DETECT_MODULE = (timeout < 5 ? 15 : timeout) * 1000L;

                    int w = params != null ? params.optInt("width", -1) : -1;
                    if (w >= 0) {
                        int t = params.optInt("top", -1);
                        int l = params.optInt("left", -1);

                        showDialog(activity, callback_, w, t, l, true);
                    } else {
                        launchActivity(activity, callback_, FaceLivenessActivity.class);
                    }
                } else {
                    // A denial is answered like a cancel: an empty string with code 0.
                    PluginManager.sendResult("", callback_);
                }
            }
        }, BdFaceResources.StringIds.plugin_bdface_camera, Manifest.permission.CAMERA);
    }

    /**
     * Registers this object as the activity's result listener before starting, so the 8011 result
     * reaches onActivityResult.
     */
    private void launchActivity(PluginActivity activity, PluginCallback callback_, Class<?> cls) {
        this.activity = activity;
        this.callback = callback_;
        activity.setResultListener(this);

        Intent intent = new Intent(activity, cls);
        activity.startActivityForResult(intent, 8011);
    }

    /**
     * Stores only the callback and leaves activity unset. Both dialogs report through onCompleted
     * because this object is set as their face listener.
     */
    private void showDialog(PluginActivity activity, PluginCallback callback_, int w, int t, int l, boolean liveness) {
        callback = callback_;
        if (liveness) {
            FaceLivenessDialog dialog = new FaceLivenessDialog();
            dialog.setWidth(w);
            dialog.setTopLeft(t, l);
            dialog.setFaceListener(this);
            dialog.setCancelable(false);
            dialog.show(activity.getFragmentManager(), "detect");
        } else {
            FaceDetectDialog dialog = new FaceDetectDialog();
            dialog.setWidth(w);
            dialog.setTopLeft(t, l);
            dialog.setFaceListener(this);
            dialog.setCancelable(false);
            dialog.show(activity.getFragmentManager(), "detect");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes are ignored without touching any state.
        if (requestCode == 8011) {
            // Unregistering here means later activity results are no longer routed to this object.
            activity.setResultListener(null);
            activity = null;

            Object values = null;
            // Only RESULT_OK with a non-null faces map yields values. A cancelled run or a missing
            // map leaves null, which the Object overload of sendResult turns into an empty string.
            if (resultCode == Activity.RESULT_OK) {
                if (GlobalValue.faces != null) {
                    values = GlobalValue.faces.values();
                }
            }
            // Cleared on every outcome so a later run never sees images left over from this one.
            GlobalValue.faces = null;
            PluginManager.sendResult(values, callback);
            callback = null;
        }
    }

    @Override
    public void onCompleted(HashMap<String, String> faces) {
        if (faces != null) {
            for (String img : faces.values()) {
                byte[] bs = Base64.decode(img, Base64.DEFAULT);
                Bitmap bmp = BitmapFactory.decodeByteArray(bs, 0, bs.length);
                if (bmp == null) {

                }
            }
        }
        // A null or empty map sends null, which the Object overload of sendResult turns into an
        // empty string. Otherwise the map's values go out as a Gson JSON array of strings.
        PluginManager.sendResult(faces != null && faces.size() > 0 ? faces.values() : null, callback);
        // Cleared after sending, so any further completion from the same dialog goes to a null
        // callback, which sendResult ignores.
        callback = null;
    }
}
