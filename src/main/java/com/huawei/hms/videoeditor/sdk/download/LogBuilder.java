/*
 * Static helpers that build message strings by concatenation or StringBuilder appends, some of
 * them forwarding the result to SmartLog at error, debug or info level. Several take a caller's
 * StringBuilder and append to it, so that builder is changed and should not be reused for a
 * different message.
 */
package com.huawei.hms.videoeditor.sdk.download;

import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.io.IOException;

public class LogBuilder {

    /**
     * Appends e.getMessage() to sb and returns the whole text. A null message is appended as
     * "null".
     */
    public static String appendErrorMessage(IOException e, StringBuilder sb) {
        return sb.append(e.getMessage()).toString();
    }

    public static String concatStrings(String prefix, String suffix) {
        return prefix + suffix;
    }

    public static String appendTwoStrings(StringBuilder sb, String prefix, String suffix) {
        return sb.append(prefix).append(suffix).toString();
    }

    public static StringBuilder newStringBuilder(String prefix) {
        return new StringBuilder().append(prefix);
    }

    public static StringBuilder buildLongString(String prefix, long longVal, String suffix) {
        return new StringBuilder().append(prefix).append(longVal).append(suffix);
    }

    public static StringBuilder appendWithChar(StringBuilder sb, String prefix, char ch, String suffix) {
        return sb.append(prefix).append(ch).append(suffix);
    }

    /**
     * TAG goes to SmartLog.e as the tag, and the text of sb with the exception message appended
     * goes as the message.
     */
    public static void logIoError(IOException e, StringBuilder sb, String TAG) {
        SmartLog.e(TAG, sb.append(e.getMessage()).toString());
    }

    public static void logError(Exception e, StringBuilder sb, String TAG) {
        SmartLog.e(TAG, sb.append(e.getMessage()).toString());
    }

    public static void logInt(String msg, int val, String TAG) {
        SmartLog.e(TAG, msg + val);
    }

    /**
     * The last parameter, msg, is the log tag. The message is a + val1 + b + val2, so ("w:", 2,
     * ",h:", 3) logs "w:2,h:3".
     */
    public static void logTwoInts(String a, int val1, String b, int val2, String msg) {
        SmartLog.e(msg, a + val1 + b + val2);
    }

    public static void logObject(String msg, Object obj, String TAG) {
        SmartLog.e(TAG, msg + obj);
    }

    public static void logConcat(String prefix, String msg, String TAG) {
        SmartLog.e(TAG, prefix + msg);
    }

    /**
     * Logs at debug level rather than error level, with the float appended to sb.
     */
    public static void logDebugFloat(StringBuilder sb, float fval, String TAG) {
        SmartLog.d(TAG, sb.append(fval).toString());
    }

    public static void logDebugInt(StringBuilder sb, int ival, String TAG) {
        SmartLog.d(TAG, sb.append(ival).toString());
    }

    public static StringBuilder newStringBuilderWith(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    /**
     * Logs at info level. obj is turned into text by string concatenation, so null prints "null".
     */
    public static void logInfo(String msg, Object obj, String TAG) {
        SmartLog.i(TAG, msg + obj);
    }
}
