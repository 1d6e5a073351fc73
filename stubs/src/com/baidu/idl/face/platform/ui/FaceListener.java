/*
 * Stand-in for the face SDK (a camera/device SDK that no registry serves): only the members that
 * com.lt.plugin.bdface.BdFace calls. It captures no faces.
 */
package com.baidu.idl.face.platform.ui;

import java.util.HashMap;

public interface FaceListener {
    /** faces maps a name to a Base64 image. */
    void onCompleted(HashMap<String, String> faces);
}
