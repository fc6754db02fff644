// Stand-in for the video-editor SDK's dynamic-module initializer contract (the HMS Video Editor SDK is not served).
package com.huawei.hms.videoeditor.ai.dynamic;

import android.content.Context;
import android.os.Bundle;
import android.os.IInterface;

public interface IInitializer {
    void initial(Context applicationContext);

    IInterface getDynamicDelegate();

    Context getDynamicContext();

    boolean switchDynamicContext();

    int getLocalVersion();

    int getRemoteVersion();

    boolean isLocalExisted();

    boolean isRemoteExisted();

    Bundle getLoadExceptionBundle();

    boolean isOperational();

    void release();
}
