/*
 * Carries toast text and a duration type, TIME_SHORT or TIME_LONG, for the UI layer to show.
 */
package com.dorvevo.common.mvvm.viewModel.data;

/**
 * 通知通知UI层展示弹窗的数据类
 */
public class ToastData {
    /**短时长*/
    public static final int TIME_SHORT = 1;
    /**长时长*/
    public static final int TIME_LONG = 2;
    /**
     * Only the content-only constructor leaves this at TIME_SHORT. No range check is made, so any
     * int is stored.
     */
    private int timeType = TIME_SHORT;
    /**
     * The two-argument constructor stores whatever it is given, null included.
     */
    private String content = "";
    public ToastData(int timeType, String content){
        this.timeType = timeType;
        this.content = content;
    }
    public ToastData(String content){
        this.content = content;
    }


    public int getTimeType() {
        return timeType;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
