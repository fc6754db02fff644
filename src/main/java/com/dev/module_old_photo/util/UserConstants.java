package com.dev.module_old_photo.util;

/**
 * 用户常量
 */
public interface UserConstants {
    /**
     * 用户登录成功得到的Token标识
     */
    String USER_TOKEN = "USER_LOGIN_TOKEN";
    /**
     * 用户登录成功得到的UserName标识
     */
    String USER_NAME = "USER_LOGIN_NAME";
}
