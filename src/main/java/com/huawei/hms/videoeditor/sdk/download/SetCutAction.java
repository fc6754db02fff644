/*
 * Applies a crop (HVECut) and an angle to the visible asset at an index on a video lane as an
 * editor action. executeImpl snapshots the asset's key frames, then rescales the asset with
 * canvas-fit factors for the old and new crop regions. It then applies the cut and angle,
 * refreshes key frames if the rotation moved, and passes before-and-after snapshots to saveDiff.
 * The lane is held weakly, so execution fails once it is gone.
 */
package com.huawei.hms.videoeditor.sdk.download;

import com.huawei.hms.videoeditor.common.network.http.ability.component.http.accessor.CommonUtils;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.asset.HVEVisibleAsset;
import com.huawei.hms.videoeditor.sdk.bean.HVECut;
import com.huawei.hms.videoeditor.sdk.lane.HVEVideoLane;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.lang.ref.WeakReference;
import java.util.List;

public class SetCutAction extends BaseAction {
    private static final int ACTION_CODE_CUT = 10011;

    private WeakReference<HVEVideoLane> laneRef;

    private HVECut oldCut;
    private HVECut newCut;
    private float angle;
    private int assetIndex;
    private boolean reset;

    /**
     * zoom is stored in angle and later given to setCutAngle. If the asset at assetIndex is not
     * visible, newCut, angle and this.assetIndex keep their defaults (null, 0 and 0).
     */
    public SetCutAction(HVEVideoLane videoLane, int assetIndex, HVECut hveCut, float zoom, boolean isCancel) {
        super(ACTION_CODE_CUT, videoLane.getEditor());
        HVEAsset assetByIndex = videoLane.getAssetByIndex(assetIndex);
        laneRef = new WeakReference<>(videoLane);
        if (assetByIndex instanceof HVEVisibleAsset) {
            HVEVisibleAsset asset = (HVEVisibleAsset) assetByIndex;
            newCut = hveCut;
            float assetWidth = asset.getSize() != null ? asset.getSize().width : 0;
            float assetHeight = asset.getSize() != null ? asset.getSize().height : 0;
            float assetRotate = asset.getRotation();
            angle = zoom;
            this.assetIndex = assetIndex;
        }
        // isCancel selects the reset path in executeImpl.
        reset = isCancel;
    }

    @Override
    protected boolean executeImpl() {
        if (laneRef == null) {
            SmartLog.e("SetHveCutAction", "executeImpl error: videoLaneWeakReference == null");
            return false;
        }
        HVEVideoLane hveVideoLane = laneRef.get();
        if (hveVideoLane == null) {
            SmartLog.e("SetHveCutAction", "executeImpl error: hveVideoLane == null");
            return false;
        }
        HVEAsset asset = hveVideoLane.getAssetByIndex(assetIndex);
        if (!(asset instanceof HVEVisibleAsset)) {
            SmartLog.e("SetHveCutAction", "executeImpl instanceof error: asset");
            return false;
        }
        HVEVisibleAsset hveAction = (HVEVisibleAsset) asset;
        // Read before any change so the scale factors below compare the old region with the new
        // one.
        oldCut = hveAction.getHVECut();
        // The reset path resets the cut to newCut, records no diff and returns false.
        if (reset) {
            hveAction.resetCut(newCut);
            return false;
        }
        // Taken before the rescale, so the saved diff spans the rescale, the cut and any key-frame
        // refresh.
        List<KeyFrame> oldKeyFrames = CutDiff.snapshotKeyFrames(hveAction);
        float lastRotation = hveAction.getRotation();
        // Without a live editor the rescale is skipped, but the cut and angle are still applied.
        if (editorRef != null) {
            HuaweiVideoEditor editor = editorRef.get();
            if (editor != null) {
                float[] displayScaleFactor;
                float[] cutScaleFactor;
                int videoWidth = hveAction.getWidth();
                int videoHeight = hveAction.getHeight();
                if (oldCut == null || newCut == null) {
                    // Removing a crop: the display factor comes from the old region and the cut
                    // factor from the whole video.
                    if (oldCut != null) {
                        // The width in pixels is the edge difference times the video width: edges
                        // 0.25 and 0.75 on a 1920-wide video give 960.
                        float gridDisplayWidth =
                            (oldCut.getGlRightTopX() - oldCut.getGlLeftBottomX()) * videoWidth;
                        float gridDisplayHeight =
                            (oldCut.getGlRightTopY() - oldCut.getGlLeftBottomY()) * videoHeight;
                        displayScaleFactor = CommonUtils.fitInCanvas(editor.getCanvasWidth(), editor.getCanvasHeight(),
                            gridDisplayWidth, gridDisplayHeight);
                        cutScaleFactor = CommonUtils.fitInCanvas(editor.getCanvasWidth(), editor.getCanvasHeight(),
                            videoWidth, videoHeight);
                    } else if (newCut != null) {
                        float videoDisplayWidth =
                            (newCut.getGlRightTopX() - newCut.getGlLeftBottomX()) * videoWidth;
                        float videoDisplayHeight =
                            (newCut.getGlRightTopY() - newCut.getGlLeftBottomY()) * videoHeight;
                        displayScaleFactor = CommonUtils.fitInCanvas(editor.getCanvasWidth(), editor.getCanvasHeight(),
                            videoWidth, videoHeight);
                        cutScaleFactor = CommonUtils.fitInCanvas(editor.getCanvasWidth(), editor.getCanvasHeight(),
                            videoDisplayWidth, videoDisplayHeight);
                    } else {
                        // With no crop before or after there is nothing to rescale, so the cut and
                        // angle are applied and the diff saved directly.
                        SmartLog.i("SetHveCutAction", "oldHVECut and currentHveCut are null");
                        hveAction.applyCut(newCut);
                        hveAction.setCutAngle(angle);
                        if (Math.abs(lastRotation - hveAction.getRotation()) > 0.1f) {
                            if (hveAction.getKeyFrameHolder() != null) {
                                hveAction.getKeyFrameHolder().updateKeyFrames();
                            }
                        }
                        List<KeyFrame> newKeyFrames = CutDiff.snapshotKeyFrames(hveAction);
                        saveDiff("SetHveCutAction_0", new CutDiff(oldKeyFrames, newKeyFrames));
                        return true;
                    }
                } else {
                    // Replacing a crop: the old region is measured against the new one.
                    float videoOldDisplayWidth =
                        (oldCut.getGlRightTopX() - oldCut.getGlLeftBottomX()) * videoWidth;
                    float videoOldDisplayHeight =
                        (oldCut.getGlRightTopY() - oldCut.getGlLeftBottomY()) * videoHeight;
                    displayScaleFactor = CommonUtils.fitInCanvas(editor.getCanvasWidth(), editor.getCanvasHeight(),
                        videoOldDisplayWidth, videoOldDisplayHeight);
                    float videoNewDisplayWidth =
                        (newCut.getGlRightTopX() - newCut.getGlLeftBottomX()) * videoWidth;
                    float videoNewDisplayHeight =
                        (newCut.getGlRightTopY() - newCut.getGlLeftBottomY()) * videoHeight;
                    cutScaleFactor = CommonUtils.fitInCanvas(editor.getCanvasWidth(), editor.getCanvasHeight(),
                        videoNewDisplayWidth, videoNewDisplayHeight);
                }
                // Rescaling needs all four factors positive, so a zero-sized region, for example
                // equal left and right edges, leaves the scale unchanged.
                if (displayScaleFactor[0] > 0 && displayScaleFactor[1] > 0 && cutScaleFactor[0] > 0 && cutScaleFactor[1] > 0){
                    hveAction.rescaleForCut(cutScaleFactor[0], cutScaleFactor[1], displayScaleFactor[0], displayScaleFactor[1]);
                }
            }
        }
        hveAction.applyCut(newCut);
        hveAction.setCutAngle(angle);

        // Key frames are refreshed only when setCutAngle moved the rotation by more than 0.1, so
        // tiny float differences do not trigger it.
        if (Math.abs(lastRotation - hveAction.getRotation()) > 0.1f) {
            if (hveAction.getKeyFrameHolder() != null) {
                hveAction.getKeyFrameHolder().updateKeyFrames();
            }
        }
        List<KeyFrame> newKeyFrames = CutDiff.snapshotKeyFrames(hveAction);
        // The diff pairs the snapshot from before the rescale with the state after, and execution
        // reports success.
        saveDiff("SetHveCutAction_0", new CutDiff(oldKeyFrames, newKeyFrames));
        return true;
    }
}
