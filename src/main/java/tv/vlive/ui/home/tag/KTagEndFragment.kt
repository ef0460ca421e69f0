package tv.vlive.ui.home.tag

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding2.view.RxView
import com.naver.support.autoplay.AutoPlay
import com.naver.support.zenrorex.ZenroRex
import com.naver.support.zenrorex.UkeViewModel
import com.naver.support.util.DimensionUtils
import com.naver.vapp.R
import com.naver.vapp.auth.LoginManager
import com.naver.vapp.databinding.FragmentTagendBinding
import com.naver.vapp.model.v.common.TagModel
import com.naver.vapp.model.v.common.TagModel.Type
import com.naver.vapp.model.v.common.VideoModel
import com.naver.vapp.ui.common.model.ChannelListModel
import com.naver.vapp.utils.DimenCalculator
import com.naver.vapp.utils.NetworkUtil
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import tv.vlive.application.ApiManager
import tv.vlive.feature.playback.autoplay.AutoPlayUtils
import tv.vlive.log.analytics.AnalyticsLogger
import tv.vlive.ui.error.LoginRequiredException
import tv.vlive.ui.error.NoNetworkException
import tv.vlive.ui.error.NoTaggedVideoException
import tv.vlive.ui.error.UIExceptionExecutor
import tv.vlive.ui.home.HomeFragment
import tv.vlive.ui.home.navigation.Screen
import com.naver.vapp.ui.common.BoldSpace
import tv.vlive.ui.model.ElasticEmpty
import tv.vlive.ui.model.More
import tv.vlive.ui.presenter.TagEndChannelListPresenter
import tv.vlive.ui.presenter.TagListLinearPresenter
import tv.vlive.ui.presenter.uke.PlaylistPresenter
import com.naver.vapp.ui.uke.UkeLegacyPresenter
import com.naver.vapp.ui.globaltab.discover.VideoPresenter
import tv.vlive.ui.share.ShareDialogHelper
import tv.vlive.ui.share.ShareInterfaceUtil
import tv.vlive.ui.support.PaginatedLoader
import tv.vlive.ui.viewmodel.TagListLinearViewModel
import tv.vlive.ui.widget.PullToRefreshLayout

class KTagEndFragment : HomeFragment() {

    private var tagModel: TagModel? = null
    private lateinit var binder: FragmentTagendBinding
    private lateinit var zenroRex: ZenroRex
    private lateinit var uiExceptionExecutor: UIExceptionExecutor
    private lateinit var loader: PaginatedLoader<VideoModel>
    private val linearTagAdapterLazy = lazy {
        ZenroRex.Builder()
            .addViewModelOfType(TagModel::class.java, R.layout.view_linear_tag, object : UkeViewModel.Factory {
                override
                fun create(): TagListLinearViewModel {
                    return TagListLinearViewModel(tagModel)
                }
            })
            .build()
    }
    private val linearTagAdapter: ZenroRex
        get() = linearTagAdapterLazy.value
    private lateinit var tagEndChannelListPresenter: TagEndChannelListPresenter
    private val autoPlayLazy = lazy { AutoPlayUtils.createAutoPlay(binder.recyclerView) }
    private val autoPlay: AutoPlay
        get() = autoPlayLazy.value
    private var videos = mutableListOf<VideoModel>()

    @SuppressLint("ClickableViewAccessibility")
    private fun init() {
        bindTitle()
        tagEndChannelListPresenter = TagEndChannelListPresenter(tagModel)

        zenroRex = ZenroRex.Builder()
            .setPipeName("tagEnd")
            .addBindingOfType(ElasticEmpty::class.java, R.layout.empty_view)
            .addPresenter(UkeLegacyPresenter.of(tagEndChannelListPresenter))
            .addPresenter(VideoPresenter())
            .addPresenter(PlaylistPresenter())
            .addBindingOfType(VideoCountModel::class.java, R.layout.tagend_videocount)
            .addBindingOfType(More::class.java, R.layout.view_more)
            .addBindingOfType(BoldSpace::class.java, R.layout.account_blank_card)
            .build()
        val linearLayoutManager = LinearLayoutManager(activity)
        uiExceptionExecutor = UIExceptionExecutor(childFragmentManager, view?.findViewById<FrameLayout>(R.id.tagend_error_fragment))
        // The second argument is handed to PaginatedLoader with the layout manager; pages come
        // from requestTagModel, and a More row is shown only while a page is in flight.
        loader = PaginatedLoader.Builder<VideoModel>(linearLayoutManager, 1)
            .setPageFunction(Function<PaginatedLoader.Page<Any>, ObservableSource<List<VideoModel>>> { requestTagModel(it) })
            .setOnResult(Consumer<List<VideoModel>>{ zenroRex.addAll(it) })
            .setBeforeLoad(Runnable { zenroRex.add(More()) })
            .setAfterLoad(Runnable { zenroRex.removeLastOfType(More::class.java) })
            .build()
        with(binder.recyclerView) {
            this.layoutManager = linearLayoutManager
            adapter = zenroRex
            // Returning true while refreshing consumes touches so the list cannot be scrolled or
            // tapped during a pull-to-refresh.
            setOnTouchListener { _, _ ->  binder.pullToRefresh.isRefreshing() }
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    val position = parent.getChildAdapterPosition(view)
                    // getChildAdapterPosition returns a negative value for views being removed,
                    // and the adapter may have shrunk after a clear, so both bounds are checked
                    // before get().
                    if (position >= 0 && position < zenroRex.itemCount) {
                        if (zenroRex.get(position) is VideoModel) {
                            outRect.bottom = DimenCalculator.dpToPxCached(8f)
                        }
                        // Reaching a TagErrorModel row turns the whole list background white,
                        // because that row is only added when the error view sits inline in the
                        // list.
                        if (zenroRex.get(position) is TagErrorModel) {
                            binder.recyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.common_white))
                        }
                    }
                }
            })
            addOnScrollListener(loader)
        }
        with(binder.tagListView) {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            overScrollMode = View.OVER_SCROLL_IF_CONTENT_SCROLLS
            addItemDecoration(LinearItemSpaceDecoration(activity))
            adapter = linearTagAdapter
        }
        with(binder.pullToRefresh) {
            // fragment_tagend holds a SwipeRefreshLayout, which draws its own refresh indicator.
            setOnRefreshListener { load() }
        }
        disposeOnDestroy(RxView.clicks(binder.backImageView)
            .subscribe { Screen.onBackPressed(activity) })

        disposeOnDestroy(RxView.clicks(binder.shareImageView)
            .subscribe {
                AnalyticsLogger.event().sendTagShare(tagModel?.tagName)
                shareTag()
            })
    }

    private fun applyFixedTagStyle() {
        // Fixed tags take their colour from the model; the !! throws if a fixed tag arrives
        // without a backgroundColor.
        binder.titleLayout.setBackgroundColor(tagModel?.backgroundColor!!)
        binder.tagListView.setBackgroundColor(tagModel?.backgroundColor!!)
        binder.backImageView.setImageResource(R.drawable.back_w)
        binder.titleTextView.setTextColor(ContextCompat.getColor(activity!!, R.color.common_white))
        binder.shareImageView.setImageResource(R.drawable.share_w)
    }

    private fun bindTitle() {
        binder.titleTextView.text = "#${tagModel?.tagName}"
        if (tagModel?.tagType == TagModel.Type.FIXED) {
            applyFixedTagStyle()
        } else {
            applyTrendTagStyle()
        }
    }

    private fun applyTrendTagStyle() {
        binder.titleLayout.setBackgroundColor(ContextCompat.getColor(activity!!, R.color.trend_tagend_title_bar))
        binder.tagListView.setBackgroundColor(ContextCompat.getColor(activity!!, R.color.trend_tagend_title_bar))
        binder.backImageView.setImageResource(R.drawable.back)
        binder.titleTextView.setTextColor(ContextCompat.getColor(activity!!, R.color.trend_tag_title_color))
        binder.shareImageView.setImageResource(R.drawable.share_n)
    }

    private fun load() {
        disposeOnDestroy(NetworkUtil.observeNetworkAvailable()
                .flatMap { LoginManager.observeLoggedIn() }
                .doOnNext {
                    // During pull-to-refresh the refresh indicator already shows progress, so the
                    // full loading view is shown only for other loads.
                    if (!binder.pullToRefresh.isRefreshing()) {
                        binder.loadingView.setVisibility(View.VISIBLE)
                    }
                }
                .doOnNext {
                    // Resetting before clearing keeps the loader from appending a stale page into
                    // the emptied adapters when the next page is requested.
                    loader.reset()
                    zenroRex.clear()
                    linearTagAdapter.clear()
                    videos.clear()

                }
                .flatMap { loader.loadNextPage() }
                .subscribe({
                    // Related tags are refreshed from the tagModel returned by the first page,
                    // which requestTagModel has just stored.
                    if (tagModel?.relatedTagList != null
                            && tagModel?.relatedTagList?.isNotEmpty()!!) {
                        linearTagAdapter.clear()
                        linearTagAdapter.addAll(tagModel?.relatedTagList!!)
                    }

                    zenroRex.clear()
                    zenroRex.add(ElasticEmpty(DimensionUtils.dpToPx(activity, 96f)))

                    // 고정 태그일닉 채널 목록을 노출.
                    if (tagModel?.tagType == Type.FIXED
                            && tagModel?.channelList != null
                            && tagModel?.channelList?.isNotEmpty()!!) {
                            val model = ChannelListModel(tagModel?.channelList)
                            zenroRex.add(TagEndChannelListPresenter.createModel(model))
                            zenroRex.add(BoldSpace(8f))
                    }

                    // A missing count is treated as zero, which shows the "no tag" text and omits
                    // the count row and videos.
                    val videoCount = tagModel?.videoCount ?: 0
                    if (videoCount == 0) {
                        binder.noTagTextView.setVisibility(View.VISIBLE)
                    } else {
                        binder.noTagTextView.setVisibility(View.GONE)
                        zenroRex.add(VideoCountModel(videoCount))
                        zenroRex.addAll(videos)
                    }

                    binder.pullToRefresh.setRefreshing(false)
                    binder.loadingView.setVisibility(View.GONE)
                    uiExceptionExecutor.clear()
                }, {
                    binder.pullToRefresh.setRefreshing(false)
                    binder.loadingView.setVisibility(View.GONE)
                    // Related tags are restored even on failure so the horizontal tag bar stays
                    // filled when the list shows an error.
                    linearTagAdapter.clear()
                    if (tagModel?.relatedTagList != null
                        && tagModel?.relatedTagList?.isNotEmpty()!!) {
                        linearTagAdapter.addAll(tagModel?.relatedTagList!!)
                    }

                    // With no network the tag name is blanked to "#" and the trend colours are
                    // forced, overriding whatever bindTitle just applied.
                    if (it is NoNetworkException) {
                        bindTitle()
                        binder.titleTextView.text = "#"
                        applyTrendTagStyle()
                    }

                    // the video list came back null
                    if (it is NullPointerException) {
                        zenroRex.clear()
                        if(tagModel?.relatedTagList == null || tagModel?.relatedTagList!!.isEmpty()) {
                            zenroRex.add(TagListLinearPresenter.createModel(tagModel))
                        }
                        if (tagModel?.tagType == Type.TREND) {
                            // Returning skips the generic handler below so the
                            // NoTaggedVideoException is not replaced by the raw
                            // NullPointerException.
                            uiExceptionExecutor.handle(NoTaggedVideoException(1))
                            return@subscribe
                        } else if(tagModel?.tagType == Type.FIXED
                                && tagModel?.channelList != null
                                && tagModel?.channelList?.isNotEmpty()!!) {
                            val model = ChannelListModel(tagModel?.channelList)
                            zenroRex.add(ElasticEmpty(DimensionUtils.dpToPx(activity, 96f)))
                            zenroRex.add(TagEndChannelListPresenter.createModel(model))
                            zenroRex.add(BoldSpace(8f))
                            zenroRex.add(TagErrorModel())
                            return@subscribe
                        } else if (tagModel?.tagType == Type.FIXED) {
                            uiExceptionExecutor.handle(NoTaggedVideoException(0))
                            return@subscribe
                        }
                    }
                    uiExceptionExecutor.handle(it)
                }))
    }

    private fun shareTag() {
        ShareDialogHelper(activity, ShareInterfaceUtil.createTagShare(tagModel))
            .show()
    }

    private fun retryAfterLogin() {
        // Only a pending login error triggers a reload on resume, so returning from the login
        // screen retries without reloading in other cases.
        if (uiExceptionExecutor.exception is LoginRequiredException) {
            disposeOnDestroy(LoginManager.observeLoggedIn()
                    .subscribe({ load() }) {
                        uiExceptionExecutor.handle(it)
                    })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            // If the arguments carry no TAG_MODEL, tagModel stays null and requestTagModel fails
            // on its tagSeq!!.
            val model = bundle.getParcelable<TagModel>("TAG_MODEL")
            if (model != null) {
                this.tagModel = model
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binder = FragmentTagendBinding.inflate(inflater, container, false)
        return binder.root
    }


    override fun onResume() {
        super.onResume()
        retryAfterLogin()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // init() must run before load(), since load() uses the loader, adapters and exception
        // executor created there.
        init()
        load()
    }

    override fun onPrepareSelect() {
        load()
    }

    override fun onVisibilityChanged(visible: Boolean) {
        // First access creates the AutoPlay on binder.recyclerView, so this must not run before
        // onCreateView has set binder.
        autoPlay.setEnabled(visible)
        if (visible) {
            if (TagModel.Type.FIXED == tagModel?.tagType) {
                AnalyticsLogger.sendScreen("Fixedtag_end")
            } else {
                AnalyticsLogger.sendScreen("Trendtag_end")
            }
        }
    }

    private fun requestTagModel(page: PaginatedLoader.Page<*>): Observable<List<VideoModel>> {
        return ApiManager.from(activity)
            .contentService
            .tagContentList(tagModel?.tagSeq!!, page.pageIndex, page.pageSize, tagModel?.tagType?.name, null)
            .map { it.result }
            .doOnNext {
                // Each page replaces tagModel with the server's result, so related tags, channel
                // list, video count and tag type shown afterwards come from the most recent page,
                // not from the arguments.
                this@KTagEndFragment.tagModel = it
                tagEndChannelListPresenter.setTagModel(tagModel)
                // Videos accumulate across pages here; load() clears this list before the first
                // page so a refresh does not duplicate entries.
                if (tagModel?.videoList != null && tagModel?.videoList?.isNotEmpty()!!) {
                    videos.addAll(tagModel?.videoList!!)
                }
            }
            .map { tagModel?.videoList!! }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .takeUntil(lifecycle().destroyEvents())
    }

    companion object {
        @JvmStatic
        fun newInstance(tagModel: TagModel): KTagEndFragment {
            val endFragment = KTagEndFragment()
            val args = Bundle()
            args.putParcelable("TAG_MODEL", tagModel)
            endFragment.arguments = args
            return endFragment
        }

        @JvmStatic
        fun createArguments(tagModel: TagModel): Bundle {
            val args = Bundle()
            args.putParcelable("TAG_MODEL", tagModel)
            return args
        }
    }
}
