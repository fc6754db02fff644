/*
 * Saves images to shared external storage, asks the media scanner to index them and shows a
 * success dialog. saveBitmap2File writes a Bitmap synchronously on the caller's thread.
 * saveGifFromUrl hands the URL to an AsyncTask, which streams the bytes into the public Downloads
 * folder in the background and does the scan and dialog in onPostExecute. Both paths end in
 * succeedDialog, so the Context must be able to host a dialog.
 */
package com.dev.module_old_photo.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.ViewGroup;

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
     * The format comes from the returnuri text alone: any occurrence of "png" gives a PNG file,
     * otherwise JPEG, both at quality 100. Folder_here is a folder name under the storage root,
     * and null means Download.
     */
    public static Uri saveBitmap2File(Context context, Bitmap MybitmapParam, String Folder_here, String returnuri) throws IOException {
        String kzm = ".jpg";
        Bitmap.CompressFormat kzm2= Bitmap.CompressFormat.JPEG;
        if (returnuri.contains( "png")) {kzm = ".png";kzm2 = Bitmap.CompressFormat.PNG;}
        if (Folder_here == null) Folder_here = "Download";
        // The file name is the current epoch milliseconds plus the extension, e.g.
        // 1700000000000.jpg.
        String name_SaveFiles = System.currentTimeMillis() + kzm;
        File file_path = new File(Environment.getExternalStorageDirectory().getPath() + "/" + Folder_here);
        // mkdir creates only the last path segment, so Folder_here must be one level deep or its
        // parents must already exist.
        if (!file_path.exists()) file_path.mkdir();
        String Save_address = Environment.getExternalStorageDirectory().getPath() + "/" + Folder_here + "/" + name_SaveFiles;
        OutputStream stream = new FileOutputStream(Save_address);
        MybitmapParam.compress(kzm2, 100, stream);
        stream.flush();
        stream.close();

        //告诉媒体刷新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(Save_address));
        intent.setData(uri);
        context.sendBroadcast(intent);

        File file = new File(Save_address);
        String[] strings = new String[1];
        strings[0] = file.toString();
        String[] strings2 = new String[1];
        strings2[0] = file.getName();
        MediaScannerConnection.scanFile(context, strings, strings2, null);

        // The success dialog is shown from here, so this method must run on the main thread with a
        // Context that can show a dialog.
        succeedDialog(context,Folder_here);
        // The returned Uri is the saved file's.
        return Uri.fromFile(new File(Save_address));
    }
    public static void saveGifFromUrl(Context context, String url) {
        new DownloadGifTask(context).execute(url);
    }
    /**
     * Holds the Context weakly so a pending download does not keep it alive; if it has been
     * collected, both steps return early.
     */
    private static class DownloadGifTask extends AsyncTask<String, Void, Uri> {
        private WeakReference<Context> contextRef;
        private Context mContext;

        public DownloadGifTask(Context context) {
            contextRef = new WeakReference<>(context);
        }

        @Override
        protected Uri doInBackground(String... params) {
            String url = params[0];
            Context context = contextRef.get();
            if (context == null) {
                return null;
            }

            try {
                File saveDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                String fileName = System.currentTimeMillis() + ".gif";
                File file = new File(saveDir, fileName);
                String filePath = file.getAbsolutePath();

                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                FileOutputStream output = new FileOutputStream(filePath);
                byte[] buffer = new byte[4096];
                int bytesRead;
                // Copies in 4 KB chunks until read returns -1 at the end of the stream. For error
                // statuses getInputStream throws, which leads to the catch.
                while ((bytesRead = input.read(buffer)) != -1) {
                    output.write(buffer, 0, bytesRead);
                }
                output.flush();
                output.close();
                input.close();

                return Uri.fromFile(file);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Uri uri) {
            Context context = contextRef.get();
            if (context == null || uri == null) {
                return;
            }

            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(uri);
            context.sendBroadcast(intent);
            MediaScannerConnection.scanFile(context,
                    new String[]{uri.getPath()}, new String[]{"image/gif"}, null);
            // Passes the name of the Downloads directory constant as the folder quoted in the
            // message.
            succeedDialog(context,Environment.DIRECTORY_DOWNLOADS);
        }
    }

    /**
     * Both buttons only dismiss the dialog. After show(), the window width is set to the screen
     * width minus 200 px, e.g. 1080 gives 880, and the height wraps the content.
     */
    public static void succeedDialog(Context context,String Folder_here) {
        BaseCommonDialog succDialog = new BaseCommonDialog(context);
        succDialog.setTitle("保存成功");
        succDialog.setMessage("图片已保存到"+Folder_here+"文件夹，可从相册或文件管理进行查看").setNegtive("取消").setPositive("再做一个").setOnClickBottomListener(new BaseCommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                succDialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                succDialog.dismiss();
            }
        }).show();
        succDialog.getWindow().setLayout(BaseUtils.getScreenWidth(context)-200, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
