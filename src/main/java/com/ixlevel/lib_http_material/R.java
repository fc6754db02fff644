package com.ixlevel.lib_http_material;

public final class R {
    private R() {}
}
