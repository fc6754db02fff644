/*
 * Checks the Room draft DAO from RoomDataBaseUtil. queryAll lists rows newest createTime first, an
 * insert with an existing row's id replaces that row, and queryAllByCategoryType returns only rows
 * of that categoryId.
 */
package com.ixlevel.lib_aixiutudata

import com.ixlevel.lib_aixiutudata.database.RoomDataBaseUtil
import com.ixlevel.lib_aixiutudata.draft.DraftEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The drafts database the Application opens at start (Room, table draft). */
@RunWith(RobolectricTestRunner::class)
class DraftDaoTest {

    @Test
    fun savedDraftsReadBackNewestFirstAndASaveUnderTheSameIdReplaces() {
        val dao = RoomDataBaseUtil.getInstance().draftDao()
        // Clearing first leaves only this test's two rows for the order and count checks.
        dao.deleteAll()
        dao.insert(DraftEntity(draftName = "图片编辑-01", createTime = 1, categoryId = 25, jsonData = "{\"imgUri\":\"a\"}"))
        dao.insert(DraftEntity(draftName = "模板-01", createTime = 2, categoryId = 27, jsonData = "{\"bgType\":1}"))

        val drafts = dao.queryAll()
        assertEquals(listOf("模板-01", "图片编辑-01"), drafts.map { it.draftName })
        assertEquals("{\"bgType\":1}", drafts[0].jsonData)

        dao.insert(drafts[1].copy(remark = "edited"))
        // Still two rows: the copy kept its id and replaced the older draft, whose remark had been
        // empty.
        assertEquals(listOf("", "edited"), dao.queryAll().map { it.remark })
        assertEquals(listOf("模板-01"), dao.queryAllByCategoryType(27).map { it.draftName })
    }
}
