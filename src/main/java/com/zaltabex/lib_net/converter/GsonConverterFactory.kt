package com.zaltabex.lib_net.converter

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.zaltabex.lib_net.common.ApiException
import com.zaltabex.lib_net.common.BaseResponse
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Reads an answer as the envelope BaseResponse of the asked type and hands on its data; an error
 * code becomes an ApiException, a body that is not such JSON a JsonParseException. A String answer
 * is left to StringConverterFactory (the raw text).
 */
class GsonConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    companion object {
        @JvmStatic
        fun create(): GsonConverterFactory = GsonConverterFactory(Gson())
    }

    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
        if (type == String::class.java) {
            return null
        }
        val envelope = TypeToken.getParameterized(BaseResponse::class.java, type).type
        return Converter<ResponseBody, Any?> { body ->
            body.use {
                val response: BaseResponse<*> = gson.fromJson(it.charStream(), envelope)
                    ?: throw JsonParseException("empty answer")
                if (response.code != BaseResponse.SUCCESS) {
                    throw ApiException(response.code, response.msg)
                }
                response.data
            }
        }
    }
}
