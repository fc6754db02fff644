/*
 * Mutable, Serializable value holding a user's id, cover and name.
 */
package com.ixlevel.lib_aixiutudata.home

import java.io.Serializable

data class RecommendUser(
    var id: String,
    var cover:String,
    var name: String
):Serializable
