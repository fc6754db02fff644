package com.zaltabex.lib_pictureselect.interfaces;

/**
 * Receives what the user picked once the picker is confirmed.
 */
public interface OnSelectResultListener<T> {
    void onResult(T data);
}
