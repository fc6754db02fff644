package com.torvato.lib_base.retrofit

/** The envelope of the app server's replies. */
data class JtBaseResponse<T>(val code: Int, val msg: String, val data: T?)

/** Body of error/feedback. */
data class ErrorReportRequest(val content: String)

// Replies whose data no code reads yet.
typealias PreOrderResponse = JtBaseResponse<Any>
typealias GetCodeResponse = JtBaseResponse<Any>
typealias GoodsResponse = JtBaseResponse<Any>
typealias PlaylistResponse = JtBaseResponse<Any>
typealias VideoResponse = JtBaseResponse<Any>
typealias BilibiliPlayUrlResponse = JtBaseResponse<Any>
