package com.example.module_lzq_sheyinghome.spmv.imgToGif;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Makes an animated GIF (GIF89a) of pictures: each picture, scaled to fit the frame size and centred,
 * becomes one frame shown for the frame delay. Runs off the main thread and tells the view (the
 * context it was made with) on the main thread.
 */
public class GifMakePresenter {
    private static final String TAG = "GifMakePresenter";
    private final IGifMakeView view;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public GifMakePresenter(Context context) {
        this.view = (IGifMakeView) context;
    }

    /**
     * Writes imgPaths as frames of at least maxWidth x maxHeight, grown to the largest picture's size,
     * with frameDelayMs each to outPath; playOnce leaves out the loop block, else the GIF loops.
     */
    public void createGif(Context context, final String outPath, final int frameDelayMs, final int maxWidth,
                          final int maxHeight, final List<String> imgPaths, final boolean playOnce) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean success;
                try {
                    writeGif(outPath, frameDelayMs, maxWidth, maxHeight, imgPaths, playOnce);
                    success = true;
                } catch (IOException | RuntimeException e) {
                    Log.e(TAG, "GIF not written: " + e);
                    new File(outPath).delete();
                    success = false;
                }
                final boolean result = success;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.finishCreate(result);
                    }
                });
            }
        }).start();
    }

    private static void writeGif(String outPath, int frameDelayMs, int width, int height, List<String> imgPaths,
                                 boolean playOnce) throws IOException {
        // every picture counts, also those the given size (from the pictures shown so far) has not seen
        for (String path : imgPaths) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            width = Math.max(width, bounds.outWidth);
            height = Math.max(height, bounds.outHeight);
        }
        if (width <= 0 || height <= 0 || width > 0xFFFF || height > 0xFFFF) {
            throw new IOException("no picture to size the frames by");
        }
        File parent = new File(outPath).getParentFile();
        if (parent != null) parent.mkdirs();
        OutputStream out = new BufferedOutputStream(new FileOutputStream(outPath));
        try {
            out.write("GIF89a".getBytes("US-ASCII"));
            writeShort(out, width);
            writeShort(out, height);
            out.write(0xF7); // global colour table of 256 colours
            out.write(0);
            out.write(0);
            for (int i = 0; i < 256; i++) { // 3 bits red, 3 green, 2 blue
                out.write((i >> 5) * 255 / 7);
                out.write(((i >> 2) & 7) * 255 / 7);
                out.write((i & 3) * 255 / 3);
            }
            if (!playOnce) {
                out.write(new byte[]{0x21, (byte) 0xFF, 0x0B});
                out.write("NETSCAPE2.0".getBytes("US-ASCII"));
                out.write(new byte[]{3, 1, 0, 0, 0}); // loop count 0: for ever
            }
            int delay = Math.round(frameDelayMs / 10f); // hundredths of a second
            int[] argb = new int[width * height];
            byte[] indexed = new byte[width * height];
            for (String path : imgPaths) {
                Bitmap frame = frame(path, width, height);
                frame.getPixels(argb, 0, width, 0, 0, width, height);
                frame.recycle();
                for (int i = 0; i < argb.length; i++) {
                    int c = argb[i];
                    indexed[i] = (byte) ((((c >> 16) & 0xE0)) | (((c >> 8) & 0xE0) >> 3) | ((c & 0xC0) >> 6));
                }
                out.write(new byte[]{0x21, (byte) 0xF9, 4, 0x04});
                writeShort(out, delay);
                out.write(0);
                out.write(0);
                out.write(0x2C);
                writeShort(out, 0);
                writeShort(out, 0);
                writeShort(out, width);
                writeShort(out, height);
                out.write(0);
                out.write(8);
                writeLzw(out, indexed);
            }
            out.write(0x3B);
        } finally {
            out.close();
        }
    }

    /** The picture scaled to fit width x height, centred on black. */
    private static Bitmap frame(String path, int width, int height) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (bounds.outWidth / (options.inSampleSize * 2) >= width && bounds.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        Bitmap picture = BitmapFactory.decodeFile(path, options);
        if (picture == null) {
            throw new IOException("not a picture: " + path);
        }
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        canvas.drawColor(Color.BLACK);
        float scale = Math.min(width / (float) picture.getWidth(), height / (float) picture.getHeight());
        float w = picture.getWidth() * scale, h = picture.getHeight() * scale;
        RectF dst = new RectF((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2);
        canvas.drawBitmap(picture, null, dst, new Paint(Paint.FILTER_BITMAP_FLAG));
        picture.recycle();
        return frame;
    }

    /** The frame's colour indexes, LZW-compressed with 8-bit roots, in data sub-blocks. */
    private static void writeLzw(OutputStream out, byte[] pixels) throws IOException {
        final int clear = 256, end = 257;
        Codes codes = new Codes();
        Map<Integer, Integer> table = new HashMap<>();
        int next = 258;
        codes.write(clear);
        int prefix = pixels[0] & 0xFF;
        for (int i = 1; i < pixels.length; i++) {
            int k = pixels[i] & 0xFF;
            Integer known = table.get((prefix << 8) | k);
            if (known != null) {
                prefix = known;
                continue;
            }
            codes.write(prefix);
            if (next < 4096) {
                table.put((prefix << 8) | k, next++);
                // the decoder widens its codes once its table has a code that needs the next width
                if (next > (1 << codes.size) && codes.size < 12) codes.size++;
            } else { // table full: start a new one
                codes.write(clear);
                table.clear();
                next = 258;
                codes.size = 9;
            }
            prefix = k;
        }
        codes.write(prefix);
        if (next == (1 << codes.size) && codes.size < 12) codes.size++; // the decoder's last entry
        codes.write(end);
        byte[] bytes = codes.bytes();
        for (int at = 0; at < bytes.length; at += 255) {
            int n = Math.min(255, bytes.length - at);
            out.write(n);
            out.write(bytes, at, n);
        }
        out.write(0);
    }

    /** Variable-width codes packed from the low bit up, as GIF's LZW stream has them. */
    private static class Codes {
        int size = 9;
        private final ByteArrayOutputStream data = new ByteArrayOutputStream();
        private long bits;
        private int count;

        void write(int code) {
            bits |= (long) code << count;
            count += size;
            while (count >= 8) {
                data.write((int) (bits & 0xFF));
                bits >>>= 8;
                count -= 8;
            }
        }

        byte[] bytes() {
            if (count > 0) {
                data.write((int) (bits & 0xFF));
                bits = 0;
                count = 0;
            }
            return data.toByteArray();
        }
    }

    private static void writeShort(OutputStream out, int value) throws IOException {
        out.write(value & 0xFF);
        out.write((value >> 8) & 0xFF);
    }
}
