package com.naver.vapp.ui.globaltab.more.store.search.v2

import com.naver.vapp.R
import com.naver.vapp.ui.error.SearchNoResultException
import com.naver.vapp.ui.globaltab.more.store.search.StoreSearchEventListener
import com.naver.vapp.ui.globaltab.more.store.search.v2.StoreSearchFragment.SectionContext

/**
 * 검색 결과를 "브이스토어" 탭에서 요청하는 프래그먼트 입니다.
 */
class StoreSearchVlivePageFragment(eventListener: StoreSearchEventListener) : StoreSearchPageBaseFragment(eventListener) {

    private fun addEpisodeSection(sectionContext: SectionContext) {
        // Empty sections add nothing, not even spacing, so only sections with items take up space.
        if (sectionContext.episodeItems.size <= 0) return
        addSpace(7f, WHITE_COLOR)
        addSectionWithSummary(R.string.OY, sectionContext.episodeSection, sectionContext.episodeItems, Episode::class.java)
        addSpace(8f, BACKGROUND_COLOR)
    }

    private fun addPackageSection(sectionContext: SectionContext) {
        if (sectionContext.packageItems.size <= 0) return
        addSpace(7f, WHITE_COLOR)
        addSectionWithSummary(R.string.PY, sectionContext.packageSection, sectionContext.packageItems, Package::class.java)
        addSpace(8f, BACKGROUND_COLOR)
    }

    private fun addSpecialSection(sectionContext: SectionContext) {
        if (sectionContext.specialItems.size <= 0) return
        addSpace(7f, WHITE_COLOR)
        addSectionWithSummary(R.string.QY, sectionContext.specialSection, sectionContext.specialItems, Special::class.java)
        addSpace(8f, BACKGROUND_COLOR)
    }

    override fun bindSectionContext(sectionContext: SectionContext) {
        super.bindSectionContext(sectionContext)
        if (isActivityGone) return
        // Rebuilds from scratch on each bind and hides any earlier error before adding sections.
        adapter.clear()
        errorExecutor?.dismiss()
        // Sections are added in this order: special, package, episode.
        addSpecialSection(sectionContext)
        addPackageSection(sectionContext)
        addEpisodeSection(sectionContext)
        // No section had items, so the no-result state is shown instead of an empty list.
        if (adapter.size == 0) {
            errorExecutor?.handleException(SearchNoResultException())
        } else {
            addSpace(42f, BACKGROUND_COLOR)
        }
    }
}
