/*
 * Stand-in for the face SDK (a camera/device SDK that no registry serves): only the members that
 * com.lt.plugin.bdface.BdFace calls. It captures no faces.
 */
package com.baidu.idl.face.platform;

public class FaceEnvironment {
    /** How long detection may run, in milliseconds. */
    public static long TIME_DETECT_MODULE = 15000L;
}
