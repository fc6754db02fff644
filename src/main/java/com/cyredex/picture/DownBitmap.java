/*
 * Saves images to shared external storage and then reports success in a dialog. saveBitmap2File
 * compresses a bitmap on the calling thread into a folder under the external storage root,
 * notifies the media scanner and shows the dialog. saveGifFromUrl starts DownloadGifTask, which
 * copies the bytes from a URL into the public Downloads directory on a background thread. Back on
 * the main thread, that task does the same scanner notification and shows the same dialog. Both
 * paths name the file after the current time in milliseconds, and both end in succeedDialog.
 */
package com.cyredex.picture;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.WindowManager;

import com.dorvevo.common.utils.BaseUtils;
import com.torvato.module_hp_puzzle.utils.BaseCommonDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownBitmap {
    /**
     * 将bitmap保存到文件
     */
    public static Uri saveBitmap2File(Context mContext, Bitmap bmp, String filePath, String method) throws IOException {
        // JPEG is the default, and PNG is chosen only if method contains "png": "image/png" gives
        // PNG and ".png", while "jpeg" stays JPEG. method must not be null, since contains is
        // called on it.
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        String suffix = ".jpg";
        if (method.contains("png")) {
            format = Bitmap.CompressFormat.PNG;
            suffix = ".png";
        }
        // A null folder name falls back to "Download" under the storage root.
        if (filePath == null) {
            filePath = "Download";
        }
        String fileName = System.currentTimeMillis() + suffix;

        File folder = new File(Environment.getExternalStorageDirectory().getPath() + "/" + filePath);

        // mkdir creates only the last path segment and its result is ignored; if the folder still
        // does not exist, the FileOutputStream below throws IOException.
        if (!folder.exists()) {
            folder.mkdir();
        }
        String paths = Environment.getExternalStorageDirectory().getPath() + "/" + filePath + "/" + fileName;
        OutputStream out = new FileOutputStream(paths);
        // Quality 100 matters only for JPEG; PNG is lossless and ignores it.
        bmp.compress(format, 100, out);
        out.flush();
        out.close();
        //保存图片后发送广播通知更新数据库
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(paths));
        intent.setData(uri);
        mContext.sendBroadcast(intent);
        File file = new File(paths);
        MediaScannerConnection.scanFile(mContext,
                new String[] { file.toString() }, new String[] { file.getName() }, null);
        // Because this shows a dialog, saveBitmap2File must run on the main thread, so its file
        // writing also happens there. The dialog names the folder, not the full path.
        succeedDialog(mContext,filePath);
        return Uri.fromFile(new File(paths));
    }

    public static void saveGifFromUrl(Context mContext,String gifUrl) {
        // Each call creates a new task, because an AsyncTask instance can execute only once.
        new DownloadGifTask(mContext).execute(gifUrl);
    }

    /**
     * Both buttons only dismiss the dialog.
     */
    public static void succeedDialog(Context mContext,String fileName){
        BaseCommonDialog succDialog = new BaseCommonDialog(mContext);
        succDialog.setTitle("保存成功");
        succDialog.setMessage("图片已保存到"+fileName+"文件夹，可从相册或文件管理进行查看")
                .setNegtive("取消").setPositive("再做一个").setOnClickBottomListener(new BaseCommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {

                succDialog.dismiss();

            }

            @Override
            public void onNegtiveClick() {
                succDialog.dismiss();

            }
        }).show();
        // Applied after show(). The width is the screen width minus 200, so a width of 1080 gives
        // 880, and the height wraps the content.
        succDialog.getWindow().setLayout(BaseUtils.getScreenWidth(mContext)-200,WindowManager.LayoutParams.WRAP_CONTENT);
    }

    private static class DownloadGifTask extends AsyncTask<String, Void, Uri> {

        /**
         * Held weakly so the running task does not keep the context alive. If the context is
         * collected, both the background step and the post step stop quietly.
         */
        private WeakReference<Context> contextRef;

        public DownloadGifTask(Context context) {
            this.contextRef = new WeakReference<>(context);
        }

        @Override
        protected Uri doInBackground(String... strings) {
            // Only the first argument is used; calling execute with no arguments would throw
            // ArrayIndexOutOfBoundsException.
            String gifUrl = strings[0];
            Context context = contextRef.get();
            if (context == null) {
                return null;
            }

            try {
                // Always the public Downloads directory, unlike saveBitmap2File, which writes to a
                // folder the caller chooses.
                File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                String timestamp = String.valueOf(System.currentTimeMillis());
                String filename = timestamp + ".gif";
                File file = new File(directory, filename);
                String filePath = file.getAbsolutePath();

                URL url = new URL(gifUrl);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                FileOutputStream output = new FileOutputStream(filePath);
                // The data is copied in 4 KB chunks. read returns -1 at the end of the stream, and
                // bytesRead limits each write to the bytes actually read, which matters for the
                // short final chunk.
                byte[] buffer = new byte[4096];
                int bytesRead;
                while ((bytesRead = input.read(buffer)) != -1) {
                    output.write(buffer, 0, bytesRead);
                }
                output.flush();
                output.close();
                input.close();

                return Uri.fromFile(new File(filePath));
            } catch (IOException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Uri resultUri) {
            Context context = contextRef.get();
            // A null result means the download failed or the context was gone during the
            // background step.
            if (context == null || resultUri == null) {
                return;
            }

            // Notify media scanner
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(resultUri);
            context.sendBroadcast(intent);

            // Add file to gallery
            MediaScannerConnection.scanFile(context,
                    new String[] {resultUri.getPath()},
                    new String[] {"image/gif"},
                    null);

            // The dialog names the Downloads directory constant, "Download", rather than the file
            // path.
            succeedDialog(context,Environment.DIRECTORY_DOWNLOADS);
        }
    }
}
