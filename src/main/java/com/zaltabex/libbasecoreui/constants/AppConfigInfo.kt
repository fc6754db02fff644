package com.zaltabex.libbasecoreui.constants

import com.torvato.lib_base.constant.ApiUrl

/**
 * The setting is used as given; only ApiUrl.BASE_URL has its trailing '/' removed.
 */
object AppConfigInfo {
    /**
     * The upload server (scheme, host and port, no trailing '/'; BaseUpload adds /api/v1/public/):
     * the setting `upload.server.url`, by default the app server (ApiUrl.BASE_URL), which on this
     * machine is the stand-in of stubs/.
     */
    @JvmField val HTTP_HOST: String = System.getProperty("upload.server.url") ?: ApiUrl.BASE_URL.removeSuffix("/")
}
