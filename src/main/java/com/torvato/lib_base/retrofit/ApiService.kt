/*
 * Declares the suspend endpoints that a Retrofit client calls for pre-orders, login codes, goods,
 * app config, playlists, attribution reports and error feedback. All but the last send their
 * values as URL query parameters, even on POST, and take the package name, market and version code
 * from AppConfig by default. Callers therefore pass only per-request values, by name when a
 * required one follows defaulted ones.
 */
package com.torvato.lib_base.retrofit

import com.torvato.lib_base.constant.AppConfig
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {

    /**
     * payChannel and goodsId come after defaulted parameters, so a caller that keeps the defaults
     * must pass them as named arguments.
     */
    @POST("pay/preOrder")
    suspend fun preOrder(
        @Query("markets") markets: Int = AppConfig.APP_MARKETS,
        @Query("pkg_name") packageName: String = AppConfig.APPLICATION_ID,
        @Query("pay_channel") payChannel: String,
        @Query("goods_id") goodsId: String,
    ): PreOrderResponse

    @GET("sendCode")
    suspend fun getCode(
        @Query("account") account: String,
        @Query("pkg_name") packageName: String = AppConfig.APPLICATION_ID,
    ): GetCodeResponse

    @GET("goods/goodsByMarkets")
    suspend fun getGoods(
        @Query("markets") markets: Int = AppConfig.APP_MARKETS,
        @Query("pkg_name") packageName: String = AppConfig.APPLICATION_ID
    ): GoodsResponse

    @GET("app/config")
    suspend fun getAppConfig(
        @Query("markets") markets: Int = AppConfig.APP_MARKETS,
        @Query("pkg_name") packageName: String = AppConfig.APPLICATION_ID,
        @Query("version_code") versionCode: Int = AppConfig.VERSION_CODE
    ): AppConfigResponse

    @GET("app/playlists")
    suspend fun getAppPlaylists(
        @Query("pkg_name") packageName: String = AppConfig.APPLICATION_ID,
    ): PlaylistResponse

    /**
     * pId defaults to an empty string, so the pid parameter is sent even when the caller leaves it
     * out.
     */
    @GET("app/playlists/video")
    suspend fun getAppPlaylistsVideos(
        @Query("pkg_name") packageName: String = AppConfig.APPLICATION_ID,
        @Query("pid") pId: String = ""
    ): VideoResponse

    /**
     * The absolute URL makes Retrofit ignore the client's base URL for this call. Only bvid and
     * cid must be supplied, and every other parameter is fixed by its default.
     */
    @GET("https://api.bilibili.com/x/player/playurl")
    suspend fun getBilibiliVideoUrl(
        @Query("platform") platform: String = "html5",
        @Query("quality") quality: Int = 3,
        @Query("vtype") vtype: String = "mp4",
        @Query("callback") callback: String = "callbackfunction",
        @Query("type") type: String = "jsonp",
        @Query("bvid") pId: String,
        @Query("cid") cid: Long,
    ): BilibiliPlayUrlResponse

    /**
     * data defaults to the text of an empty JSON object and is sent as a query value, not as a
     * body.
     */
    @POST("app/ad/hwConversion")
    suspend fun reportHwAttribution(
        @Query("pkg_name") packageName: String = AppConfig.APPLICATION_ID,
        @Query("action_type") actionType: String,
        @Query("track_id") trackId: String,
        @Query("android_id") androidId: String,
        @Query("oaid") oaid: String,
        @Query("data") data: String = "{}"
    ): BdAttributionResponse

    @POST("users/loginByPhoneCode")
    suspend fun loginByPhoneCode(
        @Query("account") account: String,
        @Query("code") code: String,
        @Query("pkg_name") packageName: String = AppConfig.APPLICATION_ID
    ): UserInfoResponse

    @GET("users/info")
    suspend fun getUserInfo(
        @Query("pkg_name") packageName: String = AppConfig.APPLICATION_ID
    ): UserInfoResponse

    /**
     * The result is parsed as GetCodeResponse, the same type sendCode returns.
     */
    @POST("users/logoutByPhone")
    suspend fun logoutByPhone(
        @Query("account") account: String,
        @Query("code") code: String,
        @Query("pkg_name") packageName: String = AppConfig.APPLICATION_ID
    ): GetCodeResponse

    /**
     * This is the only call with a request body, and the Retrofit instance's converter serializes
     * it.
     */
    @POST("error/feedback")
    suspend fun reportError(@Body request: ErrorReportRequest): JtBaseResponse<Unit>
}
