/*
 * Holds one category and its optional ChildrenFolder list as an immutable Serializable value;
 * parent_category_id is typed Any, so any non-null value fits.
 */
package com.ixlevel.lib_aixiutudata.home

import java.io.Serializable

data class TemplateCategoryData(
    val category_alias: String,
    val category_name: String,
    val children: List<ChildrenFolder>?,
    val cover: String,
    val create_time: String,
    val id: String,
    val label: Int,
    val parent_category_id: Any,
    val payment: Int,
    val shelf: Int,
    val weight: Int
):Serializable
