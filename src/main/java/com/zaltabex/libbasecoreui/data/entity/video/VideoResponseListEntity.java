package com.zaltabex.libbasecoreui.data.entity.video;

import java.util.List;

/**
 * One page of a playlist's videos (api/v1/getVideos): how many the playlist holds and the videos
 * of the page.
 */
public class VideoResponseListEntity {
    /**
     * total counts the whole playlist, so it can exceed the size of list, which holds one page.
     */
    private int total;
    private List<VideoEntity> list;

    public int getTotal() {
        return total;
    }

    /**
     * Null unless the list was filled in.
     */
    public List<VideoEntity> getList() {
        return list;
    }

    /** A video of the list; its play address comes from api/v1/getVideoUrl with the vid. */
    public static class VideoEntity {
        private String vid;

        public String getVid() {
            return vid;
        }
    }
}
