package com.ixlevel.lib_http_material

import com.torvato.lib_base.constant.ApiUrl
import com.torvato.lib_base.constant.AppConfig

/**
 * Both values are read once, when the object is first used; changing the system properties later
 * has no effect.
 */
object MaterialUrl {
    /**
     * The material server (RequestUtils.initRetrofit's base URL, ends with '/'): the setting
     * `material.server.url`, by default the material routes of the app server (ApiUrl.BASE_URL), on
     * this machine the stand-in of stubs/.
     */
    @JvmField val BASE_URL: String = System.getProperty("material.server.url") ?: (ApiUrl.BASE_URL + "material/api/v1/")

    /** The app id the material server knows this app by: the setting `material.app.id`, by default the application id. */
    @JvmField val APP_ID: String = System.getProperty("material.app.id") ?: AppConfig.APPLICATION_ID
}
