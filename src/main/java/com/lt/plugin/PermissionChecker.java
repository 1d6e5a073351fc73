/*
 * One abstract method, so callers can pass lambdas such as code -> true.
 */
package com.lt.plugin;

/**
 * Handed in by the app: tells whether the feature with the given code may be used.
 */
public interface PermissionChecker<P, R> {
    R check(P code);
}
