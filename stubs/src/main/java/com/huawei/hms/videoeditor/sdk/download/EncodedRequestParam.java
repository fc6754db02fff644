// Stand-in for the video-editor SDK's pre-encoded query parameter (the HMS Video Editor SDK is not served).
package com.huawei.hms.videoeditor.sdk.download;

public class EncodedRequestParam extends NameValuePair {
    private final boolean encoded;

    public EncodedRequestParam(String name, String value, boolean encoded) {
        super(name, value);
        this.encoded = encoded;
    }

    public boolean isEncoded() {
        return encoded;
    }
}
