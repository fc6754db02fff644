/*
 * Builds a bottom tab bar from the tabs list and shows one fragment at a time in a single
 * container as the user picks tabs. A tab's fragment is made by its factory only the first time
 * the tab is shown, and is tagged "tab<position>" so later visits find it by tag and just show it
 * again. Each switch is one transaction that hides every fragment the manager holds, then adds or
 * shows the chosen one.
 */
package com.torvato.home

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.cyredex.picture.PictureMainFragment
import com.dev.module_old_photo.fragment.HpLaoZhaoPianExampleFragment
import com.example.module_lzq_sheyinghome.fragment.FaXingThirdPageFragment
import com.example.module_lzq_xiangji.takephoto.Fragment_all
import com.example.module_lzq_sheyinghome.fragment.PingTuHomePageFragment
import com.example.module_lzq_sheyinghome.fragment.Fragmentsheyinghome
import com.google.android.material.tabs.TabLayout
import com.torvato.module_hp_puzzle.HpPuzzleMainFragment

/** Route /home/route/HomeTabActivity: a bottom tab bar whose tabs host the modules' main fragments. */
class HomeTabActivity : AppCompatActivity() {

    /** The tabs in order: title and the fragment it hosts. */
    private val tabs: List<Pair<String, () -> Fragment>> = listOf(
        "首页" to { Fragmentsheyinghome() },
        "模板" to { PingTuHomePageFragment() },
        "相机" to { Fragment_all() },
        "工具" to { PictureMainFragment() },
        "拼图" to { HpPuzzleMainFragment() },
        "视频" to { FaXingThirdPageFragment() },
        "老照片" to { HpLaoZhaoPianExampleFragment() },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_tab)
        val tabBar = findViewById<TabLayout>(R.id.home_tabs)
        // The listener is attached only after the tabs are added, so the selection TabLayout makes
        // while adding tabs reaches no listener, and the first fragment is shown by the call at
        // the end of onCreate.
        tabs.forEach { (title, _) -> tabBar.addTab(tabBar.newTab().setText(title)) }
        tabBar.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showTab(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // selectedTabPosition is -1 when no tab is selected, and coerceAtLeast(0) turns that into
        // the first tab.
        if (tabs.isNotEmpty()) showTab(tabBar.selectedTabPosition.coerceAtLeast(0))
    }

    /** Shows the tab's fragment, made on first use and kept while the others are hidden. */
    private fun showTab(position: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        // Hiding every fragment first leaves only the chosen one visible, including fragments the
        // manager restored after the activity was recreated.
        supportFragmentManager.fragments.forEach { transaction.hide(it) }
        // A fragment restored after recreation keeps its tag, so it is shown again rather than
        // added twice. The position must be within tabs, or tabs[position] below throws.
        val fragment = supportFragmentManager.findFragmentByTag("tab$position")
        if (fragment == null) {
            transaction.add(R.id.home_container, tabs[position].second(), "tab$position")
        } else {
            transaction.show(fragment)
        }
        // commit() schedules the transaction on the main thread rather than running it before this
        // returns.
        transaction.commit()
    }
}
