// Stand-in for the video-editor SDK's module context policy (the HMS Video Editor SDK is not served): the
// module of the installed HMS Core, when it loads.
package com.huawei.hms.videoeditor.ai.dynamic.policy;

import android.content.Context;

import com.huawei.hms.feature.dynamic.DynamicModule;

public class RemotePolicy implements IContextPolicy {
    @Override
    public Context getDynamicContext(Context context, String moduleName) {
        try {
            return DynamicModule.load(context, DynamicModule.PREFER_REMOTE, moduleName).getModuleContext();
        } catch (DynamicModule.LoadingException e) {
            return null;
        }
    }
}
