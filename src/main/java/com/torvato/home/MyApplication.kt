package com.torvato.home

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import com.blankj.utilcode.util.Utils
import com.ixlevel.lib_aixiutudata.database.RoomDataBaseUtil
import com.ixlevel.moduleimageeditor.ModuleImageEditorInitUtils
import com.ixlevel.moduleimageeditor.activity.PhotoEditActivity
import com.example.module_hp_hms_video_edit.HpHmsVideoPickActivity
import com.example.module_hp_photo_movie.HpPhotoMovieMainActivity
import com.example.module_hp_img_editor.HpImgEditorMainActivity
import com.torvato.lib_base.BaseApp
import com.torvato.lib_base.activity.WebViewActivity
import com.torvato.module_hp_puzzle.activity.HpPuzzleTypeListActivity
import com.sy.module_onekey_puzzle_hmy.CropImageActivity
import com.sy.module_onekey_puzzle_hmy.MaterialActivity
import com.sy.module_onekey_puzzle_hmy.OnekeyPuzzleActivity
import com.sy.module_onekey_puzzle_hmy.ShareActivity
import com.sy.module_onekey_puzzle_hmy.utils.ModuleOnekeyPuzzleInitUtils
import com.zaltabex.module_route.ModuleOnekeyPuzzleRoute

/**
 * Registers every route with ARouter before BaseApp starts it, then prepares the modules'
 * singletons.
 */
open class MyApplication : BaseApp() {

    /** Every route path built in the app, by group; a route's group is its first path segment. */
    private val routes: Map<String, Class<*>> = mapOf(
        "/home/route/HomeTabActivity" to HomeTabActivity::class.java,
        "/home/route/MemberCenterActivity" to MemberCenterActivity::class.java,
        "/base/route/WebViewActivity" to WebViewActivity::class.java,
        "/photohandle/route/PHOTO_HANDLE_PAGE" to com.zaltabex.module_photo_handle.activity.PhotoHandleActivity::class.java,
        "/hpPuzzle/route/HpPuzzleTypeListActivity" to HpPuzzleTypeListActivity::class.java,
        "/hpHmsVideoEdit/route/HpHmsVideoPickActivity" to HpHmsVideoPickActivity::class.java,
        "/hpPhotoMovie/route/HpPhotoMovieMainActivity" to HpPhotoMovieMainActivity::class.java,
        "/hpImgEditor/route/HpImgEditorMainActivity" to HpImgEditorMainActivity::class.java,
        "/imageeditor/route/ACTIVITY_IMAGE_EDITORAA" to PhotoEditActivity::class.java,
        "/imageeditor/route/ACTIVITY_IMAGE_EDITORS" to PhotoEditActivity::class.java,
        "/onekeypuzzle/route/ACTIVITY_ONEKEY_PUZZLE" to OnekeyPuzzleActivity::class.java,
        "/onekeypuzzle/route/ACTIVITY_CROP_IMAGE" to CropImageActivity::class.java,
        "/onekeypuzzle/route/ACTIVITY_SHARE" to ShareActivity::class.java,
        "/module_fw_image_edit/router/MosaicActivity" to com.cyredex.picture.activity.MosaicActivity::class.java,
        "/module_itjs_picture/route/VideoActivity" to com.cyredex.picture.activity.VideoActivity::class.java,
        "/hpLaoZhaoPian/route/FwLongPuzzleActivity" to com.cyredex.picture.activity.LongPuzzleActivity::class.java,
        ModuleOnekeyPuzzleRoute.ACTIVITY_MATERIAL to MaterialActivity::class.java,
    )

    override fun onCreate() {
        // utilcodex starts itself from the provider its manifest adds, before the Application; this
        // build merges no library manifest, so the Application starts it first.
        Utils.init(this)
        // ARouter finds route tables by scanning the APK's dex files; this app hands them over
        // before BaseApp runs ARouter.init.
        LogisticsCenter.addRouteGroupDynamic("arouter", `ARouter$$Group$$arouter`())
        // The group is the first path segment: "/hpPuzzle/route/X" splits into "", "hpPuzzle",
        // "route", "X", giving "hpPuzzle". Each path must start with '/' and have a segment after
        // it, or [1] throws. A path repeated in the map keeps only its last activity, while two
        // paths may share one activity.
        routes.entries.groupBy { it.key.split('/')[1] }.forEach { (group, entries) ->
            LogisticsCenter.addRouteGroupDynamic(group, IRouteGroup { atlas ->
                entries.forEach { (path, target) ->
                    atlas[path] = RouteMeta.build(RouteType.ACTIVITY, target, path, group, null, -1, Int.MIN_VALUE)
                }
            })
        }
        // Utils.init and the route groups must stay above this call; moving either below leaves
        // BaseApp's setup without them.
        super.onCreate()
        // the drafts database (Room) of the template and editor modules
        RoomDataBaseUtil.init(this)
        // the image editor: dialog style, an empty cache folder, the sticker groups of the assets
        ModuleImageEditorInitUtils.init(this)
        // the one-key puzzle: dialog style, the material client (MaterialUrl.BASE_URL), its
        // crop, export and template folders
        ModuleOnekeyPuzzleInitUtils.init(this)
        // the template tab's download folders
        com.example.module_lzq_sheyinghome.utils.CacheUtil.init(this)
    }
}
