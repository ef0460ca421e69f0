package com.naver.vapp.ui.home.search.history

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentTransaction
import app.analytics.tracking.GaTracker
import com.naver.support.presenteradapter.BindingPresenter
import com.naver.support.zenrorex.ZenroRex
import com.naver.vapp.R
import com.naver.vapp.databinding.FragmentSearchHistoryBinding
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.ui.uke.EmptySpacePresenter
import com.naver.vapp.ui.uke.UkeLegacyPresenter
import com.naver.vapp.ui.uke.model.EmptySpace
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchHistoryFragment : Hilt_SearchHistoryFragment(R.layout.fragment_search_history),
    SearchClear.SearchClearListener, SearchKeyword.SearchKeywordListener {
    /**
     * Resolved on first use, so it must not be touched before the view binding exists.
     */
    private val binding: FragmentSearchHistoryBinding by lazy {
        dataBinding as FragmentSearchHistoryBinding
    }

    private val historyDB: SearchHistoryDB by lazy {
        SearchHistoryDB(
            context, "history_keyword.db"
        )
    }
    private lateinit var adapter: ZenroRex
    private var currentQuery: String = ""

    private fun observeViewModel() {
        searchViewModel().getQuery().observe(
            viewLifecycleOwner
        ) {
            this.saveQuery(it)
        }
        searchViewModel().getDisplayText().observe(
            viewLifecycleOwner
        ) {
            updateVisibility(it)
        }
        searchViewModel().isFocus.observe(
            viewLifecycleOwner
        ) {
            onFocusChanged(it)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupRecyclerView() {
        this.adapter = ZenroRex.Builder()
            .addPresenter(EmptySpacePresenter())
            .addPresenter(
                UkeLegacyPresenter.of(
                    BindingPresenter(
                        SearchClear::class.java,
                        R.layout.view_search_clear, this
                    )
                )
            )
            .addPresenter(
                UkeLegacyPresenter.of(
                    BindingPresenter(
                        SearchKeyword::class.java,
                        R.layout.view_search_keyword, this
                    )
                )
            )
            .build()
        binding.recyclerView.adapter = this.adapter
        // Returning false clears search focus on any touch without consuming the event, so
        // scrolling and clicks still work.
        binding.recyclerView.setOnTouchListener { _, _ ->
            searchViewModel().setFocus(false)
            false
        }
    }

    private fun refreshList() {
        this.adapter.clear()
        val items = historyDB.loadHistory()
        if (!items.isEmpty()) {
            // The list gets spacers and the clear item only when there is at least one keyword;
            // with none it stays fully empty.
            this.adapter.add(EmptySpace(12f))
            this.adapter.addAll(items)
            this.adapter.add(EmptySpace(12f))
            this.adapter.add(SearchClear())
        }
    }

    private fun updateVisibility(searchQuery: String) {
        val transaction: FragmentTransaction = parentFragmentManager.beginTransaction()
        this.currentQuery = searchQuery
        // Shown only while the query text is empty; typing anything hides the history.
        if (searchQuery.isEmpty()) {
            transaction.show(this)
                .commit()
        } else {
            transaction.hide(this)
                .commit()
        }
    }

    private fun onFocusChanged(hasFocus: Boolean) {
        // Focus alone never hides the fragment; it re-shows it only if no query is typed.
        if (hasFocus && this.currentQuery.isEmpty()) {
            parentFragmentManager.beginTransaction().show(this).commit()
        }
    }

    private fun saveQuery(newQuery: String?) {
        val userCode: String? = LoginManager.getUserCode()
        // Guests and empty queries are not saved, though loadHistory would read rows stored under
        // GUEST.
        if (!userCode.isNullOrEmpty() && !newQuery.isNullOrEmpty()) {
            val keyword = SearchKeyword(
                userCode, newQuery,
                System.currentTimeMillis()
            )
            // The same keyword searched again only moves its time forward instead of adding a
            // duplicate row.
            historyDB.upsertKeyword(keyword)
            refreshList()
        }
    }

    override fun onHistoryCleared() {
        historyDB.clearHistory()
        refreshList()
        GaTracker.getEvent().sendHistoryClear()
    }

    override fun onKeywordClicked(keyword: SearchKeyword) {
        keyword.keyword.let {
            searchViewModel().setQuery(it)
            GaTracker.getEvent().sendHistoryKeywordClick(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before observers can call refreshList.
        setupRecyclerView()
        observeViewModel()
        refreshList()
    }
}
