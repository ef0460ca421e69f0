package com.naver.vapp.ui.channeltab.channelhome.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.paging.PagedList
import com.naver.vapp.R
import com.naver.vapp.base.groupie.PagedListGroupAdapter
import com.naver.vapp.base.util.Keyboard
import com.naver.vapp.base.widget.navigator
import com.naver.vapp.base.widget.bottomsheet.Body
import com.naver.vapp.base.widget.bottomsheet.SampleBodyItem
import com.naver.vapp.base.widget.bottomsheet.VBottomSheetDialogFragment
import com.naver.vapp.databinding.FragmentSearchChannelVideoBinding
import com.naver.vapp.model.common.VideoModel
import com.naver.vapp.model.search.SearchVideoSortType
import com.naver.vapp.shared.extension.toVideo
import com.naver.vapp.shared.util.EventObserver
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.naver.vapp.ui.uke.support.VerticalSpaceDecoration
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchChannelVideoFragment : Hilt_SearchChannelVideoFragment(R.layout.fragment_search_channel_video) {

    private val viewModel by viewModels<SearchChannelVideoViewModel>()

    private val navArgs: SearchChannelVideoFragmentArgs by navArgs()

    /**
     * This is lazy so that childFragmentManager is read only after the fragment is attached.
     */
    private val bottomSheet: VBottomSheetDialogFragment by lazy {
        VBottomSheetDialogFragment(childFragmentManager)
    }

    private lateinit var uiExceptionExecutor: UIExceptionExecutor
    private lateinit var binding: FragmentSearchChannelVideoBinding
    private lateinit var adapter: PagedListGroupAdapter<Group, GroupieViewHolder>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The channel code has to be set before load(), which runs on every view creation.
        viewModel.setUp(navArgs.channelCode)

        addBackPressedCallback { handleBackPress() }
        viewModel.logSearchEnter()

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The base class inflates the layout, so its binding is cast here and bound to this
        // screen's view model.
        binding = (getBinding() as FragmentSearchChannelVideoBinding).apply {
            this.viewModel = this@SearchChannelVideoFragment.viewModel
        }

        setupViews()
        observeViewModel()
    }

    private fun setupViews() {
        uiExceptionExecutor = UIExceptionExecutor(childFragmentManager, binding.errorLayout)

        setupSearchInput()
        setupRecyclerView()
        setupClickListeners()
    }

    private fun setupSearchInput() {
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel.clearBtnVisibility.value = !s.isNullOrBlank()
            }
        })

        binding.editText.setOnFocusChangeListener { _, hasFocus ->
            viewModel.backgroundViewVisibility.value = hasFocus
        }

        binding.editText.setOnKeyListener { _, keyCode, event ->
            when {
                // Only ACTION_DOWN is matched, so a single Enter press, which also sends
                // ACTION_UP, submits once.
                keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN -> {
                    val query = viewModel.query.value
                    // With no query, the keyboard stays up and false lets the key event continue
                    // to other handlers.
                    if (query.isNullOrEmpty()) {
                        Keyboard.showKeyboard(binding.editText)
                        return@setOnKeyListener false
                    }

                    viewModel.applyQuery()
                    // reload() runs before search(), so the canceller and error dismissal hit the
                    // previous request and not the new one.
                    reload()
                    viewModel.logSearchResults(query)
                    viewModel.searchTrigger.clear()
                    true
                }

                else -> false
            }
        }
    }

    private fun setupRecyclerView() {
        adapter = PagedListGroupAdapter()

        // With the item animator removed, paged inserts and rebinds appear without animation.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(VerticalSpaceDecoration(requireContext(), 9f, 9f))
        binding.swipeRefreshLayout.setOnRefreshListener {
            reload()
            // The spinner is cleared at once, and reload only cancels and resets, so no refresh
            // indicator stays on screen.
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun setupClickListeners() {
        binding.backButton.setOnClickListener {
            handleBackPress()
        }

        binding.clearButton.setOnClickListener {
            binding.editText.text.clear()

            // When the field already has focus, the keyboard is left as it is.
            if (!binding.editText.hasFocus()) {
                Keyboard.showKeyboard(binding.editText)
            }
        }

        binding.searchBackgroundView.setOnClickListener {
            if (binding.editText.hasFocus()) {
                Keyboard.hideKeyboard(binding.editText)
            }
        }

        // The keyboard opens as soon as the screen is set up, ready for typing.
        Keyboard.showKeyboard(binding.editText)
    }

    private fun handleBackPress() {
        // Back press steps out one level at a time: first close the keyboard, then clear the
        // results state, and only then leave the screen.
        if (viewModel.backgroundViewVisibility.value == true) {
            Keyboard.hideKeyboard(binding.editText)
            return
        }

        if (viewModel.showSearchResult.value == true) {
            // Clearing the flag and the text returns the screen to its empty search input without
            // popping.
            viewModel.showSearchResult.value = false
            binding.editText.text.clear()

            return
        }

        popBackStackOnce()
    }

    private fun observeViewModel() {
        viewModel.pagedList.observe(viewLifecycleOwner, Observer {
            submitVideoList(it)
        })

        viewModel.errorEvent.observe(viewLifecycleOwner, Observer {
            showError(it)
        })

        viewModel.itemClickEvent.observe(viewLifecycleOwner, Observer { item ->
            navigateToPlayback(item)
        })

        viewModel.showSortList.observe(viewLifecycleOwner, Observer {
            showSortList()
        })

        viewModel.networkState.observe(viewLifecycleOwner, Observer { state ->
            adapter.setNetworkState(state)
            // A network state without an error only updates the adapter footer.
            state.error?.let {
                showError(it)
            }
        })

        globalViewModel.refreshEvent.observe(viewLifecycleOwner, EventObserver {
            reload()
        })
    }

    private fun showError(throwable: Throwable?) {
        throwable?.let {
            // The current error is dismissed first, so only the latest exception is on screen.
            uiExceptionExecutor.dismiss()
            uiExceptionExecutor.handleException(it)
        }
    }

    private fun navigateToPlayback(videoModel: VideoModel?) {
        videoModel?.let {
            navigator.playVideo(it.toVideo())
        }
    }

    private fun submitVideoList(list: PagedList<Group>?) {
        // For example, 10 items shown and an empty list incoming gives true, and the flag becomes
        // false only when both lists are empty.
        val currentListIsEmpty = adapter.currentList.isNullOrEmpty()
        val newListIsEmpty = list.isNullOrEmpty()

        // Flag stays set while either the shown or the incoming list has items
        val emptyViewVisible = !(currentListIsEmpty && newListIsEmpty)
        // The value is written only when it changes, so observers are not re-notified with the
        // same value on every page.
        if (viewModel.showSearchResult.value != emptyViewVisible) {
            viewModel.showSearchResult.value = emptyViewVisible
        }

        // An empty incoming list is submitted too, so the adapter does not keep showing the
        // previous results.
        adapter.submitList(list)
    }

    private fun reload() {
        Keyboard.hideKeyboard(binding.editText)
        viewModel.cancelRequest()
        uiExceptionExecutor.dismiss()
    }

    private fun showSortList() {
        val newSorted = (viewModel.sortType.value == SearchVideoSortType.ONAIR_DESC)
        val accuracy = (viewModel.sortType.value == SearchVideoSortType.ACCURACY)

        val sortList = listOf(
            SampleBodyItem(
                Body(
                    description = getString(R.string.sort_newest),
                    selected = newSorted
                )
            ),
            SampleBodyItem(
                Body(
                    description = getString(R.string.sort_accuracy),
                    selected = accuracy
                )
            )
        )

        // The sheet is created once and reused, so the listener is set again on every show,
        // replacing the previous one.
        bottomSheet.setOnItemSelected { position ->
            onSortSelected(position)
        }
        bottomSheet.show(sortList)
    }

    private fun onSortSelected(position: Int) {
        // The list position indexes SearchVideoSortType.values() directly, so the order of
        // sortList must match the enum's declaration order, and a position past the last constant
        // throws.
        viewModel.sortType.value = SearchVideoSortType.values()[position]
        reload()
        bottomSheet.dismiss()
    }
}
