/*
 * Holds one child folder record in read-only fields that Java serialization can write and read.
 */
package com.ixlevel.lib_aixiutudata.home

import java.io.Serializable

/**
 * Unlike Category, it has id instead of _id, lacks app_id, and its fields cannot be reassigned.
 */
data class ChildrenFolder(
    val category_alias: String,
    val category_name: String,
    val cover: String,
    val create_time: String,
    val id: String,
    val label: Int,
    val parent_category_id: String,
    val payment: Int,
    val shelf: Int,
    val weight: Int
) : Serializable
