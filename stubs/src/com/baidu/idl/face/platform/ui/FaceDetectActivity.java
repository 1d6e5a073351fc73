/*
 * Stand-in for the face SDK (a camera/device SDK that no registry serves): only the members that
 * com.lt.plugin.bdface.BdFace calls. It captures no faces.
 */
package com.baidu.idl.face.platform.ui;

import android.app.Activity;

/** Would capture faces into GlobalValue.faces and finish with RESULT_OK. */
public class FaceDetectActivity extends Activity {
}
