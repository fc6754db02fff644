/*
 * Receives the result of a download-URL lookup for one material and hands it to the parent
 * request's downloader. Errors go to MaterialDownloader.onError. A success is cast to
 * MaterialDownloadInfo and passed with the content to handleFinish, which schedules the actual
 * download.
 */
package com.huawei.hms.videoeditor.sdk.download;

import com.huawei.hms.videoeditor.sdk.materials.network.response.MaterialDownloadInfo;
import com.huawei.hms.videoeditor.sdk.materials.network.response.MaterialsCutContent;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

class MaterialDetailCallback implements DownloadUrlListener {

    final MaterialsCutContent content;

    final MaterialDetailRequest parent;

    MaterialDetailCallback(MaterialDetailRequest parent, MaterialsCutContent materialsCutContent) {
        this.parent = parent;
        this.content = materialsCutContent;
    }

    @Override
    public void onError(Exception e) {
        LogBuilder.logConcat("Exception : Download Failed ", e.getMessage(), "MaterialDetailReq");
        parent.downloader.onError(e);
    }

    @Override
    public void onFinish(Object o) {
        // The result must be a MaterialDownloadInfo, otherwise the cast throws ClassCastException.
        MaterialDownloadInfo response = (MaterialDownloadInfo) o;
        SmartLog.i("MaterialDetailReq", "getDownLoadUrlById success");
        parent.downloader.handleFinish(content, response);
    }

}
