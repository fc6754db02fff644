// Stand-in for the video-editor SDK's answer converters (the HMS Video Editor SDK is not served): answers to
// the SDK's result types, and the folder each material type is stored in.
package com.huawei.hms.videoeditor.sdk.materials.network.utils;

import com.huawei.hms.videoeditor.materials.HVEChildColumnResponse;
import com.huawei.hms.videoeditor.materials.HVEMaterialInfo;
import com.huawei.hms.videoeditor.sdk.materials.network.inner.resp.material.columncontent.ColumnContentListResp;
import com.huawei.hms.videoeditor.sdk.materials.network.inner.resp.material.contentdetail.ContentDetailResp;
import com.huawei.hms.videoeditor.sdk.materials.network.response.MaterialsCutContent;
import com.huawei.hms.videoeditor.sdk.materials.network.response.MaterialsCutContentType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class DataConvert {
    private DataConvert() {
    }

    public static HVEChildColumnResponse columnResp2ChildColumnResponse(ColumnContentListResp resp) {
        List<HVEMaterialInfo> infos = resp.getMaterialInfoList();
        return new HVEChildColumnResponse(infos == null ? new ArrayList<>() : new ArrayList<>(infos));
    }

    public static List<MaterialsCutContent> contentResp2MTSContents(ContentDetailResp resp) {
        List<MaterialsCutContent> contents = resp.getContents();
        return contents == null ? new ArrayList<>() : new ArrayList<>(contents);
    }

    public static HashMap<Integer, String> getTypeFileMap() {
        HashMap<Integer, String> map = new HashMap<>();
        map.put(MaterialsCutContentType.CUSTOM_STICKERS, "sticker");
        map.put(MaterialsCutContentType.CUSTOM_FILTER, "filter");
        map.put(MaterialsCutContentType.CUSTOM_EFFECT, "effect");
        map.put(MaterialsCutContentType.CUSTOM_FONT, "font");
        map.put(MaterialsCutContentType.CUSTOM_MUSIC, "music");
        map.put(MaterialsCutContentType.CUSTOM_TEMPLATE, "template");
        map.put(MaterialsCutContentType.CUSTOM_ANIMATION, "animation");
        return map;
    }
}
