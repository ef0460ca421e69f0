package com.naver.vapp.ui.globaltab.more.store.search

import android.content.Context
import androidx.fragment.app.FragmentManager

import com.naver.vapp.R
import com.naver.vapp.databinding.PageOnlyListBinding
import com.naver.vapp.model.store.main.Fanship
import com.naver.vapp.model.store.main.Stick
import com.naver.vapp.model.store.sticker.StoreSticker
import com.naver.vapp.ui.error.SearchNoResultException
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.naver.vapp.ui.globaltab.more.store.StoreMainViewModel

import java.util.Locale

/**
 * 전체 페이지. 모든 검색 결과를 섹션별로 출력해준다
 */
internal class StoreSearchAllPage(
    context: Context,
    sectionContext: StoreSearchFragment.SectionContext,
    fm: FragmentManager,
    viewModel: StoreMainViewModel,
    listener: StoreSearchEventListener
) : StoreSearchPage(context, sectionContext, fm, viewModel, listener) {

    override fun getTitle(): String {
        return context.getString(R.string.all_capital)
    }

    /**
     * Each page gives its error fragment a distinct id, so the all and fanship pages each get
     * their own error executor.
     */
    override fun onCreate(binder: PageOnlyListBinding) {
        super.onCreate(binder)
        binder.pageOnlyErrorFragment.apply {
            id = R.id.store_search_all_error_fragment
            errorExecutor = UIExceptionExecutor(fm, this)
        }
    }

    public override fun onDestory() {

    }

    override fun refreshContent() {
        adapter.clear()
        errorExecutor?.dismiss()

        // The fanship label is lowercased and then only its first character is uppercased, so a
        // label such as "FANSHIP" is shown as "Fanship".
        var fanships = context.getString(R.string.fanship).toLowerCase(Locale.getDefault())
        // substring(0, 1) throws if the label string is empty.
        fanships = fanships.substring(0, 1).toUpperCase(Locale.getDefault()) + fanships.substring(1)
        /**
         * Fanship section 출력.
         */
        addSection(
            title = fanships,
            section = sectionContext.vliveSection,
            objects = sectionContext.fanships,
            type = Fanship::class.java,
            withSpace = false
        )

        // 앞선 섹션에 결과가 하나라도 있으면 true
        var isEmptyAll = when {
            // This is true as soon as the fanship list has at least one item and false when it is
            // empty.
            sectionContext.fanships.size > 0 -> true
            else -> false
        }

        // Each later section receives the accumulated flag as idle, so its idle value depends on
        // whether any earlier section had results.
        addSectionByTitleRes(
            titleRes = R.string.vliveplus_special,
            section = sectionContext.specialSection,
            objects = sectionContext.specialProducts,
            type = Special::class.java,
            withSpace = isEmptyAll
        )

        // The flag is only ever OR-ed, so once it is true it stays true for every later section.
        isEmptyAll = isEmptyAll or (sectionContext.specialProducts.size > 0)

        addSectionByTitleRes(
            titleRes = R.string.vliveplus_packages,
            section = sectionContext.packageSection,
            objects = sectionContext.packageProducts,
            type = Package::class.java,
            withSpace = isEmptyAll
        )

        isEmptyAll = isEmptyAll or (sectionContext.packageProducts.size > 0)

        addSectionByTitleRes(
            titleRes = R.string.vliveplus_episode,
            section = sectionContext.episodeSection,
            objects = sectionContext.episodeProducts,
            type = Episode::class.java,
            withSpace = isEmptyAll
        )

        isEmptyAll = isEmptyAll or (sectionContext.episodeProducts.size > 0)

        addSectionByTitleRes(
            titleRes = R.string.store_search_lightstick,
            section = sectionContext.lightStickSection,
            objects = sectionContext.lightSticks,
            type = Stick::class.java,
            withSpace = isEmptyAll
        )

        isEmptyAll = isEmptyAll or (sectionContext.lightSticks.size > 0)

        addSectionByTitleRes(
            titleRes = R.string.stickers,
            section = sectionContext.stickerSection,
            objects = sectionContext.stickers,
            type = StoreSticker::class.java,
            withSpace = isEmptyAll
        )


        // The no-result error is shown only when no section added any row to the adapter.
        if (adapter.size == 0) {
            errorExecutor?.handleException(SearchNoResultException())
        }
    }
}
