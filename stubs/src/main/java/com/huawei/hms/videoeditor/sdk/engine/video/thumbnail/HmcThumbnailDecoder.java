// Stand-in for the video-editor SDK's native thumbnail decoder (the HMS Video Editor SDK is not served): the
// frame nearest each time from MediaMetadataRetriever.
package com.huawei.hms.videoeditor.sdk.engine.video.thumbnail;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

public final class HmcThumbnailDecoder {
    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    private final boolean opened;

    private HmcThumbnailDecoder(String path) {
        boolean ok;
        try {
            retriever.setDataSource(path);
            ok = true;
        } catch (RuntimeException e) {
            ok = false;
        }
        opened = ok;
    }

    public static HmcThumbnailDecoder create(String path) {
        return new HmcThumbnailDecoder(path);
    }

    /** The frame at the time in milliseconds, or null. */
    public Bitmap getThumbnailAt(long timeMs) {
        return opened ? retriever.getFrameAtTime(timeMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC) : null;
    }

    public void release() {
        try {
            retriever.release();
        } catch (IOException | RuntimeException e) {
            // already released
        }
    }
}
