package com.naver.vapp.ui.home.search

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.paging.PagedList
import com.naver.logrider.android.ba.BAAction
import com.naver.logrider.android.ba.BALog
import com.naver.vapp.R
import com.naver.vapp.base.groupie.PagedListGroupAdapter
import com.naver.vapp.base.navigation.defaultNavOptions
import com.naver.vapp.base.navigation.navigateSafely
import com.naver.vapp.base.widget.bottomsheet.Body
import com.naver.vapp.base.widget.bottomsheet.SampleBodyItem
import com.naver.vapp.base.widget.bottomsheet.VBottomSheetDialogFragment
import com.naver.vapp.base.widget.navigator
import com.naver.vapp.databinding.FragmentSearchBinding
import com.naver.vapp.shared.extension.toVideo
import com.naver.vapp.shared.util.EventObserver
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.naver.vapp.ui.home.search.channel.SearchChannelFragment
import com.naver.vapp.ui.home.search.history.SearchHistoryFragment
import com.naver.vapp.ui.home.search.result.SearchPageType
import com.naver.vapp.ui.home.search.result.SearchResultFragment
import com.naver.vapp.ui.home.search.tagend.TagEndFragment
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment(R.layout.h4),
    SearchBar.OnSearchBarListener {

    private lateinit var adapter: PagedListGroupAdapter<Group, GroupieViewHolder>
    private lateinit var uiExceptionExecutor: UIExceptionExecutor
    private lateinit var binding: FragmentSearchBinding

    /**
     * Scoped to the navigation graph, so the same instance is shared across destinations in that
     * graph and outlives this view.
     */
    private val searchViewModel: SearchViewModel by navGraphViewModels(R.id.ON) { defaultViewModelProviderFactory }
    private val args by navArgs<SearchFragmentArgs>()
    private val bottomSheet by lazy { VBottomSheetDialogFragment(childFragmentManager) }

    private var searchFocused = false

    private val hintResId
        get() = if (args.pageType == SearchPageType.CHANNEL) R.string.NA else R.string.KK

    lateinit var result: SearchResultFragment
    lateinit var history: SearchHistoryFragment
    lateinit var channel: SearchChannelFragment

    companion object {
        @JvmStatic
        fun createArguments(fromWhere: String?): Bundle? = Bundle().apply {
            putString("Key_From_Where", fromWhere)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        addBackPressedCallback {
            handleBack()
        }

        // Runs before the view is inflated, so the page type is set before any observer or binding
        // reads it.
        searchViewModel.setPageTypeOrDefault(args.pageType)
        sendPageLog()

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Child fragments are removed when the view goes away so the next initFragments call
        // starts from fresh instances. commitAllowingStateLoss is used because this may run after
        // the state has been saved.
        childFragmentManager.fragments.forEach { fragment ->
            childFragmentManager.beginTransaction()
                .remove(fragment)
                .commitAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = dataBinding as FragmentSearchBinding
        binding.viewModel = searchViewModel
        binding.lifecycleOwner = viewLifecycleOwner

        setupViews()
        observeViewModel()

        searchViewModel.requestChannelListIfEmpty()

        pendingKeyboardAdjustResize = false
    }

    override fun onBackPressed() {
        handleBack()
    }

    private fun handleBack() {
        searchViewModel.setShow(false)

        // While results are shown, back only closes them. Leaving the screen takes a second back
        // press.
        if (result.isVisible) {
            hideSearchResult()
        } else {
            popBackStackOnce()
        }
    }

    override fun onScrollTop() {
    }

    override fun onPageShown() {
        searchViewModel.reloadChannelList()
    }

    override fun onQueryChanged(query: String) {
        searchViewModel.setDisplayText(query)
    }

    override fun onQuerySubmitted(query: String) {
        searchViewModel.setQuery(query)
    }

    override fun showSearchLayout() {
        binding.searchLayout.visibility = View.VISIBLE
    }

    override fun showSearchBar() {
        binding.searchBar.showKeyboard()
    }

    private fun createAdapter() {
        adapter = PagedListGroupAdapter()
    }

    private fun handleError(throwable: Throwable?) {
        if (throwable != null) {
            // The previous error view is dismissed first, so only the newest error is on screen.
            uiExceptionExecutor.dismiss()
            uiExceptionExecutor.handleException(throwable)
            searchViewModel.setLoading(false)
        }
    }

    private fun observeViewModel() {
        searchViewModel.isShow.observe(viewLifecycleOwner) {
            with(binding) {
                if (it) searchBar.showKeyboard() else searchBar.hideKeyboard()
            }
        }
        searchViewModel.getQuery().observe(viewLifecycleOwner) { query -> showSearchResult(query) }

        searchViewModel.channelList.observe(viewLifecycleOwner) { items ->
            if (items == null) return@observe
            submitChannelList(items)
        }

        searchViewModel.goToChannelEvent.observe(viewLifecycleOwner) { model ->
            navigator.openChannelTab(model.channelCode, model.channelName)
        }

        searchViewModel.tagClickEvent.observe(viewLifecycleOwner) { tag ->
            navigator.navigate(
                R.id.tT,
                args = TagEndFragment.createArguments(tag)
            )
        }

        searchViewModel.retryEvent.observe(viewLifecycleOwner) {
            findNavController().navigateSafely(R.id.N1, null, defaultNavOptions())
        }

        searchViewModel.videoClickEvent.observe(viewLifecycleOwner) { video ->
            navigator.playVideo(video.toVideo())
        }

        searchViewModel.error.observe(viewLifecycleOwner) { error ->
            handleError(error)
        }

        searchViewModel.scrollEvent.observe(viewLifecycleOwner) {
            showSortList()
        }

        searchViewModel.networkState.observe(viewLifecycleOwner) {
            adapter.submitNetworkState(it)
            // A network error goes both to the adapter's state row and to the full error view.
            if (it.error != null) {
                handleError(it.error)
            }
        }

        // A search event from the global view model submits the current search through this
        // screen's view model.
        globalViewModel.searchEvent.observe(viewLifecycleOwner, EventObserver {
            searchViewModel.onSearchSubmit()
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupViews() {
        createAdapter()
        binding.recyclerView.adapter = adapter
        binding.searchBar.setListener(this)
        binding.searchBar.setHint(hintResId)

        binding.searchLayout.setOnTouchListener { v, event ->
            when (event.action) {
                // Tapping the search layout closes the keyboard and the overlay. It consumes only
                // ACTION_DOWN; other actions pass through.
                MotionEvent.ACTION_DOWN -> {
                    // 검색 레이아웃을 누르면 서치 바 포커스 해제
                    binding.searchLayout.visibility = View.GONE
                    binding.searchBar.hideKeyboard()
                    // 결과가 표시 되지 않은 곳에서만 쿼리 클리어
                    if (result.isVisible.not()) {
                        binding.searchBar.setQueryText("") // 쿼리 place 홀더로 변경
                    }
                    return@setOnTouchListener true
                }
            }
            return@setOnTouchListener false
        }
        initFragments()

        uiExceptionExecutor = UIExceptionExecutor(
            fm = childFragmentManager,
            errorView = binding.searchErrorFragment
        )
        // Setting show to true makes the show observer open the keyboard when the screen opens.
        // LiveData delivers this value once observeViewModel attaches.
        searchViewModel.setShow(true)
    }

    private fun initFragments() {
        result = SearchResultFragment()
        history = SearchHistoryFragment()
        channel = SearchChannelFragment()

        // All three children are attached in one transaction and the result pane is hidden at
        // once, so the history and channel panes show first. The result pane only appears once a
        // non-empty query arrives.
        childFragmentManager.beginTransaction()
            .replace(R.id.VN, result)
            .replace(R.id.PN, history)
            .replace(R.id.LN, channel)
            .hide(result)
            .commit()
    }

    private fun submitChannelList(channelList: PagedList<Group>?) {
        // A null or empty page list is ignored, so the current list and any error view stay as
        // they are.
        if (channelList == null || channelList.isEmpty()) {
            return
        }
        uiExceptionExecutor.dismiss()
        adapter.submitList(channelList)
    }

    private fun showSearchResult(query: String) {
        // An empty query means there is no result to show. hideSearchResult relies on this: it
        // sets the query to "", which fires this observer, and the early return keeps the pane
        // from reopening.
        if (query.isEmpty()) return
        this.result.onVisibilityChanged(true)
        binding.searchBar.setQueryText(query)
        childFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.J, R.anim.K
            )
            .show(result)
            .commit()
        // Closes the keyboard after a search.
        searchViewModel.setShow(false)
        binding.searchLayout.visibility = View.GONE
    }

    private fun hideSearchResult() {
        // Clearing the query re-triggers the query observer. The empty check in showSearchResult
        // turns that into a no-op, so this can run before the pane is hidden.
        searchViewModel.setQuery("")
        this.result.onVisibilityChanged(false)
        childFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.J, R.anim.K
            )
            .hide(result)
            .commit()

        binding.searchBar.setQueryText("") // 쿼리 place 홀더로 변경
        binding.searchLayout.visibility = View.GONE
        // Sets visible through the view model once the result pane is hidden.
        searchViewModel.setVisible(true)
    }

    private fun sendPageLog() {
        /* 검색 화면 노출 로그 */
        BALog()
            .setSceneId("discover_search")
            .setAction(BAAction.SCENE_ENTER)
            .setClassifier("discover_search")
            .send()
    }

    private fun showSortList() {
        val sortTypeList = ChannelListSortType.values()
        val displayList: ArrayList<SampleBodyItem> = arrayListOf()
        sortTypeList.forEach { type ->
            val str: String = getString(type.labelStringResId)
            // Requires sortType to have a value before the sort list is opened, otherwise this
            // throws.
            val isSelected = type == searchViewModel.sortType.value!!

            displayList.add(
                SampleBodyItem(
                    Body(
                        description = str,
                        selected = isSelected
                    )
                )
            )
        }

        // The listener is set again on every opening of the sheet, so the newest sortTypeList is
        // the one captured.
        bottomSheet.setOnItemSelected { selectedIndex ->
            val selectedSortType = sortTypeList[selectedIndex]
            searchViewModel.setSortType(selectedSortType)
            bottomSheet.dismiss()
        }

        bottomSheet.showItems(displayList)
    }

    override fun isRestoreKeyboardOnStop(): Boolean {
        // The keyboard is restored on stop only when the search bar had focus.
        return searchFocused
    }

    override fun onFocusChanged(hasFocus: Boolean) {
        searchViewModel.setFocus(hasFocus)
    }
}
