package com.torvato.home

/**
 * The manifest's Application as the tests start it (src/test/resources/robolectric.properties): the
 * app reads its server settings once, some of them while it starts (the material client), so the
 * app server stand-in is up and named by app.server.url first, as the start command does.
 */
class TestApplication : MyApplication() {
    override fun onCreate() {
        // A bare reference, evaluated only to start the server. Moved after super.onCreate, the
        // start-time reads would find no server.
        server
        super.onCreate()
    }
}
