/*
 * Adapter that turns a completed download into the delegate's decompression-success call with the
 * file's canonical path, then runs the completion action's task if one is set. Failures pass
 * straight through, and progress and decompression events are dropped.
 */
package com.huawei.hms.videoeditor.sdk.download;

import java.io.File;
import java.io.IOException;

/**
 * download delegation
 *
 */
class DelegatingDownloadListener implements DownloadCallback {
    final DownloadScheduler.CompletionAction completionAction;

    final DownloadCallback delegate;

    DelegatingDownloadListener(DownloadScheduler.CompletionAction completionAction, DownloadCallback delegate) {
        this.completionAction = completionAction;
        this.delegate = delegate;
    }


    @Override
    public void onDownloadSuccess(File value) throws IOException {
        // If the canonical path cannot be resolved, the IOException propagates and the task does
        // not run.
        delegate.onDecompressionSuccess(value.getCanonicalPath());
        if (completionAction.task != null) {
            completionAction.task.run();
        }
    }

    @Override
    public void onDownloadFailed(Exception exception) {
        delegate.onDownloadFailed(exception);
    }

    @Override
    public void onProgressUpdate(int progress) {

    }

    @Override
    public void onDecompressionSuccess(String filePath) {

    }
}
