/*
 * Keeps a client configuration and, once in the constructor, builds from it the single REST client
 * that callers share through the getter.
 */
package com.huawei.hms.videoeditor.sdk.download;

import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.network.restclient.RestClient;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

public class ClientManager {
    protected ClientConfig config;
    protected RestClient restClient;

    public ClientManager(ClientConfig clientConfig) {
        this.config = clientConfig;
        SmartLog.i("ClientManager", LogBuilder.newStringBuilder("init, context = ").append(RuntimeContext.getAppContext()).toString());
        // The timeouts are read from the config only here, so later changes to the config do not
        // reach the client already built; the HTTP client is also given 1 for retries on
        // connection failure.
        this.restClient = new RestClient.Builder().httpClient(new HttpClient.Builder().connectTimeout(this.config.getConnectTimeout()).callTimeout(this.config.getCallTimeout()).retryTimeOnConnectionFailure(1).build()).build();
    }

    public RestClient getRestClient() {
        return this.restClient;
    }
}
