// Stand-in for android-gpuimage-plus's CameraRecordGLSurfaceView (org.wysaid, not served): the camera preview view of CameraGLSurfaceView; no recording is asked of it.
package org.wysaid.view;

import android.content.Context;
import android.util.AttributeSet;

public class CameraRecordGLSurfaceView extends CameraGLSurfaceView {

    public CameraRecordGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
