package com.dev.module_old_photo.util;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A GET request built step by step (params, url), sent with OkHttp; the callback runs on the main
 * thread: the response body as a String to onSuccess, an HTTP error status to onError, an IO
 * failure to onFailure.
 */
public class BaseOkHttpClient {

    /**
     * One shared client, so all requests share OkHttp's connection pool and dispatcher threads.
     */
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * Posts the callbacks to the main thread, so they may touch views.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final Request request;

    private BaseOkHttpClient(Request request) {
        this.request = request;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public void enqueue(final BaseCallBack callBack) {
        // OkHttp runs both callback methods on its own worker thread, not the main thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callBack.onFailure(call, e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // code is read here so the posted lambda only needs values already taken from the
                // response.
                int code = response.code();
                // The body is read on the worker thread because string() blocks on the network; it
                // can be read only once and closes the body.
                String body = response.body().string();
                mainHandler.post(() -> {
                    if (response.isSuccessful()) {
                        callBack.onSuccess(body);
                    } else {
                        callBack.onError(code);
                    }
                });
            }
        });
    }

    public static class Builder {
        /**
         * Keeps insertion order in the query string; a repeated key replaces the earlier value.
         */
        private final Map<String, String> params = new LinkedHashMap<>();
        private String url;

        public Builder addParam(String key, String value) {
            params.put(key, value);
            return this;
        }

        /** GET is the only method the callers use. */
        public Builder get() {
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        /** The params go into the query string. */
        public BaseOkHttpClient build() {
            // Throws IllegalArgumentException when url is not a valid http or https URL.
            HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                // Keys and values are percent-encoded, e.g. "a b" goes out as "a%20b".
                urlBuilder.addQueryParameter(param.getKey(), param.getValue());
            }
            return new BaseOkHttpClient(new Request.Builder().url(urlBuilder.build()).get().build());
        }
    }
}
