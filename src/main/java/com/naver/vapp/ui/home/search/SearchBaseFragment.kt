package com.naver.vapp.ui.home.search

import androidx.annotation.LayoutRes
import androidx.navigation.navGraphViewModels
import com.naver.vapp.R
import com.naver.vapp.base.widget.BaseFragment

/**
 * Base of the panes that SearchFragment hosts (history, channel, result): they share the search
 * screen's SearchViewModel, scoped to the same navigation graph as SearchFragment, and keep a
 * visibility flag.
 */
abstract class SearchBaseFragment @JvmOverloads constructor(
    @LayoutRes layoutRes: Int = 0
) : BaseFragment(layoutRes) {

    private val searchViewModelLazy =
        navGraphViewModels<SearchViewModel>(R.id.ON) { defaultViewModelProviderFactory }

    @get:JvmName("searchViewModelValue")
    protected val searchViewModel: SearchViewModel
        get() = searchViewModelLazy.value

    fun searchViewModel(): SearchViewModel = searchViewModelLazy.value

    private var visibleFlag = false

    fun setVisibleFlag(visible: Boolean) {
        visibleFlag = visible
    }

    open fun isVisibleState(): Boolean = visibleFlag

    /** Called when the search pages should load again; panes without pages ignore it. */
    open fun reloadSearchPages() {}
}
