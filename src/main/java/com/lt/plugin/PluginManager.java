/*
 * Turns a dotted action string such as "y.liveness" into a reflective call on a plugin class that
 * may or may not be packaged, and passes plugin results back through PluginCallback. Accessors
 * load each plugin by fully qualified class name. Most go through getPlugin, which keeps one
 * instance per name in a shared synchronized cache, while a few call createPlugin directly and get
 * a fresh object each time. invoke picks an accessor from the prefix, checks a numbered permission
 * for most prefixes, looks the method up by name and runs it on the activity's UI thread. The
 * sendResult overloads all end in the four-argument form, which calls the callback only when it is
 * non-null.
 */
package com.lt.plugin;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import java.lang.reflect.Method;
import java.util.HashMap;

import org.json.JSONObject;

public class PluginManager {

    /**
     * Keyed by class name. It also stores null for a class that failed to load, so after the first
     * failure getPlugin never retries that name and keeps returning null.
     */
    private static final HashMap<String, Object> instanceCache = new HashMap<>(8);

    public static void startMapLocation() {
        // Uses the cached instance, so start runs on the same object that invoke's "a" prefix
        // dispatches to; when that plugin is absent this does nothing.
        BdMapLocPlugin loc = getBdMapLoc();
        if (loc != null) {
            loc.start();
        }
    }

    public static PhotoViewPlugin getPhotoView() {
        // Not cached: each call builds a new instance through createPlugin, as do getShareImages,
        // getAudioRecorder, getAlipay and getX5.
        return createPlugin("com.lt.plugin.photoview.PPhotoView");
    }

    public static ShareImagesPlugin getShareImages() {
        return createPlugin("com.lt.plugin.shareimages.PShareImages");
    }

    public static AudioRecorderPlugin getAudioRecorder() {
        return createPlugin("com.lt.plugin.audiorecorder.AudioRecorder");
    }

    public static DeviceOwnerAuthPlugin getDeviceOwnerAuth() {
        return getPlugin("com.lt.plugin.deviceownerauth.PDeviceOwnerAuth");
    }

    public static NotificationPlugin getNotification() {
        return getPlugin("com.lt.plugin.notification.PNotification");
    }

    public static AlipayPlugin getAlipay() {
        return createPlugin("com.lt.plugin.alipay.PAlipay");
    }

    public static AlibcPlugin getAlibc() {
        return getPlugin("com.lt.plugin.alibc.PAlibc");
    }

    public static ContactPlugin getContact() {
        return getPlugin("com.lt.plugin.contact.PContact");
    }

    public static X5Plugin getX5() {
        // A new object on every call, so the "x5" prefix in invoke never reuses an instance
        // between actions.
        return createPlugin("com.lt.plugin.x5.PX5");
    }

    public static PickerPlugin getPicker() {
        return getPlugin("com.lt.plugin.picker.PPicker");
    }

    public static BdMapLocPlugin getBdMapLoc() {
        return getPlugin("com.lt.plugin.bdmaploc.PBdMapLoc");
    }

    public static MtaStatPlugin getMtaStat() {
        return getPlugin("com.lt.plugin.mtastat.PMtaStat");
    }

    public static BdMtjPlugin getBdMtj() {
        return getPlugin("com.lt.plugin.bdmtj.PBdMtj");
    }

    public static PushPlugin getPush() {
        return getPlugin("com.lt.plugin.jpush.PPush");
    }

    public static PushPlugin getGtPush() {
        return getPlugin("com.lt.plugin.gtpush.GtPush");
    }

    public static WeiboPlugin getWeibo() {
        return getPlugin("com.lt.plugin.weibo.Weibo");
    }

    public static DocPlugin getDoc() {
        return getPlugin("com.lt.plugin.doc.Doc");
    }

    public static DisplaysPlugin getDisplays() {
        return getPlugin("com.lt.plugin.displays.Displays");
    }

    public static SensorAccelerometerPlugin getSensorAccelerometer() {
        return getPlugin("com.lt.plugin.sensor_accelerometer.SensorAccelerometer");
    }

    public static SensorGyroscopePlugin getSensorGyroscope() {
        return getPlugin("com.lt.plugin.sensor_gyroscope.SensorGyroscope");
    }

    public static ZQPrinterPlugin getZqPrinter() {
        return getPlugin("com.lt.plugin.zqprinter.ZQPrinter");
    }

    public static BdFacePlugin getBdFace() {
        return getPlugin("com.lt.plugin.bdface.BdFace");
    }

    public static UAppPlugin getUApp() { return getPlugin("com.lt.plugin.uapp.UApp"); }

    /**
     * Synchronized so two threads cannot both miss the cache and build two instances of one class.
     * containsKey, rather than a null check, makes a cached null count as a hit.
     */
    private synchronized static <T> T getPlugin(String name) {
        if (!instanceCache.containsKey(name)) {
            instanceCache.put(name, createPlugin(name));
        }
        // The casts here and in createPlugin are unchecked and erased, so a class of the wrong
        // type fails with ClassCastException only at the caller's assignment.
        return (T) instanceCache.get(name);
    }

    private static <T> T createPlugin(String name) {
        T object = null;
        try {
            // Needs a public no-argument constructor. Any Exception from the lookup or the
            // construction is logged at debug level and becomes a null result.
            object = (T) Class.forName(name).newInstance();
        } catch (Exception ignored) {
            Log.d("LTApp-Plug", "no plug " + name);
        }
        return object;
    }

    /**
     * The plugin's result reaches callback only from the invoked method or from the failure branch
     * at the end. Every other exit either shows a message on activity or does nothing, so activity
     * must be non-null once a prefix has been matched.
     */
    public static void invoke(String action, final JSONObject params, final PluginActivity activity, final PluginCallback callback, PermissionChecker<Integer, Boolean> checker) {
        if (!TextUtils.isEmpty(action)) {
            // split takes a regex, so the dot is escaped. "y.liveness" gives ["y", "liveness"],
            // while "abc" or "a.b.c" fail the length test and are dropped with no message and no
            // callback.
            String[] actionParts = action.split("\\.");
            if (actionParts.length == 2) {
                Object object = null;
                if ("j".equals(actionParts[0])) { // 极光
                    object = PluginManager.getPush();
                } else if ("g".equals(actionParts[0])) { // 个推
                    object = PluginManager.getGtPush();
                } else if ("b".equals(actionParts[0])) { // 阿里百川
                    // Gated prefixes pass their own fixed number to checker.check. A null checker
                    // counts as a refusal, the same as check returning false, and ends with the
                    // plugin_m_n message and no callback.
                    if (checker != null && checker.check(40)) {
                        object = PluginManager.getAlibc();
                    } else {
                        PluginUtils.showError(activity, AppResources.StringIds.plugin_m_n);
                        return;
                    }
                } else if ("n".equals(actionParts[0])) {
                    // Like j, g and x5, the n prefix has no permission check.
                    object = PluginManager.getNotification();
                } else if ("x5".equals(actionParts[0])) {
                    object = PluginManager.getX5();
                } else if ("a".equals(actionParts[0])) {
                    if (checker != null && checker.check(48)) {
                        object = PluginManager.getBdMapLoc();
                    } else {
                        PluginUtils.showError(activity, AppResources.StringIds.plugin_m_n);
                        return;
                    }
                } else if ("d".equals(actionParts[0])) {
                    if (checker != null && checker.check(5)) {
                        object = PluginManager.getDeviceOwnerAuth();
                    } else {
                        PluginUtils.showError(activity, AppResources.StringIds.plugin_m_n);
                        return;
                    }
                } else if ("w".equals(actionParts[0])) { // 微博
                    if (checker != null && checker.check(50)) {
                        object = PluginManager.getWeibo();
                    } else {
                        PluginUtils.showError(activity, AppResources.StringIds.plugin_m_n);
                        return;
                    }
                } else if ("c".equals(actionParts[0])) { // 文档
                    if (checker != null && checker.check(51)) {
                        object = PluginManager.getDoc();
                    } else {
                        PluginUtils.showError(activity, AppResources.StringIds.plugin_m_n);
                        return;
                    }
                } else if ("z".equals(actionParts[0])) { // 多屏
                    if (checker != null && checker.check(55)) {
                        object = PluginManager.getDisplays();
                    } else {
                        PluginUtils.showError(activity, AppResources.StringIds.plugin_m_n);
                        return;
                    }
                } else if ("zq".equals(actionParts[0])) { // 打印机
                    if (checker != null && checker.check(56)) {
                        object = PluginManager.getZqPrinter();
                    } else {
                        PluginUtils.showError(activity, AppResources.StringIds.plugin_m_n);
                        return;
                    }
                } else if ("y".equals(actionParts[0])) { // 百度人脸
                    if (checker != null && checker.check(57)) {
                        object = PluginManager.getBdFace();
                    } else {
                        PluginUtils.showError(activity, AppResources.StringIds.plugin_m_n);
                        return;
                    }
                } else if ("sa".equals(actionParts[0])) { // 加速度传感器
                    if (checker != null && checker.check(58)) {
                        object = PluginManager.getSensorAccelerometer();
                    } else {
                        PluginUtils.showError(activity, AppResources.StringIds.plugin_m_n);
                        return;
                    }
                } else if ("sg".equals(actionParts[0])) { // 陀螺仪传感器
                    if (checker != null && checker.check(59)) {
                        object = PluginManager.getSensorGyroscope();
                    } else {
                        PluginUtils.showError(activity, AppResources.StringIds.plugin_m_n);
                        return;
                    }
                }
                final Object plugin = object;
                // Reached both for an unknown prefix and for a known one whose class failed to
                // load, since either case leaves object null.
                if (plugin == null) {
                    PluginUtils.showPluginMissing(activity);
                    return;
                }

                final String functionName = actionParts[1];
                Method foundMethod = null;
                try {
                    // getMethod finds only public methods, inherited ones included, whose
                    // parameters are exactly JSONObject, PluginActivity and PluginCallback; for
                    // "y.liveness" that is BdFace.liveness. A missing name throws
                    // NoSuchMethodException, which is printed and leaves foundMethod null.
                    foundMethod = plugin.getClass().getMethod(functionName, JSONObject.class, PluginActivity.class, PluginCallback.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (foundMethod == null) {
                    PluginUtils.showError(activity, functionName + " function not supported");
                    return;
                }
                final Method method = foundMethod;
                // The call is posted, so invoke returns before the plugin method runs. params,
                // activity and callback are captured as finals for the runnable.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Any failure is reported as code 99 with fixed text, including an
                            // exception thrown inside the plugin method, which arrives wrapped in
                            // InvocationTargetException.
                            method.invoke(plugin, params, activity, callback);
                        } catch (Exception e) {
                            sendResult(99, "Invoke js method failed", callback);
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    /**
     * 以 "true"/"false" 字符串回传结果，错误码为0
     *
     * @param value     结果值
     * @param callbacks 结果回调，为 null 时忽略
     */
    public static void sendResult(boolean value, PluginCallback callbacks) {
        PluginManager.sendResult(0, value ? "true" : "false", callbacks);
    }

    /**
     * 以字符串回传结果，错误码为0
     *
     * @param value     结果值
     * @param callbacks 结果回调，为 null 时忽略
     */
    public static void sendResult(String value, PluginCallback callbacks) {
        PluginManager.sendResult(0, value, callbacks);
    }

    /**
     * 将对象序列化为JSON后回传，对象为 null 时回传空字符串，错误码为0
     *
     * @param bean      结果对象
     * @param callbacks 结果回调，为 null 时忽略
     */
    public static void sendResult(Object bean, PluginCallback callbacks) {
        // Gson writes a Collection<String> as a JSON array, so two values give ["a","b"]. The
        // isJson flag passed on is still false.
        PluginManager.sendResult(0, bean != null ? new Gson().toJson(bean) : "", callbacks);
    }

    /**
     * 回传错误码和数据
     *
     * @param errorCode 错误码
     * @param value     数据
     * @param callbacks 结果回调，为 null 时忽略
     */
    public static void sendResult(int errorCode, String value, PluginCallback callbacks) {
        // isJson is false for this overload and for every overload that routes through it.
        PluginManager.sendResult(errorCode, value, callbacks, false);
    }

    /**
     * 回传错误码和数据
     *
     * @param errorCode 错误码
     * @param value     数据
     * @param callbacks 结果回调，为 null 时忽略
     * @param isJson    传给回调的标志
     */
    public static void sendResult(int errorCode, String value, PluginCallback callbacks, boolean isJson) {
        // The only call to onResult in this class, so every overload shares this null check.
        if (callbacks != null) {
            callbacks.onResult(errorCode, value, isJson);
        }
    }
}
