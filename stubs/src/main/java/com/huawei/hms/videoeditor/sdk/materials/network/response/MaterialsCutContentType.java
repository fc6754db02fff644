// Stand-in for the video-editor SDK's material types (the HMS Video Editor SDK is not served): the type codes
// its download code names (13 and 19) and the common ones, each with the folder name DataConvert gives it.
package com.huawei.hms.videoeditor.sdk.materials.network.response;

public final class MaterialsCutContentType {
    public static final Integer CUSTOM_STICKERS = 1;
    public static final Integer CUSTOM_FILTER = 2;
    public static final Integer CUSTOM_EFFECT = 3;
    public static final Integer CUSTOM_FONT = 4;
    public static final Integer CUSTOM_MUSIC = 5;
    public static final Integer CUSTOM_TEMPLATE = 13;
    public static final Integer CUSTOM_ANIMATION = 19;

    private MaterialsCutContentType() {
    }
}
