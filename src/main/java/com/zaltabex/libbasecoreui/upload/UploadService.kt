/*
 * Declares suspending Retrofit POST endpoints that each send a prebuilt RequestBody. Two of them
 * also send a nullable token header, and one adds signed query parameters.
 */
package com.zaltabex.libbasecoreui.upload

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface UploadService {

    /**
     * Only this endpoint fixes a JSON content type, and Retrofit appends pg_site_id and signature
     * as query parameters after the path's trailing '?'.
     */
    @Headers("Content-Type:Application/json")
    @POST("android?")
    suspend fun uploadDataToCsjService(@Query("pg_site_id") pgSiteId:String,@Query("signature") signature:String,
                                       @Body postBody : RequestBody):Any

    @POST("xm_convert_data")
    suspend fun uploadDataToSelfService(@Body postBody : RequestBody):Any

    @POST("vivo_convert_data")
    suspend fun uploadVivoDataToService(@Body postBody : RequestBody): Any

    @POST("convert_data")
    suspend fun uploadOppoDataToService(@Body postBody : RequestBody): Any

    @POST("user_monitor_hw")
    suspend fun uploadHuaweiDataToService(@Body postBody : RequestBody): Any

    @POST("user_monitor_vivo")
    suspend fun userMonitorVivo(@Body postBody : RequestBody,@Header("token") token:String?): Any

    @POST("user_monitor_oppo")
    suspend fun userMonitorOppo(@Body postBody : RequestBody): Any

    @POST("user_monitor_honor")
    suspend fun userMonitorHonor(@Body postBody : RequestBody,@Header("token") token:String?): Any
}
