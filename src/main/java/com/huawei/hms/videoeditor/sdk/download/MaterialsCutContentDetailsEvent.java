/*
 * Carries a list of material ids; the setter stores and the getter returns the same list object,
 * and toString appends the list inside MaterialsCutContentDetailsEvent{...}.
 */
package com.huawei.hms.videoeditor.sdk.download;

import java.util.List;

public class MaterialsCutContentDetailsEvent {
    /**
     * material id
     */
    private List<String> materialsIds;

    public List<String> getMaterialsIds() {
        return materialsIds;
    }

    @Override
    public String toString() {
        return LogBuilder.newStringBuilder("MaterialsCutContentDetailsEvent{materialsId=").append(materialsIds).append('}').toString();
    }

    public void setMaterialsIds(List<String> materialsIds) {
        this.materialsIds = materialsIds;
    }
}
