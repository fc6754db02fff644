// Stand-in for the video-editor SDK's key frame draft bean (the HMS Video Editor SDK is not served): the
// fields the key frames write to and read from a project draft.
package com.huawei.hms.videoeditor.sdk.store.file.bean.project;

import java.util.Map;

public class HVEDataKeyFrame {
    private int type;
    private long timeStamp;
    private float audioAssetVolume;
    private DataEffectKeyFrame effectKeyFrame;
    private DataVisibleAssetKeyFrame visibleAssetKeyFrame;
    private DataVideoAssetKeyFrame videoAssetKeyFrame;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public float getAudioAssetVolume() {
        return audioAssetVolume;
    }

    public void setAudioAssetVolume(float audioAssetVolume) {
        this.audioAssetVolume = audioAssetVolume;
    }

    public DataEffectKeyFrame getEffectKeyFrame() {
        return effectKeyFrame;
    }

    public void setEffectKeyFrame(DataEffectKeyFrame effectKeyFrame) {
        this.effectKeyFrame = effectKeyFrame;
    }

    public DataVisibleAssetKeyFrame getVisibleAssetKeyFrame() {
        return visibleAssetKeyFrame;
    }

    public void setVisibleAssetKeyFrame(DataVisibleAssetKeyFrame visibleAssetKeyFrame) {
        this.visibleAssetKeyFrame = visibleAssetKeyFrame;
    }

    public DataVideoAssetKeyFrame getVideoAssetKeyFrame() {
        return videoAssetKeyFrame;
    }

    public void setVideoAssetKeyFrame(DataVideoAssetKeyFrame videoAssetKeyFrame) {
        this.videoAssetKeyFrame = videoAssetKeyFrame;
    }

    public static class DataEffectKeyFrame {
        private Map<String, Integer> integerMap;
        private Map<String, Long> longMap;
        private Map<String, Float> floatMap;

        public Map<String, Integer> getIntegerMap() {
            return integerMap;
        }

        public void setIntegerMap(Map<String, Integer> integerMap) {
            this.integerMap = integerMap;
        }

        public Map<String, Long> getLongMap() {
            return longMap;
        }

        public void setLongMap(Map<String, Long> longMap) {
            this.longMap = longMap;
        }

        public Map<String, Float> getFloatMap() {
            return floatMap;
        }

        public void setFloatMap(Map<String, Float> floatMap) {
            this.floatMap = floatMap;
        }
    }

    public static class DataVisibleAssetKeyFrame {
        private HVEDataEditAbility editAbility;
        private float opacityValue;
        private DataEffectKeyFrame maskEffectKeyFrame;
        private DataEffectKeyFrame filterEffectKeyFrame;
        private DataEffectKeyFrame adjustEffectKeyFrame;
        private DataEffectKeyFrame chromaKeyEffectKeyFrame;

        public HVEDataEditAbility getEditAbility() {
            return editAbility;
        }

        public void setEditAbility(HVEDataEditAbility editAbility) {
            this.editAbility = editAbility;
        }

        public float getOpacityValue() {
            return opacityValue;
        }

        public void setOpacityValue(float opacityValue) {
            this.opacityValue = opacityValue;
        }

        public DataEffectKeyFrame getMaskEffectKeyFrame() {
            return maskEffectKeyFrame;
        }

        public void setMaskEffectKeyFrame(DataEffectKeyFrame maskEffectKeyFrame) {
            this.maskEffectKeyFrame = maskEffectKeyFrame;
        }

        public DataEffectKeyFrame getFilterEffectKeyFrame() {
            return filterEffectKeyFrame;
        }

        public void setFilterEffectKeyFrame(DataEffectKeyFrame filterEffectKeyFrame) {
            this.filterEffectKeyFrame = filterEffectKeyFrame;
        }

        public DataEffectKeyFrame getAdjustEffectKeyFrame() {
            return adjustEffectKeyFrame;
        }

        public void setAdjustEffectKeyFrame(DataEffectKeyFrame adjustEffectKeyFrame) {
            this.adjustEffectKeyFrame = adjustEffectKeyFrame;
        }

        public DataEffectKeyFrame getChromaKeyEffectKeyFrame() {
            return chromaKeyEffectKeyFrame;
        }

        public void setChromaKeyEffectKeyFrame(DataEffectKeyFrame chromaKeyEffectKeyFrame) {
            this.chromaKeyEffectKeyFrame = chromaKeyEffectKeyFrame;
        }
    }

    public static class DataVideoAssetKeyFrame {
        private DataVisibleAssetKeyFrame visibleAssetKeyFrame;
        private float volume;

        public DataVisibleAssetKeyFrame getVisibleAssetKeyFrame() {
            return visibleAssetKeyFrame;
        }

        public void setVisibleAssetKeyFrame(DataVisibleAssetKeyFrame visibleAssetKeyFrame) {
            this.visibleAssetKeyFrame = visibleAssetKeyFrame;
        }

        public float getVolume() {
            return volume;
        }

        public void setVolume(float volume) {
            this.volume = volume;
        }
    }
}
