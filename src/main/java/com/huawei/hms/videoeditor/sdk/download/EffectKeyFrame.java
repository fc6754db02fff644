/*
 * Keeps per-keyframe effect parameters as three keyed maps (int, float, long) and rebuilds them
 * for a given timestamp from the keyframes before and after it. Interpolation takes the union of
 * keys from both neighbours, so a key present on only one side is still filled. The maps travel to
 * and from drafts through DataEffectKeyFrame, and copyFrom replaces all three maps. Absent keys
 * read as zero, so callers use the has* methods to tell a stored zero from a missing key.
 */
package com.huawei.hms.videoeditor.sdk.download;

import com.huawei.hms.videoeditor.common.network.http.ability.component.http.accessor.CommonUtils;
import com.huawei.hms.videoeditor.sdk.KeyFrameDraftSource;
import com.huawei.hms.videoeditor.sdk.store.file.bean.project.HVEDataKeyFrame;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class EffectKeyFrame extends KeyFrame implements KeyFrameDraftSource<HVEDataKeyFrame.DataEffectKeyFrame> {

    /**
     * Each parameter type has its own map, so one key name can hold an int, a float and a long
     * independently.
     */
    private Map<String, Integer> integerValues = new HashMap<>();

    private Map<String, Float> floatValues = new HashMap<>();

    private Map<String, Long> longValues = new HashMap<>();

    public EffectKeyFrame(long timeStamp) {
        super(timeStamp);
    }

    @Override
    public void interpolate(KeyFrame previous, KeyFrame next) {
        EffectKeyFrame previousFrame = null;
        EffectKeyFrame nextFrame = null;
        // Keys are gathered from both neighbours so that a parameter defined on either side ends
        // up on this frame.
        Set<String> intKeySet = new HashSet<>();
        Set<String> floatKeySet = new HashSet<>();
        Set<String> longKeySet = new HashSet<>();
        if (previous instanceof EffectKeyFrame) {
            previousFrame = (EffectKeyFrame) previous;
            intKeySet.addAll(previousFrame.integerValues.keySet());
            floatKeySet.addAll(previousFrame.floatValues.keySet());
            longKeySet.addAll(previousFrame.longValues.keySet());
        }
        if (next instanceof EffectKeyFrame) {
            nextFrame = (EffectKeyFrame) next;
            intKeySet.addAll(nextFrame.integerValues.keySet());
            floatKeySet.addAll(nextFrame.floatValues.keySet());
            longKeySet.addAll(nextFrame.longValues.keySet());
        }
        if (previousFrame != null && nextFrame != null) {
            EffectKeyFrame finalPreviousFrame = previousFrame;
            EffectKeyFrame finalNextFrame = nextFrame;
            for (String key : intKeySet) {
                // Each int and float key is delegated with this frame's timestamp, both neighbours
                // and this frame as target.
                CommonUtils.interpolateIntValue(timeStamp, finalPreviousFrame, finalNextFrame, key, this);
            }
            for (String key : floatKeySet) {
                CommonUtils.interpolateFloatValue(timeStamp, finalPreviousFrame, finalNextFrame, key, this);
            }
            for (String key : longKeySet) {
                // This is this frame's own timestamp, used as the interpolation position.
                long previousTimeStamp = timeStamp;
                EffectKeyFrame finalFrame = previousFrame;
                // A neighbour lacking this key is dropped for this key only, so the value falls
                // back to the other side instead of interpolating against the zero that
                // getLongValue returns for a missing key.
                if (!finalPreviousFrame.hasLongValue(key)) {
                    finalFrame = null;
                }
                EffectKeyFrame nextEndFrame = nextFrame;
                if (!finalNextFrame.hasLongValue(key)) {
                    nextEndFrame = null;
                }
                if (finalFrame != null && nextEndFrame != null) {
                    // 如果前后都有key，则进行插值
                    long value = KeyFrame.interpolateLong(previousTimeStamp, finalFrame.timeStamp,
                        nextEndFrame.timeStamp, finalFrame.getLongValue(key), nextEndFrame.getLongValue(key));
                    this.putLong(key, value);
                } else if (finalFrame != null) {
                    this.putLong(key, finalFrame.getLongValue(key));
                } else if (nextEndFrame != null) {
                    this.putLong(key, nextEndFrame.getLongValue(key));
                } else {
                    SmartLog.w("EffectKeyFrameInterpolator", "interpolatorLongValue fail key = " + key);
                }
            }
        } else if (previousFrame != null) {
            // Only one neighbour is usable, so every key it holds is copied unchanged; keys here
            // all come from that neighbour, so containsKey just confirms them.
            for (String key : intKeySet) {
                if (previousFrame.integerValues.containsKey(key)) {
                    integerValues.put(key, previousFrame.integerValues.get(key));
                }
            }
            for (String key : floatKeySet) {
                if (previousFrame.floatValues.containsKey(key)) {
                    floatValues.put(key, previousFrame.floatValues.get(key));
                }
            }
            for (String key : longKeySet) {
                if (previousFrame.longValues.containsKey(key)) {
                    longValues.put(key, previousFrame.longValues.get(key));
                }
            }
        } else if (nextFrame != null) {
            for (String key : intKeySet) {
                if (nextFrame.integerValues.containsKey(key)) {
                    integerValues.put(key, nextFrame.integerValues.get(key));
                }
            }
            for (String key : floatKeySet) {
                if (nextFrame.floatValues.containsKey(key)) {
                    floatValues.put(key, nextFrame.floatValues.get(key));
                }
            }
            for (String key : longKeySet) {
                if (nextFrame.longValues.containsKey(key)) {
                    longValues.put(key, nextFrame.longValues.get(key));
                }
            }
        } else {
            // With no EffectKeyFrame neighbour, the maps keep whatever they already hold.
            SmartLog.e("HVEEffectKeyFrame", "interpolate failure");
        }
    }

    @Override
    void toDraft(HVEDataKeyFrame dataKeyFrame) {
        super.toDraft(dataKeyFrame);
        // Overrides the base type and relies on super.toDraft having written the timestamp first.
        dataKeyFrame.setType(1004);
        dataKeyFrame.setEffectKeyFrame(convertToDraft());
    }

    @Override
    public boolean fromDraft(HVEDataKeyFrame keyFrame) {
        // The timestamp is taken from the draft even when there is no effect data and false is
        // returned.
        super.fromDraft(keyFrame);
        if (keyFrame.getEffectKeyFrame() != null) {
            applyDraft(keyFrame.getEffectKeyFrame());
            return true;
        }
        return false;
    }

    /**
     * A missing key yields 0, the same as a stored 0; use hasIntValue to tell them apart.
     */
    public int getIntValue(String key) {
        Integer value = integerValues.get(key);
        if (value != null) {
            return value;
        } else {
            return 0;
        }
    }

    public void putInt(String key, int value) {
        integerValues.put(key, value);
    }

    public boolean hasIntValue(String key) {
        return integerValues.containsKey(key);
    }

    public float getFloatValue(String key) {
        Float value = floatValues.get(key);
        if (value != null) {
            return value;
        } else {
            return 0f;
        }
    }

    public void putFloat(String key, float value) {
        floatValues.put(key, value);
    }

    public boolean hasFloatValue(String key) {
        return floatValues.containsKey(key);
    }

    public long getLongValue(String key) {
        Long value = longValues.get(key);
        if (value != null) {
            return value;
        } else {
            return 0L;
        }
    }

    public void putLong(String key, long value) {
        longValues.put(key, value);
    }

    public boolean hasLongValue(String key) {
        return longValues.containsKey(key);
    }

    @Override
    public void copyFrom(KeyFrame from) {
        super.copyFrom(from);
        if (from instanceof EffectKeyFrame) {
            // Each map is cleared before putAll, so keys only present here are dropped and this
            // frame mirrors the source exactly.
            integerValues.clear();
            integerValues.putAll(((EffectKeyFrame) from).integerValues);

            floatValues.clear();
            floatValues.putAll(((EffectKeyFrame) from).floatValues);

            longValues.clear();
            longValues.putAll(((EffectKeyFrame) from).longValues);
        } else {
            SmartLog.e("HVEEffectKeyFrame", "copyFrom failure");
        }
    }

    /**
     * Packs the three maps into a new DataEffectKeyFrame for saving.
     */
    public HVEDataKeyFrame.DataEffectKeyFrame convertToDraft() {
        HVEDataKeyFrame.DataEffectKeyFrame effectKeyFrame = new HVEDataKeyFrame.DataEffectKeyFrame();
        effectKeyFrame.setIntegerMap(integerValues);
        effectKeyFrame.setLongMap(longValues);
        effectKeyFrame.setFloatMap(floatValues);
        return effectKeyFrame;
    }

    /**
     * Merges into the current maps without clearing them: keys in the draft overwrite, keys not in
     * the draft stay, and a null map in the draft is skipped.
     */
    public void applyDraft(HVEDataKeyFrame.DataEffectKeyFrame draft) {
        if (draft.getIntegerMap() != null) {
            integerValues.putAll(draft.getIntegerMap());
        }

        if (draft.getLongMap() != null) {
            longValues.putAll(draft.getLongMap());
        }

        if (draft.getFloatMap() != null) {
            floatValues.putAll(draft.getFloatMap());
        }
    }
}
