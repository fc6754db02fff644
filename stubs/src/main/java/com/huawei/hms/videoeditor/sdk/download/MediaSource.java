// Stand-in for the video-editor SDK's media source type (the HMS Video Editor SDK is not served).
package com.huawei.hms.videoeditor.sdk.download;

public interface MediaSource {
}
