package com.zaltabex.lib_pictureselect.interfaces;

/**
 * A result listener that is also told the crop ratio chosen with the picks (0: none, the original).
 */
public interface OnRatioResultListener<T> extends OnSelectResultListener<T> {
    void onRatioResult(int ratio, T data);
}
