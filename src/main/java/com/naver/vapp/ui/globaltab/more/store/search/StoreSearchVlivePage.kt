package com.naver.vapp.ui.globaltab.more.store.search

import android.content.Context
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.naver.vapp.R
import com.naver.vapp.databinding.PageOnlyListBinding
import com.naver.vapp.model.store.main.StoreSearchSection
import com.naver.vapp.ui.error.SearchNoResultException
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.naver.vapp.ui.globaltab.more.store.StoreMainViewModel
import java.util.Locale

/**
 * 스토어 검색 - vlive PLUS 페이지
 */
class StoreSearchVlivePage(
    context: Context,
    sectionContext: StoreSearchFragment.SectionContext,
    fm: FragmentManager,
    viewModel: StoreMainViewModel,
    listener: StoreSearchEventListener
) : StoreSearchPage(context, sectionContext, fm, viewModel, listener) {

    override fun getTitle(): String {
        return context.getString(R.string.premium).uppercase(Locale.getDefault())
    }

    override fun onCreate(binder: PageOnlyListBinding) {
        super.onCreate(binder)
        // Each page gets its own container id before the executor is built on it, so pages sharing
        // one FragmentManager do not collide.
        binder.pageOnlyErrorFragment.id = R.id.store_search_vliveplus_error_fragment
        errorExecutor = UIExceptionExecutor(fm, binder.pageOnlyErrorFragment)
    }

    override fun onDestory() {

    }

    override fun refreshContent() {
        val data = sectionContext
        var errorVisibility: Boolean

        // The previous error and rows are cleared first so a refresh never stacks new sections on
        // old ones.
        errorExecutor?.dismiss()
        adapter.clear()

        addSectionByTitleRes(
            R.string.vliveplus_special,
            data.specialSection,
            data.specialProducts,
            Special::class.java,
            false
        )

        // The flag passed for each section is true only when an earlier section already added
        // products, so the first non-empty section gets false; 0 specials and 3 packages gives
        // false for packages.
        errorVisibility = data.specialProducts.size > 0
        addSectionByTitleRes(
            R.string.vliveplus_packages,
            data.packageSection,
            data.packageProducts,
            Package::class.java,
            errorVisibility
        )

        errorVisibility = data.specialProducts.size > 0 || data.packageProducts.size > 0
        addSectionByTitleRes(
            R.string.vliveplus_episode,
            data.episodeSection,
            data.episodeProducts,
            Episode::class.java,
            errorVisibility
        )

        // An empty adapter after all three sections means no section added a row, so the no-result
        // error replaces the list.
        if (adapter.size == 0) {
            errorExecutor?.handleException(SearchNoResultException())
        }
    }


}
