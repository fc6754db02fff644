// Stand-in for the video-editor SDK's file downloader (the HMS Video Editor SDK is not served): fetches the
// URL on a background thread into the folder, reporting progress; an existing file is reported as such.
package com.huawei.hms.videoeditor.common.network.download;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class FileDownloader {
    private FileDownloader() {
    }

    public static void download(Context context, String url, String dir, String fileName,
        DownLoadEventListener listener) {
        File target = new File(dir, fileName);
        if (target.isFile()) {
            listener.onDownloadExists(target);
            return;
        }
        new Thread(() -> fetch(url, new File(dir), target, listener), "FileDownloader").start();
    }

    private static void fetch(String url, File dir, File target, DownLoadEventListener listener) {
        File part = new File(dir, target.getName() + ".part");
        long done = 0;
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                int status = connection.getResponseCode();
                if (status != HttpURLConnection.HTTP_OK) {
                    listener.onInterrupted(status);
                    return;
                }
                long length = connection.getContentLengthLong();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        if (length > 0) {
                            listener.onProgressUpdate((int) (done * 100 / length));
                        }
                    }
                }
            } finally {
                connection.disconnect();
            }
            if (!part.renameTo(target)) {
                throw new IOException("cannot move " + part + " to " + target);
            }
            listener.onCompleted(new DownloadInfo(url, target, done));
        } catch (IOException e) {
            part.delete();
            listener.onError(e);
        }
    }
}
