// Stand-in for the video-editor SDK's material "pot" answer (the HMS Video Editor SDK is not served).
package com.huawei.hms.videoeditor.sdk.materials.network.inner.resp.material.hianalytics;

import com.huawei.hms.videoeditor.common.network.http.request.base.BaseCloudResp;

public class HianalyticsResp extends BaseCloudResp {
}
