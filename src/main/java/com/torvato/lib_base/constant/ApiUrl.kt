package com.torvato.lib_base.constant

/**
 * Read once, when the object is first used; a later change of the property is not seen.
 */
object ApiUrl {
    /**
     * The app server (Retrofit base, ends with '/'): the setting `app.server.url`, by default the
     * stand-in server of stubs/ on this machine.
     */
    @JvmField val BASE_URL: String = System.getProperty("app.server.url") ?: "http://localhost:8808/"
}
