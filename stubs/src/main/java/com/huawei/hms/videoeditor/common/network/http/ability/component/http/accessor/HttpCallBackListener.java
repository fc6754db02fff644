// Stand-in for the video-editor SDK's HTTP callback (the HMS Video Editor SDK is not served).
package com.huawei.hms.videoeditor.common.network.http.ability.component.http.accessor;

public interface HttpCallBackListener {
    void onComplete(HttpEvent event, HttpResponse response);

    void onError(HttpEvent event, int errorCode, String errorMessage);
}
