package com.wu.media.utils;

import com.wu.media.media.entity.Media;

public class MediaUtils {

    /** A long image is more than three times as high as it is wide. */
    public static boolean isLongImg(Media media) {
        // 1000 × 3001 is long and 1000 × 3000 is not; an unset width of 0 never is.
        return media.imgWidth > 0 && media.imgHeight > media.imgWidth * 3;
    }
}
