// Stand-in for the video-editor SDK's column content request (the HMS Video Editor SDK is not served).
package com.huawei.hms.videoeditor.sdk.materials.network.inner.resp.material.columncontent;

import com.huawei.hms.videoeditor.common.network.http.ability.component.http.accessor.HttpEvent;

public class ColumnContentListEvent extends HttpEvent {
    private String columnId;

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    @Override
    public String toString() {
        return "ColumnContentListEvent{columnId='" + columnId + "', dataFrom=" + getDataFrom() + '}';
    }

}
