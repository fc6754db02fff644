package com.zaltabex.libbasecoreui.constants;

import com.torvato.lib_base.constant.ApiUrl;

/**
 * Read once when the class loads; a later System.setProperty is not seen.
 */
public class SwitchNetConstants {
    /**
     * The video list server (VideoPlayList; ends with '/'): the setting `video.server.url`, by
     * default the app server's video/ routes, which on this machine are the stand-in of stubs/.
     */
    public static String baseVideoUrl = System.getProperty("video.server.url", ApiUrl.BASE_URL + "video/");
}
