/*
 * Static helpers shared by the SDK code. They cover gzip compression of byte arrays, holders for
 * the application context and app key, permission and debuggable checks, parsing of stack-trace
 * text into frames, and reflective calls that switch off identifier collection in the UMConfigure
 * class when it is present. State lives in volatile static fields, so a value written on one
 * thread is seen by readers on other threads. The helpers catch their own exceptions instead of
 * passing them to callers.
 */
package com.syraria.nns.proguard;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class SdkUtils {
    private final static int BUFFER_SIZE = 1024;
    private volatile static boolean debuggable = true;
    private volatile static boolean debugChecked = false;
    /**
     * Each collection flag starts true and is cleared only by its matching disable method, and
     * only once the UMConfigure method has been found.
     */
    private volatile static boolean aidCollectEnabled = true;
    private volatile static boolean oaidCollectEnabled = true;
    private volatile static String appKey;
    private volatile static Context appContext;


    public static byte[] compress(byte[] datas) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            GZIPOutputStream gzip = new GZIPOutputStream(out);
            gzip.write(datas);
            // The gzip stream must be closed before `toByteArray` so that its trailer is written
            // into `out`. A null input or a write failure returns null.
            gzip.close();
            byte[] bs = out.toByteArray();
            out.flush();
            out.close();
            return bs;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] decompress(byte[] datas) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ByteArrayInputStream in = new ByteArrayInputStream(datas);
            GZIPInputStream gunzip = new GZIPInputStream(in);
            byte[] buffer = new byte[BUFFER_SIZE];
            int n;
            // Copies in 1024-byte chunks until `read` signals the end of the stream. Input that is
            // not valid gzip throws in the constructor or the loop, and the method returns null.
            while ((n = gunzip.read(buffer, 0, buffer.length)) > 0) {
                out.write(buffer, 0, n);
            }
            gunzip.close();
            in.close();
            out.close();
            byte[] result = out.toByteArray();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void initAppContext(Context context) {
        if (context != null)
            appContext = context.getApplicationContext();
    }

    public static String getAppKey() {
        return appKey;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static boolean isOaidCollectEnabled() {
        return oaidCollectEnabled;
    }

    public static void setAppKey(String key) {
        appKey = key;
    }

    public static boolean isAidCollectEnabled() {
        return aidCollectEnabled;
    }

    public static boolean checkPermission(Context context, String permission) {
        boolean allowed;
        if (context == null)
            return false;
        try {
            // resolved via reflection so it also works where checkSelfPermission is absent
            Class<?> contextCompat = Class.forName("android.content.Context");
            Method checkSelfPermission = contextCompat.getMethod("checkSelfPermission", String.class);
            Integer result = (Integer) checkSelfPermission.invoke(context, permission);
            // Any failure, such as a null result or a platform without this method, lands in the
            // catch and reports false.
            allowed = (result == PackageManager.PERMISSION_GRANTED);
        } catch (Throwable ex) {
            allowed = false;
        }
        return allowed;
    }

    private static boolean checkDebuggable(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            // Returns true both when the flag is set and when reading the info throws, for example
            // on a null context.
            if ((info.flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0)
                return false;
        } catch (Throwable e) {}
        return true;
    }

    public static ArrayList<String> splitStackTrace(String stack) {
        ArrayList<String> framelist = null;
        if (!TextUtils.isEmpty(stack)) {
            framelist = new ArrayList<String>();
            String[] frames = stack.split("\n");
            // A null or empty stack gives null, and a stack of one or two lines gives an empty
            // list. Otherwise every line is kept, trimmed.
            if (frames.length > 2) {
                for (int i = 0; i < frames.length; ++i) {
                    framelist.add(frames[i].trim());
                }
            }
        }
        return framelist;
    }

    public static String extractTopFrameClass(ArrayList<String> framelist) {
        if ((framelist != null) && (framelist.size() > 2))  {
            String top = framelist.get(0);
            // For "at a.b.C.run(C.java:10)" this returns "a.b.C.run", the text between "at " and
            // the first '('. A list of two or fewer frames, or a first frame not in that form,
            // gives "".
            if (top.length() > 5 && top.startsWith("at ")) {
                String subStrs = top.substring(3);
                int end = subStrs.indexOf('(');
                if (end > 0)
                    return subStrs.substring(0, end);
            }
        }
        return "";
    }

    public static boolean isDebuggable(Context context) {
        if (debugChecked)
            return debuggable;
        debuggable = checkDebuggable(context);
        return debuggable;
    }

    public static void disableAidCollect() {
        try {
            Class<?> clsUmengConfigure = loadClass("com.umeng.commonsdk.UMConfigure");
            if (clsUmengConfigure != null) {
                Method disableAidCollect = clsUmengConfigure.getDeclaredMethod("disableAidCollect");
                if (disableAidCollect != null) {
                    disableAidCollect.setAccessible(true);
                    // The flag is cleared before `invoke`, so it stays false even if the call
                    // throws.
                    aidCollectEnabled = false;
                    disableAidCollect.invoke(clsUmengConfigure);
                }
            }
        } catch (Throwable e) {
        }
    }

    public static void disableOaidCollect() {
        try {
            Class<?> clsUmengConfigure = loadClass("com.umeng.commonsdk.UMConfigure");
            if (clsUmengConfigure != null) {
                Method disableOaidCollect = clsUmengConfigure.getDeclaredMethod("disableOaidCollect");
                if (disableOaidCollect != null) {
                    disableOaidCollect.setAccessible(true);
                    // Same steps as `disableAidCollect`, for the OAID flag.
                    oaidCollectEnabled = false;
                    disableOaidCollect.invoke(clsUmengConfigure);
                }
            }
        } catch (Throwable e) {
        }
    }

    public static ArrayList<String> filterSdkFrames(ArrayList<String> framelist) {
        ArrayList<String> filtList = null;
        // Only a null list or one with two or fewer entries gives null. A list of three frames is
        // filtered, so a frame such as "at com.syraria.nns.X.f(X.java:1)" is removed from it.
        if ((framelist != null) && (framelist.size() > 2))  {
            filtList = new ArrayList<String>();
            for (int i = 0; i < framelist.size(); ++i) {
                String frame = framelist.get(i);
                boolean needFilt = false;
                // Frames of the wrapping RuntimeException and frames from com.syraria.nns. are
                // dropped. This returns null for three or fewer frames.
                if (framelist.get(i).startsWith("java.lang.RuntimeException")) {
                    needFilt = true;
                } else if (frame.startsWith("at com.syraria.nns.")) {
                    needFilt = true;
                }
                if (!needFilt)
                    filtList.add(frame);
            }
        }
        return filtList;
    }

    public static Class<?> loadClass(String clsName) {
        Class<?> cls = null;
        try {
            // This `Class.forName` form initializes the class using this class's loader. Only
            // ClassNotFoundException is caught, and it yields null.
            cls = Class.forName(clsName);
        } catch (ClassNotFoundException ex) {
        }
        return cls;
    }
}
