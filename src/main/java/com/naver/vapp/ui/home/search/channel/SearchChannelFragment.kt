package com.naver.vapp.ui.home.search.channel

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import com.naver.vapp.R
import androidx.databinding.ViewDataBinding
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.navigation.safeNavigate2
import com.naver.vapp.base.widget.BaseFragment
import com.naver.vapp.base.widget.getNavigator
import com.naver.vapp.base.widget.tableitem.TableWhiteEmptyItem
import com.naver.vapp.databinding.FragmentSearchChannelBinding
import com.naver.vapp.model.search.SearchChannelModel
import com.naver.vapp.shared.extension.dpToPxInt
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchChannelFragment : Hilt_SearchChannelFragment(
    R.layout.i4
) {

    private var visibleState: Boolean = false
    private lateinit var adapter: GroupAdapter<GroupieViewHolder>
    private lateinit var binding: FragmentSearchChannelBinding

    private val viewModelLazy = viewModels<SearchChannelViewModel>()
    private val viewModel: SearchChannelViewModel get() = viewModelLazy.value

    override fun isVisibleState(): Boolean {
        return visibleState
    }

    private fun changeVisibleState(visible: Boolean) {
        val transaction = parentFragmentManager.beginTransaction()
        if (visible) {
            transaction.show(this).commit()
        } else {
            transaction.hide(this).commit()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupRecyclerView() {
        adapter = GroupAdapter()
        setVisibleFlag(false)
        binding.recyclerView.adapter = adapter
        // Returning false leaves the touch unconsumed, so scrolling still works while the search
        // view model is told to hide.
        binding.recyclerView.setOnTouchListener { _, _ ->
            searchViewModel.setVisible(false)
            false
        }
    }

    private fun observeLiveData() {
        searchViewModel.getQuery().observe(viewLifecycleOwner) {
            hideFragment(it)
        }

        searchViewModel.getDisplayText().observe(viewLifecycleOwner) {
            onSearchQueryChanged(it)
        }

        viewModel.channelList.observe(viewLifecycleOwner, ::onItemUpdated)

        viewModel.error.observe(viewLifecycleOwner) {
            // Any error empties the shown list but keeps the previous channel list value in the
            // view model.
            adapter.clear()
        }

        viewModel.visibleLiveData.observe(viewLifecycleOwner, ::changeVisibleState)
    }

    private fun onSearchQueryChanged(query: String) {
        // An empty query hides this fragment through the visibility observer; any other query
        // shows it.
        viewModel.visibleLiveData.value = query.isNotEmpty()

        requestSearch(query)
    }

    private fun onItemUpdated(channelList: List<SearchChannelModel>?) {
        adapter.clear()

        // The list is cleared before this check, so an empty or null result leaves the list blank
        // with no padding items.
        if (channelList.isNullOrEmpty()) return

        // A 6dp spacer goes above the first channel and another below the last; both are added
        // only when at least one channel exists.
        adapter.add(TableWhiteEmptyItem(dpToPxInt(6)))

        for (channel in channelList) {
            adapter.add(
                SimpleBindableItem<ViewDataBinding>(
                    layoutId = R.layout.ki,
                    // data binding variable ids: the channel and the current query
                    bindingVariablesMap = mapOf(
                            96 to channel,
                            110 to viewModel.query
                    )
                ) {
                    navigateToChannel(channel)
                }
            )
        }
        adapter.add(TableWhiteEmptyItem(dpToPxInt(6)))
    }

    private fun hideFragment(query: String) {
        if(isVisible) {
            parentFragmentManager.beginTransaction().hide(this).commit()
        }
    }

    private fun requestSearch(query: String) {
        // Skips a search when the query equals the last one sent, so repeated query events do not
        // start duplicate requests. A null stored query never matches, so the first query always
        // searches.
        if (query == viewModel.query) return

        viewModel.searchChannel(query)
    }

    fun navigateToChannel(channel: SearchChannelModel) {
        // Hides through the search view model before navigating, even when no navigation
        // controller is present and the call returns early.
        searchViewModel.setVisible(false)

        val controller = getNavigator().mainController ?: return

        controller.safeNavigate2(
                R.id.Ca,
                bundleOf(
                        "channelCode" to channel.channelCode,
                        "channelName" to channel.channelName
                )
        )
    }

    fun getSearchQuery(): LiveData<String> {
        return searchViewModel.getQuery()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must be assigned before the recycler view setup, which reads it.
        binding = getBinding<FragmentSearchChannelBinding>()
        setupRecyclerView()
        observeLiveData()
    }
}
