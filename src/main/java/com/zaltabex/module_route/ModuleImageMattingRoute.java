/*
 * Defines route path constants for matting-related screens, each built by appending an upper-case
 * name to one shared prefix. Changing the prefix moves every path here at once.
 */
package com.zaltabex.module_route;

public class ModuleImageMattingRoute {
    /**
     * Ends with '/', so each name joins the prefix with no extra separator.
     */
    private static final String PREFIX = "/imagematting/route/";
    public  static final String ACTIVITY_MATTING_EDIT = PREFIX + "ACTIVITY_MATTING_EDIT";
    public  static final String ACTIVITY_PAINT_CLEAR_EDIT = PREFIX + "ACTIVITY_PAINT_CLEAR_EDIT";
    public  static final String ACTIVITY_MULTI_MATTING = PREFIX + "ACTIVITY_MULTI_MATTING";
    public  static final String ACTIVITY_MATTING_SHARE = PREFIX + "ACTIVITY_MATTING_SHARE";
    /**
     * Its name also appears in the puzzle routes, but the different prefixes keep the two strings
     * distinct.
     */
    public  static final String ACTIVITY_CROP_IMAGE = PREFIX + "ACTIVITY_CROP_IMAGE";
    public  static final String ACTIVITY_AVATAR_CARTOON_EDIT = PREFIX + "ACTIVITY_AVATAR_CARTOON_EDIT";
    public  static final String ACTIVITY_STYLE_MOVE_EDIT = PREFIX + "ACTIVITY_STYLE_MOVE_EDIT";
    public static final String ACTIVITY_FACE_VIVID_TIP = PREFIX + "ACTIVITY_FACE_VIVID_TIP";
    public static final String ACTIVITY_MULTI_MATTING_TIP = PREFIX + "ACTIVITY_MULTI_MATTING_TIP";

}
