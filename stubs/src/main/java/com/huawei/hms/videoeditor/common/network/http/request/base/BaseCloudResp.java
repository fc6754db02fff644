// Stand-in for the video-editor SDK's cloud response base (the HMS Video Editor SDK is not served): the
// server's return code, "0" meaning success.
package com.huawei.hms.videoeditor.common.network.http.request.base;

import com.huawei.hms.videoeditor.common.network.http.ability.component.http.accessor.HttpResponse;

public class BaseCloudResp extends HttpResponse {
    private String retCode;

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public boolean isResponseSuccess() {
        return "0".equals(retCode);
    }
}
