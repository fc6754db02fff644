/*
 * Collects string constants for the video editing module: three bare key names, route paths
 * spelled out in full, route paths built from PREFIX, and an Action enum that names kinds of video
 * work. Every path starts with "/videoedit/", whether it is written out or built from PREFIX, so
 * both styles yield strings of the same form.
 */
package com.zaltabex.module_route;

public class VideoEditRoute {
    /**
     * These three are bare names with no path segment, unlike the route strings below.
     */
    public static final String ACTION_NAME = "ACTION_NAME";
    public static final String IS_FROM_DRAFTS = "IS_FROM_DRAFTS";
    public static final String TITLE_NAME = "TITLE_NAME";
    public static final String DRAFTS_LOCAL_ACTIVITY = "/videoedit/DraftsLocalActivity";
    public static final String SELECT_MUSIC_ACTIVITY = "/videoedit/SelectMusicActivity";
    public static final String SELECT_MUSIC_FRAGMENT = "/videoedit/SelectMusicFragment";
    public static final String ADD_HOME_SUBTITLE_ACTIVITY = "/videoedit/AddHomeSubtitleActivity";
    public static final String ADD_SUBTITLE_ACTIVITY = "/videoedit/AddSubtitleActivity";
    public static final String VIDEO_EDIT_ACTIVITY = "/videoedit/VideoEditActivity";
    public static final String VIDEO_SUBTITLE = "/videoedit/VIDEO_SUBTITLE";
    public static final String VIDEO_FILTER = "/videoedit/VIDEO_FILTER";
    public static final String VIDEO_QINGJIANJI = "/videoedit/QINGJIANJI";
    public static final String VIDEO_DUBBING = "/videoedit/VIDEO_DUBBING";
    public static final String VIDEO_STICKER = "/videoedit/VIDEO_STICKER";
    public static final String VIDEO_MOSAIC = "/videoedit/VIDEO_MOSAIC";
    public static final String VIDEO_BIANSU = "/videoedit/VIDEO_BIANSU";
    public static final String VIDEO_EFFECY = "/videoedit/VIDEO_EFFECY";
    public static final String VIDEO_MODEL_PROVIDER = "/videoedit/VIDEO_MODEL_PROVIDER";


    /**
     * Matches the leading segment written out in the literal paths, but editing it changes only
     * the FRAGMENT_ group.
     */
    private static final String PREFIX = "/videoedit/";
    public static final String FRAGMENT_VIDEO_SUBTITLE = PREFIX+"FRAGMENT_VIDEO_SUBTITLE";
    public static final String FRAGMENT_VIDEO_STICKER = PREFIX+"FRAGMENT_VIDEO_STICKER";
    public static final String FRAGMENT_VIDEO_FILTER = PREFIX+"FRAGMENT_VIDEO_FILTER";
    public static final String FRAGMENT_VIDEO_CROP = PREFIX+"FRAGMENT_VIDEO_CROP";
    public static final String FRAGMENT_VIDEO_COVER = PREFIX+"FRAGMENT_VIDEO_COVER";
    public static final String FRAGMENT_VIDEO_MV = PREFIX+"FRAGMENT_VIDEO_MV";
    public static final String FRAGMENT_VIDEO_SPEED = PREFIX+"FRAGMENT_VIDEO_SPEED";
    public static final String FRAGMENT_VIDEO_SPECIAL_EFFECT = PREFIX+"FRAGMENT_VIDEO_SPECIAL_EFFECT";
    public static final String FRAGMENT_VIDEO_REVERSE = PREFIX+"FRAGMENT_VIDEO_REVERSE";
    public static final String FRAGMENT_VIDEO_COMPRESS = PREFIX+"FRAGMENT_VIDEO_COMPRESS";

    /**
     * Word order keeps these distinct from the FRAGMENT_ group: VIDEO_FRAGMENT_SUBTITLE is
     * "/videoedit/VIDEO_FRAGMENT_SUBTITLE", while FRAGMENT_VIDEO_SUBTITLE is
     * "/videoedit/FRAGMENT_VIDEO_SUBTITLE".
     */
    public static final String VIDEO_FRAGMENT_SUBTITLE = "/videoedit/VIDEO_FRAGMENT_SUBTITLE";
    public static final String VIDEO_FRAGMENT_STICKER = "/videoedit/VIDEO_FRAGMENT_STICKER";
    public static final String VIDEO_FRAGMENT_EFFECY = "/videoedit/VIDEO_FRAGMENT_EFFECY";
    public static final String VIDEO_FRAGMENT_QINGJIANJI = "/videoedit/VIDEO_FRAGMENT_QINGJIANJI";
    public static final String VIDEO_FRAGMENT_DUBBING = "/videoedit/VIDEO_FRAGMENT_DUBBING";
    public static final String VIDEO_FRAGMENT_MOSAIC = "/videoedit/VIDEO_FRAGMENT_MOSAIC";
    public static final String VIDEO_FRAGMENT_BIANSU = "/videoedit/VIDEO_FRAGMENT_BIANSU";
    public static final String VIDEO_FRAGMENT_FILTER = "/videoedit/VIDEO_FRAGMENT_FILTER";

    /**
     * Declaration order sets each constant's ordinal and its place in values(), so inserting a
     * constant shifts the ordinals of every constant after it.
     */
    public enum Action{
        SHORT_GUSHI_VIDEO,//短视频故事
        SHORT_TEXT_VIDEO,//短视频文字
        SHORT_JIANYING_VIDEO,//剪映
        SHORT_BIANSHENG_VIDEO,//变声
        SHORT_DUOGE_VIDEO,//多格
        SHORT_SUBTITLE_VIDEO,//短视频字幕
        SHORT_TEXIAO_VIDEO,//短视频特效

        SHORT_HUAZHONGHUA_VIDEO,//短视频画中画
        SHORT_TUYA_VIDEO,//短视频涂鸦
        SHORT_MV_VIDEO,//短视频Mv模板
        /**
         * Sits between the SHORT_ and TOOL_ groups; counting from zero, SHORT_GUSHI_VIDEO is 0,
         * OTHER is 10, and TOOL_VIDEO_DUBBING is 22, giving 23 constants.
         */
        OTHER,
       TOOL_VIDEO_COMPRESS,//视频压缩
       TOOL_VIDEO_SUBTITLE,//视频添加字幕
       TOOL_VIDEO_STICKER,//视频贴纸
       TOOL_VIDEO_FILTER,//视频滤镜
       TOOL_VIDEO_CROP,//裁剪视频
       TOOL_VIDEO_PIANDUAN_EDIT,//视频片段编辑
       TOOL_VIDEO_COVER,//设置视频封面
       TOOL_VIDEO_DAOFANG,//视频反转
       TOOL_VIDEO_TRANSITION,//视频过渡
       TOOL_VIDEO_TIAOSE,//视频调色
       TOOL_VIDEO_SPEED,//视频倍速
       TOOL_VIDEO_DUBBING,//视频配音
    }
}
