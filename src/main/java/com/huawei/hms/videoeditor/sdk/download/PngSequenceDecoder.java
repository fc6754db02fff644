/*
 * Loads a frame sequence from a directory of image files listed in images.json. prepare parses
 * that JSON for width, height and the images array; decode then opens each entry's source file,
 * decodes it with BitmapLoader and appends it, with the top-level delay, to a synchronized list,
 * reporting each result to the listener with its zero-based index. stop suppresses further adds
 * and callbacks without ending the loop, and release recycles the bitmaps.
 */
package com.huawei.hms.videoeditor.sdk.download;

import android.graphics.Bitmap;

import com.huawei.hms.videoeditor.common.utils.BitmapLoader;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PngSequenceDecoder implements Decoder {
    private final String logTag = PngSequenceDecoder.class.getName();

    private String directory;
    private FrameCallback listener;
    private int width;
    private int height;
    private List<FrameData> frames;
    /**
     * Parsed images.json; while it is null, decode logs an error and returns the empty list.
     */
    private JSONObject config;
    private boolean stopped = false;

    public PngSequenceDecoder(String directory, FrameCallback listener) {
        this.frames = new ArrayList<>();
        this.directory = directory;
        this.listener = listener;
    }

    private synchronized void recycleFrames() {
        if (frames == null) {
            return;
        }
        for (FrameData frameData : frames) {
            if (frameData.bitmap != null) {
                frameData.bitmap.recycle();
                frameData.bitmap = null;
            }
        }
        frames.clear();
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public List<FrameData> decode() {
        if (config == null) {
            SmartLog.e(logTag, "The config of PNGS is error!");
            return frames;
        }
        JSONArray imagesArray = config.optJSONArray("images");
        if (imagesArray == null) {
            return frames;
        }
        // Entries that are not objects are skipped with no callback; a file that fails to open or
        // decode still gets a failure callback with its index.
        for (int i = 0; i < imagesArray.length(); i++) {
            JSONObject jsonObject = imagesArray.optJSONObject(i);
            if (jsonObject == null) {
                continue;
            }
            String path = directory + File.separator + jsonObject.optString("source");
            Bitmap bitmap = null;
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(path);
                bitmap = BitmapLoader.decodeStream(fis);
            } catch (IOException e) {
                SmartLog.e(logTag, "Fail to open file. " + e.getMessage());
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        SmartLog.e(logTag, "Fail to close inputStream. " + e.getMessage());
                    }
                }
            }
            if (bitmap != null) {
                // Every frame gets the same top-level delay; optInt returns 0 when the key is
                // missing.
                int delay = config.optInt("delay");    // 延迟时间
                FrameData frameData = new FrameData(bitmap, delay);
                addFrame(frameData);

                // stop does not break this loop: remaining files are still read, but their frames
                // are neither stored nor reported.
                if (listener != null && !stopped) {
                    listener.onFrameDecoded(true, i, frameData);
                }
            } else {
                if (listener != null && !stopped) {
                    listener.onFrameDecoded(false, i, null);
                }
            }
        }
        return frames;
    }

    @Override
    public void prepare() {
        stopped = false;
        FileInputStream in = null;
        InputStreamReader reader = null;
        BufferedReader bufferedReader = null;
        try {
            in = new FileInputStream(directory + File.separator + "images.json");
            reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            bufferedReader = new BufferedReader(reader);
            StringBuilder stringBuilder = new StringBuilder();
            String aLine;
            while ((aLine = bufferedReader.readLine()) != null) {
                stringBuilder.append(aLine);
            }
            config = new JSONObject(stringBuilder.toString());
            // optInt leaves width or height at 0 when the key is absent.
            width = config.optInt("width");
            height = config.optInt("height");
            SmartLog.d(logTag, "width: " + width + "   height: " + height);
        } catch (IOException | JSONException e) {
            SmartLog.e(logTag, e.getMessage() + "");
        } finally {
            try {
                // Closing the BufferedReader also closes the streams it wraps, so the later closes
                // change nothing.
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
                if (reader != null) {
                    reader.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                SmartLog.e(logTag, "Fail to close in. " + e.getMessage());
            }
        }
    }

    @Override
    public void release() {
        // Recycles the bitmaps and clears the list decode returned; streams are closed within each
        // call, so nothing else needs closing here.
        recycleFrames();
        listener = null;
    }

    @Override
    public void stop() {
        stopped = true;
    }

    private synchronized void addFrame(FrameData frameData) {
        if (frames != null && !stopped) {
            frames.add(frameData);
        }
    }
}
