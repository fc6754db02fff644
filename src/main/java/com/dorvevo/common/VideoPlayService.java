/*
 * Retrofit interface declaring four GET endpoints relative to the video base URL. Two return a
 * VideoResponseListEntity for a pid, sort and page size, and two return a playback URL string for
 * a video id. All four are exposed as AndroidObservable for VideoPlayList to subscribe to.
 */
package com.dorvevo.common;

import com.zaltabex.lib_net.observer.AndroidObservable;
import com.zaltabex.libbasecoreui.data.entity.video.VideoResponseListEntity;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface VideoPlayService {

    @GET("api/v1/getVideos")
    AndroidObservable<VideoResponseListEntity> getVideoList(@Query("pid") String pid, @Query("sort") String sort, @Query("page_size") int size);


    @GET("api/v1/getVideoUrl")
    AndroidObservable<String> getVideoPath(@Query("vid") String vid);

    @GET("api/v1/getBsyVideos")
    AndroidObservable<VideoResponseListEntity> getBsyVideoList(@Query("pid") String pid, @Query("sort") String sort, @Query("page_size") int size);


    @GET("api/v1/getBsyVideoUrl")
    AndroidObservable<String> getBsyVideoPath(@Query("vid") String vid);

}
