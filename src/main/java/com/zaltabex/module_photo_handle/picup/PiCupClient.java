/*
 * Sends photo-processing requests to an HTTP service and reports the parsed JSON reply through
 * callback interfaces. The watermark call serializes its parameter object to JSON, writes that
 * JSON to a private app file, posts it, and parses the reply into ShuiYinPhotoResult. The cutout,
 * face-clear and cartoon calls share one multipart upload path that parses replies into
 * KouTuPhotoResult. All requests use one OkHttpClient that setOkHttpClient can replace, and each
 * call blocks, so its callback runs on the caller's thread before the method returns.
 */
package com.zaltabex.module_photo_handle.picup;

import android.content.Context;

import com.google.gson.Gson;
import com.torvato.lib_base.constant.ApiUrl;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Blocking HTTP client for the watermark, cutout, face clear and cartoon endpoints; every post
 * method runs the call on the calling thread.
 */
public class PiCupClient {
    /**
     * Null until the first getInstance call, which fills it.
     */
    private static PiCupClient instance;
    /**
     * The 20-second limit covers the whole call; when it expires, execute throws, and the catch
     * hands the exception message to onFail.
     */
    OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .callTimeout(20, TimeUnit.SECONDS)
            .build();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Sent as the APIKEY header on every request; it is public and mutable, so it can be assigned
     * before any call.
     */
    public static String KEY="YOUR_API_KEY";
    /**
     * The picup service (ends with '/'): the setting `picup.server.url`, by default the app
     * server's picup/ routes (ApiUrl.BASE_URL), which on this machine is the stand-in of stubs/.
     */
    private static final String HOST = System.getProperty("picup.server.url", ApiUrl.BASE_URL + "picup/");
    /**
     * Built once when the class loads, so setting the server property afterwards does not change
     * these URLs.
     */
    private static final String URL_SHUIYIN=HOST + "api/v1/imageFix";
    /**
     * The cutout URL carries a fixed query parameter inside its string.
     */
    private static final String URL_KOUTU=HOST + "api/v1/matting2?mattingType=6";
    private static final String URL_CLEAR=HOST + "api/v1/faceClear";
    private static final String URL_CARTOON=HOST + "api/v1/cartoon";

    /**
     * Assigned by setCallback, or at the end of postShuiYinPhoto after that callback has already
     * been invoked.
     */
    Callback callback;
    KoutuCallback koutuCallback;

    public interface Callback {
        void onResult(ShuiYinPhotoResult result);

        void onFail(String error);
    }

    public interface KoutuCallback {
        void onResult(KouTuPhotoResult result);

        void onFail(String error);
    }

    /**
     * Creates the shared client on the first call and returns that same object on later calls.
     */
    public static PiCupClient getInstance() {
        if (instance == null) {
            instance = new PiCupClient();
        }
        return instance;
    }

    /**
     * Blocks until the reply arrives or the timeout expires, so call it off the main thread.
     */
    public void postShuiYinPhoto(Context mContext, ShuiYinPhotoParameter parameter, Callback callback) {
        Gson gson = new Gson();
        String json = gson.toJson(parameter);
        RequestBody body = RequestBody.create(JSON, json);
        // Runs before the request is sent, so the file holds the last parameters even when the
        // request later fails.
        save(mContext, json);

        Request request = new Request.Builder()
                .url(URL_SHUIYIN)
                .post(body)
                .addHeader("APIKEY", KEY)
                .addHeader("Content-Type", "application/json")
                .build();

        try {
            Response response = okHttpClient.newCall(request).execute();
            // Only 2xx replies reach the parser; any other status gets a fixed message instead of
            // the server's text.
            if (response.isSuccessful()) {
                String json1 = response.body().string();
                // An empty body makes Gson return null, which is passed to onResult unchanged.
                ShuiYinPhotoResult data = gson.fromJson(json1, ShuiYinPhotoResult.class);
                callback.onResult(data);
            }else {
                callback.onFail( "网络异常" );
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFail( e.getMessage() );
        }
        this.callback = callback;
    }

    //抠图
    public void postKoutuPhoto(String picFile, KoutuCallback callback) {
        // The three public photo methods differ only in the URL they pass.
        postPhoto(URL_KOUTU, picFile, callback);
    }

    //人脸清晰
    public void postClearPhoto(String picFile, KoutuCallback callback) {
        postPhoto(URL_CLEAR, picFile, callback);
    }

    //卡通头像
    public void postCartoonPhoto(String picFile, KoutuCallback callback) {
        postPhoto(URL_CARTOON, picFile, callback);
    }

    /**
     * Sends the photo file as the multipart part "file"; the three photo calls answer alike.
     */
    private void postPhoto(String url, String picFile, KoutuCallback callback) {
        // The file is read when the body is written during execute, so a missing path surfaces as
        // an exception that the catch reports through onFail.
        RequestBody fileBody = RequestBody.create( MediaType.parse( "image/*" ), new File( picFile ) );
        // Every photo request sends the same fixed file name and background color field, whichever
        // endpoint it targets.
        RequestBody requestBody = new MultipartBody.Builder()
                .setType( MultipartBody.FORM )
                .addFormDataPart( "file", "head_image", fileBody )
                .addFormDataPart( "bgcolor", "FFFFFF" )
                .build();

        Request request = new Request.Builder()
                .url( url )
                .post( requestBody )
                .addHeader( "APIKEY", KEY )
                .addHeader( "Content-Type", "multipart/form-data" )
                .build();

        try {
            Response response = okHttpClient.newCall( request ).execute();
            if (response.isSuccessful()) {
                String json = response.body().string();
                // A new Gson is made for each reply; no parser state is shared between calls.
                KouTuPhotoResult data = new Gson().fromJson( json, KouTuPhotoResult.class );
                callback.onResult( data );
            }else {
                callback.onFail( "网络异常" );
            }


        } catch (Exception e) {
            e.printStackTrace();
            // As in the watermark call, failures here reach the callback; getMessage may be null.
            callback.onFail( e.getMessage() );
        }
    }


    /**
     * Overwrites the private file "data_params" on each call; errors are only printed, never
     * reported to the caller.
     */
    private void save(Context mContext, String text) {
        FileOutputStream out = null;
        BufferedWriter writer = null;
        try {
            out = mContext.openFileOutput( "data_params", Context.MODE_PRIVATE );
            writer = new BufferedWriter( new OutputStreamWriter( out ) );
            writer.write( text );
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing the writer flushes its buffer and closes the underlying stream; if opening
            // failed, writer stays null and nothing is closed.
            try {
                if (writer != null) {
                    writer.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Affects only calls made after it, for example to use different timeouts.
     */
    public void setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setKoutuCallback(KoutuCallback koutuCallback) {
        this.koutuCallback = koutuCallback;
    }
}
