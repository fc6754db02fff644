/*
 * Holds one material record as an immutable value with twenty-two non-null fields, all included in
 * the generated equals, hashCode and copy.
 */
package com.ixlevel.lib_aixiutudata.home

/**
 * Four fields are typed Any, so callers must cast them at runtime; unlike the sibling classes,
 * this one is not Serializable.
 */
data class FontInfo(
    val _id: String,
    val app_id: String,
    val category: String,
    val collection_num: Int,
    val cover: String,
    val create_time: String,
    val directory: String,
    val json_data: Any,
    val label: Int,
    val material_alias: String,
    val material_name: String,
    val old_id: String,
    val payment: Int,
    val preview: Any,
    val proportion: Any,
    val recommend_user: Any,
    val share_num: Int,
    val shelf: Int,
    val temperature: Int,
    val use_num: Int,
    val weight: Int,
    val zip_path: String
)
