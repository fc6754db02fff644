/*
 * Tests VideoPlayList against the shared test server. The system property "video.server.url"
 * points it at the server's video/ path, and each call's callback is caught in an Answer and
 * awaited through its calls count. Each test asks for a list first, then asks for play URLs of
 * vids from that list.
 */
package com.dorvevo.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.ixlevel.lib_http_material.BaseCallbackListener
import com.torvato.home.server
import com.torvato.home.waitUntil
import com.zaltabex.libbasecoreui.data.entity.video.VideoResponseListEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VideoPlayListTest {

    /**
     * Kept at RESUMED and never moved, so every request sees the same owner state.
     */
    private val owner = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    /**
     * Stores the last data or error and counts callbacks of either kind, so a wait on calls > 0
     * ends on success or failure alike.
     */
    private class Answer<T> : BaseCallbackListener<T> {
        var data: T? = null
        var error: String? = null
        var calls = 0
        override fun onHandlerStart() {}
        override fun onSuccess(data: T?) { this.data = data; calls++ }
        override fun onFailed(error: String?) { this.error = error; calls++ }
    }

    @Test
    fun aPlaylistsVideosAndAVideosPlayUrlComeFromTheVideoServer() {
        System.setProperty("video.server.url", server.url() + "video/")
        val videos = Answer<VideoResponseListEntity>()
        VideoPlayList.getVideoList(owner, 0, "hairstyle", 20, videos)
        assertTrue(waitUntil { videos.calls > 0 })
        assertEquals(2, videos.data!!.total)
        assertEquals(listOf("v1", "v2"), videos.data!!.list.map { it.vid })

        val url = Answer<String>()
        VideoPlayList.getRealVideoPath(owner, 0, "v2", url)
        assertTrue(waitUntil { url.calls > 0 })
        // The play URL is the server's files path plus the vid and ".mp4".
        assertEquals(server.url() + "video/files/v2.mp4", url.data)

        val unknown = Answer<String>()
        VideoPlayList.getRealVideoPath(owner, 0, "v9", unknown)
        assertTrue(waitUntil { unknown.calls > 0 })
        // An unknown vid reaches onFailed, with the HTTP status in the message.
        assertEquals("服务器错误（404）", unknown.error)
    }

    @Test
    fun theBsyListAndItsPlayUrlComeFromTheServersBsyVideos() {
        System.setProperty("video.server.url", server.url() + "video/")
        val videos = Answer<VideoResponseListEntity>()
        VideoPlayList.getBsyVideoList(owner, "hairstyle", 20, videos)
        assertTrue(waitUntil { videos.calls > 0 })
        assertEquals(listOf("b1"), videos.data!!.list.map { it.vid })

        val url = Answer<String>()
        VideoPlayList.getRealBsyVideoPath(owner, "b1", url)
        assertTrue(waitUntil { url.calls > 0 })
        assertEquals(server.url() + "video/files/b1.mp4", url.data)
    }
}
