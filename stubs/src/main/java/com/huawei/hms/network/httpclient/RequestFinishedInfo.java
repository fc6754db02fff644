// Stand-in for HMS Network Kit's request timing (network-embedded, only on the vendor's repository).
package com.huawei.hms.network.httpclient;

public class RequestFinishedInfo {
    public static class MetricsTime {
    }
}
