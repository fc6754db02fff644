// Stand-in for the video-editor SDK's HTTP response body base (the HMS Video Editor SDK is not served).
package com.huawei.hms.videoeditor.sdk.download;

import java.io.InputStream;

public abstract class ResponseBody {
    protected abstract Object parse(InputStream inputStream, String charset);

    public abstract long getLength();
}
