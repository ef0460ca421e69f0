package com.naver.vapp.ui.globaltab.more.store.search.v2

import com.naver.vapp.R
import com.naver.vapp.model.store.common.GlobalStoreItemType
import com.naver.vapp.model.store.main.Stick
import com.naver.vapp.model.store.sticker.StoreSticker
import com.naver.vapp.ui.error.SearchNoResultException
import com.naver.vapp.ui.globaltab.more.store.search.StoreSearchEventListener

/**
 * The combined results page: VLIVE Plus first, then light sticks, then stickers.
 */
class StoreSearchAllPageFragment(listener: StoreSearchEventListener)
    : StoreSearchPageBaseFragment(listener) {

    private fun setLightstickSection(sectionContext: StoreSearchFragment.SectionContext) {
        val lightstickSection = sectionContext.lightStickSection
        // A missing section counts as zero results, and then the section is skipped.
        val lightstickSectionCount = lightstickSection?.resultCount ?: 0
        if (lightstickSectionCount <= 0) {
            return
        }
        val title = getString(R.string.hP)
        // The third argument is true only for more than two results, e.g. 3 results true, 2 false.
        // The callback sends the LIGHT_STICK ordinal.
        addMainSummary(title, lightstickSectionCount, lightstickSectionCount > 2) {
            eventListener.onHistoryItemRemove(GlobalStoreItemType.LIGHT_STICK.ordinal)
        }
        addAllPageSection(
            titleResId = R.string.hP,
            section = sectionContext.lightStickSection,
            objects = sectionContext.lightSticks,
            clazz = Stick::class.java,
            isShowSummary = false
        )
        addSpace(15.0f, StoreSearchPageBaseFragment.WHITE_COLOR)
        addSpace(8.0f, StoreSearchPageBaseFragment.BACKGROUND_COLOR)
    }

    private fun setStickerSection(sectionContext: StoreSearchFragment.SectionContext) {
        val stickerSection = sectionContext.stickerSection
        val stickerSectionCount = stickerSection?.resultCount ?: 0
        if (stickerSectionCount <= 0) {
            return
        }
        val title = getString(R.string.FO)
        addMainSummary(title, stickerSectionCount, stickerSectionCount > 2) {
            eventListener.onHistoryItemRemove(GlobalStoreItemType.STICKER.ordinal)
        }
        addAllPageSection(
            titleResId = R.string.FO,
            section = sectionContext.stickerSection,
            objects = sectionContext.stickerItems,
            clazz = StoreSticker::class.java,
            isShowSummary = false
        )
        addSpace(15.0f, StoreSearchPageBaseFragment.WHITE_COLOR)
    }

    private fun setVlivePlusSection(sectionContext: StoreSearchFragment.SectionContext) {
        // Each missing section counts as 0, so allCount can be less than the real total.
        val specialCount = sectionContext.specialSection?.resultCount ?: 0
        val packageCount = sectionContext.packageSection?.resultCount ?: 0
        val episodeCount = sectionContext.episodeSection?.resultCount ?: 0
        // The skip check uses the loaded item lists, while the summary shows the sections' result
        // counts. For example, counts 5, 0, 0 with no loaded items hide the section.
        val specialItemCount =
            sectionContext.specialItems.size + sectionContext.packageItems.size + sectionContext.episodeItems.size
        val allCount = specialCount + packageCount + episodeCount
        if (specialItemCount <= 0) {
            return
        }
        addMainSummary(
            GlobalStoreItemType.VLIVE_PLUS.label,
            allCount,
            specialCount > 2 || packageCount > 2 || episodeCount > 2
        ) {
            eventListener.onHistoryItemRemove(GlobalStoreItemType.VLIVE_PLUS.ordinal)
        }
        addSpace(2f, StoreSearchPageBaseFragment.WHITE_COLOR)

        addAllPageSection(
            titleResId = R.string.QY,
            section = sectionContext.specialSection,
            objects = sectionContext.specialItems,
            clazz = StoreSearchPageBaseFragment.Special::class.java,
            isShowSummary = sectionContext.specialItems.size > 0
        )
        addAllPageSection(
            titleResId = R.string.PY,
            section = sectionContext.packageSection,
            objects = sectionContext.packageItems,
            clazz = StoreSearchPageBaseFragment.Package::class.java,
            isShowSummary = sectionContext.packageItems.size > 0
        )
        addAllPageSection(
            titleResId = R.string.OY,
            section = sectionContext.episodeSection,
            objects = sectionContext.episodeItems,
            clazz = StoreSearchPageBaseFragment.Episode::class.java,
            isShowSummary = sectionContext.episodeItems.size > 0
        )
        addSpace(15.0f, StoreSearchPageBaseFragment.WHITE_COLOR)
        addSpace(8.0f, StoreSearchPageBaseFragment.BACKGROUND_COLOR)
    }

    /**
     * The base bind runs even when the activity is gone, but the rebuild below is skipped then.
     */
    override fun bindSectionContext(sectionContext: StoreSearchFragment.SectionContext) {
        super.bindSectionContext(sectionContext)
        if (isActivityGone) {
            return
        }
        // Clears the list and dismisses any earlier error before the sections are added, so a new
        // result replaces a stale "no result" view.
        adapter.clear()
        errorExecutor?.dismiss()
        setVlivePlusSection(sectionContext)
        setLightstickSection(sectionContext)
        setStickerSection(sectionContext)
        // If no section added a row, the no-result error is shown. Otherwise a 50dp gap closes the
        // list.
        if (adapter.size == 0) {
            errorExecutor?.handleException(SearchNoResultException())
        } else {
            addSpace(50.0f, StoreSearchPageBaseFragment.BACKGROUND_COLOR)
        }
    }
}
