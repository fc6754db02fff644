/*
 * Describes one filter preset; only the intensity, which defaults to 1.0f, can change after
 * creation.
 */
package com.ixlevel.moduleimageeditor.entity

data class FilterData(
    val resId: Int,
    val filterName: String,
    val filterConfig: String,
    var filterIntensity: Float = 1.0f
)
