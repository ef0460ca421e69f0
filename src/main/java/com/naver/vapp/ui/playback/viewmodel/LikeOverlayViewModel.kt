package com.naver.vapp.ui.playback.viewmodel

import android.content.Context
import android.util.Pair
import android.util.SparseArray
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.airbnb.lottie.LottieComposition
import com.naver.zentemex.player.ZenteMex
import com.naver.vapp.base.log.analytics.TuneManager
import com.naver.vapp.base.player.PlaybackApi
import com.naver.vapp.base.util.LottieUtils
import com.naver.vapp.base.util.Null
import com.naver.vapp.di.PlaybackApiTaggedLikeOverlay
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.extension.toEvent
import com.naver.vapp.shared.extension.toLiveData
import com.naver.vapp.shared.manager.StickManager
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.shared.rx.ObservableValue
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.Event
import com.naver.vapp.ui.playback.PlaybackContext
import com.naver.vapp.ui.playback.widget.EffectPack
import io.reactivex.Observable
import io.reactivex.internal.functions.Functions
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.math.min

class LikeOverlayViewModel @ViewModelInject constructor(
    val pc: PlaybackContext,
    private val stickManager: StickManager,
    @PlaybackApiTaggedLikeOverlay private val playbackApi: PlaybackApi
) : DisposableViewModel() {

    /**
     * Re-evaluated whenever the current video or the stick mode changes, and Null.VideoModel never
     * reaches the button state.
     */
    private val videoModel = checkVideoObservable().toLiveData(this)

    val videoModelEvent = videoModel.toEvent()

    private val buttonStateEvent = videoModelEvent.toEvent { event: Event<IVideoModel<*>> ->
        val state = createButtonState(event.peekContent())
        // Flipping the toggle on every mapped state means observers see a change even when the new
        // state equals the old one.
        pc.buttonStateToggle.set(!pc.buttonStateToggle.get())
        state
    }

    val vodFinishedObservable: Observable<Boolean> = pc.playerState.observeWithCurrent()
        .filter { it == ZenteMex.State.FINISHED && pc.videoModel?.isVod == true }
        .map { true }

    private val portrait: Boolean = pc.isPortraitOrientation
    private var stickMode = false
    private val effectLiveData = MutableLiveData<LottieEffect>()
    private val lottieCache = mutableMapOf<String, LottieComposition>()

    init {
        //일반 하트 이펙트 리스트
        likePortrait.apply {
            addEffectsArray(0, "${likeSuffix}/heartOrange1.json", "${likeSuffix}/heartOrange2.json")
            addEffectsArray(1, "${likeSuffix}/heartPurple1.json", "${likeSuffix}/heartPurple2.json")
            addEffectsArray(2, "${likeSuffix}/heartRed1.json", "${likeSuffix}/heartRed2.json")
            addEffectsArray(
                3,
                "${likeSuffix}/heartSkyblue1.json",
                "${likeSuffix}/heartSkyblue2.json"
            )
        }
        //꾹 버튼 누를 때 실행되는 일반 이펙트 리스트
        longPressPortrait.apply {
            addEffectsArray(0, "${likeSuffix}/heartLongPressOrange.json")
            addEffectsArray(1, "${likeSuffix}/heartLongPressPurple.json")
            addEffectsArray(2, "${likeSuffix}/heartLongPressRed.json")
            addEffectsArray(3, "${likeSuffix}/heartLongPressSkyblue.json")
        }
        //특수 좋아요 시 등장하는 특수 이펙트. 현재는 하나
        specialPortrait.apply {
            addDefaultEffectsArray("${likeSuffix}/heartSpecial.json")
        }
        likeLandscape.apply {
            addEffectsArray(0, "${likeSuffix}/heartOrange1_L.json", "${likeSuffix}/heartOrange2_L.json")
            addEffectsArray(1, "${likeSuffix}/heartPurple1_L.json", "${likeSuffix}/heartPurple2_L.json")
            addEffectsArray(2, "${likeSuffix}/heartRed1_L.json", "${likeSuffix}/heartRed2_L.json")
            addEffectsArray(3, "${likeSuffix}/heartSkyblue1_L.json", "${likeSuffix}/heartSkyblue2_L.json")
        }
        longPressLandscape.apply {
            addEffectsArray(0, "${likeSuffix}/heartLongPressOrange_L.json")
            addEffectsArray(1, "${likeSuffix}/heartLongPressPurple_L.json")
            addEffectsArray(2, "${likeSuffix}/heartLongPressRed_L.json")
            addEffectsArray(3, "${likeSuffix}/heartLongPressSkyblue_L.json")
        }
        specialLandscape.apply {
            addDefaultEffectsArray("${likeSuffix}/heartSpecial_L.json")
        }

        // Cached compositions are keyed by path only. Clearing on every orientation emission drops
        // compositions loaded for the previous orientation.
        pc.orientation.subscribe {
            lottieCache.clear()
        }.bind(this)
    }

    val effectEvent = effectLiveData.toEvent()

    private val longPressPlaying = ObservableValue.create(false)
    private val specialPressPlaying = ObservableValue.create(false)

    private var tapCount = 0
    private var lastLikeTime = 0L
    private var pendingVideoLikes = 0
    private var pendingStickLikes = 0
    private val stickLikeTokens = SparseArray<String>()

    private var portStickEffects: EffectPack? = null
    private var landStickEffects: EffectPack? = null

    private val tapWindowMillis = 500L
    private var portSpecialStickEffect: EffectPack? = null
    private var landSpecialStickEffect: EffectPack? = null

    fun getButtonState(): LiveData<Event<ButtonState>> {
        return buttonStateEvent
    }

    fun isPortrait(): Boolean {
        return portrait
    }

    fun isStickMode(): Boolean {
        return stickMode
    }

    private fun applyStickEffects(
        port: Pair<Array<String>, String?>,
        land: Pair<Array<String>, String?>
    ) {
        // Each side's special effect is optional. When it is absent, getSpecialEffectPath returns
        // null in stick mode and no special effect plays.
        portStickEffects = EffectPack().apply { addDefaultEffectsArray(*port.first) }
        portSpecialStickEffect = port.second?.let { path ->
            EffectPack().apply {
                addDefaultEffectsArray(path)
            }
        }

        landStickEffects = EffectPack().apply { addDefaultEffectsArray(*land.first) }
        landSpecialStickEffect = land.second?.let { path ->
            EffectPack().apply {
                addDefaultEffectsArray(path)
            }
        }
    }

    /**
     * Falls back to a plain like button unless the video supports light sticks, a stick is active
     * and downloaded, both orientation effect sets parse, and stick mode is active. Only the last
     * two cases update stickMode.
     */
    private fun createButtonState(videoModel: IVideoModel<*>): ButtonState {
        if (!videoModel.hasLightStick()) {
            return ButtonState.LikeButtonState("Stick not supported")
        }
        val stick = pc.stick
        if (stick == null) {
            return ButtonState.LikeButtonState("No active stick")
        } else {
            var archive: File = stickManager.getDownloadedEffect(stick.stickSeq)
                ?: return ButtonState.LikeButtonState("No downloaded stick for #${stick.stickSeq}")
            val stickEffectsPort = stickManager.getStickEffects(archive, true)
            val stickEffectsLand = stickManager.getStickEffects(archive, false)
            return if (stickEffectsPort != null && stickEffectsLand != null) {
                if (!pc.isActiveStickMode.get()) {
                    stickMode = false
                    ButtonState.LikeButtonState("Stick is not prepared")
                } else {
                    // The stick effect packs must be filled before stickMode is set true, because
                    // the effect path getters read them as soon as stick mode is on.
                    applyStickEffects(stickEffectsPort, stickEffectsLand)
                    stickMode = true
                    ButtonState.StickButtonState(stick)
                }
            } else
                ButtonState.LikeButtonState("Something wrong...")
        }
    }

    private fun checkVideoObservable(): Observable<IVideoModel<*>> =
        Observable.merge(pc.video.observeWithCurrent(), pc.isActiveStickMode)
            .map { pc.video.get() }
            .filter { it != Null.nullVideoModel }

    private fun getNormalEffectPath(): String? {
        return if (pc.isPortrait()) {
            if (stickMode) portStickEffects?.pickRandomEffect() else likePortrait.pickRandomEffect()
        } else {
            if (stickMode) landStickEffects?.pickRandomEffect() else likeLandscape.pickRandomEffect()
        }
    }

    /**
     * In stick mode there is no long-press effect, so the caller loads nothing.
     */
    private fun getLongPressEffectPath(stickMode: Boolean): String? {
        return if (stickMode) {
            null
        } else {
            if (pc.isPortrait()) longPressPortrait.pickRandomEffect() else longPressLandscape.pickRandomEffect()
        }
    }

    private fun getSpecialEffectPath(): String? {
        return if (pc.isPortrait()) {
            if (stickMode) portSpecialStickEffect?.pickRandomEffect() else specialPortrait.pickRandomEffect()
        } else {
            if (stickMode) landSpecialStickEffect?.pickRandomEffect() else specialLandscape.pickRandomEffect()
        }
    }

    fun sendPendingLikes() {
        // Without a current video model nothing is sent and both pending counters keep their
        // values.
        val videoModel = pc.videoModel ?: return
        if (pendingVideoLikes > 0) {
            // Each call sends at most 50 video likes and leaves the rest pending for a later call.
            // With 120 pending, calls send 50, 50, then 20.
            val count = min(pendingVideoLikes, videoLikeBatchLimit)
            pendingVideoLikes -= count

            playbackApi.requestLike(videoModel.videoSeq, videoModel.channelSeq, count)
                .subscribe(Functions.EMPTY_ACTION, Functions.emptyConsumer())
                .bind(this)
            TuneManager.trackLike(videoModel.videoSeq, videoModel.title)
        }
        if (pendingStickLikes > 0) {
            // Without an active stick the pending stick likes stay queued rather than being
            // dropped.
            val stick = pc.stick ?: return
            val count = min(pendingStickLikes, stickLikeBatchLimit)
            pendingStickLikes -= count

            val stickSeq = stick.stickSeq
            playbackApi.requestLikeForStick(
                videoModel.videoSeq,
                videoModel.channelSeq,
                stickSeq,
                count,
                stickLikeTokens.get(stickSeq)
            ).subscribe(
                { token: String -> stickLikeTokens.put(stickSeq, token) },
                Functions.emptyConsumer()
            )
                .bind(this)
        }
    }

    fun requestLogin() {
        pc.loggedIn.set(true)
    }

    fun setEffectPlaying(playing: Boolean, effect: LottieEffect) {
        // Starting is reported at once. Stopping is reported after the animation would finish, for
        // example 3000 ms of composition at speed 1.5 gives a delay of 2000 ms.
        val delay = if (playing) 0L else (effect.lottieComposition.duration / effect.speed).toLong()
        Observable.timer(delay, TimeUnit.MILLISECONDS)
            .observeOn(RxSchedulers.mainScheduler)
            .subscribe {
                if (effect is LongPressEffect) {
                    longPressPlaying.set(playing)
                } else if (effect is SpecialPressEffect) {
                    specialPressPlaying.set(playing)
                }
            }
            .bind(this)
    }

    /**
     * The visible like count rises at once, before the batched request is sent.
     */
    fun addPendingVideoLikes(count: Int) {
        pendingVideoLikes += count
        pc.likeCount.set(pc.likeCount.get() + count)
    }

    fun addPendingStickLikes(count: Int) {
        pendingStickLikes += count
        pc.likeCount.set(pc.likeCount.get() + count)
        // The stick's own like count is also raised and pushed back through updateStick.
        pc.stick?.run {
            likeCount += count.toLong()
            pc.updateStick(this)
        }
    }

    fun recordTap() {
        val now = System.currentTimeMillis()
        // A tap more than tapWindowMillis (500 ms) after the previous one starts a new streak at
        // 1. Otherwise the streak grows by one, so taps 400 ms apart keep counting up.
        tapCount = if (now - lastLikeTime > tapWindowMillis) 1 else tapCount + 1
        lastLikeTime = now
    }

    fun observeLikeEnabled(): Observable<Boolean> =
        Observable.merge(pc.loggedIn.observeWithCurrent(), longPressPlaying).map {
            // Likes are enabled only when logged in and while no long-press effect is playing.
            pc.loggedIn.get() && !longPressPlaying.get()
        }

    override fun onCleared() {
        super.onCleared()
        lottieCache.clear()
    }

    fun isVodFinished(): Boolean =
        !pc.isLoading() && pc.playerState.get() == ZenteMex.State.FINISHED && !pc.finishHandled.get()

    /**
     * A cache hit emits synchronously. A miss stores the composition only after LottieUtils.load
     * emits it.
     */
    fun load(path: String, context: Context): Observable<LottieComposition> =
        lottieCache[path]
            ?.let { composition -> Observable.just(composition) }
            ?: LottieUtils.loadComposition(context, path).doOnNext { comp -> lottieCache[path] = comp }

    fun loadLongPressEffect(context: Context) {
        val nextEffect = getLongPressEffectPath(stickMode)
        if (nextEffect != null) {
            load(nextEffect, context).subscribe({
                effectLiveData.value = LongPressEffect(it, 1.5f)
            }, { Functions.emptyConsumer<LottieComposition>() }).bind(this)
        }
    }

    fun playLikeEffect(richEffect: Boolean, context: Context) {
        // 좋아요 성공 이펙트 실행
        // 특수 좋아요 실행하고 탭 카운트를 리셋함.
        fun resetTap() {
            tapCount = 0
            lastLikeTime = 0L
        }
        // A special effect fires only once tapCount reaches 10 and no special effect is already
        // playing. The tap streak is reset before the load starts and again once the composition
        // arrives. A failed special load therefore still consumes the streak, and no normal effect
        // plays for that tap.
        if (richEffect && !specialPressPlaying.get() && this.tapCount >= 10) {
            resetTap()
            getSpecialEffectPath()?.let { path ->
                load(path, context)
                    .observeOn(RxSchedulers.mainScheduler)
                    .subscribe({
                        resetTap()
                        effectLiveData.value = SpecialPressEffect(it, 1f)
                    }, Functions.emptyConsumer())
                    .bind(this)
            }
            return
        }

        fun playNormalLikeEffect(){
            // 일반 이펙트 실행
            getNormalEffectPath()?.let { path ->
                load(path, context)
                    .observeOn(RxSchedulers.mainScheduler)
                    .subscribe({
                        effectLiveData.value = NormalEffect(it, 1f)
                    }, Functions.emptyConsumer())
                    .bind(this)
            }
        }

        playNormalLikeEffect()
    }

    companion object {
        private const val likeSuffix = "lottie/like"
        /**
         * These are the per-request caps used by sendPendingLikes.
         */
        private const val videoLikeBatchLimit = 50
        private const val stickLikeBatchLimit = 100

        private val likePortrait = EffectPack()
        private val longPressPortrait = EffectPack()
        private val specialPortrait = EffectPack()
        private val likeLandscape = EffectPack()
        private val longPressLandscape = EffectPack()
        private val specialLandscape = EffectPack()
    }
}
