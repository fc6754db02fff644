// Stand-in for the video-editor SDK's module context policy (the HMS Video Editor SDK is not served).
package com.huawei.hms.videoeditor.ai.dynamic.policy;

import android.content.Context;

public interface IContextPolicy {
    /** The context the module's code is loaded from, or null when the module is nowhere. */
    Context getDynamicContext(Context context, String moduleName);
}
