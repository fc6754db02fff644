/*
 * Immutable value holding a feature type code, a name and an Int resIcon.
 */
package com.ixlevel.lib_aixiutudata.draft

data class FunInfo(val type:Int,val name: String,val resIcon :Int)
