package com.zaltabex.lib_pictureselect.config;

import com.zaltabex.lib_pictureselect.entity.CategoryUseCase;
import com.zaltabex.lib_pictureselect.entity.SelectMediaEntity;
import com.zaltabex.lib_pictureselect.interfaces.OnSelectResultListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The settings of the picker that is open: what it lists, how many may be picked, who gets them, and
 * where network pictures come from.
 */
public class PhotoConfig {

    public enum Mode {
        PHOTO, VIDEO, ALL
    }

    /**
     * The source of network pictures; its calls block, so they run off the main thread.
     */
    public interface NetDataStore {
        List<CategoryUseCase> getCategoryList();

        List<SelectMediaEntity> getNetPicList(String subjectId);
    }

    private static final PhotoConfig instance = new PhotoConfig();

    private Mode mode = Mode.PHOTO;
    private int maxCount = 1;
    private int minCount = 1;
    private OnSelectResultListener<List<SelectMediaEntity>> listener;
    // No module of the app configures a network picture source, so it has no categories.
    private NetDataStore netDataStore = new NetDataStore() {
        @Override
        public List<CategoryUseCase> getCategoryList() {
            return new ArrayList<>();
        }

        @Override
        public List<SelectMediaEntity> getNetPicList(String subjectId) {
            return new ArrayList<>();
        }
    };

    public static PhotoConfig getInstance() {
        return instance;
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public int getMinCount() {
        return minCount;
    }

    public void setMinCount(int minCount) {
        this.minCount = minCount;
    }

    public OnSelectResultListener<List<SelectMediaEntity>> getListener() {
        return listener;
    }

    public void setListener(OnSelectResultListener<List<SelectMediaEntity>> listener) {
        this.listener = listener;
    }

    public NetDataStore getNetDataStore() {
        return netDataStore;
    }
}
