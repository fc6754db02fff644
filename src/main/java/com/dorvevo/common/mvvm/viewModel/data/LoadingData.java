/*
 * Holds a loading status code plus tips text and a flag for whether the tips show, as a mutable
 * value handed to the UI layer. Two status constants mark the start and stop of loading.
 */
package com.dorvevo.common.mvvm.viewModel.data;

/**
 * 通知通知UI层展示弹窗的数据类
 */
public class LoadingData {
    public static final int LOADING_START = 1001;
    public static final int LOADING_STOP = 1002;
    /**
     * Zero matches neither constant. Both constructors overwrite it, so it stays 0 only if the
     * caller passes 0.
     */
    private int status = 0;
    private String loadingTips = "请等待...";
    private boolean isShowTips = true;

    /**
     * Keeps the default tips text with tips shown. The three-argument form changes either one.
     */
    public LoadingData(int status) {
        this.status = status;
    }
    public LoadingData(int status, String loadingTips, boolean isShowTips) {
        this.status = status;
        this.loadingTips = loadingTips;
        this.isShowTips = isShowTips;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getLoadingTips() {
        return loadingTips;
    }

    public void setLoadingTips(String loadingTips) {
        this.loadingTips = loadingTips;
    }

    public boolean isShowTips() {
        return isShowTips;
    }

    public void setShowTips(boolean showTips) {
        isShowTips = showTips;
    }
}
