// Stand-in for android-gpuimage-plus's CameraInstance (org.wysaid, the phone's camera device, not served): the one camera of the app; it opens only while the app holds the CAMERA permission (as the device refuses it otherwise) and keeps the preview size and the flash mode it is given.
package org.wysaid.camera;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public class CameraInstance {

    private static final CameraInstance instance = new CameraInstance();

    private boolean opened;
    private int previewWidth;
    private int previewHeight;
    private String flashMode = "off";

    public static synchronized CameraInstance getInstance() {
        return instance;
    }

    /** Opens the camera; false when the app may not use the camera. */
    public synchronized boolean tryOpenCamera(Context context, int previewWidth, int previewHeight) {
        // No device is opened: only the permission is checked and the sizes are stored.
        if (context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
        opened = true;
        return true;
    }

    public synchronized void stopCamera() {
        opened = false;
        flashMode = "off";
    }

    public synchronized boolean isCameraOpened() {
        return opened;
    }

    public synchronized int previewWidth() {
        return previewWidth;
    }

    public synchronized int previewHeight() {
        return previewHeight;
    }

    /** Sets the flash ("torch", "off", ...); false while the camera is closed. */
    public synchronized boolean setFlashMode(String mode) {
        if (!opened) {
            return false;
        }
        flashMode = mode;
        return true;
    }

    public synchronized String getFlashMode() {
        return flashMode;
    }
}
