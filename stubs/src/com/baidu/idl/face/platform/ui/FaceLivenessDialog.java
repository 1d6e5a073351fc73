/*
 * Stand-in for the face SDK (a camera/device SDK that no registry serves): only the members that
 * com.lt.plugin.bdface.BdFace calls. It captures no faces.
 */
package com.baidu.idl.face.platform.ui;

/** As FaceDetectDialog, asking for the configured motions first. */
public class FaceLivenessDialog extends FaceDetectDialog {
}
