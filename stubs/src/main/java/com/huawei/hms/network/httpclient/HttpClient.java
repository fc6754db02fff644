// Stand-in for HMS Network Kit's HTTP client (network-embedded, only on the vendor's repository): its
// timeouts and retry count.
package com.huawei.hms.network.httpclient;

public class HttpClient {
    final int connectTimeout;
    final int callTimeout;
    final int retries;

    HttpClient(Builder builder) {
        connectTimeout = builder.connectTimeout;
        callTimeout = builder.callTimeout;
        retries = builder.retries;
    }

    public static class Builder {
        private int connectTimeout;
        private int callTimeout;
        private int retries;

        public Builder connectTimeout(int millis) {
            this.connectTimeout = millis;
            return this;
        }

        public Builder callTimeout(int millis) {
            this.callTimeout = millis;
            return this;
        }

        public Builder retryTimeOnConnectionFailure(int retries) {
            this.retries = retries;
            return this;
        }

        public HttpClient build() {
            return new HttpClient(this);
        }
    }
}
