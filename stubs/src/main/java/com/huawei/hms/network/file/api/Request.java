// Stand-in for the request type of the (HMS Network Kit file manager, only on the vendor's repository).
package com.huawei.hms.network.file.api;

public class Request {
}
