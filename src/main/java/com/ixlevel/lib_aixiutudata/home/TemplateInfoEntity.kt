/*
 * Holds one template record as a Serializable data class; every field without a default must be
 * passed on construction.
 */
package com.ixlevel.lib_aixiutudata.home

import java.io.Serializable

/**
 * Serializing fails unless any non-null Category, JsonData or RecommendUser value is itself
 * Serializable.
 */
data class TemplateInfoEntity(
	var _id: String = "",
	var app_id: String = "",
	var category: Category? = null,
	var collection_num: Int,
	var cover: String,
	var preview: String? = null,
	var create_time: String,
	var json_data: JsonData?,
	var label: Int,
	var material_alias: String,
	var material_name: String,
	var payment: Int,
	var proportion: String?,
	var recommend_user: RecommendUser? = null,
	var share_num: Int,
	var shelf: Int,
	var temperature: Int,
	var use_num: Int,
	var weight: Int,
	var zip_path: String? = "",
	var parentFolder: String = ""
) : Serializable
