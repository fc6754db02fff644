// Stand-in for the video-editor SDK's HTTP request base (the HMS Video Editor SDK is not served).
package com.huawei.hms.videoeditor.common.network.http.ability.component.http.accessor;

public class HttpEvent {
    private int dataFrom;

    public int getDataFrom() {
        return dataFrom;
    }

    public void setDataFrom(int dataFrom) {
        this.dataFrom = dataFrom;
    }
}
