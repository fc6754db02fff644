package com.zaltabex.lib_net.converter

import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/** A String answer as the raw text of the body. */
class StringConverterFactory private constructor() : Converter.Factory() {

    companion object {
        @JvmStatic
        fun create(): StringConverterFactory = StringConverterFactory()
    }

    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? =
        if (type == String::class.java) Converter<ResponseBody, String> { body -> body.use { it.string() } } else null
}
