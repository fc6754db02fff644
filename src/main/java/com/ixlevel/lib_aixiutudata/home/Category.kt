/*
 * Holds one category record in mutable fields that Java serialization can write and read.
 */
package com.ixlevel.lib_aixiutudata.home

import java.io.Serializable

/**
 * Equality, hashing and copy() cover all eleven constructor fields, and any of them may be
 * reassigned.
 */
data class Category(
    var _id: String,
    var app_id: String,
    var category_alias: String,
    var category_name: String,
    var cover: String,
    var create_time: String,
    var label: Int,
    var parent_category_id: String,
    var payment: Int,
    var shelf: Int,
    var weight: Int
) : Serializable
