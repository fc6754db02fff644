// Stand-in for the video-editor SDK's asset placement (the HMS Video Editor SDK is not served): current size,
// base size and relative base size, with their draft form.
package com.huawei.hms.videoeditor.sdk.asset;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.bean.HVERelativeSize;
import com.huawei.hms.videoeditor.sdk.bean.HVESize;
import com.huawei.hms.videoeditor.sdk.store.file.bean.project.HVEDataEditAbility;

import java.lang.ref.WeakReference;

public class EditAbility {
    private final WeakReference<HuaweiVideoEditor> editorRef;
    private HVESize size;
    private HVESize baseSize;
    private HVERelativeSize baseRelativeSize;

    public EditAbility(WeakReference<HuaweiVideoEditor> editorRef) {
        this.editorRef = editorRef;
    }

    public HVESize getCurrentSize() {
        return size;
    }

    public HVESize getBaseSize() {
        return baseSize;
    }

    public HVERelativeSize getBaseRelativeSize() {
        return baseRelativeSize;
    }

    public void setSize(float width, float height) {
        size = new HVESize(width, height);
    }

    public void setBaseSize(float width, float height) {
        baseSize = new HVESize(width, height);
    }

    public void setBaseRation(float xRation, float yRation) {
        baseRelativeSize = new HVERelativeSize(xRation, yRation);
    }

    public EditAbility copy() {
        EditAbility copy = new EditAbility(editorRef);
        copy.size = size == null ? null : new HVESize(size.width, size.height);
        copy.baseSize = baseSize == null ? null : new HVESize(baseSize.width, baseSize.height);
        copy.baseRelativeSize = baseRelativeSize == null ? null
            : new HVERelativeSize(baseRelativeSize.xRation, baseRelativeSize.yRation);
        return copy;
    }

    public HVEDataEditAbility convertToDraft() {
        HVEDataEditAbility draft = new HVEDataEditAbility();
        if (size != null) {
            draft.width = size.width;
            draft.height = size.height;
        }
        if (baseSize != null) {
            draft.baseWidth = baseSize.width;
            draft.baseHeight = baseSize.height;
        }
        if (baseRelativeSize != null) {
            draft.xRation = baseRelativeSize.xRation;
            draft.yRation = baseRelativeSize.yRation;
        }
        return draft;
    }

    public void loadFromDraft(HVEDataEditAbility draft) {
        setSize(draft.width, draft.height);
        setBaseSize(draft.baseWidth, draft.baseHeight);
        setBaseRation(draft.xRation, draft.yRation);
    }
}
