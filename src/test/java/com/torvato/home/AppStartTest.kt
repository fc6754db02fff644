/*
 * Checks that the application the test runner starts sets up routing. The base library must hold
 * this very Application instance. Each listed route path must resolve to its activity class, and
 * the router's built-in interceptor service must be reachable. Navigating to the home route must
 * yield an intent whose activity shows a tab bar carrying all seven expected labels.
 */
package com.torvato.home

import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.torvato.lib_base.BaseApp
import com.torvato.lib_base.activity.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun theManifestsApplicationRegistersEveryRouteBeforeARouterStarts() {
        val app = ApplicationProvider.getApplicationContext<MyApplication>()
        // assertSame compares identity, so the base library's static application must be this
        // exact instance, not merely an equal one.
        assertSame(app, BaseApp.application)
        for ((path, target) in mapOf(
            "/home/route/HomeTabActivity" to HomeTabActivity::class.java,
            "/base/route/WebViewActivity" to WebViewActivity::class.java,
        )) {
            val postcard = ARouter.getInstance().build(path)
            // completion looks the path up in the router's table and fills in the postcard without
            // starting anything, so the class can be compared directly.
            LogisticsCenter.completion(postcard)
            assertEquals(target, postcard.destination)
        }
        // ARouter's own services are routes too
        assertNotNull(ARouter.getInstance().build("/arouter/service/interceptor").navigation())
    }

    @Test
    fun homeOpensByItsRouteWithItsTabBar() {
        routeFromThisApplication()
        ARouter.getInstance().build("/home/route/HomeTabActivity").navigation()
        // navigation() only starts an activity; the application shadow records the intent, which
        // is then used to build and set up the activity for real.
        val intent = shadowOf(ApplicationProvider.getApplicationContext<MyApplication>()).nextStartedActivity
        val home = Robolectric.buildActivity(HomeTabActivity::class.java, intent).setup().get()
        val tabBar = home.findViewById<TabLayout>(R.id.home_tabs)
        assertNotNull(tabBar)
        // Each label is searched across the whole bar, so these checks hold whatever the tab order
        // and however many other tabs exist.
        assertTrue((0 until tabBar.tabCount).any { tabBar.getTabAt(it)!!.text == "首页" })
        assertTrue((0 until tabBar.tabCount).any { tabBar.getTabAt(it)!!.text == "工具" })
        assertTrue((0 until tabBar.tabCount).any { tabBar.getTabAt(it)!!.text == "相机" })
        assertTrue((0 until tabBar.tabCount).any { tabBar.getTabAt(it)!!.text == "模板" })
        assertTrue((0 until tabBar.tabCount).any { tabBar.getTabAt(it)!!.text == "拼图" })
        assertTrue((0 until tabBar.tabCount).any { tabBar.getTabAt(it)!!.text == "视频" })
        assertTrue((0 until tabBar.tabCount).any { tabBar.getTabAt(it)!!.text == "老照片" })
    }
}
