/*
 * Runs one GET on its own thread and reports to a Handler. Status 200 sends what 1 with the body
 * under the bundle key "msg", any other status sends what 2, and an IOException sends what 404.
 * Start it with start(), not run(), or the request runs on the caller's thread.
 */
package com.dev.module_old_photo.util;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 网络请求，和handler配合使用
 */
public class HttpService extends Thread {

    private final String url;
    private final Handler handler;

    public HttpService(String url, Handler handler) {
        this.url = url;
        this.handler = handler;
    }

    /**
     * Each path through run calls this at most once, which matters because Looper.prepare throws
     * if the thread already has a looper.
     */
    private void sendMessage(Message msg) {
        Looper.prepare();
        handler.sendMessage(msg);
    }

    @Override
    public void run() {
        HttpURLConnection conn;
        Message msg = new Message();
        Bundle bundle = new Bundle();
        try {
            URL Url = new URL(url);
            conn = (HttpURLConnection) Url.openConnection();
            // The 5000 ms limit applies to connecting only; no read timeout is set here.
            conn.setConnectTimeout(5000);
            conn.connect();
            if (conn.getResponseCode() == 200) {
                InputStream is = conn.getInputStream();
                String state = StreamTool(is);
                bundle.putString("msg", state);
                msg.what = 1;
            } else
                msg.what = 2;
            msg.setData(bundle);
            this.sendMessage(msg);
            conn.disconnect();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            msg.what = 404;
            msg.setData(bundle);
            this.sendMessage(msg);
            e.printStackTrace();
        }

    }
    /**
     * Reads the stream to its end in 1 KB chunks, decodes it with the platform default charset and
     * closes the input stream before returning.
     */
    public static String StreamTool(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        String mess = out.toString();
        out.close();
        in.close();
        return mess;
    }
}
