// Stand-in for the video-editor SDK's HTTP response base (the HMS Video Editor SDK is not served).
package com.huawei.hms.videoeditor.common.network.http.ability.component.http.accessor;

public class HttpResponse {
}
