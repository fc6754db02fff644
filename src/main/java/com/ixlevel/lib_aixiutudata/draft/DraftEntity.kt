/*
 * Room row for one saved draft, Serializable so that a whole draft can be passed along as one
 * object.
 */
package com.ixlevel.lib_aixiutudata.draft

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "draft")
data class DraftEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var draftName: String = "", //草稿名称
    var createTime: Long = 0, //创建时间
    var cover: String = "", //封面
    var categoryId: Int = 0, //草稿分类
    var jsonData: String = "", //草稿数据
    var remark: String = "" //草稿描述
):Serializable {

    /**
     * Id 0 lets autoGenerate assign a fresh key on insert, and createTime is reset, so saving the
     * copy adds a row instead of replacing the original.
     */
    fun copyData(): DraftEntity = DraftEntity(
        0, draftName, System.currentTimeMillis(), cover, categoryId, jsonData, remark
    )

}
