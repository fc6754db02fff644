/*
 * Keyframe for a visible asset, holding an edit ability, an opacity and four effect keyframes
 * (mask, filter, adjust and chroma key) that follow its timestamp. It converts to and from the
 * draft model, copies from another keyframe, scales its edit ability's sizes and interpolates its
 * state between two neighbouring keyframes. The four effect keyframes are created in the
 * constructor and never reassigned, so every method can dereference them. The edit ability, in
 * contrast, is replaced by fromDraft, copyFrom, interpolate and setEditAbility.
 */
package com.huawei.hms.videoeditor.sdk.download;

import com.huawei.hms.videoeditor.common.network.http.ability.component.http.accessor.CommonUtils;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.KeyFrameDraftSource;
import com.huawei.hms.videoeditor.sdk.asset.EditAbility;
import com.huawei.hms.videoeditor.sdk.bean.HVERelativeSize;
import com.huawei.hms.videoeditor.sdk.bean.HVESize;
import com.huawei.hms.videoeditor.sdk.store.file.bean.project.HVEDataKeyFrame;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.lang.ref.WeakReference;

public class VisibleAssetKeyFrame extends KeyFrame implements KeyFrameDraftSource<HVEDataKeyFrame.DataVisibleAssetKeyFrame> {
    private EffectKeyFrame adjustEffect;
    private EffectKeyFrame chromaKeyEffect;
    private EditAbility editAbility;
    /**
     * Kept so that fromDraft can build a new EditAbility tied to the same editor.
     */
    private WeakReference<HuaweiVideoEditor> editorRef;
    private EffectKeyFrame filterEffect;
    private EffectKeyFrame maskEffect;
    /**
     * Opacity starts at 0 until it is set, loaded, copied or interpolated.
     */
    private float opacity = 0.0f;

    public EffectKeyFrame getAdjustEffect() {
        return this.adjustEffect;
    }

    public EffectKeyFrame getChromaKeyEffect() {
        return this.chromaKeyEffect;
    }

    /**
     * Builds a fresh draft object each call; the edit ability must be non-null, and each effect
     * keyframe contributes its own draft.
     */
    public HVEDataKeyFrame.DataVisibleAssetKeyFrame convertToDraft() {
        HVEDataKeyFrame.DataVisibleAssetKeyFrame dataVisibleAssetKeyFrame = new HVEDataKeyFrame.DataVisibleAssetKeyFrame();
        dataVisibleAssetKeyFrame.setEditAbility(this.editAbility.convertToDraft());
        dataVisibleAssetKeyFrame.setOpacityValue(this.opacity);
        dataVisibleAssetKeyFrame.setMaskEffectKeyFrame(this.maskEffect.convertToDraft());
        dataVisibleAssetKeyFrame.setFilterEffectKeyFrame(this.filterEffect.convertToDraft());
        dataVisibleAssetKeyFrame.setAdjustEffectKeyFrame(this.adjustEffect.convertToDraft());
        dataVisibleAssetKeyFrame.setChromaKeyEffectKeyFrame(this.chromaKeyEffect.convertToDraft());
        return dataVisibleAssetKeyFrame;
    }

    @Override
    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
        this.maskEffect.timeStamp = timeStamp;
        this.filterEffect.timeStamp = timeStamp;
        this.adjustEffect.timeStamp = timeStamp;
        this.chromaKeyEffect.timeStamp = timeStamp;
    }

    public EditAbility getEditAbility() {
        return this.editAbility;
    }

    public EffectKeyFrame getFilterEffect() {
        return this.filterEffect;
    }

    public EffectKeyFrame getMaskEffect() {
        return this.maskEffect;
    }

    public float getOpacity() {
        return this.opacity;
    }

    @Override
    public boolean fromDraft(HVEDataKeyFrame dataKeyFrame) {
        // The parent's result is not used here; only the visible part decides what this returns.
        super.fromDraft(dataKeyFrame);
        // Returns false, leaving every field as it was, when the draft lacks the visible part or
        // its edit ability.
        if (dataKeyFrame.getVisibleAssetKeyFrame() == null || dataKeyFrame.getVisibleAssetKeyFrame().getEditAbility() == null) {
            return false;
        }
        HVEDataKeyFrame.DataVisibleAssetKeyFrame visibleAssetKeyFrame = dataKeyFrame.getVisibleAssetKeyFrame();
        // The loaded edit ability replaces the current one only after loading finishes.
        EditAbility loadedAbility = new EditAbility(this.editorRef);
        loadedAbility.loadFromDraft(visibleAssetKeyFrame.getEditAbility());
        this.editAbility = loadedAbility;
        this.opacity = visibleAssetKeyFrame.getOpacityValue();
        // Each effect is applied only when the draft has it; absent effects keep their current
        // state.
        if (visibleAssetKeyFrame.getMaskEffectKeyFrame() != null) {
            this.maskEffect.applyDraft(visibleAssetKeyFrame.getMaskEffectKeyFrame());
        }
        if (visibleAssetKeyFrame.getFilterEffectKeyFrame() != null) {
            this.filterEffect.applyDraft(visibleAssetKeyFrame.getFilterEffectKeyFrame());
        }
        if (visibleAssetKeyFrame.getAdjustEffectKeyFrame() != null) {
            this.adjustEffect.applyDraft(visibleAssetKeyFrame.getAdjustEffectKeyFrame());
        }
        if (visibleAssetKeyFrame.getChromaKeyEffectKeyFrame() != null) {
            this.chromaKeyEffect.applyDraft(visibleAssetKeyFrame.getChromaKeyEffectKeyFrame());
        }
        return true;
    }

    public void setEditAbility(EditAbility editAbility) {
        this.editAbility = editAbility;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    @Override
    public void copyFrom(KeyFrame keyFrame) {
        super.copyFrom(keyFrame);
        if (keyFrame instanceof VisibleAssetKeyFrame) {
            VisibleAssetKeyFrame visibleAssetKeyFrame = (VisibleAssetKeyFrame) keyFrame;
            // Takes a copy so the two frames do not share one EditAbility, while the effects are
            // copied into this frame's existing objects.
            this.editAbility = visibleAssetKeyFrame.editAbility.copy();
            this.opacity = visibleAssetKeyFrame.opacity;
            this.maskEffect.copyFrom(visibleAssetKeyFrame.maskEffect);
            this.filterEffect.copyFrom(visibleAssetKeyFrame.filterEffect);
            this.adjustEffect.copyFrom(visibleAssetKeyFrame.adjustEffect);
            this.chromaKeyEffect.copyFrom(visibleAssetKeyFrame.chromaKeyEffect);
            return;
        }
        // For a source that is not a visible keyframe, only the parent's fields are copied and an
        // error is logged.
        SmartLog.e("HVEVisibleAssetKeyFrame", "copyFrom failure");
    }

    /**
     * Multiplies the current size, base size and base ratio by the factors; for example a 200 by
     * 100 size with scale(0.5f, 2f) becomes 100 by 200. Nothing changes when any of the three is
     * missing or the current width or height is zero.
     */
    public void scale(float scaleX, float scaleY) {
        HVESize size = this.editAbility.getCurrentSize();
        HVERelativeSize relativeSize = this.editAbility.getBaseRelativeSize();
        HVESize baseSize = this.editAbility.getBaseSize();
        if (relativeSize == null || size == null || baseSize == null || size.width == 0.0f || size.height == 0.0f) {
            return;
        }
        this.editAbility.setSize(size.width * scaleX, size.height * scaleY);
        this.editAbility.setBaseSize(baseSize.width * scaleX, baseSize.height * scaleY);
        this.editAbility.setBaseRation(relativeSize.xRation * scaleX, relativeSize.yRation * scaleY);
    }

    @Override
    public void interpolate(KeyFrame keyFrame, KeyFrame keyFrame2) {
        // A timestamp of -1 makes interpolation a no-op.
        if (this.timeStamp == -1) {
            return;
        }
        VisibleAssetKeyFrame visibleAssetKeyFrame = keyFrame instanceof VisibleAssetKeyFrame ? (VisibleAssetKeyFrame) keyFrame : null;
        VisibleAssetKeyFrame visibleAssetKeyFrame2 = keyFrame2 instanceof VisibleAssetKeyFrame ? (VisibleAssetKeyFrame) keyFrame2 : null;
        // The edit ability is swapped for its copy before being interpolated, so an instance
        // handed in through setEditAbility is no longer the one this frame holds.
        this.editAbility = this.editAbility.copy();
        // Either neighbour may be null here, and the utility receives this frame to update.
        CommonUtils.interpolateEditAbility(this.timeStamp, visibleAssetKeyFrame, visibleAssetKeyFrame2, this);
        if (visibleAssetKeyFrame != null && visibleAssetKeyFrame2 != null) {
            this.maskEffect.interpolate(visibleAssetKeyFrame.maskEffect, visibleAssetKeyFrame2.maskEffect);
            this.filterEffect.interpolate(visibleAssetKeyFrame.filterEffect, visibleAssetKeyFrame2.filterEffect);
            this.adjustEffect.interpolate(visibleAssetKeyFrame.adjustEffect, visibleAssetKeyFrame2.adjustEffect);
            this.chromaKeyEffect.interpolate(visibleAssetKeyFrame.chromaKeyEffect, visibleAssetKeyFrame2.chromaKeyEffect);
        } else if (visibleAssetKeyFrame != null) {
            this.maskEffect.interpolate(visibleAssetKeyFrame.maskEffect, null);
            this.filterEffect.interpolate(visibleAssetKeyFrame.filterEffect, null);
            this.adjustEffect.interpolate(visibleAssetKeyFrame.adjustEffect, null);
            this.chromaKeyEffect.interpolate(visibleAssetKeyFrame.chromaKeyEffect, null);
        } else if (visibleAssetKeyFrame2 != null) {
            this.maskEffect.interpolate(null, visibleAssetKeyFrame2.maskEffect);
            this.filterEffect.interpolate(null, visibleAssetKeyFrame2.filterEffect);
            this.adjustEffect.interpolate(null, visibleAssetKeyFrame2.adjustEffect);
            this.chromaKeyEffect.interpolate(null, visibleAssetKeyFrame2.chromaKeyEffect);
        } else {
            // With no neighbour, the edit ability has still been replaced by its copy above, but
            // the effects stay untouched.
            SmartLog.e("HVEVisibleAssetKeyFrame", "interpolate failure");
        }
    }

    @Override
    void toDraft(HVEDataKeyFrame dataKeyFrame) {
        super.toDraft(dataKeyFrame);
        // Type 1001 marks a visible keyframe; a subclass may overwrite it after this call.
        dataKeyFrame.setType(1001);
        dataKeyFrame.setVisibleAssetKeyFrame(convertToDraft());
    }

    /**
     * The same editor reference goes to the initial EditAbility and is kept for later draft loads,
     * and the four effects start at this frame's timestamp.
     */
    public VisibleAssetKeyFrame(long timeStamp, WeakReference<HuaweiVideoEditor> weakReference) {
        super(timeStamp);
        this.maskEffect = new EffectKeyFrame(timeStamp);
        this.filterEffect = new EffectKeyFrame(timeStamp);
        this.adjustEffect = new EffectKeyFrame(timeStamp);
        this.chromaKeyEffect = new EffectKeyFrame(timeStamp);
        this.editAbility = new EditAbility(weakReference);
        this.editorRef = weakReference;
    }
}
