package com.naver.vapp.ui.globaltab.more.mymoment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Titles and fragments are matched by position, so both lists need the same length and order.
 */
class MyMomentPagerAdapter(
    fm: FragmentManager,
    private val titles: List<String>,
    private val fragments: List<MyMomentPageFragment>
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * The page count follows titles, so a shorter fragments list fails in getItem.
     */
    override fun getCount(): Int {
        return titles.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }
}
