/*
 * Records every answer as one string, so a test can compare a whole answer list with a single
 * assertEquals.
 */
package com.lt.plugin;

import java.util.ArrayList;
import java.util.List;

/** A callback that keeps each answer as "code value isJson". */
class Answers extends ArrayList<String> implements PluginCallback {
    @Override
    public void onResult(int errorCode, String value, boolean isJson) {
        add(errorCode + " " + value + " " + isJson);
    }
}
