package tv.vlive.ui.home.fanship.detail

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import tv.vlive.ui.widget.RefreshView
import com.naver.logrider.android.ba.BAAction
import com.naver.logrider.android.ba.BALog
import com.naver.vapp.R
import com.naver.vapp.model.v.Fanship
import com.naver.vapp.model.v.common.VideoModel
import com.naver.vapp.ui.common.BaseActivity
import com.naver.vapp.utils.ActivityLogUtil
import io.reactivex.functions.Consumer
import com.naver.vapp.shared.V
import tv.vlive.api.exception.VApiException
import tv.vlive.api.service.RxContent
import tv.vlive.api.service.RxStore
import tv.vlive.application.ApiManager
import tv.vlive.application.PushManager
import tv.vlive.feature.store.Market
import tv.vlive.log.analytics.AnalyticsLogger
import tv.vlive.log.ba.constants.BAStoreType
import tv.vlive.ui.dialog.SimpleDialog
import tv.vlive.ui.error.NoStoreFanshipException
import tv.vlive.ui.error.UIExceptionExecutor
import tv.vlive.ui.home.HomeFragment
import tv.vlive.ui.home.fanship.detail.viewmodel.FanshipDetailViewModel
import tv.vlive.ui.home.navigation.ModalActivity
import tv.vlive.ui.home.navigation.Screen
import tv.vlive.ui.share.ShareDialogHelper
import tv.vlive.ui.share.ShareInterfaceUtil
import tv.vlive.ui.share.SimpleShareListener
import tv.vlive.util.gson.GsonUtil

/**
 * Fanship product detail screen: loads one fanship through the view model, renders it as a list,
 * and maps failures onto an error page or dialog.
 */
class FanshipDetailFragment : HomeFragment() {

    /**
     * The factory is needed because the view model takes constructor arguments; the last one
     * records whether this screen is hosted in a ModalActivity.
     */
    private val viewModel by viewModels<FanshipDetailViewModel> {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return FanshipDetailViewModel(
                    RxStore(context, ApiManager.get(context, RxContent::class.java)),
                    Market(activity as? BaseActivity),
                    activity is ModalActivity
                ) as T
            }
        }
    }

    private var adapter: FanshipDetailAdapter =
        FanshipDetailAdapter(::requestSmoothScrollToPosition)

    private lateinit var exceptionExecutor: UIExceptionExecutor

    private var productLogged = false

    private val rvContents: RecyclerView get() = requireView().findViewById(R.id.rvContents)
    private val loadingView: View get() = requireView().findViewById(R.id.loadingView)
    private val refreshView: RefreshView get() = requireView().findViewById(R.id.refreshView)
    private val fanshipDetailErrorFragment: View get() = requireView().findViewById(R.id.fanshipDetailError)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_fanship_details, container, false)
    }

    override fun onStart() {
        super.onStart()

        requestPushInfo()
    }

    /**
     * Arguments must be read before refresh() in startLoading, so the request goes out for the
     * channel passed in createArgs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.readArguments(arguments)

        requestData()
        initViews()
        observeViewModel()
        startLoading()
    }

    override fun onPrepareSelect() {
        viewModel.refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun submitFanship(fanship: Fanship) {
        val fanshipDetailItems = viewModel.buildItems(fanship)
        adapter.setItems(fanshipDetailItems)
    }

    /**
     * Posted so the scroll runs after layout. Only a FanshipDetailLayoutManager knows
     * scrollOffset, so any other manager skips the scroll. A target that isn't laid out yet yields
     * no view and no scroll.
     */
    private fun requestSmoothScrollToPosition(position: Int) {
        rvContents.post {
            activity?.let {
                if (!it.isFinishing) {
                    val layoutManager = rvContents.layoutManager?.run {
                        if (this is FanshipDetailLayoutManager) {
                            this
                        } else {
                            null
                        }
                    } ?: return@post

                    layoutManager.findViewByPosition(position)?.run {
                        val offset = layoutManager.scrollOffset
                        // Moves the item's top to scrollOffset rather than to 0, e.g. top 500 with
                        // offset 120 scrolls by 380.
                        val dy = top - offset
                        rvContents.smoothScrollBy(0, dy)
                    }
                }
            }
        }
    }

    private fun initViews() {
        setupRecyclerView()
        // The empty listener makes the loading overlay consume taps, so the list beneath can't be
        // used while it shows.
        loadingView.setOnClickListener { }

        exceptionExecutor = UIExceptionExecutor(
            childFragmentManager,
            fanshipDetailErrorFragment
        )
    }

    private fun observeViewModel() {
        viewModel.run {

            closeEvent.observe(this@FanshipDetailFragment, Observer {
                showErrorDialog()
            })

            onException.observe(this@FanshipDetailFragment, Observer {
                handleError(it)
            })

            // Every emission hides loading and rebuilds the list; logEnter guards itself, so the
            // scene is logged once per fragment instance.
            fanshipLiveData.observe(this@FanshipDetailFragment, Observer {
                hideLoading()
                submitFanship(it)
                logEnter(it)
            })

            footerFoldEvent.observe(this@FanshipDetailFragment, Observer {
                scrollToLast()
            })

            storeEvent.observe(this@FanshipDetailFragment, Observer {
                openScreen()
            })

            // backEvent is wired to share(), not to navigation.
            backEvent.observe(this@FanshipDetailFragment, Observer {
                share()
            })

            purchasingState.observe(
                this@FanshipDetailFragment,
                Observer(this@FanshipDetailFragment::setLoadingViewVisibility)
            )
        }
    }

    private fun handleError(e: Throwable) {
        // 9101: the fanship is not available in the store
        if (e is VApiException && e.code == 9101) {
            exceptionExecutor.handle(NoStoreFanshipException())
        } else {
            exceptionExecutor.handle(e)
        }
        hideLoading()
    }

    private fun setupRecyclerView() {
        rvContents.layoutManager = FanshipDetailLayoutManager(context)
        rvContents.addItemDecoration(FanshipDetailMarginDecoration(requireContext()))
        rvContents.adapter = adapter
    }

    private fun requestData() {
        context?.let { viewModel.updatePushState(it) }
    }

    private fun startLoading() {
        loadingView.visibility = View.VISIBLE
        viewModel.refresh()
    }

    private fun requestPushInfo() {
        context?.let { context ->
            viewModel.syncPushSettings(context, PushManager.from(V.self()))
        }
    }

    private fun setLoadingViewVisibility(visible: Boolean) {
        if (visible) {
            loadingView.visibility = View.VISIBLE
        } else {
            hideLoading()
        }
    }

    /**
     * Also ends the pull-to-refresh indicator, so a refresh finished by data or by error stops
     * spinning.
     */
    private fun hideLoading() {
        refreshView.setRefresh(false)
        loadingView.visibility = View.GONE
    }

    /**
     * Subscription is tied to destroy; dismissing the dialog leaves the screen.
     */
    private fun showErrorDialog() {
        disposeOnDestroy(
            SimpleDialog.builder(activity)
                .setMessage(R.string.error_temporary)
                .show()
                .subscribe(Consumer {
                    Screen.onBackPressed(activity)
                })
        )
    }

    private fun scrollToLast() {
        // Guards itemCount - 1 from being -1 on an empty list.
        if (adapter.itemCount <= 0) {
            return
        }

        rvContents.post {
            rvContents.smoothScrollToPosition(adapter.itemCount - 1)
        }
    }

    private fun share() {
        val code = viewModel.getChannelCode()
        // No channel code means nothing to share, so no dialog opens.
        if (code.isNullOrEmpty()) return
        val shareDialogHelper = ShareDialogHelper(
            activity,
            ShareInterfaceUtil.createFanClubShare(viewModel.getChannelCode()),
            object : SimpleShareListener() {
                override fun onSuccess(packageName: String) {
                    AnalyticsLogger.getInstance().logShareProduct(viewModel.getFanshipChannelSeq())
                    ActivityLogUtil.sendShareProduct(viewModel.getFanshipChannelSeq())
                }
            }
        )
        shareDialogHelper.show()
    }

    private fun openScreen() {
        Screen.onBackPressed(activity)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    private fun logEnter(fanship: Fanship) {
        // Flag is per fragment instance; refreshes that emit again don't log a second enter.
        if (productLogged) return
        productLogged = true

        val builder = BALog().setSceneId("store_products")
            .setAction(BAAction.SCENE_ENTER)
            .setClassifier("store_products")
            .putExtra("channel_id", fanship.channelSeq)
            .putExtra("cp_id", fanship.agencySeq.toString())
            .putExtra("product_id", fanship.name)
            .putExtra("product_type", BAStoreType.FANSHIP.name)
        builder.send()
    }

    inner class FanshipDetailMarginDecoration constructor(private val context: Context) :
        RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val position = parent.getChildAdapterPosition(view)

            // Every item except the last gets the bottom margin, so there is no gap after the
            // final item. The margin goes into the layout params, not into outRect.
            val isLastItem = position == (parent.adapter?.itemCount!! - 1)
            if (isLastItem.not()) {
                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                    bottomMargin =
                        context.resources.getDimensionPixelSize(R.dimen.fanship_detail_item_margin)
                }
            }
        }
    }

    companion object {

        /**
         * Builds args for a channel, with fromCelebStore false.
         */
        @JvmStatic
        fun createArgs(channelSeq: Int): Bundle {
            return createArgs(channelSeq, false)
        }

        /**
         * Also carries the video as JSON under Key_Video; fromCelebStore is false.
         */
        @JvmStatic
        fun createArgs(video: VideoModel): Bundle {
            val bundle = createArgs(video.channelSeq, false)
            bundle.putString("Key_Video", GsonUtil.toJson(video))
            return bundle
        }

        /**
         * The keys written here must match what FanshipDetailViewModel.readArguments reads.
         */
        @JvmStatic
        fun createArgs(channelSeq: Int, fromCelebStore: Boolean): Bundle {
            val bundle = Bundle()
            bundle.putInt("Key_Channel_Sequence", channelSeq)
            bundle.putBoolean("Key_From_Celeb_Store", fromCelebStore)
            return bundle
        }
    }
}
