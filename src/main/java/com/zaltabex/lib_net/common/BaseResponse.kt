package com.zaltabex.lib_net.common

/**
 * The envelope every answer of the servers this library talks to comes in: `code` 10000 is success
 * and `data` the payload the caller asked for; any other code is an error whose `msg` says why.
 * GsonConverterFactory unwraps it, so the Retrofit interfaces name only the payload type.
 */
class BaseResponse<T>(val code: Int, val msg: String?, val data: T?) {
    companion object {
        /**
         * Compared with code. ApiException.code carries any other value, which is the envelope's
         * code, not an HTTP status.
         */
        const val SUCCESS = 10000
    }
}

/** An answer whose envelope carries an error code. */
class ApiException(val code: Int, message: String?) : RuntimeException(message)
