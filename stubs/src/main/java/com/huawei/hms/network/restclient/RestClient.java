// Stand-in for HMS Network Kit's REST client (network-embedded, only on the vendor's repository): the HTTP
// client it uses.
package com.huawei.hms.network.restclient;

import com.huawei.hms.network.httpclient.HttpClient;

public class RestClient {
    private final HttpClient httpClient;

    RestClient(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    public static class Builder {
        private HttpClient httpClient;

        public Builder httpClient(HttpClient httpClient) {
            this.httpClient = httpClient;
            return this;
        }

        public RestClient build() {
            return new RestClient(httpClient);
        }
    }
}
