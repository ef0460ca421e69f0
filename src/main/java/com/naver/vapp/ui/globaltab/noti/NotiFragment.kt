package com.naver.vapp.ui.globaltab.noti

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.naver.vapp.R
import com.naver.vapp.base.scheme.VSchemeWrapper
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder
import com.naver.vapp.base.widget.bottomsheet.Body
import com.naver.vapp.base.widget.bottomsheet.BottomViewItem
import com.naver.vapp.base.widget.bottomsheet.SampleBodyItem
import com.naver.vapp.base.widget.bottomsheet.VBottomSheetDialogFragment
import com.naver.vapp.databinding.FragmentNotiBinding
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.util.EventObserver
import com.naver.vapp.shared.util.Logger
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.naver.vapp.ui.globaltab.noti.item.NotiMessageBindableItem
import com.naver.vapp.ui.home.HomeActivity
import com.naver.vapp.ui.uke.support.FirstAndLastItemSpaceDecoration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

/**
 * Lists notifications, marks one as read and opens its scheme when clicked, and removes one from
 * its more-menu.
 */
@AndroidEntryPoint
class NotiFragment : Hilt_NotiFragment(R.layout.w3) {

    private val logger = Logger.forClass(NotiFragment::class.java)
    private val viewModel: NotiViewModel by viewModels()
    private lateinit var binding: FragmentNotiBinding
    private lateinit var uiExceptionExecutor: UIExceptionExecutor

    /**
     * A single adapter is kept for the fragment's lifetime and attached to each new view.
     */
    private val adapter: GroupAdapter<GroupieViewHolder> by lazy {
        GroupAdapter()
    }

    /**
     * One bottom sheet instance is reused, so each menu event replaces its click listener.
     */
    private val bottomSheetView by lazy {
        VBottomSheetDialogFragment(childFragmentManager)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding()
        setupViews()
    }

    override fun onPageShown() {
        // Passes true, unlike the plain reload in onResume; both pull-to-refresh and the global
        // refresh event route here.
        viewModel.loadNotiList(true)
    }

    override fun onResume() {
        super.onResume()
        loadMessages()
        updateGlobalBadge()
        viewModel.logSceneEnter()
    }

    private fun loadMessages() {
        viewModel.loadNotiList()
    }

    private fun updateGlobalBadge() {
        globalViewModel.refreshNotiBadge()
    }

    private fun setupViews() {
        binding.title.setTitle(R.string.Fm)
        binding.title.hideRightButton()
        binding.viewModel = viewModel

        binding.pullToRefresh.setOnRefreshListener {
            onPageShown()
        }
        uiExceptionExecutor = UIExceptionExecutor(childFragmentManager, binding.errorFragment)

        setupRecyclerView()
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            binding.loadingView.visibility = if (isLoading) View.VISIBLE else View.GONE
            // Any loading change ends the pull-to-refresh spinner, whether loading started or
            // finished.
            if (binding.pullToRefresh.isRefreshing) {
                binding.pullToRefresh.isRefreshing = false
            }
        }

        // A null error hides the error area, so clearing the error restores the list view.
        viewModel.error.observe(viewLifecycleOwner) { exception ->
            if (exception != null) {
                binding.errorFragment.visibility = View.VISIBLE
                uiExceptionExecutor.handleException(exception)
            } else {
                binding.errorFragment.visibility = View.GONE
            }
        }

        globalViewModel.refreshEvent.observe(viewLifecycleOwner, EventObserver {
            onPageShown()
        })

        viewModel.notiList.observe(viewLifecycleOwner) {
            // An empty list clears the adapter too, so a removed last item leaves the screen; the
            // badge is refreshed either way.
            adapter.update(it)
            updateGlobalBadge()
        }

        viewModel.itemMenuEvent.observe(viewLifecycleOwner) { item ->
            if (item == null) return@observe

            val items = arrayListOf<BottomViewItem<*>>()
            val bodyItem =
                SampleBodyItem(Body(R.drawable.hj, null, R.string.de, false))
            items.add(bodyItem)

            // Only the delete entry is shown, so any clicked position removes the item the menu
            // was opened for.
            bottomSheetView.setOnItemClickListener { position ->
                val clickedItem = items[position]
                viewModel.removeItem(item)
                viewModel.logClick("noti_more_delete")
            }

            bottomSheetView.showItems(items)
            viewModel.logClick("noti_more")
        }

        viewModel.itemClickEvent.observe(viewLifecycleOwner) { item ->
            if (item == null) return@observe
            viewModel.logClick("notification", item.message.type)

            // Opening the scheme is chained after marking the item read and runs only if that
            // succeeds; a failure is logged and nothing is opened.
            viewModel.markItemAsRead(item).doOnComplete(Action {
                item.message.read = true
                item.notifyChanged()
            }).subscribe(Action {
                val scheme: String = NotiMessageHandler.buildScheme(item.message)
                // An empty scheme means the message could not be converted, so a dialog is shown
                // instead of navigating.
                if (scheme.isEmpty()) {
                    LogManager.error(NotiFragment::class.java.simpleName, "convertToScheme failed:${item.message}")
                    showInvalidNotificationDialog()
                } else {
                    // The cast throws if this fragment is hosted by an activity other than
                    // HomeActivity.
                    VSchemeWrapper.run(activity as HomeActivity, scheme)
                }
            }, Consumer { e ->
                LogManager.error(NotiFragment::class.java.simpleName, "onClickItem:${item.message.activityId}", e)
            })
        }

        globalViewModel.scrollToTopEvent.observe(viewLifecycleOwner, EventObserver {
            binding.recyclerView.scrollToPosition(0)
        })
    }

    private fun setupRecyclerView() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Adds 5 and 8 as spacing around the first and last items.
        binding.recyclerView.addItemDecoration(FirstAndLastItemSpaceDecoration(requireContext(), 5f, 8f))
        binding.recyclerView.addOnScrollListener(binding.title.createElevationListener(binding.appbarLayout))
    }

    private fun showInvalidNotificationDialog() {
        VDialogBuilder(context)
            .setMessageWrapperRes(R.string.fy)
            .setPositiveButton(R.string.GA) { d: DialogInterface, _: Int ->
                d.dismiss()
            }
            .show()
    }
}
