/*
 * Holds one item's display data as a Serializable class with mutable, non-null fields; coverWidth
 * is a String while coverHeight is an Int.
 */
package com.ixlevel.lib_aixiutudata.home

import java.io.Serializable

data class ServerData(
    var coverHeight: Int,
    var coverWidth: String,
    var cutout: Int,
    var imageCount: Int,
    var intro: String,
    var preview: String,
    var previewBgColor: String,
    var previewBgType: Int,
    var textCount: Int,
    var title: String,
    var type: String
) :Serializable
