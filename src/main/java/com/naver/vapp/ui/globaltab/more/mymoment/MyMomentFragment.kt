package com.naver.vapp.ui.globaltab.more.mymoment

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.naver.vapp.R
import com.naver.vapp.databinding.FragmentMyMomentBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyMomentFragment : Hilt_MyMomentFragment(R.layout.p3) {

    private lateinit var binder: FragmentMyMomentBinding

    private lateinit var pagerAdapter: MyMomentPagerAdapter
    private lateinit var ownFragment: MyMomentPageFragment
    private lateinit var savedFragment: MyMomentPageFragment

    private val pageChangedListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        // Re-expands the app bar on every page switch so the toolbar and tabs are visible again
        // after the previous page was scrolled.
        override fun onPageSelected(position: Int) {
            binder.appbarLayout.setExpanded(true)
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    private fun setupViews() {
        binder.title.setTitle(R.string.ou)
        binder.title.setBackBtnClickListener(View.OnClickListener { popBackStackOnce() })

        // The order of these names must match the order of the fragments list below, because the
        // adapter pairs them by index.
        val tabNames = listOf(getString(R.string.lu), getString(R.string.vu))

        ownFragment = MyMomentPageFragment.newInstance(MyMomentPageType.OWN)
        savedFragment = MyMomentPageFragment.newInstance(MyMomentPageType.SAVED)

        // The index of each fragment here should match its page type's tabPosition: OWN is 0 and
        // SAVED is 1.
        val fragments = listOf(ownFragment, savedFragment)
        pagerAdapter = MyMomentPagerAdapter(childFragmentManager, tabNames, fragments)
        binder.viewPager.adapter = pagerAdapter
        binder.viewPager.addOnPageChangeListener(pageChangedListener)
        binder.tabStripView.bindViewPager(binder.viewPager, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding must be assigned before setupViews, since every step there reads from
        // binder.
        binder = dataBinding as FragmentMyMomentBinding
        setupViews()
    }

    companion object {
        private const val TAG = "MyMomentFragmentNew"
    }
}
