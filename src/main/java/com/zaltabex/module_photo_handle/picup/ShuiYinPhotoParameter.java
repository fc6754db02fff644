package com.zaltabex.module_photo_handle.picup;

import java.util.List;

/**
 * Body of the watermark call (sent as JSON): the photo as Base64, an optional mask and the
 * rectangles to repair, in the photo's pixels.
 */
public class ShuiYinPhotoParameter {
    /**
     * All three are null until set; only maskBase64 may stay unset.
     */
    private List<PhotoPosition> rectangles;
    private String base64;
    private String maskBase64;

    public void setRectangles(List<PhotoPosition> rectangles) {
        this.rectangles = rectangles;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }

    public void setMaskBase64(String maskBase64) {
        this.maskBase64 = maskBase64;
    }

    /**
     * A rectangle to repair: its top-left corner and size.
     */
    public static class PhotoPosition {
        /**
         * All four are in the photo's pixels, x and y being the top-left corner, so x + width is
         * the right edge.
         */
        private int width;
        private int height;
        private int x;
        private int y;

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setX(int x) {
            this.x = x;
        }

        public void setY(int y) {
            this.y = y;
        }

        @Override
        public String toString() {
            return "PhotoPosition{x=" + x + ", y=" + y + ", width=" + width + ", height=" + height + "}";
        }
    }
}
