// Stand-in for the video-editor SDK's module context policy (the HMS Video Editor SDK is not served): the
// newer of the two modules, the app's own on a tie.
package com.huawei.hms.videoeditor.ai.dynamic.policy;

import android.content.Context;

import com.huawei.hms.feature.dynamic.DynamicModule;

public class PreferHighestOrLocal implements IContextPolicy {
    @Override
    public Context getDynamicContext(Context context, String moduleName) {
        int local = DynamicModule.getLocalVersion(context, moduleName);
        int remote;
        try {
            remote = DynamicModule.getRemoteVersion(context, moduleName);
        } catch (DynamicModule.LoadingException e) {
            remote = -1;
        }
        if (remote > local) {
            return new RemotePolicy().getDynamicContext(context, moduleName);
        }
        return new LocalPolicy().getDynamicContext(context, moduleName);
    }
}
