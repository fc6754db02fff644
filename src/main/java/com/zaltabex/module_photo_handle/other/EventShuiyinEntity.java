package com.zaltabex.module_photo_handle.other;

/**
 * Posted by DrawingView for each square the finger marks: its top-left corner in the photo's
 * pixels.
 */
public class EventShuiyinEntity {
    /**
     * Near the photo's edge the corner can be negative, or the square can reach past the photo.
     */
    private final int x;
    private final int y;

    public EventShuiyinEntity(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
