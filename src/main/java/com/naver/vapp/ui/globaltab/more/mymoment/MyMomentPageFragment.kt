package com.naver.vapp.ui.globaltab.more.mymoment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.R
import com.naver.vapp.VApplication
import com.naver.vapp.base.groupie.PagedListGroupAdapter
import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.databinding.MyMomentsPageListBinding
import com.naver.vapp.shared.util.DimenCalculator
import com.naver.vapp.shared.util.EventObserver
import com.naver.vapp.shared.util.RxBus
import com.naver.vapp.ui.error.NoMyOwnMomentException
import com.naver.vapp.ui.error.NoSavedMomentsException
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.naver.vapp.ui.moment.MomentEvent
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * One page of the grid, either OWN or SAVED. It is chosen by the tab position stored in its
 * arguments.
 */
@AndroidEntryPoint
class MyMomentPageFragment : Hilt_MyMomentPageFragment(R.layout.pb) {

    private lateinit var uiExceptionExecutor: UIExceptionExecutor
    private lateinit var pageType: MyMomentPageType

    @Inject
    lateinit var navigator: Navigator

    private lateinit var binder: MyMomentsPageListBinding
    private lateinit var groupAdapter: PagedListGroupAdapter<Group, GroupieViewHolder>
    private val viewModel: MyMomentPageViewModel by viewModels()
    private val disposables = CompositeDisposable()

    var recyclerView: RecyclerView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the arguments or the key are missing, the page falls back to OWN's position, which
        // then maps to OWN.
        pageType =
            MyMomentPageType.fromTabPosition(arguments?.getInt(ARG_TAB_POSITION)
                ?: MyMomentPageType.OWN.tabPosition)

        binder = dataBinding as MyMomentsPageListBinding
        recyclerView = binder.recyclerView
        binder.setViewModel(viewModel)
        uiExceptionExecutor =
            UIExceptionExecutor(childFragmentManager, binder.pageOnlyErrorFragment)
        initRecyclerView()
        initObservers()

        // Sets the page type only on the first view creation. This keeps a retained view model
        // from reloading when the view is recreated.
        if (!viewModel.initialized) viewModel.setPageType(pageType)
    }

    private fun showEmptyState() {
        if (pageType == MyMomentPageType.OWN) {
            uiExceptionExecutor.handleException(NoMyOwnMomentException())
        } else {
            uiExceptionExecutor.handleException(NoSavedMomentsException())
        }
    }

    private fun showError(error: Throwable) {
        uiExceptionExecutor.handleException(error)
    }

    private fun submitMomentItems(momentItems: PagedList<Group>) {
        // Emptiness is decided by the view model, not by the size of the list. The empty state
        // also leaves the previous list in the adapter.
        if (viewModel.isEmptyState()) {
            showEmptyState()
        } else {
            // The error overlay is dismissed before new items are shown, so an earlier error or
            // empty page does not cover the content.
            uiExceptionExecutor.dismiss()
            groupAdapter.submitList(momentItems)
        }
    }

    private fun initObservers() {
        viewModel.liveMoments.observe(viewLifecycleOwner, Observer {
            submitMomentItems(it)
        })

        viewModel.liveLoadError.observe(viewLifecycleOwner, Observer {
            // A null value emitted on loadError is ignored.
            it?.run { showError(this) }
        })

        globalViewModel.refreshEvent.observe(viewLifecycleOwner, EventObserver {
            refresh()
        })

        // Like events from anywhere in the app update the like counts in this list, so counts stay
        // in step with other screens.
        disposeOnDestroy(
            RxBus.forLifecycle(VApplication.getEventBus())
                .filter { it is MomentEvent.LikeClickedEvent }
                .cast(MomentEvent.LikeClickedEvent::class.java)
                .subscribe { viewModel.updateLikeCount(it) }
        )
    }

    private fun initRecyclerView() {
        groupAdapter = PagedListGroupAdapter()
        val gridLayoutManager = GridLayoutManager(context, 3)

        binder.recyclerView.layoutManager = gridLayoutManager
        binder.recyclerView.adapter = groupAdapter
        binder.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                run {
                    outRect.bottom = DimenCalculator.dpToPxCached(3f)
                    outRect.left = DimenCalculator.dpToPxCached(3f)
                    outRect.right = DimenCalculator.dpToPxCached(3f)

                    // The first row of the 3-column grid gets a larger top margin
                    if (parent.getChildAdapterPosition(view) == 0
                        || parent.getChildAdapterPosition(view) == 1
                        || parent.getChildAdapterPosition(view) == 2
                    ) {
                        outRect.top = DimenCalculator.dpToPxCached(12f)
                    } else {
                        outRect.top = DimenCalculator.dpToPxCached(3f)
                    }
                }
            }
        })
    }

    fun refresh() {
        viewModel.refresh()
    }

    /**
     * Adds to the fragment's CompositeDisposable. All subscriptions are collected here so they can
     * be cleared together.
     */
    override fun disposeOnDestroy(vararg disposables: Disposable) {
        this.disposables.addAll(*disposables)
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    fun stopRecyclerScroll() {
        recyclerView?.stopScroll()
    }

    companion object {
        private const val ARG_TAB_POSITION = "KEY_TAB_POSITION"

        /**
         * Stores only the tab position. onViewCreated maps it back to the page type with
         * fromTabPosition.
         */
        fun newInstance(pageType: MyMomentPageType): MyMomentPageFragment {
            return MyMomentPageFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_TAB_POSITION, pageType.tabPosition)
                }
            }
        }
    }
}
