/*
 * Suspending Retrofit GET for the key list, sending package name, timestamp and nonce as query
 * parameters.
 */
package com.sy.lib_secretkey

import retrofit2.http.GET
import retrofit2.http.Query

interface KeyService {
    /** The app's key list. */
    @GET("app/secretkey/list")
    suspend fun getSecretKeyList(
        @Query("pkg_name") packageName: String,
        @Query("timestamp") timestamp: Long,
        @Query("nonce") nonce: String
    ): SecretKeyEntity
}
