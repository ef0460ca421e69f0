package tv.vlive.ui.channelhome.videolist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.naver.support.gpop.generated.GpopValue
import com.naver.support.presenteradapter.Filter
import com.naver.support.presenteradapter.ViewModelPresenter
import com.naver.support.zenrorex.ZenroRex
import com.naver.support.util.ListUtils
import com.naver.vapp.R
import com.naver.vapp.databinding.FragmentChannelVideoListBinding
import com.naver.vapp.model.v.common.VideoModel
import tv.vlive.application.ApiManager
import tv.vlive.ui.error.SearchNoResultException
import tv.vlive.ui.error.UIExceptionExecutor
import tv.vlive.ui.fanship.FanshipColorTheme
import tv.vlive.ui.home.HomeFragment
import tv.vlive.ui.home.just.JustSpace
import tv.vlive.ui.model.More
import com.naver.vapp.ui.uke.UkeLegacyPresenter
import tv.vlive.ui.support.PaginatedLoader
import tv.vlive.ui.viewmodel.VideoViewModel

/**
 * 채널 홈 영상 리스트 Fragment
 */
class ChannelVideoListFragment : HomeFragment() {
    /**
     * The factory reads the arguments set by newInstanceByPlaylist or newInstanceByClip; keys the
     * chosen factory did not set fall back to 0, "" or false.
     */
    private val viewModel: ChannelVideoListViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return ChannelVideoListViewModel(
                    arguments?.getInt(PLAYLIST_SEQ_KEY) ?: 0,
                    arguments?.getInt(CHANNEL_SEQ_KEY) ?: 0,
                    arguments?.getString(SEARCH_CLIP_KEY) ?: "",
                    FanshipColorTheme(arguments?.getBoolean(CHANNEL_PLUS_KEY) ?: false),
                    ChannelVideoListRepository(ApiManager.from(requireContext()).contentService)
                ) as T
            }
        }
    }
    private lateinit var binding: FragmentChannelVideoListBinding
    /**
     * Lazy because binding is assigned only in onCreateView; touching this earlier would throw on
     * the uninitialized lateinit.
     */
    private val uiExceptionExecutor by lazy {
        UIExceptionExecutor(childFragmentManager, binding.errorFragmentContainer)
    }

    private lateinit var loader: PaginatedLoader<VideoModel>
    private lateinit var adapter: ZenroRex

    /**
     * Read once at construction with a default of 15; context may still be null here, since the
     * fragment is not yet attached.
     */
    private val pageSize = GpopValue.optional_api2_content_search_video_page_size.getInt(
        context, 15)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return DataBindingUtil.inflate<FragmentChannelVideoListBinding>(
                inflater, R.layout.fragment_channel_video_list, container, false)
                .apply {
                    binding = this
                    viewModel = this@ChannelVideoListFragment.viewModel
                }.root
    }

    /**
     * initViews must run before requestVideos, which passes loader, a lateinit set in
     * setRecyclerView.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
        observeViewModel()
        requestVideos()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the scroll listener so the loader no longer fires page requests against a
        // destroyed view.
        binding.recyclerView.removeOnScrollListener(loader)
    }

    /**
     * Each time this tab is selected the list is requested again from the start.
     */
    override fun onPrepareSelect() {
        requestVideos()
    }

    private fun initViews() {
        setRecyclerView()
        setupPullToRefresh()
    }

    private fun setRecyclerView() {
        val layoutManager = LinearLayoutManager(requireContext())

        adapter = ZenroRex.Builder()
                .addPresenter(JustSpace.presenter())
                .addPresenter(UkeLegacyPresenter.of(
                        ViewModelPresenter(Filter.cls(VideoModel::class.java)
                                .`when` { model -> model.playlist == null || ListUtils.isEmpty(model.playlist?.videoList) }
                                .set(),
                                if (viewModel.isChannelPlus) R.layout.view_videotab_video_fanship else R.layout.view_videotab_video,
                                VideoViewModel::class.java)
                ))
                .addBindingOfType(More::class.java, R.layout.view_more)
                .build()

        // Second argument is the prefetch distance passed to the loader; paging stops once a page
        // comes back empty.
        loader = PaginatedLoader.Builder<VideoModel>(layoutManager, 5)
                .setEndCondition(PaginatedLoader.isEmpty)
                .setPageFunction { page ->
                    viewModel.requestVideoPage(page.pageIndex, pageSize).toObservable()
                }
                .setOnResult {
                    // Later pages are appended; only the first list delivered through videoList
                    // replaces the adapter contents.
                    updateVideos(it, true)
                }
                .setBeforeLoad {
                    // A More row is shown while a page loads and removed afterwards, so it never
                    // stays in the list.
                    adapter.add(More())
                }
                .setAfterLoad {
                    adapter.removeLastOfType(More::class.java)

                }
                .build()

        binding.recyclerView.apply {
            adapter = this@ChannelVideoListFragment.adapter
            this.layoutManager = layoutManager
            addOnScrollListener(loader)
        }
    }

    private fun setupPullToRefresh() {
        binding.pullToRefreshLayout.apply {
            attachRefreshView(binding.refreshView, null)
            setOnRefreshListener { requestVideos() }
            isEnabled = true
        }
    }

    companion object {
        private const val PLAYLIST_SEQ_KEY = "PLAYLIST_SEQ"
        private const val CHANNEL_SEQ_KEY = "CHANNEL_SEQ"
        private const val CHANNEL_PLUS_KEY = "CHANNEL_PLUS"
        private const val SEARCH_CLIP_KEY = "SEARCH_CLIP"

        fun newInstanceByPlaylist(playlistSeq: Int, channelPlus: Boolean): ChannelVideoListFragment {
            val args = Bundle().apply {
                putInt(PLAYLIST_SEQ_KEY, playlistSeq)
                putBoolean(CHANNEL_PLUS_KEY, channelPlus)
            }
            return ChannelVideoListFragment().apply { arguments = args }
        }

        fun newInstanceByClip(channelSeq: Int, clip: String, channelPlus: Boolean): ChannelVideoListFragment {
            val args = Bundle().apply {
                putInt(CHANNEL_SEQ_KEY, channelSeq)
                putString(SEARCH_CLIP_KEY, clip)
                putBoolean(CHANNEL_PLUS_KEY, channelPlus)
            }
            return ChannelVideoListFragment().apply { arguments = args }
        }
    }

    private fun observeViewModel() {
        // Observing with the fragment itself, not the view lifecycle, so observers live until the
        // fragment is destroyed.
        viewModel.error.observe(this, Observer { showError(it) })
        viewModel.loading.observe(this, Observer(::updateLoading))
        viewModel.videoList.observe(this, Observer(::updateVideos))
    }

    private fun requestVideos() {
        viewModel.requestChannelVideoList(loader, SearchNoResultException::class.java)
    }

    private fun updateLoading(loading: Boolean) {
        if (loading) {
            // During pull-to-refresh the refresh spinner already shows progress, so the full
            // loading view stays hidden.
            if (!binding.pullToRefreshLayout.isRefreshing()) {
                binding.loadingView.visibility = View.VISIBLE
            }
        } else {
            binding.loadingView.visibility = View.GONE
            // Ending a load also stops the pull-to-refresh spinner that started it.
            binding.pullToRefreshLayout.setRefreshing(false)
        }
    }

    /**
     * A null error means the error state was cleared, so any shown error view is removed.
     */
    private fun showError(throwable: Throwable?) {
        if (throwable != null) {
            uiExceptionExecutor.handle(throwable, viewModel.isChannelPlus)
        } else {
            uiExceptionExecutor.clear()
        }
    }

    /**
     * append defaults to false so the videoList observer replaces the list, while the loader
     * appends.
     */
    private fun updateVideos(videos: List<VideoModel>, append: Boolean = false) {
        if (!append) {
            adapter.clear()
        }
        adapter.addAll(videos)
    }
}
