// Stand-in for the video-editor SDK's draft of an asset's placement (the HMS Video Editor SDK is not served):
// size, base size and relative base size.
package com.huawei.hms.videoeditor.sdk.store.file.bean.project;

public class HVEDataEditAbility {
    public float width;
    public float height;
    public float baseWidth;
    public float baseHeight;
    public float xRation;
    public float yRation;
}
