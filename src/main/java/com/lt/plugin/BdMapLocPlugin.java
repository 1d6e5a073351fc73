/*
 * An implementer supplies one action, start, with no arguments or result.
 */
package com.lt.plugin;

public interface BdMapLocPlugin {
    void start();
}
