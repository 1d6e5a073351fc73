/*
 * Tests read an errorCode of 0 as success and 99 as a failed method.
 */
package com.lt.plugin;

/**
 * Receives a plugin's answers. isJson tells the caller that value is JSON text.
 */
public interface PluginCallback {
    void onResult(int errorCode, String value, boolean isJson);
}
