// Stand-in for the video-editor SDK's module context policy (the HMS Video Editor SDK is not served): the
// newer of the two modules, HMS Core's on a tie.
package com.huawei.hms.videoeditor.ai.dynamic.policy;

import android.content.Context;

import com.huawei.hms.feature.dynamic.DynamicModule;

public class PreferHighestOrRemote implements IContextPolicy {
    @Override
    public Context getDynamicContext(Context context, String moduleName) {
        int local = DynamicModule.getLocalVersion(context, moduleName);
        int remote;
        try {
            remote = DynamicModule.getRemoteVersion(context, moduleName);
        } catch (DynamicModule.LoadingException e) {
            remote = -1;
        }
        if (local > remote) {
            return new LocalPolicy().getDynamicContext(context, moduleName);
        }
        Context remoteContext = new RemotePolicy().getDynamicContext(context, moduleName);
        return remoteContext != null ? remoteContext : new LocalPolicy().getDynamicContext(context, moduleName);
    }
}
