/*
 * Decodes an animated PNG at a path into a list of full-canvas bitmaps with per-frame durations in
 * milliseconds. prepare() opens a MediaDecoder and reads the stream size and frame count. decode()
 * then pulls frames in order, draws each at its offset over a copy of the last composed image,
 * stores it and reports it to the optional callback. stop() sets a flag that is checked between
 * frames, and release() recycles the stored bitmaps.
 */
package com.huawei.hms.videoeditor.sdk.download;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.huawei.hms.videoeditor.common.utils.BitmapLoader;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ApngDecoder implements Decoder {

    private final String tag = ApngDecoder.class.getName();

    private MediaDecoder decoder;

    private List<FrameData> frames = new ArrayList<FrameData>();

    private StreamInfo streamInfo;

    private FrameCounter frameCounter;

    private boolean stopped = false;

    private String path;

    private FrameCallback frameListener;

    public ApngDecoder(String path, FrameCallback listener) {
        this.path = path;
        this.frameListener = listener;
    }

    /**
     * Must run before decode(); on failure the error is only logged and decode() returns the list
     * unchanged.
     */
    public void prepare() {
        stopped = false;
        try {
            decoder = new MediaDecoder(path);
            streamInfo = decoder.getStreamInfo();
            frameCounter = decoder.getFrameCounter();
        } catch (FormatNotSupportedException e) {
            SmartLog.e(tag, "FormatNotSupportException " + e.getMessage());
        } catch (IOException e) {
            SmartLog.e(tag, "IOException " + e.getMessage());
        } catch (IllegalArgumentException e) {
            SmartLog.e(tag, "IllegalArgumentException " + e.getMessage());
        }
    }

    @Override
    public void stop() {
        stopped = true;
    }

    @Override
    public int getHeight() {
        return streamInfo != null ? streamInfo.getHeight() : 0;
    }

    @Override
    public int getWidth() {
        return streamInfo != null ? streamInfo.getWidth() : 0;
    }

    @Override
    public List<FrameData> decode() {
        if (frameCounter == null || decoder == null) {
            return frames;
        }

        // i counts every frame taken from nextFrame, including ones that fail to decode, and is
        // the index passed to the callback.
        int i = 0;
        Bitmap previous = null;
        try {
            while (i < frameCounter.getFrameCount() && !stopped) {

                ApngFrame tmpFrame = decoder.nextFrame();
                // A null frame ends decoding even if the counter reports more frames.
                if (tmpFrame == null) {
                    break;
                }

                Bitmap bitmap = BitmapLoader.decode(tmpFrame.getData());

                int height = streamInfo.getHeight();
                int width = streamInfo.getWidth();

                int col = tmpFrame.getOffsetX();
                int row = tmpFrame.getOffsetY();

                // Each frame is drawn at its offset over a copy of the previous picture, so a frame
                // that updates only a region shows the whole image; the first starts transparent.
                final Bitmap finalBitmap = previous != null ? previous.copy(Bitmap.Config.ARGB_8888, true)
                    : Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

                // Copying matters because previous is also stored in frames; drawing on it
                // directly would alter that stored frame.
                final Canvas canvas = new Canvas(finalBitmap);

                canvas.drawColor(Color.TRANSPARENT);

                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, col, row, null);
                    // Milliseconds, so 1/10 gives 100. A zero denominator means hundredths of a
                    // second, as the format defines.
                    float delayDen = tmpFrame.getDelayDenominator() == 0 ? 100f : tmpFrame.getDelayDenominator();
                    // The cast truncates: a delay of 1/3 second gives 333.33, stored as 333.
                    int duration = (int)(1000f * tmpFrame.getDelayNumerator() / delayDen);
                    FrameData frame = new FrameData(finalBitmap, duration);
                    previous = finalBitmap;
                    addFrame(frame);
                    if (frameListener != null && !stopped) {
                        frameListener.onFrameDecoded(true, i, frame);
                    }
                } else {
                    // A frame whose bytes do not decode is reported as failed and is not stored,
                    // and previous stays on the last good image.
                    if (frameListener != null && !stopped) {
                        frameListener.onFrameDecoded(false, i, null);
                    }
                }

                i++;
            }
        } catch (Exception exception) {
            // Any exception ends the loop, and the frames composed so far are still returned.
            SmartLog.e(tag, "" + exception.getMessage());
        }
        // This is the list itself, not a copy, so release() later empties it for the caller too.
        return frames;
    }

    /**
     * Shares the lock with recycleFrames so a release cannot clear the list mid-add; frames
     * finished after stop() are dropped.
     */
    private synchronized void addFrame(FrameData frame) {
        if (frames != null && !stopped) {
            frames.add(frame);
        }
    }

    /**
     * Each stored frame owns its own bitmap, since every frame is a fresh copy or a new bitmap, so
     * recycling one never affects another.
     */
    private synchronized void recycleFrames() {
        if (frames == null) {
            return;
        }
        for (FrameData frame : frames) {
            if (frame.bitmap != null) {
                frame.bitmap.recycle();
                frame.bitmap = null;
            }
        }
        frames.clear();
    }

    @Override
    public void release() {
        recycleFrames();
        frameListener = null;
    }
}
