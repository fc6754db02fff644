// Stand-in for the video-editor SDK's material query result (the HMS Video Editor SDK is not served).
package com.huawei.hms.videoeditor.sdk.materials.network.response;

import java.util.List;

public class CutContentResult {
    private List<MaterialsCutContent> contents;
    private int code;

    public List<MaterialsCutContent> getContents() {
        return contents;
    }

    public void setContents(List<MaterialsCutContent> contents) {
        this.contents = contents;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
