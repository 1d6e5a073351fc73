/*
 * Stand-in for the face SDK (a camera/device SDK that no registry serves): only the members that
 * com.lt.plugin.bdface.BdFace calls. It captures no faces.
 */
package com.baidu.idl.face.platform.ui;

import java.util.HashMap;

public class GlobalValue {
    /** Images that the last capture activity took, by name, as Base64. */
    public static HashMap<String, String> faces;
}
