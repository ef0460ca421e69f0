package com.naver.vapp.ui.globaltab.discover

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.support.autoplay.AutoPlay
import com.naver.support.gpop.generated.GpopValue
import com.naver.vapp.R
import com.naver.vapp.base.groupie.ItemProvider
import com.naver.vapp.base.groupie.PagedListGroupAdapter
import com.naver.vapp.base.groupie.context
import com.naver.vapp.base.groupie.getItemTag
import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.base.navigation.safeNavigate2
import com.naver.vapp.base.playback.PlayerManager
import com.naver.vapp.base.playback.autoplay.createAutoPlay
import com.naver.vapp.base.widget.bottomsheet.Body
import com.naver.vapp.base.widget.bottomsheet.BottomSheetUtil
import com.naver.vapp.base.widget.bottomsheet.BottomViewItem
import com.naver.vapp.base.widget.bottomsheet.SampleBodyItem
import com.naver.vapp.base.widget.bottomsheet.VBottomSheetDialogFragment
import com.naver.vapp.databinding.FragmentDiscoverBinding
import com.naver.vapp.model.common.VideoModel
import com.naver.vapp.shared.V
import com.naver.vapp.shared.extension.dpToPxInt
import com.naver.vapp.shared.extension.isSupportMoment
import com.naver.vapp.shared.extension.toVideo
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.util.EventObserver
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.naver.vapp.ui.globaltab.discover.item.DailyChartGroupItem
import com.naver.vapp.ui.globaltab.discover.item.ViewPlaylistGroupItem
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

@AndroidEntryPoint
class DiscoverFragment : Hilt_DiscoverFragment(R.layout.Y1) {
    companion object {
        private val TAG = DiscoverFragment::class.java.simpleName
        const val NAVER_KEY = "naver"

        fun getBottomMenuItems(c: Context): List<BottomViewItem<*>> {
            val items: MutableList<BottomViewItem<*>> = mutableListOf()
            items.add(
                SampleBodyItem(
                    Body(
                        R.drawable.Ql,
                        c.getString(R.string.Zk)
                    )
                )
            )

            items.add(
                SampleBodyItem(
                    Body(
                        R.drawable.Pp,
                        c.getString(R.string.EM)
                    )
                )
            )

            return items
        }
    }

    private lateinit var binding: FragmentDiscoverBinding
    private val viewModel: DiscoverViewModel by viewModels()
    private lateinit var groupAdapter: PagedListGroupAdapter<Group, GroupieViewHolder>
    private lateinit var uiExceptionExecutor: UIExceptionExecutor

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var playerManager: PlayerManager
    private lateinit var autoPlay: AutoPlay
    private val disposables = CompositeDisposable()
    /**
     * The context and container are read through the binding at call time, so they must not be
     * accessed before onViewCreated sets the binding.
     */
    private val itemProvider = object : ItemProvider {
        override fun getContext(): Context = binding.root.context
        override fun getContainer(): RecyclerView = binding.recyclerView
    }

    /**
     * The sheet is built once on first use and then reused, and each call to showVideoBottomSheet
     * replaces its click listener.
     */
    private val bottomSheet by lazy {
        VBottomSheetDialogFragment(childFragmentManager)
    }

    override fun onPageShown() {
        viewModel.refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Scroll listeners and subscriptions are torn down with the view, because the binding they
        // hold is replaced on the next onCreateView.
        binding.recyclerView.clearOnScrollListeners()
        disposables.clear()
    }

    override fun onStart() {
        super.onStart()
        // Autoplay only runs while the fragment is started, and it is switched off again in
        // onStop.
        autoPlay.setEnabled(true)
    }

    override fun onStop() {
        super.onStop()
        autoPlay.setEnabled(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = getBinding<FragmentDiscoverBinding>()
        setupViews()
    }

    private fun reloadData() {
        viewModel.requestRefresh()
    }

    private fun setupViews() {
        binding.viewModel = viewModel
        viewModel.itemProvider = itemProvider
        // If the remote value is absent, the page size falls back to 30.
        viewModel.pageSize = GpopValue.optional_api2_content_recent_page_size.getInt(requireContext(), 30)

        binding.pullToRefresh.setOnRefreshListener {
            onPageShown()
        }

        // autoPlay is created here during view setup, and onStart relies on it already existing.
        autoPlay = createAutoPlay(binding.recyclerView)

        binding.title.setTitle(R.string.zm)
        binding.title.setRightButton(R.drawable.B6) {
            findNavController().safeNavigate2(R.id.N0)
        }
        binding.recyclerView.addOnScrollListener(
            binding.title.createElevationListener(binding.appbarLayout)
        )

        uiExceptionExecutor = UIExceptionExecutor(childFragmentManager, binding.discoverErrorFragment)

        createAdapter()
        setupRecyclerView()
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.loadingEvent.observe(viewLifecycleOwner, EventObserver {
            // A loading event carrying false triggers a fresh request through the view model.
            if (!it) {
                reloadData()
            }
        })

        viewModel.items.observe(viewLifecycleOwner, Observer {
            LogManager.log("TEST2", "liveRecent!")
            // Any earlier error screen is dismissed once new items arrive, before the list is
            // handed to the adapter.
            uiExceptionExecutor.dismiss()
            groupAdapter.submitList(it)
        })

        viewModel.networkState.observe(viewLifecycleOwner, Observer {
            groupAdapter.setNetworkState(it)
        })

        // distinctUntilChanged keeps repeated loading values from toggling the loading view again.
        viewModel.loading.distinctUntilChanged().observe(viewLifecycleOwner, Observer {
            updateLoading(it)
        })

        // A null error is ignored, so clearing the error state never dismisses or shows the error
        // screen from here.
        viewModel.recentError.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                showError(it)
            }
        })

        viewModel.clickEvents.observe(viewLifecycleOwner, EventObserver {
            handleClickEvent(it)
        })

        globalViewModel.refreshEvent.observe(viewLifecycleOwner, EventObserver {
            onPageShown()
        })

        globalViewModel.scrollToTopEvent.observe(viewLifecycleOwner, EventObserver {
            binding.recyclerView.scrollToPosition(0)
        })
    }

    private fun handleClickEvent(it: DiscoverClickEvent) {
        when (it) {
            is DiscoverClickEvent.VideoItemClickEvent -> {
                navigator.playVideo(it.data.toVideo())
            }
            is DiscoverClickEvent.MoreClickEvent -> {
                showVideoBottomSheet(it.data)
            }
            is DiscoverClickEvent.PlaylistClickEvent -> {
                showVideoBottomSheet(it.data, true)
            }
            is DiscoverClickEvent.ChartViewAllClickEvent -> {
                navigator.globalTabController?.safeNavigate2(R.id.mh, it.data)
            }
            is DiscoverClickEvent.ChannelClickEvent -> {
                // The channel tab opens with an empty string as its second argument.
                navigator.openChannelTab(it.data, "")
            }
        }
    }

    private fun showError(t: Throwable) {
        hideLoading()

        uiExceptionExecutor.handleException(t)
    }

    private fun updateLoading(it: Boolean) {
        if (it) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    private fun createAdapter() {
        groupAdapter = PagedListGroupAdapter()
    }

    private fun showLoading() {
        // While the pull-to-refresh spinner is already showing, the full-screen loading view stays
        // hidden so two indicators never appear at once.
        if (!binding.pullToRefresh.isRefreshing) {
            binding.loadingView.visibility = View.VISIBLE
        }
    }

    private fun hideLoading() {
        // Both indicators are cleared together, so the end of a swipe refresh and the end of a
        // first load finish the same way.
        binding.pullToRefresh.isRefreshing = false
        binding.loadingView.visibility = View.GONE
    }

    private fun showVideoBottomSheet(model: VideoModel, isPlaylist: Boolean = false) {
        val isSupportedMoment = (V.Config.supportsFeatureV && model.isSupportMoment && !isPlaylist)
        // The first menu entry is only offered when moments are supported for this video
        val items = getBottomMenuItems(requireContext()).let {
            if (isSupportedMoment) it else it.drop(1)
        }

        // The listener matches on the item's icon rather than its position, because the position
        // shifts by one when the moment entry has been dropped.
        bottomSheet.setOnItemClickListener {
            // The index here is resolved against the list that was actually shown, which may be
            // the trimmed one, so it always lines up with what the user tapped.
            val sampleBodyItem = items[it] as SampleBodyItem
            when (sampleBodyItem.body.icon) {
                R.drawable.Ql -> {
                    BottomSheetUtil.showMomentMoreMenu(navigator, model.toVideo())
                }
                R.drawable.Pp -> {
                    BottomSheetUtil.showShareDialogForVideo(requireContext(), model.toVideo())
                }
            }
        }

        bottomSheet.showItems(items)
    }

    private fun setupRecyclerView() {
        // The grid span count comes from the adapter, so the adapter must be created before this
        // line runs.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), groupAdapter.spanCount)
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {

            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val itemPosition = parent.getChildAdapterPosition(view)
                // A detached or animating child reports NO_POSITION (-1), so this range check
                // keeps getItem from being called with an out-of-range index.
                if (itemPosition in 0 until groupAdapter.itemCount) {
                    val groupie = groupAdapter.getItem(itemPosition)
                    val tag = groupie.getItemTag()
                    val nextIndex = itemPosition + 1
                    if (nextIndex < groupAdapter.itemCount) {
                        val nextGroupie = groupAdapter.getItem(nextIndex)
                        val nextTag = nextGroupie.getItemTag()
                    }
                    // Only video rows, playlist groups and the daily chart get an 8dp bottom gap,
                    // and every other row keeps a zero offset.
                    if (tag == "item_view_video" || tag == ViewPlaylistGroupItem::class.java.simpleName) {
                        val decor = dpToPxInt(8)
                        if (decor > 0) {
                            outRect.bottom = decor
                        }
                    } else if (tag == DailyChartGroupItem::class.java.simpleName) {
                        outRect.bottom = dpToPxInt(8)
                    }
                }
            }
        })
        binding.recyclerView.adapter = groupAdapter
    }
}
