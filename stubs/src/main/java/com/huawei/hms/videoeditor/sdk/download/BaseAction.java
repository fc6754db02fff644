// Stand-in for the video-editor SDK's undoable action base (the HMS Video Editor SDK is not served): runs the
// action and keeps the diffs it saves.
package com.huawei.hms.videoeditor.sdk.download;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseAction {
    protected final int actionCode;
    protected final WeakReference<HuaweiVideoEditor> editorRef;
    protected final Map<String, CutDiff> diffs = new LinkedHashMap<>();

    protected BaseAction(int actionCode, HuaweiVideoEditor editor) {
        this.actionCode = actionCode;
        this.editorRef = new WeakReference<>(editor);
    }

    public boolean execute() {
        return executeImpl();
    }

    protected abstract boolean executeImpl();

    protected void saveDiff(String name, CutDiff diff) {
        diffs.put(name, diff);
    }
}
