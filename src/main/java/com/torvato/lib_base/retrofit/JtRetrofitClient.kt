/*
 * Builds one OkHttp client and a lazily created Retrofit ApiService. Its interceptor adds a Basic
 * Authorization header from the current user token, but only for requests to the base URL's host.
 */
package com.torvato.lib_base.retrofit

import com.torvato.lib_base.constant.ApiUrl
import com.torvato.lib_base.constant.GlobalUserInfo
import java.net.URI
import java.util.Base64
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object JtRetrofitClient {

    private val apiHost = URI(ApiUrl.BASE_URL).host

    private val client = OkHttpClient.Builder()
        .addInterceptor { chain ->
            var request = chain.request()
            // The token is read per request, so user changes apply on the next call. A null user
            // or an empty token sends no header.
            val token = GlobalUserInfo.userInfo.value?.token
            // Only attach credentials to requests addressed to the API host.
            if(token?.isNotEmpty() == true && request.url.host.equals(apiHost, ignoreCase = true)){
                // The token is the user name, with an empty password. For example, abc becomes
                // abc: and then YWJjOg==.
                val credentials = "$token:"
                val basicAuth = "Basic ${Base64.getEncoder().encodeToString(credentials.toByteArray())}"
                request = request.newBuilder()
                    .header("Authorization", basicAuth)
                    .build()
            }
            chain.proceed(request)

        }
        .build()

    /**
     * Built on first access, reusing the shared client and its interceptor.
     */
    val apiService: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(ApiUrl.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
            .create(ApiService::class.java)
    }
}
