package com.naver.vapp.ui.globaltab.more.store.search

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.tracking.GaTracker
import com.naver.support.presenteradapter.BindingPresenter
import com.naver.support.presenteradapter.PresenterAdapter
import com.naver.vapp.R
import com.naver.vapp.base.widget.BaseFragment
import com.naver.vapp.databinding.FragmentSearchHistoryBinding
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.ui.home.search.SearchBar
import com.naver.vapp.ui.home.search.history.SearchClear
import com.naver.vapp.ui.home.search.history.SearchHistoryDB
import com.naver.vapp.ui.home.search.history.SearchKeyword
import com.naver.vapp.ui.uke.EmptySpaceLagacyPresenter
import com.naver.vapp.ui.uke.model.EmptySpace

/**
 * Shows the saved store search keywords and a clear row, and forwards taps on them to the two
 * listeners passed in.
 */
class StoreSearchHistoryFragment(
    private val storeEventListener: StoreSearchEventListener,
    private val searchListener: SearchBar.OnSearchBarListener
) : BaseFragment(R.layout.k4),
    SearchClear.SearchClearListener,
    SearchKeyword.SearchKeywordListener {
    private lateinit var binding: FragmentSearchHistoryBinding
    private lateinit var adapter: PresenterAdapter
    private lateinit var db: SearchHistoryDB

    @SuppressLint("ClickableViewAccessibility")
    private fun initRecyclerView() {
        adapter = PresenterAdapter()
        adapter.addPresenter(EmptySpaceLagacyPresenter())
        adapter.addPresenter(
            BindingPresenter(
                SearchKeyword::class.java,
                R.layout.ji, this
            )
        )
        adapter.addPresenter(
            BindingPresenter(
                SearchClear::class.java,
                R.layout.ii, this
            )
        )
        val layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        // Returning false leaves the touch to the list, so scrolling still works; any touch first
        // reports the search as cleared.
        binding.recyclerView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                storeEventListener.onSearchCleared()
                return false
            }

        })
    }

    /**
     * Rebuilds the whole list from the database. When there is no history the list stays empty,
     * with no spacers and no clear row.
     */
    private fun refreshHistory() {
        adapter.clear()
        // The history is loaded twice, once for the check and once for the rows, so a write in
        // between could make the two disagree.
        if (db.loadHistory().isNotEmpty()) {
            adapter.addObject(EmptySpace(12f))
            adapter.addAll(db.loadHistory())
            adapter.addObject(EmptySpace(12f))
            adapter.addObject(SearchClear())
        }
    }

    override fun onHistoryCleared() {
        db.clearHistory()
        refreshHistory()
        GaTracker.getEvent().sendStoreSearchHistoryClear()
    }

    /**
     * The query goes to the search bar first, then to the store listener, and only then is the
     * search marked cleared.
     */
    override fun onKeywordClicked(keyword: SearchKeyword) {
        val query = keyword.keyword
        searchListener.onQuerySubmitted(query)
        storeEventListener.onSearchSubmit(query)
        storeEventListener.onSearchCleared()
        GaTracker.getEvent().sendStoreSearchKeywordClick(query)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding() as FragmentSearchHistoryBinding
        // Store history uses its own database file, kept apart from other search histories.
        db = SearchHistoryDB(activity, "store_history_keyword.db")
        initRecyclerView()
        refreshHistory()
    }

    /**
     * Nothing is saved unless a non-blank user code exists. A null query is stored as an empty
     * keyword.
     */
    fun saveKeyword(query: String?) {
        LoginManager.getUserCode()?.let { userId ->
            if (userId.isNotBlank()) {
                val keyword = SearchKeyword()
                keyword.userId = userId
                keyword.keyword = query.orEmpty()
                keyword.queryTime = System.currentTimeMillis()
                // An upsert means a repeated keyword is rewritten with the new time rather than
                // added twice.
                db.upsertKeyword(keyword)
                refreshHistory()
            }
        }
    }
}
