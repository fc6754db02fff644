/*
 * Calls the material API through RequestUtils and downloads a template zip through
 * DownloadCutSameMaterialManager, both against the local AppServer from the shared test helpers.
 * Retrofit is re-initialised on that server's base path before each test. Each request reports to
 * an Answer, and waitUntil runs the main looper until the answer holds data. The download test
 * first binds FileDownloader's service inside the test process, then checks the saved file's
 * entries.
 */
package com.ixlevel.lib_http_material

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import com.ixlevel.lib_aixiutudata.home.SecondFolder
import com.ixlevel.lib_aixiutudata.home.TemplateInfoEntity
import com.liulishuo.filedownloader.services.FileDownloadService
import com.torvato.home.server
import com.torvato.home.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.zip.ZipFile

/** The material server through RequestUtils and DownloadCutSameMaterialManager, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class MaterialServerTest {

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * A lifecycle owner that is already RESUMED, handed to every request.
     */
    private val owner = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    /** Records what a request hands its listener. */
    private class Answer<T> : BaseCallbackListener<T> {
        /**
         * started is checked right after getCategory returns, without waiting, so onHandlerStart
         * must run before the answer arrives; data stays null until onSuccess, which the waits
         * poll for.
         */
        var started = false
        var data: T? = null
        var error: String? = null
        override fun onHandlerStart() { started = true }
        override fun onSuccess(data: T?) { this.data = data }
        override fun onFailed(error: String?) { this.error = error }
    }

    @Before
    fun pointAtTheStandIn() {
        // The base URL ends in a slash, as Retrofit requires, so GetFiles resolves to
        // /material/api/v1/GetFiles.
        RequestUtils.initRetrofit(server.url() + "material/api/v1/")
    }

    @Test
    fun theCategoriesAndTheFirstPageOfACategoryAreListed() {
        val categories = Answer<List<SecondFolder>>()
        RequestUtils.getCategory(owner, "656e93bf56172400522298dd", MaterialUrl.APP_ID, categories)
        assertTrue(categories.started)
        assertTrue(waitUntil { categories.data != null })
        assertEquals(listOf("海报", "拼图"), categories.data!!.map { it.category_name })

        val page = Answer<List<TemplateInfoEntity>>()
        // Asks for page 1 with page size 1 of the first category, so exactly one template comes
        // back.
        RequestUtils.getTemplateListById(owner, categories.data!![0]._id, MaterialUrl.APP_ID, 1, 1, page)
        assertTrue(waitUntil { page.data != null })
        val template = page.data!!.single()
        assertEquals("poster_01", template.material_name)
        // zip_path is a full URL on the same server, which the download test fetches.
        assertEquals(server.url() + "material/zip/poster_01.zip", template.zip_path)
        assertEquals(1, template.json_data!!.serverData!!.imageCount)
        assertTrue(server.requests.any { it.startsWith("GET /material/api/v1/GetFiles?") && "pkg_name=" in it && "page=1&pageSize=1" in it })
    }

    @Test
    fun aTemplateZipIsDownloadedWithItsFolderFirst() {
        // the system's part: the download service that FileDownloader binds runs in this process here
        val service = Robolectric.buildService(FileDownloadService.SeparateProcessService::class.java).create().get()
        // From here on, bindService for that component returns the service's own binder.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, FileDownloadService.SeparateProcessService::class.java), service.onBind(Intent()))
        val zip = File(app.cacheDir, "zip/poster_01.zip")
        // Either listener method sets this, with "failed" marking failure, so the wait ends on
        // both outcomes and the next assertion tells them apart.
        var saved: String? = null
        DownloadCutSameMaterialManager.downloadCutSameTemplate(app, server.url() + "material/zip/poster_01.zip", zip.path,
            object : DownloadCutSameMaterialManager.DownloadListener {
                override fun onDownloadSuccess(url: String, downloadPath: String) { saved = downloadPath }
                override fun onDownloadFailed() { saved = "failed" }
            })

        assertTrue(waitUntil { saved != null })
        assertEquals(zip.path, saved)
        val names = ZipFile(zip).use { file -> file.entries().toList().map { it.name } }
        // The folder entry comes before the files inside it.
        assertEquals("poster_01/", names[0])
        assertTrue(names.toString(), "poster_01/config.json" in names && "poster_01/photo.png" in names)
    }
}
