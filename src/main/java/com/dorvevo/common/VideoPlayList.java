/*
 * Relays each result to a BaseCallbackListener: onHandlerStart is called before the request is
 * subscribed, then DefaultObserver's onSuccess or onError is forwarded to onSuccess or onFailed.
 * Each operation has a plain form and a LifecycleOwner form, and the owner forms return without
 * any callback when the owner is null. Forms taking videoType pick the regular endpoint for 0 and
 * the Bsy endpoint for any other value. Every request goes through getServices, and the list
 * requests always send sort "2" and page size 500.
 */
package com.dorvevo.common;

import androidx.lifecycle.LifecycleOwner;

import com.zaltabex.lib_net.common.DefaultObserver;
import com.zaltabex.lib_net.common.RetrofitUtils;
import com.zaltabex.libbasecoreui.constants.SwitchNetConstants;
import com.zaltabex.libbasecoreui.data.entity.video.VideoResponseListEntity;
import com.ixlevel.lib_http_material.BaseCallbackListener;

import retrofit2.Retrofit;

/**
 * Static entry points that fetch video lists and playback paths and forward results to a
 * BaseCallbackListener.
 */
public class VideoPlayList {
    /**
     * getServices returns this instance when it is non-null but never stores into it, so while it
     * is null every call builds a new Retrofit service.
     */
    public static VideoPlayService videoPlayService;

    /**
     * Starts from RetrofitUtils' builder for the video base URL in SwitchNetConstants, so all
     * endpoints in VideoPlayService resolve against that URL.
     */
    public static Retrofit.Builder getDefault() {
        return RetrofitUtils.getRetrofitBuilder(SwitchNetConstants.baseVideoUrl);
    }

    public static VideoPlayService getServices() {
        // With no preset service, a Retrofit instance is built and a VideoPlayService proxy is
        // created on each call.
        if (videoPlayService == null) {
            return getDefault().build().create(VideoPlayService.class);
        } else {
            return videoPlayService;
        }
    }


    /**
     * Start is signalled before subscribing, so the listener always sees onHandlerStart ahead of
     * onSuccess or onFailed.
     */
    public static void getVideoList(String pid, final int pageSize, BaseCallbackListener<VideoResponseListEntity> baseCallBackListener) {
        baseCallBackListener.onHandlerStart();
        // Queries getVideos with the given pid, the fixed sort "2" and page size 500.
        getServices().getVideoList(pid, "2", 500).subscribe(new DefaultObserver<VideoResponseListEntity>() {
            @Override
            public void onError(String errorMsg) {
                baseCallBackListener.onFailed(errorMsg);
            }

            @Override
            public void onSuccess(VideoResponseListEntity videoResponseListEntity) {
                baseCallBackListener.onSuccess(videoResponseListEntity);
            }
        });
    }

    public static void getVideoList(LifecycleOwner lifecycleOwner, int videoType, String pid, final int pageSize, BaseCallbackListener<VideoResponseListEntity> baseCallBackListener) {
        // A null owner skips the request entirely; the listener gets no callback at all, not even
        // onHandlerStart.
        if (lifecycleOwner == null) {
            return;
        }
        baseCallBackListener.onHandlerStart();
        // Example: videoType 0 queries getVideos, while 1, 2 or -1 all query getBsyVideos.
        if (videoType == 0) {
            // The owner is passed to with() before subscribing, which the owner-less overload does
            // not do.
            getServices().getVideoList(pid, "2", 500).with(lifecycleOwner).subscribe(new DefaultObserver<VideoResponseListEntity>() {
                @Override
                public void onError(String errorMsg) {
                    baseCallBackListener.onFailed(errorMsg);
                }

                @Override
                public void onSuccess(VideoResponseListEntity videoResponseListEntity) {
                    baseCallBackListener.onSuccess(videoResponseListEntity);
                }
            });
        } else {
            getServices().getBsyVideoList(pid, "2", 500).with(lifecycleOwner).subscribe(new DefaultObserver<VideoResponseListEntity>() {
                @Override
                public void onError(String errorMsg) {
                    baseCallBackListener.onFailed(errorMsg);
                }

                @Override
                public void onSuccess(VideoResponseListEntity videoResponseListEntity) {
                    baseCallBackListener.onSuccess(videoResponseListEntity);
                }
            });
        }

    }

    /**
     * Same flow as getVideoList but against the getBsyVideos endpoint.
     */
    public static void getBsyVideoList(String pid, final int pageSize, BaseCallbackListener<VideoResponseListEntity> baseCallBackListener) {
        baseCallBackListener.onHandlerStart();
        getServices().getBsyVideoList(pid, "2", 500).subscribe(new DefaultObserver<VideoResponseListEntity>() {
            @Override
            public void onError(String errorMsg) {
                baseCallBackListener.onFailed(errorMsg);
            }

            @Override
            public void onSuccess(VideoResponseListEntity videoResponseListEntity) {
                baseCallBackListener.onSuccess(videoResponseListEntity);
            }
        });
    }

    /**
     * Null owner returns silently with no listener callback.
     */
    public static void getBsyVideoList(LifecycleOwner lifecycleOwner, String pid, final int pageSize, BaseCallbackListener<VideoResponseListEntity> baseCallBackListener) {
        if (lifecycleOwner == null) {
            return;
        }
        baseCallBackListener.onHandlerStart();
        getServices().getBsyVideoList(pid, "2", 500).with(lifecycleOwner).subscribe(new DefaultObserver<VideoResponseListEntity>() {
            @Override
            public void onError(String errorMsg) {
                baseCallBackListener.onFailed(errorMsg);
            }

            @Override
            public void onSuccess(VideoResponseListEntity videoResponseListEntity) {
                baseCallBackListener.onSuccess(videoResponseListEntity);
            }
        });
    }

    /**
     * The response body is forwarded as a plain string holding the playback path for videoId.
     */
    public static void getRealVideoPath(String videoId, BaseCallbackListener<String> baseCallBackListener) {
        baseCallBackListener.onHandlerStart();
        getServices().getVideoPath(videoId).subscribe(new DefaultObserver<String>() {
            @Override
            public void onError(String errorMsg) {
                baseCallBackListener.onFailed(errorMsg);
            }

            @Override
            public void onSuccess(String response) {
                baseCallBackListener.onSuccess(response);
            }
        });
    }

    /**
     * A null owner returns with no callback; otherwise videoType 0 selects getVideoUrl and any
     * other value selects getBsyVideoUrl.
     */
    public static void getRealVideoPath(LifecycleOwner owner, int videoType, String videoId, BaseCallbackListener<String> baseCallBackListener) {
        if (owner == null) {
            return;
        }
        baseCallBackListener.onHandlerStart();
        if (videoType == 0) {
            getServices().getVideoPath(videoId).subscribe(new DefaultObserver<String>() {
                @Override
                public void onError(String errorMsg) {
                    baseCallBackListener.onFailed(errorMsg);
                }

                @Override
                public void onSuccess(String response) {
                    baseCallBackListener.onSuccess(response);
                }
            });
        } else {
            getServices().getBsyVideoPath(videoId).subscribe(new DefaultObserver<String>() {
                @Override
                public void onError(String errorMsg) {
                    baseCallBackListener.onFailed(errorMsg);
                }

                @Override
                public void onSuccess(String response) {
                    baseCallBackListener.onSuccess(response);
                }
            });
        }
    }

    /**
     * Same flow as getRealVideoPath but against getBsyVideoUrl.
     */
    public static void getRealBsyVideoPath(String videoId, BaseCallbackListener<String> baseCallBackListener) {
        baseCallBackListener.onHandlerStart();
        getServices().getBsyVideoPath(videoId).subscribe(new DefaultObserver<String>() {
            @Override
            public void onError(String errorMsg) {
                baseCallBackListener.onFailed(errorMsg);
            }

            @Override
            public void onSuccess(String response) {
                baseCallBackListener.onSuccess(response);
            }
        });
    }

    /**
     * Null owner returns before onHandlerStart, so the listener sees nothing.
     */
    public static void getRealBsyVideoPath(LifecycleOwner owner, String videoId, BaseCallbackListener<String> baseCallBackListener) {
        if (owner == null) {
            return;
        }
        baseCallBackListener.onHandlerStart();
        getServices().getBsyVideoPath(videoId).subscribe(new DefaultObserver<String>() {
            @Override
            public void onError(String errorMsg) {
                baseCallBackListener.onFailed(errorMsg);
            }

            @Override
            public void onSuccess(String response) {
                baseCallBackListener.onSuccess(response);
            }
        });
    }
}
