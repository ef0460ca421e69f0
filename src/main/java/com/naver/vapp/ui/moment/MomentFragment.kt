package com.naver.vapp.ui.moment

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.gson.reflect.TypeToken
import com.naver.vapp.R
import com.naver.vapp.base.extension.observeNetworkAvailable
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder
import com.naver.vapp.databinding.MomentFragmentBinding
import com.naver.vapp.model.ChannelModel
import com.naver.vapp.model.MomentListModel
import com.naver.vapp.model.MomentModel
import com.naver.vapp.model.common.IVideo
import com.naver.vapp.shared.api.VApi
import com.naver.vapp.shared.api.exception.VApiException
import com.naver.vapp.shared.api.gson.GsonUtil
import com.naver.vapp.shared.api.moshi.MoshiUtil
import com.naver.vapp.shared.api.service.RxContentCompat
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.settings.VSettings
import com.naver.vapp.shared.util.ListUtils
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.error.NoNetworkException
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.naver.vapp.ui.moment.exception.MomentEmptyException
import com.naver.vapp.ui.moment.exception.MomentLoadingException
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.CompositeDisposable
import java.util.Collections
import javax.inject.Inject

@AndroidEntryPoint
class MomentFragment : Hilt_MomentFragment(R.layout.sa) {
    /**
     * Set in onViewCreated from the navigation arguments. It must not be read before then.
     */
    lateinit var mode: MomentMode
    private val args by navArgs<MomentFragmentArgs>()

    @Inject
    lateinit var channelManager: ChannelManager

    private val disposables = CompositeDisposable()

    private val momentList = arrayListOf<MomentModel>()
    /**
     * -1 until the arguments are read in loadMomentsForMode.
     */
    private var channelSeq: Long = -1L

    private var dialog: Dialog? = null
    private var channel: ChannelModel? = null
    private var videoModel: IVideoModel<*>? = null
    private var entryFragment: MomentEntryFragment? = null
    private var hasError = false
    private lateinit var uiExceptionExecutor: UIExceptionExecutor
    lateinit var binding: MomentFragmentBinding

    @Inject
    lateinit var api: RxContentCompat

    private fun clearWindowFlags() {
        val window = requireActivity().window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    }

    override fun onPageShown() {
        super.onPageShown()
        loadMomentsForMode()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any playback still running is released as soon as the fragment is created.
        releasePlaybackIfPlaying()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releaseResources()
        // Clearing the disposables stops pending loads and the dialog stream when the view is
        // destroyed.
        disposables.clear()
        MomentSharedContext.reset()
    }

    private fun releaseResources() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding()
        // valueOf throws IllegalArgumentException when the name matches no MomentMode constant.
        mode = MomentMode.valueOf(args.PARAMMOMENTMODE)
        uiExceptionExecutor = UIExceptionExecutor(childFragmentManager, binding.errorLayout)

        // Shared state is cleared before any load, so values from an earlier screen are not
        // reused. onDestroyView clears it again.
        MomentSharedContext.reset()

        val nu = NetworkUtil.getInstance()
        // The confirmation dialog appears only on a non-Wi-Fi connection while playback on mobile
        // data is not yet allowed. Accepting stores the choice, so the dialog is not shown again.
        // Back-press observation is registered only in the else branch.
        if (nu.isNetworkAvailable() && !nu.isWifiConnected() && !VSettings.isPlayable()) {
            disposables.add(
                showNetworkAlertDialog().subscribe({ canPlay ->
                    if (canPlay) {
                        VSettings.setPlayable(true)
                        loadMomentsForMode()
                    } else {
                        findNavController().popBackStack()
                    }
                }, { throwable ->
                    MomentEvent.logError(TAG, throwable)
                })
            )
        } else {
            observeBackPress()
            loadMomentsForMode()
        }
    }

    private fun handleLoadError(e: Throwable) {
        binding.loadingView.visibility = View.GONE
        // Code 9201 means the requested moment could not be loaded. A placeholder with momentSeq
        // -1 takes its place at the head of momentList, and the channel's moments are then loaded
        // behind it instead of showing an error.
        if (e is VApiException && e.code == 9201) {
            // placeholder entry for a moment that could not be loaded
            val defaultModel = MomentModel()
            defaultModel.momentSeq = -1L
            momentList.add(defaultModel)
            loadChannelMoments(channelSeq)
            return
        }

        // hasError is set only on this path. The 9201 recovery above returns before reaching it.
        hasError = true
        when (e) {
            is NullPointerException, is IndexOutOfBoundsException -> {
                when (mode) {
                    MomentMode.VIDEO, MomentMode.MORE -> {
                        uiExceptionExecutor.handleException(
                            MomentEmptyException(channel!!, mode, videoModel)
                        )
                    }
                    else -> {
                        uiExceptionExecutor.handleException(
                            MomentEmptyException(channel!!, mode)
                        )
                    }
                }
            }
            is NoNetworkException -> {
                uiExceptionExecutor.handleException(
                    MomentLoadingException(MomentLoadingException.MomentExceptionType.NETWORK)
                )
            }
            else -> {
                uiExceptionExecutor.handleException(
                    MomentLoadingException(MomentLoadingException.MomentExceptionType.DEFAULT)
                )
            }
        }
    }

    private fun handleMomentResponse(
        momentModelList: VApi.Response<MomentListModel>,
        mode: MomentMode
    ) {
        binding.loadingView.visibility = View.GONE
        val result = momentModelList.result ?: throw MomentLoadingException(
            MomentLoadingException.MomentExceptionType.DEFAULT
        )
        // An empty or null list is thrown as NullPointerException on purpose, so handleLoadError
        // shows MomentEmptyException rather than a generic loading error.
        if (ListUtils.isEmptyOrNull(result.momentList)) {
            throw NullPointerException()
        }

        // The shared context is filled before the entry fragment is created, so the child reads
        // the current channel, mode and page 1.
        MomentSharedContext.setChannelSeq(channelSeq)
        MomentSharedContext.setMode(mode)
        MomentSharedContext.setPageNo(1)

        when (mode) {
            MomentMode.VIDEO, MomentMode.MORE -> {
                val videoModel = checkNotNull(videoModel)
                MomentSharedContext.setVideoSeq(videoModel.videoSeq)
            }
            else -> {

            }
        }

        val newMoments = result.momentList
        // newMoments and result.momentList are the same list, so the shuffle carries into addAll.
        // Entries added earlier, such as the uploaded moment or the -1 placeholder, stay ahead of
        // the shuffled batch.
        Collections.shuffle(newMoments)
        momentList.addAll(result.momentList)

        // Playback starts at index 0, the first entry of momentList, and recentBefore is passed on
        // for later paging.
        val cacheItem = MomentCacheItem(momentList, 0, result.recentBefore)
        entryFragment = MomentEntryFragment.newInstance(
            MomentEntryFragment.createCacheArgs(mode, MoshiUtil.toJson(cacheItem))
        )

        try {
            showMomentFragment(entryFragment, mode)
        } catch (e: Exception) {
            throw MomentLoadingException(MomentLoadingException.MomentExceptionType.DEFAULT)
        }
    }

    private fun loadMomentsForMode() {
        binding.loadingView.visibility = View.VISIBLE

        when (mode) {
            // The steps run in order: fetch the channel, fetch the single moment, then fetch the
            // channel list. The result is shown in CELEB mode with the single moment placed first.
            MomentMode.UPLOAD, MomentMode.SCHEME -> {
                val momentSeq = args.PARAMMOMENTSEQ
                channelSeq = args.PARAMMOMENTCHANNELSEQ

                disposables.add(
                    NetworkUtil.getInstance().observeNetworkAvailable()
                        .flatMap {
                            channelManager.getChannel(channelSeq)
                        }
                        .doOnNext {
                            channel = it
                        }
                        .flatMap {
                            requestMomentInfo(momentSeq)
                        }.doOnNext {
                            // Only codes 1000 and 9201 change the list. Any other code adds
                            // nothing, and loading still continues to the channel list.
                            when (it.code) {
                                1000 -> {
                                    if (it.result != null) {
                                        momentList.add(it.result)
                                    }
                                }
                                9201 -> {
                                    val defaultModel = MomentModel()
                                    defaultModel.momentSeq = -1L
                                    momentList.add(defaultModel)
                                }
                            }
                        }
                        .flatMap {
                            requestChannelMoments(channelSeq)
                        }
                        .subscribe({ response ->
                            handleMomentResponse(response, MomentMode.CELEB)
                        }, { throwable ->
                            handleLoadError(throwable)
                        })
                )
            }
            MomentMode.MY_OWN, MomentMode.MY_SAVED -> {
                // These modes load nothing from the network and need cached data. When the cache
                // is missing, the method returns with the loading view still visible.
                if (args.PARAMMOMENTCACHEDATA.isNullOrEmpty()) {
                    return
                }
                binding.loadingView.visibility = View.GONE
                entryFragment = MomentEntryFragment.newInstance(
                    MomentEntryFragment.createCacheArgs(mode, args.PARAMMOMENTCACHEDATA)
                )
                try {
                    showMomentFragment(entryFragment, mode)
                } catch (e: Exception) {
                    uiExceptionExecutor.handleException(
                        MomentLoadingException(MomentLoadingException.MomentExceptionType.DEFAULT)
                    )
                }
            }
            MomentMode.CELEB -> {
                this.channelSeq = args.PARAMMOMENTCHANNELSEQ
                loadChannelMoments(channelSeq)
            }
            MomentMode.VIDEO, MomentMode.MORE -> {
                // Without a serialized video the method returns early, and the loading view stays
                // visible.
                val video = args.PARAMMOMENTVIDEO ?: return
                videoModel = GsonUtil.fromJson(video, IVideoModel::class.java)
                this.channelSeq = args.PARAMMOMENTCHANNELSEQ
                disposables.add(
                    NetworkUtil.getInstance().observeNetworkAvailable()
                        .flatMap {
                            channelManager.getChannel(channelSeq)
                        }
                        .doOnNext {
                            channel = it
                        }
                        .flatMap {
                            // videoModel was set just above, before this chain was subscribed.
                            requestVideoMoments(checkNotNull(videoModel).videoSeq)
                        }
                        .subscribe({ response ->
                            handleMomentResponse(response, mode)
                        }, { throwable ->
                            handleLoadError(throwable)
                        })
                )
            }
            else -> {

            }
        }
    }

    private fun showMomentFragment(fragment: Fragment?, mode: MomentMode) {
        fragment?.let {
            val fm = childFragmentManager
            // Once state is saved, the replace is skipped rather than queued. After that check,
            // commitAllowingStateLoss keeps a late commit from throwing.
            if (fm.isStateSaved) {
                return
            }
            try {
                fm.beginTransaction()
                    .replace(R.id.OF, it, mode.name)
                    .commitAllowingStateLoss()
            } catch (e: Exception) {
                LogManager.e(
                    "FragmentTransactionError",
                    "MomentFragment.goTo",
                    e
                )
            }
        }
    }

    private fun observeBackPress() {
        // Back-press events are observed with the view lifecycle and forwarded to the activity.
        globalEvent.backPressEvent.observe(viewLifecycleOwner, {
            requireActivity().onBackPressed()
        })
    }

    private fun requestMomentInfo(momentSeq: Long): Observable<VApi.Response<MomentModel>> {
        return api.getMomentInfo(momentSeq)
            .observeOn(RxSchedulers.mainScheduler())
            .subscribeOn(RxSchedulers.computationScheduler())
            .toObservable()
    }

    private fun requestChannelMoments(channelSeq: Long): Observable<VApi.Response<MomentListModel>> {
        // Requests page 1 with 12 items. The -1 argument is passed unchanged.
        return api.requestChannelMoments(channelSeq, -1, 1, 12)
            .observeOn(RxSchedulers.mainScheduler())
            .subscribeOn(RxSchedulers.computationScheduler())
            .toObservable()
    }

    private fun requestVideoMoments(videoSeq: Long) =
        api.requestVideoMoments(videoSeq, -1, 12)
            .observeOn(RxSchedulers.mainScheduler())
            .subscribeOn(RxSchedulers.computationScheduler())
            .toObservable()

    private fun showNetworkAlertDialog(): Observable<Boolean> {
        // While a dialog is already showing, no second one is created. The returned Observable
        // completes without emitting.
        if (dialog?.isShowing == true) {
            return Observable.empty()
        }
        return Observable.create { emitter: ObservableEmitter<Boolean> ->
            dialog = VDialogBuilder(requireContext())
                .setDarkUI(true)
                .setMessageWrapperRes(R.string.q1)
                .setPositiveButton(R.string.GA) { it, _ ->
                    if (!emitter.isDisposed) {
                        emitter.onNext(true)
                    }
                    it.dismiss()
                }.setNegativeButton(R.string.K6) { it, _ ->
                    if (!emitter.isDisposed) {
                        emitter.onNext(false)
                    }
                    it.dismiss()
                }.setOnCancelListener { _ ->
                    if (!emitter.isDisposed) {
                        emitter.onNext(false)
                    }
                }.setOnDismissListener { _ ->
                    dialog = null
                    // The stream completes only on dismiss, so each dialog emits at most one
                    // choice before completing.
                    if (!emitter.isDisposed) {
                        emitter.onComplete()
                    }
                }
                .show()
        }
    }

    /**
     * Results are always shown in CELEB mode, whatever mode the screen was opened in. Errors go
     * through handleLoadError, which may call this method again after a 9201.
     */
    fun loadChannelMoments(channelSeq: Long) {
        disposables.add(
            NetworkUtil.getInstance().observeNetworkAvailable()
                .flatMap {
                    channelManager.getChannel(channelSeq)
                }
                .doOnNext {
                    channel = it
                }
                .flatMap {
                    requestChannelMoments(channelSeq)
                }
                .subscribe({ response ->
                    handleMomentResponse(response, MomentMode.CELEB)
                }, { throwable ->
                    handleLoadError(throwable)
                })
        )
    }

    companion object {
        private val TAG = MomentFragment::class.java.simpleName
        fun getTag(): String = TAG
        fun newChannelBundle(mode: MomentMode, momentSeq: Long, channelSeq: Long): Bundle {
            return Bundle().apply {
                putString("PARAM_MOMENT_MODE", mode.name)
                putLong("PARAM_MOMENT_SEQ", momentSeq)
                putLong("PARAM_MOMENT_CHANNEL_SEQ", channelSeq)
            }
        }

        fun <T : IVideo> newVideoBundle(mode: MomentMode, video: IVideoModel<T>): Bundle {
            return Bundle().apply {
                putString("PARAM_MOMENT_MODE", mode.name)
                // The TypeToken keeps the generic video type, so the JSON matches the concrete
                // IVideoModel<T>.
                putString("PARAM_MOMENT_VIDEO", GsonUtil.toJson(video, object : TypeToken<IVideoModel<T>>(){}.type))
                // The channel sequence is taken from the video itself, so VIDEO and MORE modes
                // need no separate channel argument.
                putLong("PARAM_MOMENT_CHANNEL_SEQ", video.channelSeq)
            }
        }

        fun newCacheBundle(mode: MomentMode, momentCacheItem: MomentCacheItem): Bundle {
            return Bundle().apply {
                putString("PARAM_MOMENT_MODE", mode.name)
                // The cache item is stored as JSON and passed on unchanged to MomentEntryFragment
                // in MY_OWN and MY_SAVED modes.
                putString("PARAM_MOMENT_CACHE_DATA", MoshiUtil.toJson(momentCacheItem))
            }
        }

    }

    enum class MomentMode {
        UPLOAD,
        MY_OWN,
        MY_SAVED,
        CELEB,
        SCHEME,
        VIDEO,
        MORE,
        NONE
    }
}
