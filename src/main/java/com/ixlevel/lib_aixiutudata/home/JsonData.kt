/*
 * Mutable background description with its size, colour and optional ServerData; Java serialization
 * also needs any non-null ServerData to be Serializable.
 */
package com.ixlevel.lib_aixiutudata.home

import java.io.Serializable

data class JsonData(
    var type: Int,
    var bgColor: String,
    var bgName: String,
    var bgType:Int,
    var height: Int,
    var serverData: ServerData?,
    var width: Int
) : Serializable
