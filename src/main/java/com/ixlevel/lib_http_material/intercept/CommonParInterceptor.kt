package com.ixlevel.lib_http_material.intercept

import com.blankj.utilcode.util.AppUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the parameters every material request carries to its query: the app's package (`pkg_name`)
 * and version code (`version_code`); a parameter the request already has is kept.
 */
class CommonParInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.newBuilder()
        // The original request's url is checked, not the builder, so a value the caller set is
        // neither duplicated nor replaced.
        if (request.url.queryParameter("pkg_name") == null) {
            url.addQueryParameter("pkg_name", AppUtils.getAppPackageName())
        }
        if (request.url.queryParameter("version_code") == null) {
            url.addQueryParameter("version_code", AppUtils.getAppVersionCode().toString())
        }
        // Method, headers and body of the request are kept; only the url changes.
        return chain.proceed(request.newBuilder().url(url.build()).build())
    }
}
