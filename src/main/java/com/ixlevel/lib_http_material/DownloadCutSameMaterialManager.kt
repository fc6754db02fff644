/*
 * Starts one file download with FileDownloader and reduces its many callbacks to a single success
 * or failure call on an optional listener. No state is kept between calls: each call sets up the
 * library and starts a new task.
 */
package com.ixlevel.lib_http_material

import android.app.Application
import android.util.Log
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader

object DownloadCutSameMaterialManager {

    /**
     * onDownloadSuccess hands back the url and savePath that the caller passed in.
     */
    interface DownloadListener {

        /**
         * 下载成功
         */
        fun onDownloadSuccess(url: String, downloadPath: String)

        /**
         * 下载失败
         */
        fun onDownloadFailed()
    }

    fun downloadCutSameTemplate(application: Application, url: String, savePath: String, downloadListener: DownloadListener?) {
        // Runs on every download, not once at startup, and must come before getImpl so the library
        // has its Application context.
        FileDownloader.setup(application);
        FileDownloader.getImpl()
                .create(url)
                .setPath(savePath)
                .setListener(object : FileDownloadListener() {
                    // This override is empty, as are progress, paused, warn and the other empty
                    // ones, so none of those states reach downloadListener.
                    override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}
                    override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}
                    override fun completed(task: BaseDownloadTask) {
                        downloadListener?.onDownloadSuccess(url, savePath)
                    }

                    override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}
                    // The Throwable goes only to the log, so the listener learns that the download
                    // failed but not why.
                    override fun error(task: BaseDownloadTask, e: Throwable) {
                        downloadListener?.onDownloadFailed()
                        Log.d("reero", e.toString())
                    }

                    override fun warn(task: BaseDownloadTask) {}
                    override fun connected(task: BaseDownloadTask, etag: String?, isContinue: Boolean, soFarBytes: Int, totalBytes: Int) {}
                    override fun blockComplete(task: BaseDownloadTask) {}
                    override fun retry(task: BaseDownloadTask, ex: Throwable, retryingTimes: Int, soFarBytes: Int) {}
                }).start()
    }
}
