/*
 * Stand-in for the face SDK (a camera/device SDK that no registry serves): only the members that
 * com.lt.plugin.bdface.BdFace calls. It captures no faces.
 */
package com.baidu.idl.face.platform;

public enum LivenessTypeEnum {
    Eye, Mouth, HeadLeft, HeadRight, HeadLeftOrRight, HeadUp, HeadDown
}
