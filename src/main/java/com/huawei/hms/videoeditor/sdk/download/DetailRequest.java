/*
 * Holds the material id for a detail request; toString labels it MaterialsDownLoadEvent and prints
 * the id between single quotes, with nothing else stored.
 */
package com.huawei.hms.videoeditor.sdk.download;

public class DetailRequest {
    /**
     * materials id
     */
    private String materialsId;

    public String getMaterialsId() {
        return materialsId;
    }

    public void setMaterialsId(String materialsId) {
        this.materialsId = materialsId;
    }

    @Override
    public String toString() {
        return LogBuilder
                .newStringBuilder("MaterialsDownLoadEvent{materialsId='")
                .append(materialsId).append('\'').append('}').toString();
    }
}
