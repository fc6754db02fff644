// Stand-in for the video-editor SDK's draft source contract (the HMS Video Editor SDK is not served).
package com.huawei.hms.videoeditor.sdk;

public interface KeyFrameDraftSource<T> {
    T convertToDraft();
}
