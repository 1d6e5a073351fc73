/*
 * Declares no methods, so it can serve only as a type.
 */
package com.lt.plugin;

public interface DeviceOwnerAuthPlugin {
}
