/*
 * Hosts plugin work in two ways. onActivityResult forwards every result to the single
 * ResultListener. requestPermission keeps one pending PermissionCallback and rationale until
 * onRequestPermissionsResult answers it. These two fields are shared state, so a second request
 * made before the first is answered overwrites both, and the first callback is then never called.
 * Setting another ResultListener replaces the previous one.
 */
package com.lt.plugin;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity plugins run in. It hands activity results to one listener and answers permission
 * requests through a callback.
 */
public class PluginActivity extends Activity {

    public interface ResultListener {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    public interface PermissionCallback {
        void onPermissionResult(boolean granted);
    }

    /**
     * Ties onRequestPermissionsResult to requests made here; results carrying any other request
     * code are ignored.
     */
    private static final int REQUEST_PERMISSION = 8010;

    private ResultListener resultListener = null;
    private PermissionCallback permissionCallback = null;
    /**
     * String resource id that is toasted if the pending request is denied.
     */
    private int permissionRationale;

    public void setResultListener(ResultListener listener) {
        resultListener = listener;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Until setResultListener is called, results go only to the superclass.
        if (resultListener != null) {
            resultListener.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Answers true at once when every permission is granted. Otherwise asks Android and answers
     * with the user's choice, showing the rationale text when it is denied.
     */
    public void requestPermission(PermissionCallback callback, int rationale, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onPermissionResult(true);
            return;
        }
        // Stored only when Android must be asked, so a request whose permissions are all granted
        // leaves an earlier pending callback untouched.
        permissionCallback = callback;
        permissionRationale = rationale;
        // Only the missing permissions are requested: with CAMERA granted and one other missing,
        // the system is asked for that one alone.
        requestPermissions(missing.toArray(new String[0]), REQUEST_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The callback is read before the checks so the field can be cleared before it runs, which
        // lets the callback start a new request.
        PermissionCallback callback = permissionCallback;
        if (requestCode != REQUEST_PERMISSION || callback == null) {
            return;
        }
        permissionCallback = null;
        // An empty result array counts as denied. Otherwise every entry must be granted, so
        // {GRANTED, DENIED} gives false.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (!granted) {
            // The rationale is toasted before the callback runs, whatever the callback then does.
            PluginUtils.showError(this, permissionRationale);
        }
        callback.onPermissionResult(granted);
    }
}
