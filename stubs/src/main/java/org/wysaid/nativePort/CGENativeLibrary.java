// Stand-in for android-gpuimage-plus's CGENativeLibrary (org.wysaid, native CGE engine, not served): applies the rule string's @adjust steps (brightness, contrast, saturation, exposure, hue) to the bitmap's pixels, mixed with the original by the intensity; any other step leaves the picture as it is.
package org.wysaid.nativePort;

import android.graphics.Bitmap;
import android.graphics.Color;

public class CGENativeLibrary {

    public interface LoadImageCallback {
        Bitmap loadImage(String name, Object arg);

        void loadImageOK(Bitmap bmp, Object arg);
    }

    static LoadImageCallback loadImageCallback;
    static Object callbackArg;

    /** The engine asks this callback for images a rule names (none of the steps done here names one). */
    public static void setLoadImageCallback(LoadImageCallback callback, Object arg) {
        loadImageCallback = callback;
        callbackArg = arg;
    }

    /** A new bitmap: the rule's steps applied to bmp, mixed with bmp by intensity (0 = bmp, 1 = full). */
    public static Bitmap filterImage_MultipleEffects(Bitmap bmp, String config, float intensity) {
        if (bmp == null) {
            return null;
        }
        Bitmap out = bmp.copy(Bitmap.Config.ARGB_8888, true);
        int w = out.getWidth();
        int h = out.getHeight();
        int[] pixels = new int[w * h];
        out.getPixels(pixels, 0, w, 0, 0, w, h);
        String[] rules = config.split("@");
        String[][] steps = new String[rules.length][];
        for (int s = 0; s < rules.length; s++) {
            steps[s] = rules[s].trim().split("\\s+");
        }
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            float[] rgb = {Color.red(p) / 255f, Color.green(p) / 255f, Color.blue(p) / 255f};
            for (String[] step : steps) {
                adjust(rgb, step);
            }
            int r = mix(Color.red(p), rgb[0], intensity);
            int g = mix(Color.green(p), rgb[1], intensity);
            int b = mix(Color.blue(p), rgb[2], intensity);
            pixels[i] = Color.argb(Color.alpha(p), r, g, b);
        }
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    private static int mix(int original, float filtered, float intensity) {
        float v = original / 255f + (filtered - original / 255f) * intensity;
        return Math.round(Math.max(0f, Math.min(1f, v)) * 255f);
    }

    /** One "adjust NAME VALUE" step on a pixel's channels (0..1). */
    private static void adjust(float[] rgb, String[] step) {
        if (step.length < 3 || !step[0].equals("adjust")) {
            return;
        }
        float v;
        try {
            v = Float.parseFloat(step[2]);
        } catch (NumberFormatException e) {
            return;
        }
        switch (step[1]) {
            case "brightness": // -1..1, 0 keeps
                for (int c = 0; c < 3; c++) rgb[c] += v;
                break;
            case "contrast": // 1 keeps
                for (int c = 0; c < 3; c++) rgb[c] = (rgb[c] - 0.5f) * v + 0.5f;
                break;
            case "saturation": { // 1 keeps, 0 grey
                float lum = 0.299f * rgb[0] + 0.587f * rgb[1] + 0.114f * rgb[2];
                for (int c = 0; c < 3; c++) rgb[c] = lum + (rgb[c] - lum) * v;
                break;
            }
            case "exposure": // stops, 0 keeps
                for (int c = 0; c < 3; c++) rgb[c] *= (float) Math.pow(2, v);
                break;
            case "hue": { // degrees
                float[] hsv = new float[3];
                Color.RGBToHSV(clamp(rgb[0]), clamp(rgb[1]), clamp(rgb[2]), hsv);
                hsv[0] = ((hsv[0] + v) % 360f + 360f) % 360f;
                int p = Color.HSVToColor(hsv);
                rgb[0] = Color.red(p) / 255f;
                rgb[1] = Color.green(p) / 255f;
                rgb[2] = Color.blue(p) / 255f;
                break;
            }
            default:
                break;
        }
    }

    private static int clamp(float v) {
        return Math.round(Math.max(0f, Math.min(1f, v)) * 255f);
    }
}
