/*
 * Holds the numeric code and message from an attribution response.
 */
package com.torvato.lib_base.retrofit

data class BdAttributionResponse(
    val code: Int,
    val msg: String
)
