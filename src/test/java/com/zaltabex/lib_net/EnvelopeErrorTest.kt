/*
 * Runs lib_net's RequestUtils against two HTTP servers to check how failures reach a
 * BaseCallbackListener: an error answer and a body that is not valid JSON both end in onFailed,
 * and a request whose lifecycle owner is destroyed before the answer gets no callback at all. Each
 * test repoints Retrofit with initRetrofit before calling, and the Answer recorder counts
 * callbacks so waitUntil can poll for them.
 */
package com.zaltabex.lib_net

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.ixlevel.lib_aixiutudata.home.SecondFolder
import com.ixlevel.lib_aixiutudata.home.TemplateInfoEntity
import com.ixlevel.lib_http_material.BaseCallbackListener
import com.ixlevel.lib_http_material.MaterialUrl
import com.ixlevel.lib_http_material.RequestUtils
import com.sun.net.httpserver.HttpServer
import com.torvato.home.server
import com.torvato.home.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetAddress
import java.net.InetSocketAddress

/** lib_net's envelope {code, msg, data}: what is not a success reaches the caller's onFailed, and a destroyed owner hears nothing. */
@RunWith(RobolectricTestRunner::class)
class EnvelopeErrorTest {

    private val owner = object : LifecycleOwner {
        // Starting in RESUMED lets the requests deliver; the last test moves the owner to
        // DESTROYED.
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    /** A server that answers every request with this body. */
    private val broken = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            val body = "{\"code\":10000,\"msg\":\"ok\",\"data\":[{\"_id\":\"1\",".toByteArray()
            // The declared length equals the byte count, so the client reads the full truncated
            // body.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    /**
     * Each test instance binds its own server, so each one is stopped after its test.
     */
    @After
    fun stop() = broken.stop(0)

    private class Answer<T> : BaseCallbackListener<T> {
        var data: T? = null
        var error: String? = null
        var calls = 0
        override fun onHandlerStart() {}
        override fun onSuccess(data: T?) { this.data = data; calls++ }
        override fun onFailed(error: String?) { this.error = error; calls++ }
    }

    @Test
    fun anErrorCodeOrBrokenJsonReachesOnFailed() {
        RequestUtils.initRetrofit(server.url() + "material/api/v1/")
        val refused = Answer<List<SecondFolder>>()
        // An empty category id is expected to come back as an error whose message arrives
        // unchanged in onFailed, with no data delivered.
        RequestUtils.getCategory(owner, "", MaterialUrl.APP_ID, refused)
        assertTrue(waitUntil { refused.calls > 0 })
        assertEquals("category_id or app_id missing", refused.error)
        assertNull(refused.data)

        // Port 0 at creation took any free loopback port, read back here from the bound address.
        RequestUtils.initRetrofit("http://localhost:" + broken.address.port + "/")
        val unreadable = Answer<List<TemplateInfoEntity>>()
        RequestUtils.getTemplateListById(owner, "656e93bf56172400522298e1", MaterialUrl.APP_ID, 1, 20, unreadable)
        assertTrue(waitUntil { unreadable.calls > 0 })
        assertEquals("数据解析失败", unreadable.error)
    }

    @Test
    fun anOwnerDestroyedBeforeTheAnswerHearsNothing() {
        RequestUtils.initRetrofit(server.url() + "material/api/v1/")
        val answer = Answer<List<SecondFolder>>()
        RequestUtils.getCategory(owner, "656e93bf56172400522298dd", MaterialUrl.APP_ID, answer)
        (owner.lifecycle as LifecycleRegistry).currentState = Lifecycle.State.DESTROYED
        // The answer is allowed a full second; no callback at all is the expected outcome.
        assertFalse(waitUntil(1000) { answer.calls > 0 })
    }
}
