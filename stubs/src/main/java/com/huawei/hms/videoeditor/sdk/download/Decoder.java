// Stand-in for the video-editor SDK's animation decoder contract (the HMS Video Editor SDK is not served):
// the members its decoders implement and their callers call.
package com.huawei.hms.videoeditor.sdk.download;

import java.util.List;

public interface Decoder {
    void prepare();

    List<FrameData> decode();

    int getWidth();

    int getHeight();

    void stop();

    void release();
}
