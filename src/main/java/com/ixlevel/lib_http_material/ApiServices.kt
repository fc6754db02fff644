/*
 * Declares the Retrofit endpoints for the material backend, each resolved against the base URL
 * given to RequestUtils.initRetrofit. Three of them return AndroidObservable streams that
 * RequestUtils subscribes to; the fourth is a suspend call.
 */
package com.ixlevel.lib_http_material

import com.ixlevel.lib_aixiutudata.home.BannerInfoEntity
import com.ixlevel.lib_aixiutudata.home.FontInfo
import com.ixlevel.lib_aixiutudata.home.SecondFolder
import com.ixlevel.lib_aixiutudata.home.TemplateInfoEntity
import com.zaltabex.lib_net.observer.AndroidObservable
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface ApiServices {
    //获取二级分类列表
    @Headers(value = ["Content-Type: application/json"])
    @GET("GetChildCategory")
    fun getCategory(
        @Query("category_id") categoryId: String?,
        @Query("app_id") appid: String?,
    ): AndroidObservable<List<SecondFolder>>

    //获取模板列表
    @Headers(value = ["Content-Type: application/json"])
    @GET("GetFiles")
    fun getTemplateList(
        @Query("category_id") categoryId: String?,
        @Query("app_id") appid: String?,
        @Query("page") page: Int,
        @Query("pageSize") pagesize: Int
    ): AndroidObservable<List<TemplateInfoEntity>>

    //获取banner列表
    @Headers(value = ["Content-Type: application/json"])
    @GET("GetFiles")
    fun getBannerList(
        @Query("category_id") categoryId: String?,
        @Query("app_id") appid: String?,
        @Query("page") page: Int,
        @Query("pageSize") pagesize: Int
    ): AndroidObservable<List<BannerInfoEntity>>

    /**
     * This suspend call must run in a coroutine and returns the decoded FontInfo directly. A
     * failed request shows up as a thrown exception, not as a callback.
     */
    @Headers(value = ["Content-Type: application/json"])
    @GET("GetFile")
    suspend fun getTemplate(
        @Query("material_name") materialName: String?,
        @Query("app_id") appid: String?,
    ): FontInfo
}
