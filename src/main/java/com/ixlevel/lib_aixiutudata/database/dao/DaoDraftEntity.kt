/*
 * Room DAO for DraftEntity. It overrides the inherited listing so that drafts come back with the
 * highest id first, and adds a filter on categoryId.
 */
package com.ixlevel.lib_aixiutudata.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.ixlevel.lib_aixiutudata.draft.DraftEntity

@Dao
interface DaoDraftEntity : BaseDao<DraftEntity> {

    @Query("select * from draft order by id desc")
    override fun queryAll():List<DraftEntity>

    @Query("delete from draft")
    override fun deleteAll()

    @Query("select * from draft where categoryId = :categoryType")
    fun queryAllByCategoryType(categoryType: Int): List<DraftEntity>

}
