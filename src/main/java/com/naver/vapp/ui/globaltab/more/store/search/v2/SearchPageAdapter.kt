package com.naver.vapp.ui.globaltab.more.store.search.v2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.naver.vapp.ui.globaltab.more.store.main.GlobalStoreViewModel
import com.naver.vapp.ui.globaltab.more.store.search.StoreSearchEventListener

/**
 * Builds one page per SearchType up front, so page positions follow the enum order.
 */
class SearchPageAdapter(
    fm: FragmentManager,
    private val listener: StoreSearchEventListener,
    private val sectionContext: StoreSearchFragment.SectionContext,
    private val viewModel: GlobalStoreViewModel
) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val pages = mutableListOf<StoreSearchPageBaseFragment>()

    fun getSectionContext(): StoreSearchFragment.SectionContext = sectionContext

    // Rebinds only the pages whose items are still empty
    fun reloadEmptyPages() {
        for (page in pages) {
            if (page is StoreSearchAllPageFragment) {
                if (sectionContext.sections.isNullOrEmpty()) {
                    page.bindSectionContext(sectionContext)
                }
            } else if (page is StoreSearchStickPageFragment) {
                if (sectionContext.lightSticks.isNullOrEmpty()) {
                    page.bindSectionContext(sectionContext)
                }
            } else if (page is StoreSearchStickerPageFragment) {
                if (sectionContext.stickerItems.isNullOrEmpty()) {
                    page.bindSectionContext(sectionContext)
                }
            } else if (page is StoreSearchVlivePageFragment) {
                if (sectionContext.specialItems.isNullOrEmpty()
                    && sectionContext.packageItems.isNullOrEmpty()
                    && sectionContext.episodeItems.isNullOrEmpty()
                ) {
                    page.bindSectionContext(sectionContext)
                }
            }
        }
    }

    init {
        // Pages are created in enum order, so getItem(position) and getPageTitle(position) refer
        // to the same type.
        for (i in StoreSearchPageBaseFragment.SearchType.values().indices) {
            val type = StoreSearchPageBaseFragment.SearchType.values()[i]
            val page = when (type) {
                StoreSearchPageBaseFragment.SearchType.ALL -> {
                    StoreSearchAllPageFragment(listener)
                }
                StoreSearchPageBaseFragment.SearchType.LIGHTSTICK -> {
                    StoreSearchStickPageFragment(listener)
                }
                StoreSearchPageBaseFragment.SearchType.STICKER -> {
                    StoreSearchStickerPageFragment(listener)
                }
                StoreSearchPageBaseFragment.SearchType.VLIVEPLUS -> {
                    StoreSearchVlivePageFragment(listener)
                }
            }
            pages.add(page)
            // The view model is set before the first bind, because the bind may need it.
            page.viewModel = viewModel
            page.bindSectionContext(sectionContext)
        }
    }

    override fun getItem(position: Int) = pages[position]

    override fun getPageTitle(position: Int): CharSequence {
        return StoreSearchPageBaseFragment.SearchType.values()[position].title
    }

    /**
     * The count comes from the enum, so it matches pages.size only while every type gets a page.
     */
    override fun getCount() = StoreSearchPageBaseFragment.SearchType.values().size

    /**
     * Every page is rebound after the pager refresh, whether its data changed or not.
     */
    override fun notifyDataSetChanged() {
        super.notifyDataSetChanged()
        for (page in pages) {
            page.bindSectionContext(sectionContext)
        }
    }
}
