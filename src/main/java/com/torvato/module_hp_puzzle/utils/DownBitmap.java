/*
 * Saves images to external storage and makes them visible in the gallery. saveBitmap2File
 * compresses a Bitmap into a timestamp-named file on the calling thread. saveGifFromUrl instead
 * hands a URL to a background task that streams the bytes into the public Downloads folder. Both
 * paths then send a media-scanner broadcast, request a MediaScannerConnection scan and finish by
 * calling succeedDialog, so their last steps need a Context that can show a dialog on the main
 * thread.
 */
package com.torvato.module_hp_puzzle.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.ViewGroup;

import com.dorvevo.common.utils.BaseUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownBitmap {


    //保存文件到指定路径
    public static Uri saveBitmap2File(Context context, Bitmap bmp, String path, String type) throws IOException {
        // Runs fully on the calling thread, dialog included, so call it from the main thread. A
        // type containing "png" (e.g. "image/png") selects PNG with a .png suffix; any other type
        // gets JPEG and .jpg, and a null type throws NullPointerException. Write errors propagate
        // as IOException before any broadcast or dialog happens.
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        String suffix = ".jpg";
        if (type.contains("png")) {
            format = Bitmap.CompressFormat.PNG;
            suffix = ".png";
        } else {
            format = Bitmap.CompressFormat.JPEG;
            suffix = ".jpg";
        }

        if (path == null) {
            // A null path falls back to a folder named Download under the external storage root.
            path = "Download";
        }

        // The name is the current millisecond count plus the suffix, so two saves within the same
        // millisecond would share a name.
        String downloadFileName = System.currentTimeMillis() + suffix;
        //下载文件夹
        File fileDir = new File(Environment.getExternalStorageDirectory().getPath() + "/" + path);
        if (!fileDir.exists()) {
            // mkdir creates only the last folder level and its result is ignored, so path must
            // name a folder whose parents exist; otherwise the stream open below throws
            // FileNotFoundException.
            fileDir.mkdir();
        }
        String filename = Environment.getExternalStorageDirectory().getPath() + "/" + path + "/" + downloadFileName;
        OutputStream stream = new FileOutputStream(filename);
        // Quality 100 only affects JPEG; PNG is lossless and ignores it.
        bmp.compress(format, 100, stream);
        stream.flush();
        stream.close();
        //通知媒体库刷新，使保存的图片显示到相册中
        Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri localUri = Uri.fromFile(new File(filename));
        localIntent.setData(localUri);
        context.sendBroadcast(localIntent);
        //通知媒体库刷新，使保存的图片显示到相册中

        File file = new File(filename);
        // Also asks the scanner directly, in addition to the broadcast above.
        MediaScannerConnection.scanFile(context, new String[]{file.toString()}, new String[]{file.getName()}, null);
        succeedDialog(context, path);
        return Uri.fromFile(new File(filename));
    }


    /**
     * Returns at once; execute must be called on the main thread, and the saved Uri is never
     * handed back, only reported through the dialog.
     */
    public static void saveGifFromUrl(Context context, String gifUrl) {
        new DownloadGifTask(context).execute(gifUrl);
    }

    // AsyncTask 方式下载并保存gif
    private static class DownloadGifTask extends AsyncTask<String, Void, Uri> {
        /**
         * Held weakly so a pending download does not keep an Activity context alive; both
         * callbacks check it before use.
         */
        private WeakReference<Context> contextRef;
        private Context mContext;

        public DownloadGifTask(Context context) {
            this.contextRef = new WeakReference<>(context);
        }

        @Override
        protected Uri doInBackground(String... params) {
            String gifUrl = params[0];
            // Stops before any network work if the context is already gone; onPostExecute then
            // does nothing because the result is null.
            if (contextRef.get() == null) {
                return null;
            }
            try {
                // 获取公共下载目录
                File downloadDir = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS);
                // 指定保存的 GIF 文件名字
                String fileName = System.currentTimeMillis() + ".gif";
                String filePath = new File(downloadDir, fileName).getAbsolutePath();

                URL url = new URL(gifUrl);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream inputStream = connection.getInputStream();


                // 保存文件
                FileOutputStream outputStream = new FileOutputStream(filePath);
                // Copies the response in 4096-byte chunks until read returns -1 at end of stream.
                byte[] buffer = new byte[4096];
                int bytesRead;
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, bytesRead);
                }
                outputStream.flush();
                outputStream.close();
                inputStream.close();
                return Uri.fromFile(new File(filePath));
            } catch (IOException e) {
                e.printStackTrace();
                // Any IOException, including a malformed URL, yields null, so onPostExecute skips
                // the scan and dialog without telling the user.
                return null;
            }
        }

        @Override
        protected void onPostExecute(Uri uri) {
            // Runs on the main thread after doInBackground, so the dialog can be shown here.
            Context context = contextRef.get();
            if (context != null && uri != null) {
                //            通知媒体库刷新，使保存的图片显示到相册中
                Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri localUri = uri;
                localIntent.setData(localUri);
                context.sendBroadcast(localIntent);
                MediaScannerConnection.scanFile(context, new String[]{uri.getPath()},
                        new String[]{"image/gif"}, null);
                // The message names the Downloads directory constant rather than the full file
                // path.
                succeedDialog(context, Environment.DIRECTORY_DOWNLOADS);
            }
        }
    }


    /**
     * Both buttons only dismiss the dialog; neither choice triggers anything else.
     */
    public static void succeedDialog(Context context, String pathTemp) {
        final BaseCommonDialog succDialog = new BaseCommonDialog(context);
        succDialog.setTitle("保存成功");
        succDialog.setMessage("图片已保存到" + pathTemp + "文件夹，可从相册或文件管理进行查看")
                .setNegtive("取消").setPositive("再做一个")
                .setOnClickBottomListener(new BaseCommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        succDialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        succDialog.dismiss();
                    }
                }).show();
        // Width is the screen width less 200, e.g. 1080 gives 880, with height wrapping the
        // content; it is set on the window after show().
        succDialog.getWindow().setLayout(BaseUtils.getScreenWidth(context) - 200, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

}
