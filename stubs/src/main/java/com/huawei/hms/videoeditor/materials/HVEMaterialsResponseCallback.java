// Stand-in for the video-editor SDK's material answer callback (the HMS Video Editor SDK is not served).
package com.huawei.hms.videoeditor.materials;

import com.huawei.hms.videoeditor.sdk.materials.network.exception.MaterialsException;

public interface HVEMaterialsResponseCallback<T> {
    void onFinish(T response);

    void onUpdate(T response);

    void onError(MaterialsException exception);
}
