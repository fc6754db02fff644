/*
 * Static entry points that ask the material server for download URLs, analytics dots and content
 * details, plus the pipeline that fetches, verifies, decrypts and unpacks a material file. Each
 * request method rejects a missing id or a missing network through the listener, then starts an
 * async request whose callback object receives the listener; handleErrorCode turns a nonzero start
 * code into an error. For files, initMaterialsDownLoadUrlResp and updateMaterial copy the server's
 * URL, hash and key into the content, cloudTask turns it into a DownloadTask, and downloadResource
 * derives the target path and name and hands off to FileDownloader. dealWithFile checks the
 * SHA-256 hash, decrypts when a key is set and unzips zip files. Each outcome goes through
 * reportDownloadResult, which closes the timing record that downloadResource opens for each
 * content id.
 */
package com.huawei.hms.videoeditor.sdk.download;

import android.text.TextUtils;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;
import com.huawei.hms.videoeditor.common.agc.AgcConfig;
import com.huawei.hms.videoeditor.common.network.download.FileDownloader;
import com.huawei.hms.videoeditor.common.network.http.ability.component.http.accessor.CommonUtils;
import com.huawei.hms.videoeditor.common.utils.FileHashUtil;
import com.huawei.hms.videoeditor.sdk.hianalytics.imp.DownloadEventRecorder;
import com.huawei.hms.videoeditor.sdk.hianalytics.imp.HiAnalyticsReporter;
import com.huawei.hms.videoeditor.sdk.hianalytics.imp.MaterialDownloadReporter;
import com.huawei.hms.videoeditor.sdk.materials.network.exception.MaterialsException;
import com.huawei.hms.videoeditor.sdk.materials.network.inner.resp.material.contentdetail.ContentDetailEvent;
import com.huawei.hms.videoeditor.sdk.materials.network.inner.resp.material.contentdetail.ContentDetailReq;
import com.huawei.hms.videoeditor.sdk.materials.network.inner.resp.material.downloadurl.DownLoadUrlEvent;
import com.huawei.hms.videoeditor.sdk.materials.network.inner.resp.material.downloadurl.DownLoadUrlReq;
import com.huawei.hms.videoeditor.sdk.materials.network.inner.resp.material.hianalytics.HianalyticsEvent;
import com.huawei.hms.videoeditor.sdk.materials.network.inner.resp.material.hianalytics.HianalyticsReq;
import com.huawei.hms.videoeditor.sdk.materials.network.response.MaterialDownloadInfo;
import com.huawei.hms.videoeditor.sdk.materials.network.response.MaterialsCutContent;
import com.huawei.hms.videoeditor.sdk.materials.network.response.MaterialsDownloadUrlResp;
import com.huawei.hms.videoeditor.sdk.materials.network.utils.DataConvert;
import com.huawei.hms.videoeditor.sdk.materials.network.utils.MaterialFileHandler;
import com.huawei.hms.videoeditor.sdk.util.MaterialFileUtil;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.io.File;
import java.util.HashMap;
import java.util.regex.Pattern;

public class DownloadScheduler {

    static final MaterialCache materialsUpdateTimeKey = MaterialCache.getInstance("MaterialsUpdateTime");

    /**
     * Holds the request from the latest getMaterialsById call; each call replaces it, so it is
     * shared by all callers.
     */
    static ContentDetailReq contentDetailReq;

    public static void getDownloadUrlById(final DetailRequest detailRequest, final DownloadUrlListener listener) {
        SmartLog.d("MCloudDataManager", "getDownLoadUrlById");
        // The id is checked before the network, so a blank id reports code 5 even when offline,
        // and no request is sent.
        if (TextUtils.isEmpty(detailRequest.getMaterialsId())) {
            SmartLog.e("MCloudDataManager", "material id is null");
            listener.onError(new MaterialsException("material id is null", 5));
            HiAnalyticsReporter.reportErrorCode(String.valueOf(5));
            return;
        }

        DownLoadUrlEvent downLoadUrlEvent = new DownLoadUrlEvent();
        downLoadUrlEvent.setId(detailRequest.getMaterialsId());
        downLoadUrlEvent.setTargetId(AgcConfig.getInstance().getTargetId());
        downLoadUrlEvent.setDataFrom(1003);

        if (!NetworkUtil.isNetworkConnected()) {
            listener.onError(new MaterialsException("no internet", 20));
            HiAnalyticsReporter.reportErrorCode(String.valueOf(20));
            return;
        }

        DownloadUrlHandler downloadUrlCallback = new DownloadUrlHandler(listener);
        DownLoadUrlReq reqExecute = new DownLoadUrlReq(downloadUrlCallback);
        // The async call's return value only says whether the request started; results reach the
        // listener through DownloadUrlHandler, while handleErrorCode maps a nonzero code here.
        handleErrorCode(reqExecute.downloadUrlReqAsync(downLoadUrlEvent), listener);
    }

    public static void getHianalyticsById(final MaterialsHianalyticsEvent hianalyticsEvent, final DownloadUrlListener listener) {
        SmartLog.d("MCloudDataManager", "getHianalyticsById");

        if (TextUtils.isEmpty(hianalyticsEvent.getContentId())) {
            SmartLog.e("MCloudDataManager", "material id is null");
            listener.onError(new MaterialsException("material id is null", 5));
            HiAnalyticsReporter.reportErrorCode(String.valueOf(5));
            return;
        }

        HianalyticsEvent hianalyticsEvent1 = new HianalyticsEvent();
        hianalyticsEvent1.setContentId(hianalyticsEvent.getContentId());
        hianalyticsEvent1.setDotType(hianalyticsEvent.getDotType());
        hianalyticsEvent1.setTargetId(hianalyticsEvent.getTargetId());
        hianalyticsEvent1.setDataFrom(1003);

        // Unlike getDownloadUrlById, the error code is reported here before the listener is told.
        if (!NetworkUtil.isNetworkConnected()) {
            HiAnalyticsReporter.reportErrorCode(String.valueOf(20));
            listener.onError(new MaterialsException("no internet", 20));
            return;
        }

        HianalyticsCallbackListener downloadUrlCallback = new HianalyticsCallbackListener(listener);
        HianalyticsReq hianalyticsReq = new HianalyticsReq(downloadUrlCallback);
        // The result goes to the listener through HianalyticsCallbackListener; only a failed start
        // is handled here.
        int code = hianalyticsReq.hianalyticsReqAsync(hianalyticsEvent1);

        handleErrorCode(code, listener);
    }

    public static void getMaterialsById(final MaterialsCutContentDetailsEvent cutContentEvent,
                                        final DownloadUrlListener listener) {
        SmartLog.d("MCloudDataManager", "getMaterialsById");

        // A null or empty id list fails with code 5; a list with entries is sent as it is, without
        // checking each id.
        if (cutContentEvent.getMaterialsIds() == null || cutContentEvent.getMaterialsIds().size() <= 0) {
            SmartLog.e("MCloudDataManager", "materials id is null");
            listener.onError(new MaterialsException("materials id is null", 5));
            HiAnalyticsReporter.reportErrorCode(String.valueOf(5));
            return;
        }

        ContentDetailEvent contentDetailEvent = new ContentDetailEvent();
        contentDetailEvent.setIdList(cutContentEvent.getMaterialsIds());
        contentDetailEvent.setDataFrom(1003);
        contentDetailEvent.setNeedCache(true);

        // Both this array and the cache key are only passed on to ContentDetailCallback here.
        int[] fromFileIndexes = {0, 1};
        // The key is derived from the event's toString, so two requests whose events print the
        // same share a key.
        String cacheKey = CacheKeyFactory.getInstance().createKey(contentDetailEvent.toString());

        ContentDetailCallback contentDetailCallback = new ContentDetailCallback(fromFileIndexes, listener,
                contentDetailEvent, cacheKey);
        contentDetailReq = new ContentDetailReq(contentDetailCallback);

        int code = contentDetailReq.columnDetailReqAsync(contentDetailEvent);
        handleErrorCode(code, listener);
    }

    /**
     * Merges a download-URL response into the content and starts its download. The URL and hash
     * are always overwritten, while the decrypt key and preview URL replace the content's values
     * only when the response has non-empty ones. The result goes to resultListener through
     * ResourceDownloadCallback.
     */
    static void initMaterialsDownLoadUrlResp(MaterialsDownloadUrlResp downloadUrlResp, MaterialsCutContent content,
            DownloadResultListener resultListener) {
        SmartLog.d("MCloudDataManager", "initMaterialsDownLoadUrlResp");
        content.setDownloadUrl(downloadUrlResp.getDownloadUrl());
        content.setContentHash(downloadUrlResp.getContentHash());
        if (!TextUtils.isEmpty(downloadUrlResp.getDecryptKey())) {
            content.setDecryptKey(downloadUrlResp.getDecryptKey());
        }
        if (!TextUtils.isEmpty(downloadUrlResp.getPreviewUrl())) {
            content.setPreviewUrl(downloadUrlResp.getPreviewUrl());
        }
        downloadResource(cloudTask(content), new ResourceDownloadCallback(resultListener, content));
    }

    /**
     * A content whose server version differs from the local one: downloads it again from the URL
     * the server gave, and the local record is updated once it is unpacked.
     */
    static void updateMaterial(MaterialDownloadInfo downloadInfo, MaterialsCutContent content,
            MaterialStatsReporter statsReporter) {
        content.setDownloadUrl(downloadInfo.getDownloadUrl());
        content.setContentHash(downloadInfo.getChecksum());
        if (!TextUtils.isEmpty(downloadInfo.getKey())) {
            content.setDecryptKey(downloadInfo.getKey());
        }
        // Takes the same download path as a first download, but completion goes to
        // MaterialDownloadCallback with the stats reporter.
        downloadResource(cloudTask(content), new MaterialDownloadCallback(statsReporter, content));
    }

    /** The download task of a content of the material server, from the content's URL, key and hash. */
    private static DownloadTask cloudTask(MaterialsCutContent content) {
        DownloadTask downloadTask = new DownloadTask();
        downloadTask.setUrl(content.getDownloadUrl());
        downloadTask.setContext(HVEEditorLibraryApplication.getContext());
        downloadTask.setContentName(content.getContentName());
        downloadTask.setContentId(content.getContentId());
        downloadTask.setCategoryId(content.getCategoryId());
        downloadTask.setCategoryName(content.getCategoryName());
        downloadTask.setEncryptionKey(content.getDecryptKey());
        downloadTask.setChecksum(content.getContentHash());
        downloadTask.setContentType(content.getType());
        downloadTask.setFromCloud(true);
        return downloadTask;
    }

    /**
     * Finishes a downloaded file. It needs a checksum, and the file's SHA-256 must equal it; an
     * encrypted file is then decrypted next to it and the encrypted copy deleted, and a zip is
     * unpacked into a folder named by the content id. Failures call onDownloadFailed with code 18
     * for hash problems, 2 for decryption and the unzip code for unpacking, and both success and
     * failure are passed to reportDownloadResult.
     */
    static void dealWithFile(File file, String fileType, String originalSuffix, DownloadTask downloadTask,
            DownloadCallback downloadCallback) throws Exception {
        SmartLog.d("MCloudDataManager", "dealWithFile");
        if (!TextUtils.isEmpty(downloadTask.getChecksum())) {
            String contentHash = FileHashUtil.getFileHash(file, FileHashUtil.Algorithm.SHA256);
            SmartLog.d("download", "contentHash : " + contentHash);
            // Exact, case-sensitive string comparison of the computed hash with the expected
            // checksum.
            if (contentHash.equals(downloadTask.getChecksum())) {
                boolean isReady;
                if (!CommonUtils.isEmpty(downloadTask.getEncryptionKey())) {
                    // The decrypted file sits in the download's folder as the content id plus the
                    // original suffix; for example, id abc with suffix .zip gives abc.zip.
                    File decryptedFile = new File(file.getParentFile().getCanonicalPath(),
                            downloadTask.getContentId() + originalSuffix);
                    // On decryption failure the encrypted download is deleted and isReady stays
                    // false, so the method ends without unpacking.
                    if (!MaterialFileUtil.decryptFile(file, decryptedFile, downloadTask.getEncryptionKey())) {
                        downloadCallback.onDownloadFailed(new MaterialsException("decryption failed.", 2));
                        SmartLog.e("MCloudDataManager", "decryption failed.");
                        SmartLog.d("MCloudDataManager", "Delete File :" + file.delete());
                        reportDownloadResult(downloadTask, file, false, 2);
                        isReady = false;
                    } else {
                        SmartLog.i("MCloudDataManager",
                                LogBuilder.newStringBuilder("Delete File :").append(file.delete()).toString());
                        // From here on, file names the decrypted copy, so the zip check, the unzip
                        // and the report below all use it.
                        file = decryptedFile;
                        isReady = true;
                    }
                } else {
                    isReady = true;
                }
                if (isReady) {
                    // Success is signalled before unpacking, so a caller can get onDownloadSuccess
                    // and then onDownloadFailed if the unzip fails.
                    downloadCallback.onDownloadSuccess(file);
                    if (fileType.equals("zip")) {
                        // For file /x/abc.zip and content id abc, the folder is /x/abc.
                        File unzipDir = new File(file.getParent(), downloadTask.getContentId());
                        SmartLog.d("MCloudDataManager",
                                LogBuilder.newStringBuilder("unzipFile ").append(file.getCanonicalPath())
                                        .append(",").append(unzipDir.getCanonicalPath()).toString());
                        // The zip is deleted only when unzipFile returns 0; any other code fails
                        // the download. The warning is logged only when that delete fails.
                        int unzipCode = MaterialFileUtil.unzipFile(file.getCanonicalPath(), unzipDir.getCanonicalPath());
                        if (unzipCode != 0) {
                            downloadCallback.onDownloadFailed(new MaterialsException("unzip failed.", unzipCode));
                            SmartLog.e("MCloudDataManager", "unzip failed.");
                            reportDownloadResult(downloadTask, file, false, unzipCode);
                            return;
                        }
                        if (!file.delete()) {
                            SmartLog.w("MCloudDataManager", "UnZip Success , Delete Zip Failed");
                        }
                        MaterialFileUtil.deleteInvalidFiles(unzipDir.getCanonicalPath());
                        // ResourceReadyTask runs directly here for most types; for content type 19
                        // it is handed to CompletionAction instead.
                        Runnable runnable = new ResourceReadyTask(downloadTask);
                        if (downloadTask.getContentType() == 19) {
                            // This is the same folder as unzipDir, so for type 19 the unpacked
                            // folder goes to MaterialFileHandler through CompletionAction.
                            File materialDir = new File(file.getParent(), downloadTask.getContentId());
                            new CompletionAction(runnable).startUnzip(materialDir, downloadTask, downloadCallback);
                        } else {
                            downloadCallback.onDecompressionSuccess(
                                    new File(file.getParent(), downloadTask.getContentId()).getCanonicalPath());
                            runnable.run();
                        }
                    } else {
                        SmartLog.w("MCloudDataManager",
                                LogBuilder.newStringBuilder("the materials is not zip. ")
                                        .append(file.getName()).toString());
                        if (downloadTask.getContentType() == 19) {
                            // A non-zip type 19 file is passed as it is, with a CompletionAction
                            // that holds no runnable.
                            new CompletionAction().startUnzip(file, downloadTask, downloadCallback);
                        } else {
                            downloadCallback.onDecompressionSuccess(file.getCanonicalPath());
                        }
                    }
                    // After a successful unzip the zip is normally gone, so the unpacked folder is
                    // reported. A file that still exists is reported itself: a non-zip file, or a
                    // zip whose delete failed.
                    if (!file.exists()) {
                        reportDownloadResult(downloadTask, new File(file.getParent(), downloadTask.getContentId()),
                                true, 0);
                    } else {
                        reportDownloadResult(downloadTask, file, true, 0);
                    }
                }
            } else {
                // A hash mismatch deletes the download before failing with code 18.
                SmartLog.d("MCloudDataManager",
                        LogBuilder.newStringBuilder("Delete File :").append(file.delete()).toString());
                downloadCallback.onDownloadFailed(new MaterialsException("failed to verify data integrity.", 18));
                SmartLog.e("MCloudDataManager", " failed to verify data integrity.");
                reportDownloadResult(downloadTask, file, false, 18);
            }
        } else {
            // With no checksum nothing is verified; the result is reported with code 18 before the
            // callback hears of the failure.
            SmartLog.e("MCloudDataManager",
                    downloadTask.getContentId() + " failed to verify data integrity, hash missed.");
            reportDownloadResult(downloadTask, file, false, 18);
            downloadCallback.onDownloadFailed(new MaterialsException("failed to verify data integrity, hash missed.", 18));
        }
    }

    /**
     * Opens the timing record for the content id, then starts the file download. A URL that is
     * blank or does not match the scheme pattern fails at once with code 5.
     */
    public static void downloadResource(final DownloadTask downloadTask, final DownloadCallback downloadCallback) {
        SmartLog.d("MCloudDataManager", "downloadResource");
        DownloadEventRecorder
            .create(downloadTask.getContentId())
            .setStartTime(System.currentTimeMillis());

        if (!TextUtils.isEmpty(downloadTask.getUrl())) {
            String path = downloadTask.getUrl();
            String regex = "[a-zA-z]+://[^\\s]*";
            if (Pattern.compile(regex).matcher(path).matches()) {
                final HashMap<Integer, String> typeFileMap = DataConvert.getTypeFileMap();
                // The target folder is built from the app files directory, the AgcConfig prefix,
                // content/ and the folder mapped for the content type, or default when the type
                // has no non-empty mapping.
                String filePath =
                        new StringBuilder(downloadTask.getContext().getFilesDir().toString() + File.separator)
                                .append(AgcConfig.getInstance().getDataDirPrefix())
                                .append(LogBuilder.newStringBuilder("content").append(File.separator).toString())
                                .append(TextUtils.isEmpty(typeFileMap.get(downloadTask.getContentType()))
                                        ? "default"
                                        : typeFileMap.get(downloadTask.getContentType()))
                                .toString();
                String url = downloadTask.getUrl();
                String suffix = url.substring(url.lastIndexOf("."));
                String fileSuffix = suffix.substring(1);
                String name = downloadTask.getContentId();
                String finalSuffix;
                // Encrypted downloads are saved with the .kwve suffix; the URL's own suffix is
                // still passed to DownloadEventHandler.
                if (!CommonUtils.isEmpty(downloadTask.getEncryptionKey())) {
                    finalSuffix = ".kwve";
                } else {
                    finalSuffix = suffix;
                }

                DownloadEventHandler downloadEventHandler = new DownloadEventHandler(downloadCallback,
                        filePath, downloadTask, finalSuffix, fileSuffix, suffix);
                // The file is named after the content id, for example abc.kwve for an encrypted
                // item with id abc.
                FileDownloader.download(downloadTask.getContext(), downloadTask.getUrl(), filePath,
                        name + finalSuffix, downloadEventHandler);
                return;
            }
        }
        // Reached when the URL is blank or fails the pattern; no file exists yet, so null is
        // reported.
        SmartLog.e("MCloudDataManager", "url is illegal.");
        downloadCallback.onDownloadFailed(new MaterialsException("url is illegal", 5));
        reportDownloadResult(downloadTask, null, false, 5);
    }

    /**
     * Closes the timing record that downloadResource created for this content id, if there is one,
     * and reports it; failures of content type 13 are also sent to MaterialDownloadReporter. Any
     * nonzero code is counted through HiAnalyticsReporter whether or not a record exists.
     */
    public static void reportDownloadResult(final DownloadTask task, final File folder, boolean isSuccess, int errorCode) {
        DownloadEventRecorder hmsAnalyticsInfo = DownloadEventRecorder.getInstance(task.getContentId());
        if (hmsAnalyticsInfo != null) {
            hmsAnalyticsInfo.setEndTime(System.currentTimeMillis());
            hmsAnalyticsInfo.report(folder, task, isSuccess, errorCode);
            if (!isSuccess
                    && task.getContentType() == 13) {
                MaterialDownloadReporter.report(task.getContentId(),
                        hmsAnalyticsInfo.getStartTime(),
                        System.currentTimeMillis(),
                        0,
                        isSuccess,
                        errorCode);
            }
        }
        if (errorCode != 0) {
            HiAnalyticsReporter.reportErrorCode(String.valueOf(errorCode));
        }
    }

    /**
     * Turns a nonzero start code into a listener error. Code 9 keeps its own message and code, and
     * every other value becomes -1; for example, 7 is reported as -1. Zero does nothing.
     */
    private static void handleErrorCode(int code, DownloadUrlListener listener) {
        if (code != 0) {
            switch (code) {
                case 9:
                    listener.onError(new MaterialsException("app has no necessary permission", 9));
                    HiAnalyticsReporter.reportErrorCode(String.valueOf(9));
                    break;
                default:
                    listener.onError(new MaterialsException("inner failed", -1));
                    HiAnalyticsReporter.reportErrorCode(String.valueOf(-1));
                    break;
            }
        }
    }


    /**
     * Wraps an optional runnable and passes itself, with the callback, to MaterialFileHandler
     * through DelegatingDownloadListener; the no-argument constructor leaves task null.
     */
    static class CompletionAction {
        Runnable task;

        public CompletionAction(Runnable task) {
            this.task = task;
        }

        public void startUnzip(File folder, DownloadTask task, DownloadCallback downloadCallback) {
            MaterialFileHandler.handle(folder, task, new DelegatingDownloadListener(this, downloadCallback));
        }

        public CompletionAction() {}
    }
}
