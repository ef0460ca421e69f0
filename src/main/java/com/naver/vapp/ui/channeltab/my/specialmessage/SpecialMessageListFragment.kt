/*
 * Binds the special message list of one channel. The channel code goes to the view model, whose
 * channel name, paged list, network state and error events drive the title, the adapter, the
 * loader and the error layout. All observers are registered before requestInitialLoad. Pull to
 * refresh clears any shown error before asking the view model to refresh.
 */
package com.naver.vapp.ui.channeltab.my.specialmessage

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.naver.vapp.R
import com.naver.vapp.base.groupie.PagedListGroupAdapter
import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.base.paging.NetworkState
import com.naver.vapp.databinding.FragmentSpecialMessageListBinding
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The special message box of the channel in the arguments: its name and the paged list of
 * special messages, loaded when the list is still empty and again on pull to refresh.
 */
@AndroidEntryPoint
class SpecialMessageListFragment : Hilt_SpecialMessageListFragment(R.layout.fragment_special_message_list) {

    @Inject
    lateinit var navigator: Navigator

    private val args: SpecialMessageListFragmentArgs by navArgs()

    private val viewModel: SpecialMessageListViewModel by viewModels()

    private lateinit var binding: FragmentSpecialMessageListBinding

    private lateinit var adapter: PagedListGroupAdapter<Group, GroupieViewHolder>

    /**
     * This is nullable and reached only through safe calls; it is set in onViewCreated before any
     * listener or observer can use it.
     */
    private var exceptionExecutor: UIExceptionExecutor? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding()
        binding.viewModel = viewModel
        viewModel.initChannelCode(args.channelCode)

        exceptionExecutor = UIExceptionExecutor(childFragmentManager, binding.errorLayout)
        adapter = PagedListGroupAdapter()
        binding.recyclerView.adapter = adapter
        binding.backBtn.setOnClickListener { findNavController().popBackStack() }
        // The spinner is stopped right away, and any progress after that is shown through the
        // network state observer.
        binding.pullToRefresh.setOnRefreshListener {
            exceptionExecutor?.dismiss()
            viewModel.refresh()
            binding.pullToRefresh.isRefreshing = false
        }

        viewModel.channelName.observe(viewLifecycleOwner, Observer { name ->
            binding.channelNameTv.text = name
        })
        // A null list is skipped, so the adapter keeps the rows it already has.
        viewModel.specialMessages.observe(viewLifecycleOwner, Observer { list ->
            list ?: return@Observer
            adapter.submitList(list)
        })
        viewModel.networkState.observe(viewLifecycleOwner, Observer { state ->
            // The loader stays up only while the first page is on its way.
            viewModel.setLoading(state == NetworkState.loading())
        })
        // Any previous error view is dismissed before the new error is handled, and a null event
        // does nothing.
        viewModel.errorEvent.observe(viewLifecycleOwner, Observer { error ->
            error ?: return@Observer
            exceptionExecutor?.dismiss()
            exceptionExecutor?.handleException(error)
        })

        viewModel.requestInitialLoad()
    }
}
