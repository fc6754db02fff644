/*
 * Holds route path strings for image editor screens; one is built from the prefix, the other
 * spelled out in full.
 */
package com.zaltabex.module_route;

public class ModuleImageEditorRoute {
    private static final String PREFIX = "/imageeditor/route/";
    public  static final String ACTIVITY_IMAGE_EDITOR = PREFIX + "ACTIVITY_IMAGE_EDITORAA";
    public  static final String ACTIVITY_IMAGE_EDITORS = "/imageeditor/route/ACTIVITY_IMAGE_EDITORS";
}
