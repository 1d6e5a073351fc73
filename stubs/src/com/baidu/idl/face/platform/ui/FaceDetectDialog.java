/*
 * Stand-in for the face SDK (a camera/device SDK that no registry serves): only the members that
 * com.lt.plugin.bdface.BdFace calls. It captures no faces.
 */
package com.baidu.idl.face.platform.ui;

import android.app.DialogFragment;

/** Would capture faces in a window of the given size and place and report them to the listener. */
public class FaceDetectDialog extends DialogFragment {
    private int width;
    private int top;
    private int left;
    private FaceListener faceListener;

    public void setWidth(int width) {
        this.width = width;
    }

    public void setTopLeft(int top, int left) {
        this.top = top;
        this.left = left;
    }

    public void setFaceListener(FaceListener faceListener) {
        this.faceListener = faceListener;
    }
}
