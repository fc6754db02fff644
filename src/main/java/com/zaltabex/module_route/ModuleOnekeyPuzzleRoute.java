/*
 * Route path constants for one-key puzzle screens and one fragment, all built from the same
 * prefix.
 */
package com.zaltabex.module_route;

public class ModuleOnekeyPuzzleRoute {
    private static final String PREFIX = "/onekeypuzzle/route/";
    public  static final String ACTIVITY_ONEKEY_PUZZLE = PREFIX + "ACTIVITY_ONEKEY_PUZZLE";
    public  static final String ACTIVITY_MATERIAL = PREFIX + "ACTIVITY_MATERIAL";
    public  static final String ACTIVITY_SHARE = PREFIX + "ACTIVITY_SHARE";
    public  static final String ACTIVITY_CROP_IMAGE = PREFIX + "ACTIVITY_CROP_IMAGE";
    public  static final String TEMPLATE_CATEGORY_ITEM_FRAGMENT = PREFIX + "TEMPLATE_CATEGORY_ITEM_FRAGMENT";
}
