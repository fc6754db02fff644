// Stand-in for the video-editor SDK's analytics event base (the HMS Video Editor SDK is not served; nothing is sent).
package com.huawei.hms.videoeditor.sdk.hianalytics.event;

import android.content.Context;

import java.util.LinkedHashMap;

public abstract class BaseInfoGatherEvent {
    public abstract int getType();

    public abstract String getEventId();

    public abstract LinkedHashMap<String, String> getEventData(Context context);
}
