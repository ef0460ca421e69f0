package tv.vlive.test

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.annotation.VisibleForTesting
import com.naver.media.nplayer.rx.RxPlayer
import com.naver.vapp.R
import com.naver.vapp.auth.EmailLoginTest
import com.naver.vapp.auth.LoginListener
import com.naver.vapp.auth.LoginManager
import com.naver.vapp.auth.LoginResult
import com.naver.vapp.databinding.VodTestFragmentBinding
import com.naver.vapp.debug.DebugSettings
import com.naver.vapp.model.v.common.VideoModel
import com.naver.vapp.model.v.common.isPaidVideo
import com.naver.vapp.ui.end.model.EndLivePlayInfoModel
import com.naver.vapp.ui.end.model.EndVodPlayInfoModel
import com.naver.vapp.utils.LogManager
import com.naver.vapp.utils.NetworkUtil
import com.navercorp.vlive.uisupport.base.RxFragment
import com.navercorp.vlive.uisupport.base.RxSchedulers
import com.navercorp.vlive.uisupport.extensions.bindingInflate
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import java.util.concurrent.TimeUnit
import tv.vlive.application.ApiManager
import tv.vlive.feature.playback.CaptionTextFormatter
import tv.vlive.feature.playback.source.PlaybackSource

class VodTestFragment : RxFragment() {

    private lateinit var binding: VodTestFragmentBinding

    private var uiModel: UiModel? = null

    private val freeVodId: Int = 148718

    private val paidVodId: Int = 12010

    private val playbackServiceLazy = lazy { ApiManager.from(requireContext()).playbackService }

    private val contentServiceLazy = lazy { ApiManager.from(requireContext()).contentService }

    /**
     * Evaluated once on first use. If context is null at that time, that result is cached.
     */
    private val deviceUuidLazy = lazy { CaptionTextFormatter.deviceUuid(context) }

    private val deviceNameLazy = lazy { CaptionTextFormatter.deviceName(context) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setUI()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated only when a container is given. A null container throws here.
        binding = container?.bindingInflate<VodTestFragmentBinding>(R.layout.vod_test_fragment)!!
        return binding.root
    }

    private fun setUI() {
        requireView().findViewById<Button>(R.id.btnFreeVOD).setOnClickListener {
            // Paired with decrement only in the completion callback, so the Espresso idling
            // resource stays busy until the stream completes.
            EspressoIdlingResource.acquire()
            this@VodTestFragment.disposeOnDestroy(this@VodTestFragment.requestVOD(this@VodTestFragment.freeVodId, Type.FREE_VOD).subscribe(Consumer<UiModel> { uiModel ->
                this@VodTestFragment.renderUi(uiModel)
            }, Consumer<Throwable> { Functions.emptyConsumer<Throwable>() }, Action { EspressoIdlingResource.release() }
            ))
        }
        requireView().findViewById<Button>(R.id.btnPaidVOD).setOnClickListener {
            EspressoIdlingResource.acquire()
            this@VodTestFragment.disposeOnDestroy(this@VodTestFragment.requestVOD(this@VodTestFragment.paidVodId, Type.PAID_VOD).subscribe(Consumer<UiModel> { uiModel ->
                this@VodTestFragment.renderUi(uiModel)
            }, Consumer<Throwable> { Functions.emptyConsumer<Throwable>() }, Action { EspressoIdlingResource.release() }
            ))
        }
        requireView().findViewById<Button>(R.id.btnLIVE).setOnClickListener {
            EspressoIdlingResource.acquire()
            this@VodTestFragment.disposeOnDestroy(this@VodTestFragment.requestLiveObservable().subscribe(Consumer<UiModel> { uiModel ->
                this@VodTestFragment.renderUi(uiModel)
            }, Consumer<Throwable> { Functions.emptyConsumer<Throwable>() }, Action { EspressoIdlingResource.release() }
            ))
        }
        requireView().findViewById<Button>(R.id.btnTest).setOnClickListener {
            requireView().findViewById<Button>(R.id.btnTest).isEnabled = false
            // Each stage is subscribed only after the previous one completes, so login runs first,
            // then free VOD, paid VOD and live in order. btnTest is re-enabled only on completion;
            // on error it stays disabled.
            this@VodTestFragment.disposeOnDestroy(this@VodTestFragment.requestLogin().concatWith(this@VodTestFragment.requestVOD(this@VodTestFragment.freeVodId, Type.FREE_VOD)).concatWith(this@VodTestFragment.requestVOD(this@VodTestFragment.paidVodId, Type.PAID_VOD)).concatWith(this@VodTestFragment.requestLiveObservable()).observeOn(RxSchedulers.ui()).subscribe(Consumer<UiModel> { uiModel ->
                this@VodTestFragment.renderUi(uiModel)
            }, Consumer<Throwable> { Functions.emptyConsumer<Throwable>() }, Action { requireView().findViewById<Button>(R.id.btnTest).isEnabled = true }
            ))
        }
        requireView().findViewById<Button>(R.id.btnLogin).setOnClickListener {
            EspressoIdlingResource.acquire()
            this@VodTestFragment.disposeOnDestroy(this@VodTestFragment.requestLogin().subscribeOn(RxSchedulers.io()).observeOn(RxSchedulers.ui()).subscribe(Consumer<UiModel> { uiModel ->
                this@VodTestFragment.renderUi(uiModel)
            }, Consumer<Throwable> { Functions.emptyConsumer<Throwable>() }, Action { EspressoIdlingResource.release() }
            ))
        }
        setButtonsEnabled(false)
        // A non-zero reservedInt shows the description and disables btnTest. The other buttons
        // were already disabled just above, so nothing can be started from the UI.
        if (DebugSettings.getReservedInt() != 0) {
            binding.description.visibility = View.VISIBLE
            binding.btnTest.isEnabled = false
        }
    }

    /**
     * Buttons start disabled. Tests enable them through this method.
     */
    @VisibleForTesting
    fun setButtonsEnabled(enabled: Boolean) {
        binding.btnFreeVOD.isEnabled = enabled
        binding.btnPaidVOD.isEnabled = enabled
        binding.btnLIVE.isEnabled = enabled
        binding.btnLogin.isEnabled = enabled
    }

    private fun logoutIfNecessary() = NetworkUtil.observeNetworkAvailable()
            .flatMapCompletable {
        // Logout reports only through a callback, so the Completable finishes when onResult fires,
        // whatever the result. Logout runs on the ui scheduler.
        Completable.create { emitter ->
            if (LoginManager.isLoggedIn()) {
                LoginManager.logout(requireContext(), object : LoginListener {

                    override fun onLoginResult(result: LoginResult?) {
                        emitter.onComplete()
                    }

                })
            } else {
                emitter.onComplete()
            }
        }.subscribeOn(RxSchedulers.ui())
    }.subscribeOn(RxSchedulers.io())

    /**
     * Logs out first so the email login always starts from a logged-out state. Any failure,
     * including the network check, ends as an error model instead of an error signal.
     */
    private fun requestLogin() = this.logoutIfNecessary()
            .andThen(EmailLoginTest(requireContext()).loginObservable())
            .andThen(Observable.just(UiModel(completed = true, type = Type.LOGIN)))
            .startWith(UiModel(loading = true, type = Type.LOGIN))
            .onErrorReturn { UiModel(error = true, completed = true, type = Type.LOGIN) }

    private fun playerPlayingObservable(type: Type) = RxPlayer.stateChangedEvents(this.binding.playbackView)
            .map { t ->
                UiModel(play = t.state.isPlaying(), type = type)
            }

    private fun playerErrorObservable(type: Type) = RxPlayer.errors(this.binding.playbackView)
            .map {
                UiModel(error = true, completed = true, type = type)
            }

    private fun playerEvents(type: Type) = Observable.merge(playerPlayingObservable(type), playerErrorObservable(type))

    /**
     * defer reads uiModel at subscription time, which is when the timeout ends, so the last
     * rendered model is copied with completed set. If nothing was ever rendered, the !! throws.
     */
    private fun completedObservable() = Observable.defer {
        Observable.just(this.uiModel!!.copy(completed = true))
    }

    // Passes player events for at most 15 seconds, then reports completion
    private fun withTimeout() = ObservableTransformer<UiModel, UiModel> { upstream ->
        upstream.take(15, TimeUnit.SECONDS).concatWith(this.completedObservable())
    }

    /**
     * Polls live status every 5 seconds, starting at once. The first failed request replaces the
     * whole poll with one error model, which ends the run through takeUntil.
     */
    private fun checkLiveStatus(videoSeq: Int) = Observable.interval(0L, 5L, TimeUnit.SECONDS).flatMap {
        playbackService().liveStatus(videoSeq, false, 1).map { t1 ->
            UiModel(play = t1.status.isOnAir, type = Type.LIVE)
        }.subscribeOn(RxSchedulers.io())
    }.onErrorReturn {
        UiModel(error = true, completed = true, type = Type.LIVE)
    }.observeOn(RxSchedulers.ui())

    private fun playVod(playInfo: Pair<EndVodPlayInfoModel, VideoModel>) = Completable
            .create { emitter ->
                val source = PlaybackSource.from(requireContext(), playInfo.second, playInfo.first, null, 0, 0, 0, false, false)
                binding.playbackView.setSource(source)
                binding.playbackView.playWhenReady = true
                // Completes right after the source is set. Player events are observed only after
                // this, through andThen, so a state change fired during setSource may be missed.
                emitter.onComplete()
            }
            .subscribeOn(RxSchedulers.ui())

    private fun playLive(playInfo: Pair<EndLivePlayInfoModel, VideoModel>) = Completable
            .create { emitter ->
                val source = PlaybackSource.from(requireContext(), playInfo.second, playInfo.first, 0, 0, false, false, false)
                binding.playbackView.setSource(source)
                binding.playbackView.playWhenReady = true
                emitter.onComplete()
            }
            .subscribeOn(RxSchedulers.ui())

    /**
     * Play info and video metadata are fetched in parallel on io. zip waits for both and fails if
     * either fails, which becomes an error model through onErrorReturn.
     */
    private fun requestVOD(videoSeq: Int, type: Type) = Observable.zip(playbackService().vodPlayInfo(videoSeq, deviceUuid(), deviceName(), false, false, null).subscribeOn(RxSchedulers.io()),
            playbackService().vod(videoSeq, -1, deviceUuid(), deviceName()).map { t -> t.result }.subscribeOn(RxSchedulers.io()),
            BiFunction<EndVodPlayInfoModel, VideoModel, Pair<EndVodPlayInfoModel, VideoModel>> { t1, t2 ->
                LogManager.debug("TEST2", "isPaidVideo: ${t2.isPaidVideo}")
                t1 to t2
            }
    ).flatMapCompletable { playInfo ->
        this.playVod(playInfo)
    }.andThen(this.playerEvents(type).compose(this.withTimeout())).startWith(UiModel(loading = true, type = type)).onErrorReturn { UiModel(error = true, completed = true, type = type) }.takeUntil {
        it.completed
    }.subscribeOn(RxSchedulers.io()).observeOn(RxSchedulers.ui())

    private fun requestLive(videoSeq: Int, type: Type) = Observable.zip(playbackService().livePlayInfo(videoSeq, deviceUuid(), deviceName(), false).subscribeOn(RxSchedulers.io()),
            playbackService().live(videoSeq, -1, deviceUuid(), deviceName()).map { t -> t.result }.subscribeOn(RxSchedulers.io()),
            BiFunction<EndLivePlayInfoModel, VideoModel, Pair<EndLivePlayInfoModel, VideoModel>> { t1, t2 ->
                t1 to t2
            }
    ).flatMapCompletable { playInfo ->
        this.playLive(playInfo)
    }.andThen(this.playerEvents(type).mergeWith(this.checkLiveStatus(videoSeq)).compose(this.withTimeout())).startWith(UiModel(loading = true, type = type)).onErrorReturn { UiModel(error = true, completed = true, type = type) }.takeUntil {
        it.completed
    }.subscribeOn(RxSchedulers.io()).observeOn(RxSchedulers.ui())

    private fun requestLiveObservable() = this.contentService().recent(1, 20)
            .map {
                val result = it.result
                // A null hot live list becomes a VodTestException so that onErrorReturn can show
                // "No Live". An empty list is not checked here, and index 0 would throw a
                // different error, shown as plain fail.
                if (result.hotLiveList == null) {
                    throw VodTestException("No Live")
                } else {
                    result.hotLiveList[0].videoSeq
                }
            }
            .flatMap {
                this.requestLive(it, Type.LIVE)
            }
            .onErrorReturn {
                if (it is VodTestException) {
                    UiModel(error = true, completed = true, type = Type.LIVE, errorMsg = it.msg)
                } else {
                    UiModel(error = true, completed = true, type = Type.LIVE)
                }
            }
            .subscribeOn(RxSchedulers.io())
            .observeOn(RxSchedulers.ui())

    private fun renderUi(result: UiModel) {
        val textView = when (result.type) {
            Type.FREE_VOD -> binding.positionText
            Type.PAID_VOD -> binding.logText
            Type.LIVE -> binding.durationText
            Type.LOGIN -> binding.textLoginResult
        }
        // The model is stored before rendering, and completedObservable copies it later.
        this.uiModel = result
        result.also {
            if (it.loading) {
                binding.loadingView.visibility = View.VISIBLE
                textView.text = "Result: loading..."
            } else {
                binding.loadingView.visibility = View.GONE
            }
            if (it.completed) {
                // The player is reset on every completed result, including errors, so the next
                // request starts with an empty view.
                binding.playbackView.reset()
                // play wins over error. An error with a message shows that message, and a login
                // that completed without error shows success. A playback that completed with play
                // false and no error shows unknown.
                textView.text = "Result: ${if (it.play) "success" else if (it.error && it.errorMsg.isEmpty()) "fail" else if (it.error && it.errorMsg.isNotEmpty()) it.errorMsg else if (it.type == Type.LOGIN) "success" else "unknown"}"
            }
        }
    }

    private fun playbackService() = this.playbackServiceLazy.value

    private fun contentService() = this.contentServiceLazy.value

    private fun deviceUuid() = this.deviceUuidLazy.value

    private fun deviceName() = this.deviceNameLazy.value

    enum class Type {
        FREE_VOD,
        PAID_VOD,
        LIVE,
        LOGIN
    }

    data class UiModel(val loading: Boolean = false, val play: Boolean = false, val error: Boolean = false, val completed: Boolean = false, val type: Type, val errorMsg: String = "")

    class VodTestException(val msg: String) : Exception(msg)
}
