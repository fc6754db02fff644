/*
 * Serves a single image or an animated sticker (APNG or PNG sequence) as frames, thumbnails and
 * scaled images for playback and the timeline. A still image is loaded lazily into the shared
 * bitmap field by loadBitmap. Animated sources are decoded on TaskExecutor, and the decoder pushes
 * frames back through onFrameDecoded into a synchronized list. getFrame picks the frame for a
 * timestamp by looping over the summed frame durations, and stores the chosen frame's bitmap in
 * the same field.
 */
package com.huawei.hms.videoeditor.sdk.download;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.huawei.hms.videoeditor.common.utils.BitmapLoader;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEThumbnailCallback;
import com.huawei.hms.videoeditor.sdk.hianalytics.imp.HiAnalyticsReporter;
import com.huawei.hms.videoeditor.sdk.util.PathResolver;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.util.ArrayList;
import java.util.List;

public class ImageEngine2 implements MediaSource, FrameCallback {

    private int width;
    private int height;
    private String filePath;
    private Bitmap bitmap;
    private String type;
    private Decoder decoder;
    private List<FrameData> frames;

    public ImageEngine2(String filePath, String type) {
        this.filePath = filePath;
        this.type = type;
        // With no path there is nothing to load, so a blank 1024x1024 ARGB_8888 bitmap fixes a
        // known size.
        if (filePath == null || filePath.isEmpty()) {
            bitmap = Bitmap.createBitmap(1024, 1024, Bitmap.Config.ARGB_8888);
            width = 1024;
            height = 1024;
        } else {
            loadBitmap();
            SmartLog.i("ImageEngine", "Display Width= " + width + "; Height :" + height + " type:" + type);
        }
    }

    public void setDataSource() {
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(filePath)) {
            SmartLog.e("ImageEngine", "Sticker type or filePath is empty, setDataSource failed.");
            return;
        }
        // Only "apng" and "pngs" get a decoder here; any other type, a still image included, stays
        // on the bitmap loaded in the constructor.
        switch (type) {
            case "apng":
                decoder = new ApngDecoder(filePath, this);
                startDecoding();
                break;
            case "pngs":
                decoder = new PngSequenceDecoder(filePath, this);
                startDecoding();
                break;
            default:
                SmartLog.e("ImageEngine", "Unsupported: " + filePath);
                break;
        }
    }

    public void release() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }

        if (decoder != null) {
            decoder.release();
            decoder = null;
        }
    }

    private void startDecoding() {
        if (decoder == null) {
            return;
        }
        // prepare runs on the calling thread so width and height are ready from the decoder right
        // away; only the frame decoding itself is handed to TaskExecutor.
        decoder.prepare();
        this.height = decoder.getHeight();
        this.width = decoder.getWidth();
        // The lambda captures this local rather than the field, so a later release that nulls the
        // field does not affect the queued task.
        final Decoder currentDecoder = decoder;
        TaskExecutor.getInstance().execute(() -> {
                currentDecoder.decode();
        });
    }

    public String getDisplayPath() {
        return PathResolver.resolve(filePath);
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public void onFrameDecoded(boolean loaded, int lastFrameCount, FrameData frame) {
        SmartLog.d("ImageEngine", "===notifyFrameStatus===" + loaded + "  " + lastFrameCount);
        if (loaded && frame != null) {
            addFrame(frame);
        }
    }

    private synchronized long totalDuration() {
        // Sums per-frame durations; 0 means no frames yet, and getFrame then skips frame
        // selection.
        int duration = 0;
        if (frames != null) {
            for (FrameData frame : frames) {
                duration += frame.duration;
            }
        }
        return duration;
    }

    private synchronized void addFrame(FrameData frame) {
        if (frames == null) {
            frames = new ArrayList<>();
        }
        frames.add(frame);
    }

    private synchronized FrameData frameAt(long time) {
        if (frames == null || frames.isEmpty()) {
            return null;
        }
        int index = 0;
        int start = 0;
        // Walks cumulative end times and stops at the first frame ending at or after time:
        // durations 100,100,100 and time 150 end at 100 then 200, giving frame 1, while time 100
        // gives frame 0. A time past the total returns null.
        for (; index < frames.size(); start += frames.get(index).duration, index++) {
            if (start + frames.get(index).duration >= time) {
                break;
            }
        }
        if (index >= frames.size()) {
            return null;
        }
        return frames.get(index);
    }

    public void getThumbnails(int width, int height, long startTime, long endTime, long timeStamp, HVEThumbnailCallback thumbnailCallback) {
        // Thumbnails always come from the still bitmap, and a recycled one is reloaded here.
        loadBitmap();
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        long processTimeRange = endTime - startTime;
        Matrix matrix = new Matrix();
        int imageWidth = bitmap.getWidth();
        int imageHeight = bitmap.getHeight();
        float scaleRadio;
        // Scales to cover the target box: a 200x100 target (ratio 2.0) on a 400x400 image (ratio
        // 1.0) scales by width, 200/400 = 0.5, giving 200x200, which fills the width and overflows
        // the height.
        if ((width * 1f / height) > (imageWidth * 1f / imageHeight)) {
            scaleRadio = width * 1f / imageWidth;
        } else {
            scaleRadio = height * 1f / imageHeight;
        }
        matrix.postScale(scaleRadio, scaleRadio);
        Bitmap sizeImage = Bitmap.createBitmap(bitmap, 0, 0, imageWidth, imageHeight, matrix, true);
        if (thumbnailCallback != null) {
            // The time range goes into the task's startTime slot and timeStamp into its interval
            // slot.
            TaskExecutor.getInstance().execute(new ThumbnailTask(thumbnailCallback, processTimeRange, timeStamp, sizeImage));
        }
    }

    public void getImage(int width, int height, long timestamp, String type, HuaweiVideoEditor.ImageCallback callback) {
        loadBitmap();
        if (bitmap == null) {
            if (callback != null) {
                // Without a bitmap the caller gets onFail instead of an image, and a report is
                // sent first.
                HiAnalyticsReporter.report("0");
                callback.onFail(0);
            }
            return;
        }
        Matrix matrix = new Matrix();
        int imageWidth = bitmap.getWidth();
        int imageHeight = bitmap.getHeight();
        float scaleRadio;
        if ((width * 1f / height) > (imageWidth * 1f / imageHeight)) {
            scaleRadio = width * 1f / imageWidth;
        } else {
            scaleRadio = height * 1f / imageHeight;
        }
        matrix.postScale(scaleRadio, scaleRadio);
        Bitmap sizeImage = Bitmap.createBitmap(bitmap, 0, 0, imageWidth, imageHeight, matrix, true);
        if (callback != null) {
            TaskExecutor.getInstance().execute(new ImageCallbackTask(callback, sizeImage, timestamp));
        }
    }

    public FrameResult getFrame(long timeStamp) {
        // Animated types loop: with a 300 total and timeStamp 750, 750 % 300 = 150 selects frame 1
        // of three 100-long frames.
        if ("gif".equals(type) || "apng".equals(type) || "pngs".equals(type)) {
            long totalDuration = totalDuration();
            if (totalDuration != 0) {
                FrameData frameData = frameAt(timeStamp % totalDuration);
                if (frameData != null) {
                    bitmap = frameData.bitmap;
                }
            }
        }
        // After a frame has been selected, bitmap is non-null, so this only loads the still image
        // when nothing is held yet.
        loadBitmap();
        FrameResult frameResult = new FrameResult();
        if (bitmap == null) {
            SmartLog.w("ImageEngine", "Get Bitmap Failed");
            // The 400x400 placeholder is stored in the field, so later calls reuse it instead of
            // creating a new one each time.
            bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
            frameResult.setBitmap(bitmap);
            frameResult.setWidth(400);
            frameResult.setHeight(400);
        } else {
            frameResult.setBitmap(bitmap);
            frameResult.setWidth(bitmap.getWidth());
            frameResult.setHeight(bitmap.getHeight());
        }
        return frameResult;
    }

    protected void loadBitmap() {
        // Loads only when there is no usable bitmap, and takes width and height from the loaded
        // image.
        if ((bitmap == null || bitmap.isRecycled())) {
            bitmap = BitmapLoader.load(filePath);
            if (bitmap != null) {
                width = bitmap.getWidth();
                height = bitmap.getHeight();

                // Converts other configs to ARGB_8888; if the copy fails, the original bitmap is
                // kept.
                if (bitmap.getConfig() != Bitmap.Config.ARGB_8888) {
                    Bitmap bmp2 = bitmap.copy(Bitmap.Config.ARGB_8888, false);
                    if (bmp2 != null) {
                        bitmap = bmp2;
                    }
                }
            }
        }
    }

    /**
     * Carries a scaled image and its timestamp to the callback, run through TaskExecutor rather
     * than inside getImage.
     */
    private static class ImageCallbackTask implements Runnable {

        private Bitmap bitmap;
        private long timestamp;
        private HuaweiVideoEditor.ImageCallback callback;

        public ImageCallbackTask(HuaweiVideoEditor.ImageCallback callback, Bitmap bitmap, long timestamp) {
            this.callback = callback;
            this.bitmap = bitmap;
            this.timestamp = timestamp;
        }

        @Override
        public void run() {
            callback.onSuccess(bitmap, timestamp);
        }
    }

    private static class ThumbnailTask implements Runnable {

        private HVEThumbnailCallback callback;
        private long startTime;
        private long interval;
        private Bitmap bitmap;

        public ThumbnailTask(HVEThumbnailCallback callback, long startTime, long interval, Bitmap bitmap) {
            this.callback = callback;
            this.startTime = startTime;
            this.interval = interval;
            this.bitmap = bitmap;
        }

        @Override
        public void run() {
            // Emits the same bitmap at each multiple of interval up to the range: range 1000 and
            // interval 250 give times 0, 250, 500, 750 and 1000, five calls. interval must be
            // non-zero because it divides.
            for (long time = 0; time <= startTime / interval; time++) {
                if (null != callback) {
                    callback.onImageAvailable(bitmap, time * interval);
                }
            }
            if (null != callback) {
                callback.onSuccess();
            }
        }
    }
}
