/*
 * Holds one page route built from a prefix, plus three plain key strings that carry no prefix at
 * all.
 */
package com.zaltabex.module_route;

public class PhotoHandleModuleRoute {
    private static final String PREFIX = "/photohandle/route/";
    public  static final String PHOTO_HANDLE_PAGE = PREFIX + "PHOTO_HANDLE_PAGE";
    public static final String PHOTO_PATH = "PHOTO_PATH";
    public static final String PHOTO_PATH_2 = "PHOTO_PATH_2";
    public static final String HANDLE_TYPE = "HANDLE_TYPE";

}
