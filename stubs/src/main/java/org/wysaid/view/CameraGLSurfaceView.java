// Stand-in for android-gpuimage-plus's camera preview view (org.wysaid, an OpenGL renderer over the phone's camera, not served): once shown it opens the camera (CameraInstance, so only with the CAMERA permission) and reports itself created; it draws a plain generated picture as the preview (the back and the front camera see other colours), at the preset recording size's shape and with the filter config applied through the CGE stand-in; takePicture hands back such a picture of the recording size's shape, as large as the picture size allows (null while the camera is closed).
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.View;

import org.wysaid.camera.CameraInstance;
import org.wysaid.nativePort.CGENativeLibrary;

public class CameraGLSurfaceView extends View {

    public interface OnCreateCallback {
        void createOver();
    }

    public interface TakePictureCallback {
        void takePictureOK(Bitmap bmp);
    }

    public interface ReleaseOKCallback {
        void releaseOK();
    }

    private boolean front;
    private int recordWidth = 480;
    private int recordHeight = 640;
    private int pictureWidth = 1600;
    private int pictureHeight = 1600;
    private String filterConfig = "";
    private boolean created;
    private OnCreateCallback onCreateCallback;
    private Bitmap preview;

    public CameraGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The side the camera opens on next: true the front camera. */
    public void presetCameraForward(boolean forward) {
        front = forward;
    }

    public void presetRecordingSize(int width, int height) {
        recordWidth = width;
        recordHeight = height;
    }

    /** The size of the pictures takePicture hands back (the recording size's shape within it). */
    public void setPictureSize(int width, int height, boolean isBigger) {
        // isBigger is ignored and the size is kept as given; the library picks the nearest size
        // the camera supports.
        pictureWidth = width;
        pictureHeight = height;
    }

    /** No layering here: the preview is drawn as a plain view. */
    public void setZOrderOnTop(boolean onTop) {
    }

    public void setZOrderMediaOverlay(boolean isMediaOverlay) {
    }

    public void setOnCreateCallback(OnCreateCallback callback) {
        onCreateCallback = callback;
    }

    /** Turns to the other camera, opening it at once once the view is shown. */
    public void switchCamera() {
        front = !front;
        if (created) {
            openCamera();
        }
    }

    public boolean setFlashLightMode(String mode) {
        return CameraInstance.getInstance().setFlashMode(mode);
    }

    public void setFilterWithConfig(String config) {
        filterConfig = config == null ? "" : config;
        showPreview();
    }

    public void takePicture(final TakePictureCallback callback, Camera.ShutterCallback shutterCallback,
                            final String config, final float intensity, boolean isFrontMirror) {
        if (shutterCallback != null) {
            shutterCallback.onShutter();
        }
        // isFrontMirror is ignored, so front pictures are never mirrored; the library flips them
        // when it is set.
        if (!CameraInstance.getInstance().isCameraOpened()) {
            post(() -> callback.takePictureOK(null));
            return;
        }
        float scale = Math.min(pictureWidth / (float) recordWidth, pictureHeight / (float) recordHeight);
        final int width = Math.round(recordWidth * scale);
        final int height = Math.round(recordHeight * scale);
        post(() -> callback.takePictureOK(frame(width, height, config, intensity)));
    }

    public void release(ReleaseOKCallback callback) {
        preview = null;
        invalidate();
        if (callback != null) {
            callback.releaseOK();
        }
    }

    public void onPause() {
        // The camera is left open here, so its flash mode survives; the library's view stops the
        // camera on pause.
        created = false;
        preview = null;
    }

    public void onResume() {
        if (isAttachedToWindow()) {
            create();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        create();
    }

    private void create() {
        if (created) {
            return;
        }
        created = true;
        openCamera();
        if (onCreateCallback != null) {
            onCreateCallback.createOver();
        }
    }

    private void openCamera() {
        CameraInstance.getInstance().tryOpenCamera(getContext(), recordWidth, recordHeight);
        showPreview();
    }

    private void showPreview() {
        preview = CameraInstance.getInstance().isCameraOpened() ? frame(recordWidth, recordHeight, filterConfig, 1f) : null;
        invalidate();
    }

    /** What the camera sees: a sky (back) or a warm (front) gradient with a round subject, then the filter. */
    private Bitmap frame(int width, int height, String config, float intensity) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int top = front ? Color.rgb(240, 200, 170) : Color.rgb(90, 160, 230);
        int bottom = front ? Color.rgb(150, 90, 70) : Color.rgb(70, 140, 60);
        paint.setShader(new LinearGradient(0, 0, 0, height, top, bottom, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, width, height, paint);
        paint.setShader(null);
        paint.setColor(front ? Color.rgb(200, 60, 60) : Color.rgb(250, 220, 80));
        canvas.drawCircle(width / 2f, height / 2f, Math.min(width, height) / 4f, paint);
        if (config == null || config.isEmpty()) {
            return bitmap;
        }
        Bitmap filtered = CGENativeLibrary.filterImage_MultipleEffects(bitmap, config, intensity);
        bitmap.recycle();
        return filtered;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (preview == null) {
            return;
        }
        float scale = Math.min(getWidth() / (float) preview.getWidth(), getHeight() / (float) preview.getHeight());
        int w = Math.round(preview.getWidth() * scale);
        int h = Math.round(preview.getHeight() * scale);
        int left = (getWidth() - w) / 2;
        int top = (getHeight() - h) / 2;
        canvas.drawBitmap(preview, null, new Rect(left, top, left + w, top + h), null);
    }
}
