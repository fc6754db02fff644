/*
 * Keeps one owner's key frames in a list that every lookup treats as ascending by owner-relative
 * timestamp, plus a selected index. The owner, an asset or effect held weakly, makes the actual
 * snapshots: createKeyFrame builds one, saveToKeyFrame fills it from the current state and
 * restoreFromKeyFrame applies a surrounding pair back. Timeline times are turned into
 * owner-relative ones with absoluteToRelative and back with relativeToAbsolute, using the owner's
 * start, trim and speed. New frames are reported through onKeyFrameAdded, and the list round-trips
 * through HVEDataKeyFrame drafts.
 */
package com.huawei.hms.videoeditor.sdk.download;

import android.util.Pair;

import com.huawei.hms.videoeditor.sdk.HVEKeyFrameAbility;
import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.KeyFrameDraftSource;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.asset.HVEVideoAsset;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.store.file.bean.project.HVEDataKeyFrame;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class KeyFrameHolder implements KeyFrameDraftSource<List<HVEDataKeyFrame>> {
    /**
     * Held weakly so the holder does not keep its asset or effect alive; once the owner is
     * collected, most methods return without doing anything.
     */
    private final WeakReference<HVEKeyFrameAbility> owner;
    private List<KeyFrame> keyFrames = new ArrayList();
    /**
     * -1 means no selection; setSelectedIndex stores any value, and any out-of-range value is
     * treated as no selection wherever the index is read.
     */
    private int selectedIndex = -1;

    public KeyFrameHolder(HVEKeyFrameAbility keyFrameAbility) {
        this.owner = new WeakReference<>(keyFrameAbility);
    }

    // Stores the owner's state at the playhead. Without a valid selection it updates the key frame at the
    // playhead or inserts a new one; otherwise the selected key frame is combined with a snapshot taken
    // at the playhead and its neighbour on that side.
    public void saveCurrentKeyFrame() {
        if (this.keyFrames.isEmpty()) {
            return;
        }
        HVEKeyFrameAbility hVEKeyFrameAbility = this.owner.get();
        if (hVEKeyFrameAbility == null) {
            return;
        }
        HuaweiVideoEditor editor = getEditor();
        if (editor != null && editor.getTimeLine() != null) {
            // The playhead is converted into the owner's own time so that it can be compared with
            // stored timestamps.
            long absoluteToRelative = absoluteToRelative(editor.getTimeLine().getCurrentTime());
            if (this.selectedIndex < 0 || this.selectedIndex >= this.keyFrames.size()) {
                Iterator<KeyFrame> it = this.keyFrames.iterator();
                KeyFrame keyFrame = null;
                while (true) {
                    if (!it.hasNext()) {
                        keyFrame = null;
                        break;
                    }
                    KeyFrame next = it.next();
                    if (absoluteToRelative == next.timeStamp) {
                        keyFrame = next;
                        break;
                    }
                }
                if (keyFrame != null) {
                    hVEKeyFrameAbility.saveToKeyFrame(keyFrame);
                } else {
                    insertKeyFrame(absoluteToRelative, KeyFrame.KeyFrameMode.AUTO);
                }
            } else {
                KeyFrame keyFrame2 = this.keyFrames.get(this.selectedIndex);
                if (keyFrame2.timeStamp == absoluteToRelative) {
                    hVEKeyFrameAbility.saveToKeyFrame(keyFrame2);
                } else if (absoluteToRelative > keyFrame2.timeStamp) {
                    Iterator<KeyFrame> it2 = this.keyFrames.iterator();
                    KeyFrame keyFrame3 = null;
                    while (true) {
                        if (it2.hasNext()) {
                            KeyFrame next2 = it2.next();
                            if (next2.timeStamp > absoluteToRelative) {
                                keyFrame3 = next2;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    if (keyFrame3 != null) {
                        KeyFrame newKeyFrame = hVEKeyFrameAbility.createKeyFrame(absoluteToRelative);
                        hVEKeyFrameAbility.saveToKeyFrame(newKeyFrame);
                        keyFrame2.interpolate(newKeyFrame, keyFrame3);
                    } else {
                        hVEKeyFrameAbility.saveToKeyFrame(keyFrame2);
                    }
                } else {
                    // Playhead before the selected frame: the loop stops at the first frame not
                    // earlier than the playhead, so it finds the last earlier frame only because
                    // the list is ascending. With frames 0, 1000 and 2000, index 2 selected and
                    // the playhead at 1500, the frame at 2000 interpolates between the frame at
                    // 1000 and a snapshot at 1500.
                    Iterator<KeyFrame> it3 = this.keyFrames.iterator();
                    KeyFrame keyFrame4 = null;
                    while (true) {
                        if (!it3.hasNext()) {
                            break;
                        }
                        KeyFrame next3 = it3.next();
                        if (next3.timeStamp < absoluteToRelative) {
                            keyFrame4 = next3;
                        } else {
                            break;
                        }
                    }
                    if (keyFrame4 != null) {
                        KeyFrame newKeyFrame = hVEKeyFrameAbility.createKeyFrame(absoluteToRelative);
                        hVEKeyFrameAbility.saveToKeyFrame(newKeyFrame);
                        keyFrame2.interpolate(keyFrame4, newKeyFrame);
                    } else {
                        hVEKeyFrameAbility.saveToKeyFrame(keyFrame2);
                    }
                }
            }
        }
    }

    /**
     * Returns the new frame's list index, or -1 when the editor, timeline or owner is gone, or
     * when a frame already sits at the playhead.
     */
    public int addKeyFrameAtCurrent(KeyFrame.KeyFrameMode keyFrameMode) {
        HuaweiVideoEditor editor = getEditor();
        if (editor == null) {
            return -1;
        }
        HVETimeLine timeLine = editor.getTimeLine();
        if (timeLine == null) {
            return -1;
        }
        return insertKeyFrame(absoluteToRelative(timeLine.getCurrentTime()), keyFrameMode);
    }

    /**
     * Adds j to every stored relative timestamp without reordering or bounds checks; a j of -200
     * moves 1000 to 800.
     */
    public void shiftKeyFrames(long j) {
        for (KeyFrame keyFrame : this.keyFrames) {
            keyFrame.setTimeStamp(keyFrame.timeStamp + j);
        }
    }

    public List<Long> getKeyFrameTimes() {
        if (this.keyFrames.isEmpty()) {
            // A shared immutable empty list; callers must not add to the result.
            return Collections.EMPTY_LIST;
        }
        List<Long> arrayList = new ArrayList();
        int size = this.keyFrames.size();
        for (int i = 0; i < size; i++) {
            arrayList.add(Long.valueOf(relativeToAbsolute(this.keyFrames.get(i).timeStamp)));
        }
        return arrayList;
    }

    /**
     * Entries are appended to the frames already held, not used to replace them. The type code
     * picks the key frame class, and an entry whose fromDraft fails or whose type is unknown is
     * logged and skipped; the audio frame's fromDraft result is not checked. Nothing at all is
     * loaded when there is no editor.
     */
    public void loadFromDraft(List<HVEDataKeyFrame> list) {
        if (list != null && !list.isEmpty()) {
            HuaweiVideoEditor editor = getEditor();
            if (editor == null) {
                SmartLog.w("KeyFrameHolder", "loadFromDraft fail,editor is null");
                return;
            }
            int size = list.size();
            for (int i = 0; i < size; i++) {
                HVEDataKeyFrame keyFrame = list.get(i);
                int type = keyFrame.getType();
                if (type == 1001) {
                    VisibleAssetKeyFrame visibleAssetKeyFrame = new VisibleAssetKeyFrame(keyFrame.getTimeStamp(), new WeakReference(editor));
                    if (!visibleAssetKeyFrame.fromDraft(keyFrame)) {
                        SmartLog.e("KeyFrameHolder", "loadFromDraft load HVEVisibleAssetKeyFrame error");
                    } else {
                        this.keyFrames.add(visibleAssetKeyFrame);
                    }
                } else if (type == 1002) {
                    VideoAssetKeyFrame videoAssetKeyFrame = new VideoAssetKeyFrame(keyFrame.getTimeStamp(), new WeakReference(editor));
                    if (!videoAssetKeyFrame.fromDraft(keyFrame)) {
                        SmartLog.e("KeyFrameHolder", "loadFromDraft load HVEVideoAssetKeyFrame error");
                    } else {
                        this.keyFrames.add(videoAssetKeyFrame);
                    }
                } else if (type == 1003) {
                    AudioKeyFrame audioKeyFrame = new AudioKeyFrame(keyFrame.getTimeStamp());
                    audioKeyFrame.fromDraft(keyFrame);
                    this.keyFrames.add(audioKeyFrame);
                } else if (type != 1004) {
                    SmartLog.e("KeyFrameHolder", "loadFromDraft error type");
                } else {
                    EffectKeyFrame effectKeyFrame = new EffectKeyFrame(keyFrame.getTimeStamp());
                    if (!effectKeyFrame.fromDraft(keyFrame)) {
                        SmartLog.e("KeyFrameHolder", "loadFromDraft load HVEAudioAssetKeyFrame error");
                    } else {
                        this.keyFrames.add(effectKeyFrame);
                    }
                }
            }
        }
    }

    public List<HVEDataKeyFrame> convertToDraft() {
        List<HVEDataKeyFrame> arrayList = new ArrayList();
        int size = this.keyFrames.size();
        for (int i = 0; i < size; i++) {
            KeyFrame keyFrame = this.keyFrames.get(i);
            HVEDataKeyFrame hVEDataKeyFrame = new HVEDataKeyFrame();
            keyFrame.toDraft(hVEDataKeyFrame);
            arrayList.add(hVEDataKeyFrame);
        }
        return arrayList;
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    public void setSelectedIndex(int i) {
        this.selectedIndex = i;
    }

    public boolean removeSelectedKeyFrame() {
        int i = this.selectedIndex;
        if (i < 0 || i >= this.keyFrames.size()) {
            return false;
        }
        // Clearing the selection stops the index from pointing at whichever frame slid into the
        // removed slot.
        this.keyFrames.remove(this.selectedIndex);
        this.selectedIndex = -1;
        return true;
    }

    /**
     * The live list: changes made through it change the holder, and the lookups rely on its order.
     */
    public List<KeyFrame> getKeyFrames() {
        return this.keyFrames;
    }

    // First: the key frame at the given time, or the last one before it.
    // Second: the first key frame after the time; null on an exact match.
    public Pair<KeyFrame, KeyFrame> findSurroundingKeyFrames(long j) {
        KeyFrame keyFrame = null;
        KeyFrame keyFrame2 = null;
        int size = this.keyFrames.size();
        // With frames at 0, 1000 and 2000: 1500 gives (1000, 2000), 1000 gives (1000, null), -5
        // gives (null, 0) and 3000 gives (2000, null). Null entries are skipped.
        for (int i = 0; i < size; i++) {
            KeyFrame current = this.keyFrames.get(i);
            if (current != null) {
                if (current.timeStamp == j) {
                    keyFrame2 = current;
                    break;
                }
                if (current.timeStamp >= j) {
                    keyFrame = current;
                    break;
                }
                keyFrame2 = current;
            }
        }
        return new Pair<>(keyFrame2, keyFrame);
    }

    /**
     * j is owner-relative. An existing frame at j becomes the first frame by dropping the earlier
     * ones. Otherwise a snapshot at j is taken before the earlier frames are dropped, then
     * inserted at index 0 and reported to the editor in timeline time. The upper bound is the
     * current last timestamp, so no later frame is removed.
     */
    public void prependKeyFrame(long j) {
        if (this.keyFrames.isEmpty()) {
            return;
        }
        HVEKeyFrameAbility hVEKeyFrameAbility = this.owner.get();
        if (hVEKeyFrameAbility == null) {
            return;
        }
        KeyFrame findKeyFrameAt = findKeyFrameAt(j);
        if (findKeyFrameAt != null) {
            removeKeyFramesOutside(findKeyFrameAt.timeStamp, this.keyFrames.get(this.keyFrames.size() - 1).timeStamp);
            return;
        }
        KeyFrame newKeyFrame = hVEKeyFrameAbility.createKeyFrame(j);
        hVEKeyFrameAbility.saveToKeyFrame(newKeyFrame);
        removeKeyFramesOutside(j, this.keyFrames.get(this.keyFrames.size() - 1).timeStamp);
        this.keyFrames.add(0, newKeyFrame);
        HuaweiVideoEditor editor = getEditor();
        if (editor != null && editor.getTimeLine() != null) {
            editor.onKeyFrameAdded(hVEKeyFrameAbility, relativeToAbsolute(j));
        }
    }

    /**
     * The mirror of prependKeyFrame: keeps the frames from the first up to j, and puts a snapshot
     * at j at the end when no frame exists there.
     */
    public void appendKeyFrame(long j) {
        if (this.keyFrames.isEmpty()) {
            return;
        }
        HVEKeyFrameAbility hVEKeyFrameAbility = this.owner.get();
        if (hVEKeyFrameAbility == null) {
            return;
        }
        KeyFrame findKeyFrameAt = findKeyFrameAt(j);
        if (findKeyFrameAt != null) {
            removeKeyFramesOutside(this.keyFrames.get(0).timeStamp, findKeyFrameAt.timeStamp);
            return;
        }
        KeyFrame newKeyFrame = hVEKeyFrameAbility.createKeyFrame(j);
        hVEKeyFrameAbility.saveToKeyFrame(newKeyFrame);
        removeKeyFramesOutside(this.keyFrames.get(0).timeStamp, j);
        this.keyFrames.add(newKeyFrame);
        HuaweiVideoEditor editor = getEditor();
        if (editor != null && editor.getTimeLine() != null) {
            editor.onKeyFrameAdded(hVEKeyFrameAbility, relativeToAbsolute(j));
        }
    }

    /**
     * j is timeline time; the owner restores its state from the pair around the converted time,
     * for example frames 1000 and 2000 for relative time 1500.
     */
    public void applyKeyFrameAt(long j) {
        if (this.keyFrames.isEmpty()) {
            return;
        }
        HVEKeyFrameAbility hVEKeyFrameAbility = this.owner.get();
        if (hVEKeyFrameAbility == null) {
            return;
        }
        long absoluteToRelative = absoluteToRelative(j);
        Pair<KeyFrame, KeyFrame> findSurroundingKeyFrames = findSurroundingKeyFrames(absoluteToRelative);
        hVEKeyFrameAbility.restoreFromKeyFrame(absoluteToRelative, findSurroundingKeyFrames.first, findSurroundingKeyFrames.second);
    }

    /**
     * Each copy starts as createKeyFrame(0L) and takes its content through copyFrom. When the
     * owner is gone, the immutable empty list is returned.
     */
    public List<KeyFrame> copyKeyFrames() {
        HVEKeyFrameAbility hVEKeyFrameAbility = this.owner.get();
        if (hVEKeyFrameAbility == null) {
            SmartLog.e("KeyFrameHolder", "copyKeyFrame error");
            return Collections.EMPTY_LIST;
        }
        ArrayList arrayList = new ArrayList();
        for (KeyFrame keyFrame : this.keyFrames) {
            KeyFrame copy = hVEKeyFrameAbility.createKeyFrame(0L);
            copy.copyFrom(keyFrame);
            arrayList.add(copy);
        }
        return arrayList;
    }

    /**
     * Matches the owner-relative time exactly; returns the first match or null.
     */
    public KeyFrame findKeyFrameAt(long j) {
        for (KeyFrame keyFrame : this.keyFrames) {
            if (j == keyFrame.timeStamp) {
                return keyFrame;
            }
        }
        return null;
    }

    /**
     * Passes the same i to every frame, unlike updateKeyFrames, which passes each frame's own
     * index.
     */
    public void travelKeyFrames(int i) {
        HVEKeyFrameAbility hVEKeyFrameAbility = this.owner.get();
        if (hVEKeyFrameAbility == null) {
            return;
        }
        for (KeyFrame keyFrame : this.keyFrames) {
            hVEKeyFrameAbility.onTravelKeyFrame(keyFrame, i);
        }
    }

    /**
     * Hands each key frame with its index to the owner, so that it can bring them in line with a
     * change of its own state (a cut's new angle).
     */
    public void updateKeyFrames() {
        HVEKeyFrameAbility hVEKeyFrameAbility = this.owner.get();
        if (hVEKeyFrameAbility == null) {
            return;
        }
        for (int i = 0; i < this.keyFrames.size(); i++) {
            hVEKeyFrameAbility.onTravelKeyFrame(this.keyFrames.get(i), i);
        }
    }

    /**
     * Both bounds are inclusive: with frames 0, 1000 and 2000, the bounds 500 and 1500 keep only
     * 1000. selectedIndex is not adjusted.
     */
    public void removeKeyFramesOutside(long j, long j2) {
        Iterator<KeyFrame> it = this.keyFrames.iterator();
        while (it.hasNext()) {
            KeyFrame next = it.next();
            if (next.timeStamp < j || next.timeStamp > j2) {
                it.remove();
            }
        }
    }

    /**
     * Replaces this holder's frames with copies made by its own owner and clears the selection; a
     * null source or an absent owner leaves everything as it was.
     */
    public void copyFrom(KeyFrameHolder keyFrameHolder) {
        HVEKeyFrameAbility hVEKeyFrameAbility = this.owner.get();
        if (hVEKeyFrameAbility == null) {
            SmartLog.e("KeyFrameHolder", "copyFrom error");
        } else if (keyFrameHolder != null) {
            this.keyFrames.clear();
            for (KeyFrame keyFrame : keyFrameHolder.keyFrames) {
                KeyFrame copy = hVEKeyFrameAbility.createKeyFrame(0L);
                copy.copyFrom(keyFrame);
                this.keyFrames.add(copy);
            }
            this.selectedIndex = -1;
        }
    }

    public boolean isOwnedBy(HVEKeyFrameAbility hVEKeyFrameAbility) {
        // Compares by identity; false when either side is null.
        return this.owner.get() != null && hVEKeyFrameAbility != null && this.owner.get() == hVEKeyFrameAbility;
    }

    /**
     * Only assets and effects lead to an editor; for any other owner this returns null, and
     * callers then skip editor notification or return early.
     */
    private HuaweiVideoEditor getEditor() {
        HVEKeyFrameAbility hVEKeyFrameAbility = this.owner.get();
        if (hVEKeyFrameAbility == null) {
            return null;
        }
        if (hVEKeyFrameAbility instanceof HVEAsset) {
            return ((HVEAsset) hVEKeyFrameAbility).getEditorReference().get();
        }
        if (hVEKeyFrameAbility instanceof HVEEffect) {
            return ((HVEEffect) hVEKeyFrameAbility).getWeakEditor().get();
        }
        return null;
    }

    /**
     * Returns j unchanged when the owner is gone or of another type. Every asset, with or without
     * a speed curve, uses getRelativeTime with its current speed; effects subtract their start
     * time, so start 3000 and time 5000 give 2000.
     */
    private long absoluteToRelative(long j) {
        HVEKeyFrameAbility hVEKeyFrameAbility = this.owner.get();
        if (hVEKeyFrameAbility == null) {
            SmartLog.e("KeyFrameHolder", "absoluteToRelative invalid keyframe owner");
            return j;
        } else if (hVEKeyFrameAbility instanceof HVEVideoAsset) {
            HVEVideoAsset hVEVideoAsset = (HVEVideoAsset) hVEKeyFrameAbility;
            if (hVEVideoAsset.getSpeedCurvePoints() != null) {
                return hVEVideoAsset.getRelativeTime(j, hVEVideoAsset.getSpeed());
            }
        }
        if (hVEKeyFrameAbility instanceof HVEAsset) {
            HVEAsset hVEAsset = (HVEAsset) hVEKeyFrameAbility;
            return hVEAsset.getRelativeTime(j, hVEAsset.getSpeed());
        } else if (hVEKeyFrameAbility instanceof HVEEffect) {
            return j - ((HVEEffect) hVEKeyFrameAbility).getStartTime();
        } else {
            SmartLog.e("KeyFrameHolder", "absoluteToRelative invalid keyframe owner type");
            return j;
        }
    }

    private long relativeToAbsolute(long j) {
        HVEKeyFrameAbility hVEKeyFrameAbility = this.owner.get();
        if (hVEKeyFrameAbility == null) {
            SmartLog.e("KeyFrameHolder", "relativeToAbsolute invalid keyframe owner");
            return j;
        } else if (hVEKeyFrameAbility instanceof HVEVideoAsset) {
            HVEVideoAsset hVEVideoAsset = (HVEVideoAsset) hVEKeyFrameAbility;
            if (hVEVideoAsset.getSpeedCurvePoints() != null) {
                long startTime = hVEVideoAsset.getStartTime();
                long trimIn = hVEVideoAsset.getTrimIn();
                List<CurveNode> list = hVEVideoAsset.getSpeedCurvePoints();
                // The offset from trimIn, clamped at 0, is replaced by the actual time of the
                // first curve node whose source time reaches it, with no blending between nodes.
                // For trimIn 1000, j 1800 and nodes at source 0, 500 and 1000 mapped to 0, 250 and
                // 600, the offset 800 becomes 600, and the start time is then added.
                long j2 = j - trimIn;
                if (!(list == null || list.size() == 0)) {
                    if (j2 < 0) {
                        SmartLog.e("speedCurve", "get actual time error !");
                        j2 = 0;
                    }
                    int i = 0;
                    while (true) {
                        if (i >= list.size()) {
                            break;
                        }
                        CurveNode curveNode = list.get(i);
                        if (curveNode.getSourceTime() >= j2) {
                            j2 = curveNode.getActualTime();
                            break;
                        }
                        i++;
                    }
                }
                return startTime + j2;
            }
        }
        if (hVEKeyFrameAbility instanceof HVEAsset) {
            HVEAsset hVEAsset = (HVEAsset) hVEKeyFrameAbility;
            // Without a curve, the trimmed offset is divided by speed and truncated to long: start
            // 2000, trimIn 1000, j 3000 and speed 2 give 3000.
            return hVEAsset.getStartTime() + ((long) ((j - hVEAsset.getTrimIn()) / hVEAsset.getSpeed()));
        } else if (hVEKeyFrameAbility instanceof HVEEffect) {
            return j + ((HVEEffect) hVEKeyFrameAbility).getStartTime();
        } else {
            SmartLog.e("KeyFrameHolder", "relativeToAbsolute invalid keyframe owner type");
            return j;
        }
    }

    /**
     * Inserts before the first later frame so the list stays ascending, and returns that index:
     * inserting 1500 into frames 0, 1000 and 2000 lands at 2, and 2500 lands at 3. A frame already
     * at j makes it return -1 before anything is created.
     */
    protected int insertKeyFrame(long j, KeyFrame.KeyFrameMode keyFrameMode) {
        int i;
        HVEKeyFrameAbility hVEKeyFrameAbility = this.owner.get();
        if (hVEKeyFrameAbility == null) {
            return -1;
        }
        int size = this.keyFrames.size();
        int i2 = 0;
        while (true) {
            if (i2 >= size) {
                i = -1;
                break;
            } else if (j == this.keyFrames.get(i2).timeStamp) {
                return -1;
            } else {
                if (j < this.keyFrames.get(i2).timeStamp) {
                    i = i2;
                    break;
                }
                i2++;
            }
        }
        KeyFrame newKeyFrame = hVEKeyFrameAbility.createKeyFrame(j);
        List<KeyFrame> list = this.keyFrames;
        if (i == -1) {
            i = i2;
        }
        list.add(i, newKeyFrame);
        hVEKeyFrameAbility.saveToKeyFrame(newKeyFrame);
        HuaweiVideoEditor editor = getEditor();
        // Without an editor or timeline it returns -1 even though the frame has been inserted and
        // saved, so -1 alone does not mean nothing changed.
        if (editor == null || editor.getTimeLine() == null) {
            return -1;
        }
        editor.onKeyFrameAdded(hVEKeyFrameAbility, relativeToAbsolute(j));
        return i2;
    }
}
