/*
 * Static helpers for the video and GIF screens: a newest-first list of paths stored as JSON in
 * MMKV, readable size and duration strings, timestamped Download files, and ffmpeg argument
 * arrays. Most builders overwrite fixed indexes after splitting, so each index is tied to its
 * template's word count and must move if a word is added or removed.
 */
package com.example.module_lzq_sheyinghome.spmv;

import android.os.Environment;
import android.util.Log;

import com.torvato.lib_base.utils.MmkvUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HpVideoUtil {
    public static String[] geShi = new String[]{"mp4", "avi", "mov", "m4v", "mkv", "wmv", "flv"};
    /**
     * Each call reads the whole list under one key, inserts the url at index 0 only if no equal
     * entry exists, and writes the list back. An existing url keeps its place.
     */
    public static void saveVideoList(String url) {
        String json = MmkvUtils.INSTANCE.get("mVideoEditList","");
        Type type = new TypeToken<List<String>>() {
        }.getType();

        Gson gson = new Gson();
        //转成集合
        List<String> mList = gson.fromJson(json, type);
        // Gson returns null for the empty default string, so the first save starts from a new
        // list.
        if (mList==null)mList=new ArrayList<>();
        boolean exists = false;
        for (String m : mList) {
            if (m.equals(url)) {
                exists = true;
                break;
            }
        }
        if (!exists) mList.add(0,url);
        String ss = new Gson().toJson(mList);
        MmkvUtils.INSTANCE.save("mVideoEditList",ss);
    }

    /**
     * Divides by 1024 at most three times, each time only while the value exceeds 1024. For
     * example, 1536 gives 1.50 KB, while exactly 1024 stays 1024.00 B.
     */
    public static String formatSize(long size) {
        String unit = "B";
        double fSize = size;
        if (fSize > 1024) {
            fSize /= 1024;
            unit = "KB";
        }
        if (fSize > 1024) {
            fSize /= 1024;
            unit = "MB";
        }
        if (fSize > 1024) {
            fSize /= 1024;
            unit = "GB";
        }
        return String.format(Locale.getDefault(), "%.2f %s", fSize, unit);
    }

    /**
     * For example, 59 gives 00:59, 125 gives 02:05 and 3725 gives 01:02:05.
     */
    public static String formatTime(int seconds) {
        if (seconds < 60) {
            return String.format("00:%02d", seconds % 60);
        } else if (seconds < 3600) {
            return String.format("%02d:%02d", seconds / 60, seconds % 60);
        } else {
            return String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
        }
    }
    public static File getOutputFile(String fileName, String fileType) {
        // Second-level precision, so two names made in the same second with the same arguments
        // coincide.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        Date date = new Date(System.currentTimeMillis());
        String downLoadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        File file = new File(downLoadPath);
        if (!file.exists()) {
            file.mkdir();
        }
        // The returned path is built from the storage root plus Download, not from the directory
        // checked above.
        return new File(Environment.getExternalStorageDirectory(), "Download/" + fileName + "_" + dateFormat.format(date) + "." + fileType);
    }

    /**
     * 格式转换
     */
    public static String[] transformVideo(String inputPath,String outputPath) {
        Log.e("转换地址1：",inputPath);
        Log.e("转换地址2：",outputPath);
        String cmd = String.format("ffmpeg -i %s -c:v copy -c:a copy -y %s",
                "aa", outputPath);
        String[] split = cmd.split(" ");
        // Index 2 is the token after -i, the dummy input.
        split[2]=inputPath;
        return split;
    }
    /**
     * 视频压缩函数
     */
    public static String[] compressVideo(String inputPath, String outputPath, int crf) {
        // crf is the x264 quality setting; lower values keep more quality at a larger size.
        String cmd = String.format("ffmpeg -i %s -c:v libx264 -preset veryfast -crf %s -c:a aac -strict experimental -b:a 128k %s", "aa", crf, outputPath);
        Log.e("压缩命令：",cmd);
        String[] split = cmd.split(" ");
        split[2]=inputPath;
        return split;
    }

    /**
     * 视频变速函数
     */
    public static String[] speedVideo(String srcFile, String speedPath,float spend) {
        // Dividing video timestamps and raising audio tempo by the same factor keeps them in step,
        // so 2.0 plays both at double speed.
        String cmd =String.format("ffmpeg -i %s -filter:v setpts=PTS/%s -af atempo=%s %s", "srcFile", spend, spend, speedPath);
        Log.e("变速命令：",cmd);
        String[] split = cmd.split(" ");
        split[2]=srcFile;
        return split;
    }
    /**
     * 视频拼接函数
     * srcFile1 前面视频
     */
    public static String[] spliceVideo(String srcFile1, String srcFile2,String outPath) {
        // Placeholders are split on spaces, then replaced by the real paths so a path containing
        // spaces stays a single argument.
        String cmd =String.format("ffmpeg -i %s -i %s -filter_complex [0:v:0][0:a:0][1:v:0][1:a:0]concat=n=2:v=1:a=1[outv][outa] -map [outv] -map [outa] %s", "aa", "bb", "cc");
        Log.e("拼接命令：",cmd);
        String[] split = cmd.split(" ");
        // The filter graph contains no spaces and stays one token, which puts the output at index
        // 11.
        split[2]=srcFile1;
        split[4]=srcFile2;
        split[11]=outPath;
        return split;
    }
    /**
     * 视频 换封面 图片
     */
    public static String[] changeVideoImg(String srcVideo, String srcImgFile, String outPath) {
        // Mapping the image input first makes it stream 0, which the disposition then marks as the
        // attached cover. -c copy avoids re-encoding.
        String cmd =String.format("ffmpeg -i %s -i %s -map 1 -map 0 -c copy -disposition:0 attached_pic -y %s", "srcFile", srcImgFile, outPath);
        Log.e("变速命令：",cmd);
        String[] split = cmd.split(" ");
        split[2]=srcVideo;
        return split;
    }

    /**图片生成GIF**/
    public static String[] imgToGif(List<String> imgList, String targetFile,int rate) {
        String inputs="";
        for (String src:imgList){
            inputs+="-i "+src+" ";
        }
        // Needs at least two paths, since get(1) throws otherwise. rate is passed to -r as frames
        // per second.
        String cmd =String.format("ffmpeg -i %s -i %s -r %d %s", imgList.get(0), imgList.get(1), rate, targetFile);
        Log.e("图片转GIF命令：",cmd);
        return cmd.split(" ");
    }
}
