/*
 * Static helpers that convert bitmaps to and from other forms: downloading and decoding an image
 * from a URL, PNG-encoding to a Base64 string or to a file, decoding Base64 back into a bitmap,
 * and drawing text on a solid background. The methods share no state and can be called in any
 * order. getBitmap and bitmap2Path catch their exceptions and return null or the unchanged path,
 * while text2Bitmap and base64ToBitmap let parsing errors propagate. bitmapToBase64 and
 * base64ToBitmap mirror each other, both using Base64.DEFAULT on PNG bytes.
 */
package com.zaltabex.module_photo_handle.other;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Base64;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * 拓展和完善bitmap处理能力
 *
 */

public class BitmapNewUtils {


    /**
     * 将图片url地址转换为Bitmap位图
     * 该方法属于耗时操作，请放在子线程中运行
     *
     * @param url 图片地址
     * @return 解码得到的Bitmap，失败时为null
     */
    public static Bitmap getBitmap(String url) {
        // Remains null whenever any step inside the try fails, and that null is what the caller
        // gets.
        Bitmap mBitmap = null;
        try {
            //新建一个URL对象
            URL mUrl = new URL(url);
            //打开一个URL对应的连接
            URLConnection urlConnection = mUrl.openConnection();
            // The cast fails with ClassCastException for URLs whose connection is not HTTP, for
            // example file URLs; the catch below turns that into a null result. getContentLength
            // gives -1 when the server sends no length.
            int fileSize = ((HttpURLConnection) urlConnection).getContentLength();
            urlConnection.connect();
            InputStream is = urlConnection.getInputStream();
            //长度未知时使用默认缓冲区大小
            BufferedInputStream bis = fileSize > 0 ? new BufferedInputStream(is, fileSize) : new BufferedInputStream(is);
            // decodeStream yields null for data that is not a decodable image, so a non-image
            // response also ends in null.
            mBitmap = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mBitmap;
    }


    /**
     * 将bitmap转换为base64字符串
     *
     * @param bitmap 输入bitmap对象
     * @return base64字符串，bitmap为null时返回null
     */
    public static String bitmapToBase64(Bitmap bitmap) {

        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // PNG is lossless, so the quality argument of 100 has no effect here.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

                baos.flush();
                // Closing a ByteArrayOutputStream does not discard its contents, so toByteArray
                // still works after close.
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                // DEFAULT inserts line breaks into long output; base64ToBitmap decodes with the
                // same flag, so the breaks round-trip.
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 文字转Bitmap
     *
     * @param text            输入文字内容
     * @param textSize        字体大小，单位px
     * @param fgColorFontHex  字体颜色 例如 "#222222"
     * @param bgColorFontHex  背景颜色 例如 "#FF0000"
     * @param bitmapMargin    bitmap与文字的边距，单位px
     * @return Bitmap对象
     */
    public static Bitmap text2Bitmap(String text, int textSize, String fgColorFontHex,String bgColorFontHex, int bitmapMargin) {
        //创建画笔
        Paint mPaint = new Paint();
        //设置画笔色值
        mPaint.setColor(Color.parseColor(fgColorFontHex));
        //设置字体大小
        mPaint.setTextSize(textSize);
        //设置填充样式
        mPaint.setStyle(Paint.Style.FILL);
        //开启抗锯齿
        mPaint.setAntiAlias(true);
        //计算宽高
        float textLength = mPaint.measureText(text, 0, text.length());
        // top is negative because it lies above the baseline, and bottom is positive, so bottom
        // minus top is the full line height. With top -30, bottom 8 and margin 10, the height is
        // 38 + 20 = 58. A measured width of 100.4 gives (int)(100.4 + 20) = 120.
        float topMetrics = mPaint.getFontMetrics().top;
        float bottomMetrics = mPaint.getFontMetrics().bottom;
        //创建位图
        Bitmap bitmap = Bitmap.createBitmap((int) (textLength + bitmapMargin * 2), (int) (bottomMetrics - topMetrics + bitmapMargin * 2), Bitmap.Config.ARGB_8888);
        //新建画布
        Canvas canvas11 = new Canvas(bitmap);
        // parseColor throws IllegalArgumentException for an unparseable color string, and nothing
        // here catches it.
        canvas11.drawColor(Color.parseColor(bgColorFontHex));
        //绘制文字
        canvas11.drawText(text, bitmapMargin, -topMetrics + bitmapMargin, mPaint);
        return bitmap;
    }


    /**
     * 将bitmap保存为本地文件
     *
     * @param bitmap        输入bitmap对象
     * @param bitmapAbsPath bitmap存储的目标文件绝对地址
     * @return 返回 存储的绝对路径
     */
    public static String bitmap2Path(Bitmap bitmap, String bitmapAbsPath) {
        try {
            // Always writes PNG data, whatever extension bitmapAbsPath has.
            OutputStream stream = new FileOutputStream(bitmapAbsPath);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.flush();
            stream.close();
        } catch (Exception e) {
            Log.e("TAG", "", e);
        }
        // Returns the same path whether or not the write succeeded, so callers cannot detect a
        // failure from the return value.
        return bitmapAbsPath;
    }

    /**
     * 将base64转换为bitmap
     *
     * @param base64 base64字符串
     * @return 解码得到的Bitmap
     */
    public static Bitmap base64ToBitmap(String base64) {
        // decode throws IllegalArgumentException on malformed Base64, and decodeByteArray returns
        // null when the bytes are not an image.
        byte[] decodedString = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
    }
}
