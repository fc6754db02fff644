/*
 * Wraps one integer business code, such as PAY_SUCCESS or UPDATE_USER_INFO, for the UI layer to
 * react to.
 */
package com.dorvevo.common.mvvm.viewModel.data;

/**
 * 通知通知UI层响应其他业务需求数据类
 */
public class OtherCodeData {
    /**支付完成*/
    public static final int PAY_SUCCESS = 2;
    /**刷新个人信息*/
    public static final int UPDATE_USER_INFO = 3;

    private int code = 0;
    public OtherCodeData(int code) {
        this.code = code;
    }


    public int getCode() {
        return code;
    }

    /**
     * The parameter is named status but sets code.
     */
    public void setCode(int status) {
        this.code = status;
    }

}
