/*
 * Registers an in-memory SQLite provider under the media authority, fills it with five files, and
 * drives ImageLoader's loader callbacks by hand to check the folders it builds. The provider runs
 * the loader's projection, selection and sort as real SQL, so which rows come back and in what
 * order is decided by ImageLoader's own query. The assertions pin that a video and a 100-byte
 * image are left out, that images are grouped by directory behind an all-images folder, newest
 * first, and that a tall image is flagged.
 */
package com.wu.media

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.CursorLoader
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.MediaStore.Files.FileColumns
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import com.wu.media.media.entity.Folder
import com.wu.media.media.loader.ImageLoader
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImageLoaderTest {

    @get:Rule
    val disk = TemporaryFolder()

    /** The device's media library: a files table that answers queries with their selection and order. */
    class MediaLibrary : ContentProvider() {
        // Columns carry the MediaStore FileColumns names so the loader's projection and selection
        // resolve against this table; create(null) keeps the database in memory for this provider
        // only.
        private val db = SQLiteDatabase.create(null).apply {
            execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, date_added INTEGER, media_type INTEGER, _size INTEGER, width INTEGER, height INTEGER)")
        }
        override fun onCreate() = true
        // Row ids start at 1 and follow insert order, so the third add (c.jpg) gets id 3.
        override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, db.insert("files", null, values))
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            db.query("files", projection, selection, args, null, null, sort)
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun theLibrarysImagesAreGroupedIntoTheirFoldersNewestFirst() {
        Robolectric.setupContentProvider(MediaLibrary::class.java, MediaStore.AUTHORITY)
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        fun add(dir: String, name: String, added: Long, type: Int = FileColumns.MEDIA_TYPE_IMAGE, size: Long = 2048) =
            context.contentResolver.insert(MediaStore.Files.getContentUri("external"), ContentValues().apply {
                // A real one-byte file is written at the path, so the row points at something that
                // exists on disk.
                put(FileColumns.DATA, disk.root.resolve(dir).apply { mkdirs() }.resolve(name).apply { writeText("x") }.path)
                put(FileColumns.DISPLAY_NAME, name)
                put(FileColumns.DATE_ADDED, added)
                put(FileColumns.MEDIA_TYPE, type)
                put(FileColumns.SIZE, size)
                put(FileColumns.WIDTH, 100)
                // Only c.jpg (added = 3) is 100 wide by 400 high, the one image the loader is
                // expected to mark long.
                put(FileColumns.HEIGHT, if (added == 3L) 400 else 100)
            })
        add("DCIM", "a.jpg", 1)
        add("Pictures", "b.jpg", 2)
        add("DCIM", "c.jpg", 3)
        add("DCIM", "clip.mp4", 4, FileColumns.MEDIA_TYPE_VIDEO)
        add("DCIM", "tiny.jpg", 5, size = 100)

        var folders: List<Folder> = emptyList()
        val imageLoader = ImageLoader.getInstance(context) { folders = it.toList() }
        val loader = imageLoader.onCreateLoader(0, null) as CursorLoader
        // Runs the query on the test thread and feeds the cursor straight to onLoadFinished, so no
        // LoaderManager or background thread is involved.
        imageLoader.onLoadFinished(loader, loader.loadInBackground())
        imageLoader.onDestory()

        assertEquals(listOf("所有图片", disk.root.path + "/DCIM", disk.root.path + "/Pictures"),
            folders.map { it.name })
        assertEquals(listOf("c.jpg", "b.jpg", "a.jpg"), folders[0].medias.map { it.name })
        assertEquals(listOf(true, false, false), folders[0].medias.map { it.isLongImg })
        assertEquals(listOf("c.jpg", "a.jpg"), folders[1].medias.map { it.name })
        // c.jpg is the third row, so its id 3 is appended to the images media URI.
        assertEquals("content://media/external/images/media/3", folders[1].medias[0].fileUri)
    }
}
