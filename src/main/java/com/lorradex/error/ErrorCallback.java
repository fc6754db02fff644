/*
 * Callback that receives a BaseException on error and a separate completion signal through onDone.
 */
package com.lorradex.error;

import com.lorradex.exception.BaseException;

public interface ErrorCallback {

    void onError(BaseException exception);

    void onDone();

}
