package com.naver.vapp.ui.playback.component.stick

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.analytics.tracking.GaTracker
import app.stick.util.StickUtils
import com.naver.vapp.base.player.PlaybackApi
import com.naver.vapp.base.util.Null
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.store.main.Stick
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.extension.toEvent
import com.naver.vapp.shared.extension.toLiveData
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.manager.StickManager
import com.naver.vapp.ui.playback.PlaybackContext
import io.reactivex.Observable
import io.reactivex.internal.functions.Functions
import java.text.NumberFormat

class StickDetailViewModel @ViewModelInject constructor(
    private val playbackContext: PlaybackContext,
    private val playbackApi: PlaybackApi,
    private val stickManager: StickManager
) : DisposableViewModel() {
    var stick: Stick? = null

    private val hideEvent = SingleLiveEvent<Unit>()
    /**
     * Each hide event emitted here also triggers hideStickDetail, so the side effect runs once per
     * event only while hideEvents is observed.
     */
    val hideEvents: LiveData<Unit> = hideEvent.map { hideStickDetail() }

    private var selectedStickSeq = -1

    val image = ObservableField<String>()
    val title = ObservableField<String>("")
    val subtitle = ObservableField<String>()
    val hasSubtitle = ObservableBoolean()
    val likeCountText = ObservableField<String>()
    val buttonState = ObservableField<StickButton>()

    /**
     * Only transitions to a positive keyboard height pass, so the detail hides when the keyboard
     * opens but closing it emits nothing.
     */
    private val keyboardOpenObservable = playbackContext.keyboardHeight.observe().map { it > 0 }.filter { it == true }
    /**
     * Entering any picture-in-picture state other than NONE, or opening the keyboard, hides the
     * detail immediately.
     */
    val hideNow = Observable.merge(
        playbackContext.pictureInPictureState.filter { it != PlaybackContext.PictureInPictureState.NONE },
        keyboardOpenObservable
    )
        .toLiveData(this) {
            playbackContext.hideNow(PlaybackContext.UiComponent.STICK_DETAIL)
        }

    private val hideRequest = MutableLiveData<Int>()
    val hideRequestEvents = hideRequest.toEvent()

    private fun updateButtonState(stick: Stick) {
        val hasRight = StickUtils.hasRight(stick)
        // The button shows as selected only when this stick is the current one and stick mode is
        // active; matching the seq alone is not enough.
        val isSelected = playbackContext.currentStick()?.stickSeq == stick.stickSeq && playbackContext.isActiveStickMode.get() == true
        buttonState.set(
            StickButton(
                isSelected,
                hasRight
            )
        )
    }

    private fun logStickError(cause: String) {
        // clear() fires the hide event (it sets null), which closes the detail after a failed
        // selection.
        hideEvent.clear()
        LogManager.warn(TAG, "validateStickError, cause: $cause")
    }

    private fun checkRight(stick: Stick) = playbackApi.checkStickRight(stick, true)

    private fun bindStickDetails(stick: Stick) {
        playbackContext.updateStick(stick)

        image.set(stick.image)
        title.set(stick.title)
        val subtitle = StickUtils.toChannelNames(stick)
        this.subtitle.set(subtitle)
        this.hasSubtitle.set(subtitle.isNullOrEmpty().not())
        setLikeCountText(stick)
        updateButtonState(stick)
    }

    private fun downloadStick() {
        // The stick is looked up again by selectedStickSeq because the list may have changed since
        // selection; if it is gone the detail just closes.
        val stick = playbackContext.findStick(selectedStickSeq) ?: run {
            hideStickDetail()
            return
        }

        GaTracker.getEvent().videoLightstickOn(stick.productId)
        LogManager.info(TAG, "SET: ${StickUtils.describe(stick, 1)}")

        stickManager.downloadEffect(stick.stickSeq, stick.productId, {
            // Activation and active-stick state are set only after the effect download succeeds;
            // on failure nothing is activated and the detail still closes.
            stickManager.setActivated(selectedStickSeq, true)
            playbackContext.activeStick.set(stick)
            playbackContext.isActiveStickMode.set(true)
            hideStickDetail()
        }, {
            LogManager.error(TAG, "Failed to SET stick: ${it.message}")
            hideStickDetail()
        }).bind(this)
    }

    private fun removeStick() {
        val stick = playbackContext.findStick(selectedStickSeq) ?: run {
            hideStickDetail()
            return
        }

        GaTracker.getEvent().videoLightstickOff(stick.productId)
        LogManager.info(TAG, "UNSET: ${StickUtils.describe(stick, 1)}")

        stickManager.setActivated(selectedStickSeq, false)
        // Stick mode is reset to Null.nullFlag rather than false.
        playbackContext.isActiveStickMode.set(Null.nullFlag)
        hideStickDetail()
    }

    private fun setLikeCountText(stick: Stick) {
        // Uses the default locale, so a like count of 12345 shows as "12,345" in an English
        // locale.
        likeCountText.set(NumberFormat.getInstance().format(stick.likeCount))
    }

    fun hideStickDetail() {
        playbackContext.hide(PlaybackContext.UiComponent.STICK_DETAIL)
    }

    fun selectStick(stickSeq: Int) {
        // Sequence numbers must be positive; zero or below is logged and ignored.
        if (stickSeq <= 0) {
            logStickError("stickSeq <=0")
            return
        }

        // Stored before the lookup, so a later SET or UNSET uses this seq even if the lookup below
        // fails.
        selectedStickSeq = stickSeq

        val stick =
            playbackContext.stickList.get().firstOrNull { it.stickSeq == stickSeq }

        if (stick == null) {
            logStickError("stick is null")
            return
        }

        this.stick = stick

        // Details are bound from the local list first, then rebound with the result of the right
        // check; a failed check closes the detail.
        bindStickDetails(stick)
        checkRight(stick)
            .subscribe(
                { bindStickDetails(it) },
                {
                    hideStickDetail()
                }
            )
            .bind(this)

        // A second right check refreshes only the like count and button from the updated stick
        // list, matched by stickSeq.
        checkRight(stick)
            .flatMap { playbackContext.stickList }
            .subscribe(
                { stickList ->
                    val copied = stickList.firstOrNull { it.stickSeq == stick.stickSeq }
                    if (copied != null) {
                        setLikeCountText(copied)
                        updateButtonState(copied)
                    }
                },
                // errors are ignored
                { Functions.emptyConsumer<Stick>() }
            )
            .bind(this)
    }

    fun isSetView(view: View): Boolean {
        val action = view.tag as? String
        // Only views tagged "SET" or "UNSET" count as set views; any other tag or a non-String tag
        // returns false.
        return action == "SET" || action == "UNSET"
    }

    fun handleActionTag(tag: Any?) {
        val action = tag as? String
        when (action) {
            "SET" -> downloadStick()
            "UNSET" -> removeStick()
        }
    }

    companion object {
        private val TAG = StickDetailViewModel::class.java.simpleName
    }
}
