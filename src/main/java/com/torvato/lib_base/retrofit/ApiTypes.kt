package com.torvato.lib_base.retrofit

/** The envelope of the app server's replies. */
data class JtBaseResponse<T>(val code: Int, val msg: String, val data: T?)

/** Body of error/feedback. */
data class ErrorReportRequest(val content: String)

/** Reply of goods/goodsByMarkets: the goods the member page offers. */
typealias GoodsResponse = JtBaseResponse<List<GoodsData>>

/** One of the goods: goods_id of pay/preOrder, name and price as shown. */
data class GoodsData(val id: String, val name: String, val price: String)

// Replies whose data no code reads yet (the order goes to the payment service as it came).
typealias PreOrderResponse = JtBaseResponse<Any>
/**
 * data stays Any for these, so a reader must check what the server put there before using it.
 */
typealias GetCodeResponse = JtBaseResponse<Any>
typealias PlaylistResponse = JtBaseResponse<Any>
typealias VideoResponse = JtBaseResponse<Any>
typealias BilibiliPlayUrlResponse = JtBaseResponse<Any>
