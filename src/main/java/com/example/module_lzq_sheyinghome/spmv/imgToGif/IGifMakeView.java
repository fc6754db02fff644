package com.example.module_lzq_sheyinghome.spmv.imgToGif;

/** The screen that asked for a GIF: told on the main thread whether it was written. */
public interface IGifMakeView {
    /**
     * isSuccess is false after any IOException or RuntimeException while writing, and the output
     * file has then been deleted.
     */
    void finishCreate(boolean isSuccess);
}
