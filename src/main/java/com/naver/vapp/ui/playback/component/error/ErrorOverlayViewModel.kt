package com.naver.vapp.ui.playback.component.error

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import com.naver.zentemex.player.ZenteMex
import com.naver.vapp.R
import com.naver.vapp.base.playback.zentemex.error.UiPlaybackError
import com.naver.vapp.base.playback.utils.PlaybackUtils
import com.naver.vapp.base.player.PlaybackApi
import com.naver.vapp.model.DeviceInfo
import com.naver.vapp.model.vfan.post.Channel
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.api.exception.FanshipApiException
import com.naver.vapp.shared.api.exception.bundleSeqs
import com.naver.vapp.shared.api.exception.channel
import com.naver.vapp.shared.api.exception.isIncludeDirectPayment
import com.naver.vapp.shared.api.exception.packageProductId
import com.naver.vapp.shared.api.exception.productIds
import com.naver.vapp.shared.extension.toEvent
import com.naver.vapp.shared.extension.toLiveData
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.util.Event
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.base.extension.checkNetworkAvailable
import com.naver.vapp.ui.playback.PlaybackContext

/**
 * Shows one playback error as an overlay; the error is read once at construction, so a later error
 * needs a new instance of this view model.
 */
class ErrorOverlayViewModel @ViewModelInject constructor(
    @Assisted val savedStateHandle: SavedStateHandle,
    private val playbackContext: PlaybackContext,
    private val playbackApi: PlaybackApi
) : DisposableViewModel() {

    private var dismissed = false

    val playButtonImageRes: LiveData<Int> =
        playbackContext.maximized.just().map { playing ->
            if (playing) R.drawable.mx else R.drawable.lx
        }.toLiveData(this)

    private val errorMessageData = MutableLiveData<ErrorMessage>()
    val errorMessageEvent: LiveData<Event<ErrorMessage>> = errorMessageData.toEvent()

    private val retryTrigger = MutableLiveData<Unit>()
    val retryEvent: LiveData<Event<Unit>> = retryTrigger.toEvent()

    private val devicesData = MutableLiveData<List<DeviceInfo>>()
    val devicesEvent: LiveData<Event<List<DeviceInfo>>> = devicesData.toEvent()

    private val actionData = MutableLiveData<PlaybackErrorAction>()
    val action: LiveData<PlaybackErrorAction> = actionData.map { it }

    private val actionTrigger = MutableLiveData<PlaybackErrorAction>()
    val actionEvent: LiveData<Event<PlaybackErrorAction>> = actionTrigger.toEvent()

    val playbackError = playbackContext.playbackError()

    init {
        // The cause is optional, so the log line falls back to a fixed word when there is none.
        val errorCause = playbackError.cause?.message ?: "ignored"
        LogManager.error(TAG, "Playback Error : ${playbackError.reason} / Error Cause :  $errorCause", playbackError.cause)
        mapReasonToAction()
    }

    private fun mapReasonToAction() {
        val reason = playbackError.reason
        // Each reason fills only its own holder: error message, retry, device list or action.
        // reemitForReason and hasAnyValue depend on this pairing, so a new reason must be added in
        // all three places.
        when (reason) {
            UiPlaybackError.Reason.ROOT_DETECTED -> {
                errorMessageData.value = ErrorMessage(reason.message, PlaybackUtils.getRootOrEmulatorName())
            }
            UiPlaybackError.Reason.RECORDING_DETECTED -> {
                errorMessageData.value = ErrorMessage(reason.message, playbackError.cause?.message ?: "")
            }
            UiPlaybackError.Reason.UNSUPPORTED_VERSION -> {
                errorMessageData.value = ErrorMessage(reason.message)
            }
            UiPlaybackError.Reason.EXCEED_DEVICE_LIMIT -> {
                actionData.value = ActionButton()
                // This reason also sets a plain action button; setting the retry trigger after it
                // emits a retry event once on creation.
                retryTrigger.value = Unit
            }
            UiPlaybackError.Reason.EXCEED_DEVICE_LIMIT_ON_LIVE -> {
                actionData.value = ActionButton()
                val paidVideoSeq = playbackContext.videoModel()?.videoSeq ?: -1L
                // Without a positive sequence number there is nothing to look up, so an empty list
                // is posted and observers still get a device event.
                if (paidVideoSeq > 0) {
                    // Waits for the network before asking which devices are using the paid live
                    NetworkUtil.getInstance().checkNetworkAvailable()
                        .flatMap { playbackApi.requestPaidLiveDevices(paidVideoSeq) }
                        .subscribe({ devices ->
                            devicesData.value = devices
                        }, {
                            // On a failed lookup the list is set to empty rather than left unset,
                            // so the overlay still shows and hasAnyValue turns true.
                            devicesData.value = emptyList()
                        })
                } else {
                    devicesData.value = emptyList()
                }
            }
            UiPlaybackError.Reason.FANSHIP_RIGHTS_ERROR -> {
                // Without a FanshipApiException cause, or with a negative code, the function
                // returns and no action is set, so the action LiveData stays empty.
                val cause = playbackError.cause as? FanshipApiException ?: return
                val errorCode = cause.apiErrorCode
                LogManager.debug(TAG, "errorCode: $errorCode")
                if (errorCode < 0) return

                // 403 and 404 map to the same main-screen button; other codes select channel join,
                // membership, channel or purchase actions.
                if (errorCode == 403 || errorCode == 404) {
                    actionData.value = ActionMainButton(R.string.cn, true)
                } else {
                    when (errorCode) {
                        700 -> {
                            actionData.value = ActionJoinChannelButton(R.string.y1, true, cause.channel)
                        }
                        701 -> {
                            actionData.value = ActionMemberButton(R.string.z1, true, cause.channel)
                        }
                        703 -> {
                            actionData.value = ActionChannelButton(R.string.Lm, true, cause.channel)
                        }
                        702 -> {
                            actionData.value = ActionBuyButton(
                                R.string.x1,
                                true,
                                cause.channel,
                                cause.productIds,
                                cause.packageProductId,
                                cause.bundleSeqs,
                                cause.isIncludeDirectPayment
                            )
                        }
                        else -> {
                            actionData.value = ActionButton(isEnabled = true)
                        }
                    }
                }
            }
            UiPlaybackError.Reason.NOT_EXPOSED -> {
                // If the video model is null, the channel is built from empty code and name
                // strings rather than skipped.
                val channel =
                    Channel(playbackContext.videoModel()?.channelCode ?: "", playbackContext.videoModel()?.channelName ?: "")

                actionData.value = ActionChannelButton(R.string.Lm, true, channel)
            }
            UiPlaybackError.Reason.TEMPORARY,
            UiPlaybackError.Reason.NETWORK,
            UiPlaybackError.Reason.DISCONNECTED -> {
                actionData.value = ActionButton(isEnabled = true)
            }
            else -> {
                actionData.value = ActionButton(isEnabled = true)
            }
        }
    }

    /**
     * True once any message, retry or device value was posted. The action holder is left out, so
     * action-only reasons never count as ready.
     */
    private fun hasAnyValue() =
        listOf(errorMessageData, retryTrigger, devicesData)
            .any { it.value != null }

    /**
     * Writes the current value back so active observers get a fresh Event, for example when the
     * overlay is shown again.
     */
    private fun reemitForReason() {
        when (playbackError.reason) {
            UiPlaybackError.Reason.ROOT_DETECTED,
            UiPlaybackError.Reason.RECORDING_DETECTED,
            UiPlaybackError.Reason.UNSUPPORTED_VERSION -> reemit(errorMessageData)
            UiPlaybackError.Reason.EXCEED_DEVICE_LIMIT -> reemit(retryTrigger)
            UiPlaybackError.Reason.EXCEED_DEVICE_LIMIT_ON_LIVE -> reemit(devicesData)
            else -> {
            }
        }
    }

    private fun <T> reemit(liveData: MutableLiveData<T>) {
        // Assigning a LiveData its own value still notifies observers, even when the value is
        // unchanged.
        liveData.value = liveData.value
    }

    fun play() {
        playbackContext.play()
    }

    fun pause() {
        playbackContext.pause()
    }

    fun getErrorText(context: Context): String {
        return if (playbackError.reason == UiPlaybackError.Reason.NOT_EXPOSED) {
            if (playbackContext.useAlternateNotExposedMessage()) context.getString(R.string.lN) else context.getString(R.string.cf)
        } else {
            playbackError.toLocalizedString(context)
        }
    }

    fun shouldShow(): Boolean {
        val showWhenMaximized = savedStateHandle.get<Boolean>("SHOW_WHEN_MAXIMIZED") ?: false
        val isVodPreview = isVodPreview()
        val playerFinished = playbackContext.playerState.get() == ZenteMex.State.FINISHED

        // A VOD preview overlay waits for the player to reach FINISHED; every other error shows at
        // once, if the saved flag allows it and the overlay is not suppressed.
        return showWhenMaximized && !playbackContext.isErrorOverlaySuppressed() && (!isVodPreview || playerFinished)
    }

    fun stop() {
        playbackContext.stop()
    }

    @VisibleForTesting
    fun isVodPreview(): Boolean {
        return playbackContext.videoModel()?.let { videoModel ->
            videoModel.isVod && videoModel.vodPreviewYn && videoModel.errorCode == 702
        } ?: false
    }

    fun onActionClick() {
        // A plain ActionButton reloads the current source with ads skipped. Every other action is
        // passed to observers through actionEvent.
        actionData.value?.let {
            when (it) {
                is ActionButton -> {
                    playbackContext.playerSource()?.apply {
                        playbackContext.load(this.withSkipAd())
                    }
                }
                else -> actionTrigger.value = it
            }
        }
    }

    fun toggleMaximized() {
        playbackContext.setMaximized(!playbackContext.maximized.get())
    }

    fun dismiss() {
        dismissed = true
    }

    fun showIfReady() {
        // After dismiss() the stored values are never emitted again by this view model.
        if (!dismissed && hasAnyValue()) {
            reemitForReason()
        }
    }

    companion object {
        val TAG = ErrorOverlayViewModel::class.java.simpleName
    }
}
