package tv.vlive.ui.home.fanship.about

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Holds the pages in the order they were added; the state adapter recreates a page fragment when
 * it is not retained.
 */
class AboutPagerAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {

    private val fragments = ArrayList<Fragment>()

    override fun getCount() = fragments.size

    override fun getItem(position: Int) = fragments[position]

    /**
     * Appends by default; an explicit position from 0 to the current size inserts and shifts later
     * pages right, anything else throws.
     */
    fun addFragment(fragment: Fragment, position: Int = fragments.size) {
        fragments.add(position, fragment)
    }

}
