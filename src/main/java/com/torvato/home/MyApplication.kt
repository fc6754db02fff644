package com.torvato.home

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import com.blankj.utilcode.util.Utils
import com.example.module_hp_img_editor.HpImgEditorMainActivity
import com.torvato.lib_base.BaseApp
import com.torvato.lib_base.activity.WebViewActivity

class MyApplication : BaseApp() {

    /** Every route path built in the app, by group; a route's group is its first path segment. */
    private val routes: Map<String, Class<*>> = mapOf(
        "/home/route/HomeTabActivity" to HomeTabActivity::class.java,
        "/home/route/MemberCenterActivity" to MemberCenterActivity::class.java,
        "/base/route/WebViewActivity" to WebViewActivity::class.java,
        "/hpImgEditor/route/HpImgEditorMainActivity" to HpImgEditorMainActivity::class.java,
    )

    override fun onCreate() {
        // utilcodex starts itself from the provider its manifest adds, before the Application; this
        // build merges no library manifest, so the Application starts it first.
        Utils.init(this)
        // ARouter finds route tables by scanning the APK's dex files; this app hands them over
        // before BaseApp runs ARouter.init.
        LogisticsCenter.addRouteGroupDynamic("arouter", `ARouter$$Group$$arouter`())
        routes.entries.groupBy { it.key.split('/')[1] }.forEach { (group, entries) ->
            LogisticsCenter.addRouteGroupDynamic(group, IRouteGroup { atlas ->
                entries.forEach { (path, target) ->
                    atlas[path] = RouteMeta.build(RouteType.ACTIVITY, target, path, group, null, -1, Int.MIN_VALUE)
                }
            })
        }
        super.onCreate()
    }
}
