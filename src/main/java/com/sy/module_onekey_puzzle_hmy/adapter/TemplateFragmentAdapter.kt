/*
 * Creates one TemplateItemFragment per category folder for a ViewPager, passing the template flag
 * and the folder at that position. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible
 * page is resumed, and the others stay started.
 */
package com.sy.module_onekey_puzzle_hmy.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.ixlevel.lib_aixiutudata.home.SecondFolder
import com.sy.module_onekey_puzzle_hmy.fragment.TemplateItemFragment

class TemplateFragmentAdapter(
    val isTypeTemplate: Boolean= false,
    var categroyList:List<SecondFolder>,
    val fragmentManager: FragmentManager)
    : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return categroyList.size
    }

    /**
     * The pager calls this only when it holds no fragment for the position, so a fragment already
     * created keeps the folder it was given.
     */
    override fun getItem(position: Int): Fragment {
        val templateItemFragment= TemplateItemFragment(isTypeTemplate)
        templateItemFragment.childrenFolder = categroyList[position]
        return templateItemFragment
    }
}
