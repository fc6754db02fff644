/*
 * Provides sticker bitmaps for still images, GIF, APNG and PNG sequences, selected by progress or
 * by looping time. prepare picks a decoder by type, and for animated types it starts decoding on a
 * new thread. Decoded frames come back through onFrameDecoded into a list guarded by this object's
 * lock, which the frame lookups share. The bitmap field holds either the loaded image or the most
 * recently selected frame, and release recycles both it and every frame.
 */
package com.huawei.hms.videoeditor.sdk.download;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.huawei.hms.videoeditor.common.utils.BitmapLoader;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.util.ArrayList;
import java.util.List;

public class StickerEngine implements StickerSource, FrameCallback {
    private int width;
    private int height;
    private String filePath;
    private Bitmap bitmap;
    private String type;
    private boolean prepared = false;
    private List<FrameData> frames;
    Decoder decoder;
    public StickerEngine(String filePath, String type) {
        this.filePath = filePath;
        this.type = type;
        // The image is loaded eagerly, but width and height stay 0 until prepare sets them.
        bitmap = BitmapLoader.load(filePath);
        SmartLog.d("StickerEngine", filePath + "  type:" + type);
    }



    public int getHeight() {
        return this.height;
    }

    public int getWidth() {
        return this.width;
    }

    public synchronized void prepare() {
        // prepared is set even after a failure or an unknown type, so prepare runs its work at
        // most once per instance.
        if (prepared) {
            return;
        }
        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(filePath)) {
            switch (type) {
                case "image":
                    bitmap = BitmapLoader.load(filePath);
                    if (bitmap != null) {
                        height = bitmap.getHeight();
                        width = bitmap.getWidth();
                        SmartLog.i("StickerEngine", "stickerEngine: " + width + "/" + height);
                    }
                    break;
                case "gif":
                    decoder = new GifDecoder(filePath, this);
                    startDecoding();
                    break;
                case "apng":
                    decoder = new ApngDecoder(filePath, this);
                    startDecoding();
                    break;
                case "pngs":
                    decoder = new PngSequenceDecoder(filePath, this);
                    startDecoding();
                    break;
                default:
                    SmartLog.e("StickerEngine", "Unsupported: " + filePath);
                    break;
            }
        } else {
            SmartLog.e("StickerEngine", "Sticker type or filePath is empty, setDataSource failed.");
        }
        prepared = true;
    }

    public synchronized boolean release() {
        SmartLog.i("StickerEngine", "release");
        // The bitmap field may be one of the frame bitmaps, so the isRecycled checks stop a second
        // recycle in the frame loop below.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
        if (decoder != null) {
            // The decoder is stopped before release so decoding ends before its resources go.
            decoder.stop();
            decoder.release();
        }
        if (frames == null) {
            // Every path returns false; with no frames, type and filePath are left as they are.
            return false;
        }
        for (FrameData fr : frames) {
            if (fr != null && fr.bitmap != null && !fr.bitmap.isRecycled()) {
                fr.bitmap.recycle();
            }
        }
        frames.clear();
        type = null;
        filePath = null;
        return false;
    }

    private void startDecoding() {
        if (decoder == null) {
            return;
        }
        decoder.prepare();
        this.height = decoder.getHeight();
        this.width = decoder.getWidth();
        // Each decode runs on its own new thread through StickerLoaderTask, which receives this
        // engine.
        new Thread(new StickerLoaderTask(this)).start();
    }

    private synchronized long totalDuration() {
        int duration = 0;
        if (frames != null) {
            for (FrameData frame : frames) {
                duration += frame.duration;
            }
        }
        return duration;
    }

    private synchronized FrameData frameAt(long time) {
        if (frames == null || frames.isEmpty()) {
            return null;
        }
        int index = 0;
        int start = 0;
        // Same lookup as in ImageEngine2: returns the first frame whose cumulative end time is at
        // or after time, or null past the end.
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

    public synchronized Bitmap getBitmap() {
        return bitmap;
    }

    public synchronized Bitmap frameAtProgress(float progress) {
        if ("gif".equals(type) || "apng".equals(type) || "pngs".equals(type)) {
            long totalDuration = totalDuration();
            if (totalDuration != 0) {
                // Progress is a fraction of the total without wrapping: 0.5 of 300 is 150, frame 1
                // of three 100-long frames. Progress above 1 finds no frame, and the previous
                // bitmap is returned.
                FrameData frameData = frameAt((long) (progress * totalDuration));
                if (frameData != null) {
                    bitmap = frameData.bitmap;
                }
            }
        }
        return bitmap;
    }

    public synchronized Bitmap frameAtTime(long time) {
        if ("gif".equals(type) || "apng".equals(type) || "pngs".equals(type)) {
            long totalDuration = totalDuration();
            if (totalDuration != 0) {
                // Time wraps modulo the total, so the animation loops; with no frames decoded yet,
                // the still or last chosen bitmap is returned.
                FrameData frameData = frameAt(time % totalDuration);
                if (frameData != null) {
                    bitmap = frameData.bitmap;
                }
            }
        }
        return bitmap;
    }

    @Override
    public void onFrameDecoded(boolean loaded, int lastFrameCount, FrameData frame) {
        SmartLog.d("StickerEngine", "===notifyFrameStatus===" + loaded + "  " + lastFrameCount);
        if (loaded && frame != null) {
            addFrame(frame);
        }
    }

    private synchronized void addFrame(FrameData frame) {
        if (frames == null) {
            frames = new ArrayList<>();
        }
        frames.add(frame);
    }
}
