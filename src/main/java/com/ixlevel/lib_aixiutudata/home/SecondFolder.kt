/*
 * Holds one category record as an immutable Serializable value; cover is the only nullable field,
 * and every other field must be supplied.
 */
package com.ixlevel.lib_aixiutudata.home

import java.io.Serializable

data class SecondFolder(
    val _id: String,
    val app_id: String,
    val category_alias: String,
    val category_name: String,
    val cover: String?,
    val create_time: String,
    val label: Int,
    val parent_category_id: String,
    val payment: Int,
    val shelf: Int,
    val weight: Int
) :Serializable
