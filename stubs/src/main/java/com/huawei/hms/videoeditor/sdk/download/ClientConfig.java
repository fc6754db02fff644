// Stand-in for the video-editor SDK's HTTP client settings (the HMS Video Editor SDK is not served): timeouts in milliseconds.
package com.huawei.hms.videoeditor.sdk.download;

public class ClientConfig {
    private final int connectTimeout;
    private final int callTimeout;

    public ClientConfig(int connectTimeout, int callTimeout) {
        this.connectTimeout = connectTimeout;
        this.callTimeout = callTimeout;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getCallTimeout() {
        return callTimeout;
    }
}
