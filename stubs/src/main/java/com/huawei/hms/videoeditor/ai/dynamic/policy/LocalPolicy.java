// Stand-in for the video-editor SDK's module context policy (the HMS Video Editor SDK is not served): the
// module inside the app, when the app carries it.
package com.huawei.hms.videoeditor.ai.dynamic.policy;

import android.content.Context;

import com.huawei.hms.feature.dynamic.DynamicModule;

public class LocalPolicy implements IContextPolicy {
    @Override
    public Context getDynamicContext(Context context, String moduleName) {
        return DynamicModule.getLocalVersion(context, moduleName) > 0 ? context : null;
    }
}
