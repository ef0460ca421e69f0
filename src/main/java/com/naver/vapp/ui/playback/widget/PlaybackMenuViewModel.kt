package com.naver.vapp.ui.playback.widget

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.hilt.lifecycle.ViewModelInject
import com.naver.logrider.android.ba.BAAction
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.cast.CastEvent
import com.naver.zentemex.player.cast.CastOn
import com.naver.zentemex.player.cast.CastProvider
import com.naver.vapp.R
import com.naver.vapp.base.playback.PlayerManager
import com.naver.vapp.base.playback.utils.PlaybackUtils
import com.naver.vapp.base.util.Null
import com.naver.vapp.model.vfan.post.LiveViewType
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.V
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.playback.model.VideoList
import com.naver.vapp.ui.playback.PlaybackContext
import com.naver.vapp.ui.playback.PlaybackContext.UiComponent.CARDBOARD_OVERLAY
import com.naver.vapp.ui.playback.PlaybackContext.UiComponent.CAST_DEVICE_DIALOG
import com.naver.vapp.ui.playback.PlaybackContext.UiComponent.CONTINUE_OVERLAY
import com.naver.vapp.ui.playback.PlaybackContext.UiComponent.ERROR
import com.naver.vapp.ui.playback.PlaybackContext.UiComponent.MOMENT_PICK
import com.naver.vapp.ui.playback.PlaybackContext.UiComponent.MORE
import com.naver.vapp.ui.playback.PlaybackContext.UiComponent.VIDEO_LIST
import com.naver.vapp.ui.playback.PlaybackFragment
import com.naver.vapp.ui.playback.ba.PlaybackBA
import com.naver.vapp.ui.playback.model.Timeline.COMING_SOON
import com.naver.vapp.ui.playback.model.Timeline.LIVE
import com.naver.vapp.ui.playback.model.Timeline.PREVIEW
import com.naver.vapp.ui.playback.model.Timeline.VOD
import io.reactivex.Observable

class PlaybackMenuViewModel @ViewModelInject constructor(
    val playbackContext: PlaybackContext,
    val playerManager: PlayerManager,
) : DisposableViewModel() {
    private val landscape = ObservableBoolean(true)
    val castIcon = ObservableInt(R.drawable.btn_cast_smartphone)
    val videoListIcon = ObservableInt(R.drawable.btn_playlist_off)
    val primaryIcon = ObservableInt(R.drawable.btn_talk)
    val secondaryIcon = ObservableInt(R.drawable.btn_mini_on)
    val menuVisible = ObservableBoolean(false)
    val castable = ObservableBoolean(false)
    val videoListVisible = ObservableBoolean(false)
    val menuEnabled = ObservableBoolean(false)
    val chatState = ObservableField(MenuIconState())
    val multiviewState = ObservableField(MenuIconState())

    // Syncs the icons and the context flags with the enable state of visible menu items
    private val menuIconChangedCallbacks = object : androidx.databinding.Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
            // Only visible items update their icon and context flag, so a hidden item leaves the
            // last value in place.
            if (multiviewState.get()?.visible == true) {
                secondaryIcon.set(
                    when (multiviewState.get()?.enable) {
                        true -> R.drawable.btn_mini_on
                        else -> R.drawable.btn_mini_off
                    }
                )
                // A null enable counts as off, so the context flag is never left unset.
                playbackContext.multiviewVisible.set(multiviewState.get()?.enable ?: false)
            }
            if (chatState.get()?.visible == true) {
                primaryIcon.set(
                    when (chatState.get()?.enable) {
                        true -> R.drawable.btn_talk
                        else -> R.drawable.btn_talk_off
                    }
                )
                playbackContext.chatVisible.set(chatState.get()?.enable ?: false)
            }
        }
    }

    private lateinit var castListener: CastProvider.CastEventListener

    init {
        initMediaCast()

        Observable.merge(
            listOf(
                playbackContext.timeline.observeWithCurrent(),
                playbackContext.layoutId,
                playbackContext.uiChanged,
                playbackContext.contentState,
                playbackContext.playerState,
                playbackContext.observeComponents(
                    CARDBOARD_OVERLAY,
                    MOMENT_PICK,
                    CONTINUE_OVERLAY,
                    ERROR
                )
            )
        ).subscribe {
            updateVisibility()
        }.also { it.bind(this) }

        Observable.merge(
            playbackContext.video.observeWithCurrent(),
            playbackContext.layoutId,
            playbackContext.observeComponents(CONTINUE_OVERLAY)
        ).map {
            // The emitted item is discarded and the current video is read instead, so a layout or
            // overlay change re-evaluates the list from present state.
            playbackContext.video.get()
        }.subscribe { videoModel ->
            if (videoModel == Null.nullVideoModel || playbackContext.hasComponent(ERROR)) {
                videoListVisible.set(false)
                return@subscribe
            }
            val videoList = VideoList.fromVideo(videoModel)
            if (!videoList.isEmpty() && playbackContext.isMenuItemAvailable()) {
                videoListVisible.set(true)
                val resId = if (videoList.getType() == 3) {
                    R.drawable.btn_playlist_on
                } else {
                    R.drawable.btn_playlist_off
                }
                videoListIcon.set(resId)
                // An exposure event is sent on every emission that shows the list, so repeated
                // layout changes send it again.
                PlaybackBA.sendPlaylistBA(action = BAAction.EXPOSURE, pc = playbackContext)
            } else {
                videoListVisible.set(false)
            }
        }.also { it.bind(this) }

        playbackContext.orientation.observeWithCurrent()
            .subscribe {
                landscape.set(it.not())
            }.also { it.bind(this) }

        Observable.merge(playbackContext.timeline, playbackContext.layoutId)
            .map {
                playbackContext.video.get()
            }.filter { videoModel ->
                videoModel != Null.nullVideoModel
            }.subscribe { videoModel ->
                val chatVisible =
                    ((playbackContext.timeline.get() === LIVE || playbackContext.timeline.get() === COMING_SOON) && playbackContext.isMenuItemAvailable() && playbackContext.isChatSupported() && !playbackContext.isChatRestricted() && !playbackContext.isChatDisabled())
                val isChatEnabled = chatState.get()?.enable ?: false
                if (playbackContext.timeline.get() === LIVE || playbackContext.timeline.get() === COMING_SOON) {
                    val enableState =
                        if (videoModel.liveViewType == LiveViewType.MULTIVIEW)
                            // For multiview the chat toggle keeps its own local enable state;
                            // otherwise it mirrors the context's chat visibility flag.
                            isChatEnabled
                        else
                            playbackContext.chatVisible.get()
                    // copy keeps any other fields of the current state and replaces only
                    // visibility and enable.
                    chatState.set(chatState.get()?.copy(visible = chatVisible, enable = enableState))
                } else {
                    // Outside live and coming soon, chat is reset to the default state.
                    chatState.set(MenuIconState())
                }
            }.also { it.bind(this) }

        Observable.merge(playbackContext.layoutId, playbackContext.timeline).map {
            playbackContext.video.get()
        }.filter { videoModel ->
            videoModel != Null.nullVideoModel
        }.subscribe { videoModel ->
            multiviewState.set(
                multiviewState.get()?.copy(
                    visible = (videoModel.liveViewType == LiveViewType.MULTIVIEW) && playbackContext.isMenuItemAvailable() && (playbackContext.timeline.get() === LIVE))
            )
        }.also { it.bind(this) }

        // Both states share one callback, so a change in either re-syncs both icons.
        chatState.addOnPropertyChangedCallback(menuIconChangedCallbacks)
        multiviewState.addOnPropertyChangedCallback(menuIconChangedCallbacks)
    }

    private fun initMediaCast() {
        if (!V.Config.castEnabled) {
            return
        }
        // One check is shared by cast events, the cast preference and video changes, so the cast
        // state always comes from the same rules.
        val checkCastable = Runnable {
            val isCastable = isCastAvailable()
            castable.set(isCastable)
            // The icon only changes while casting is possible; otherwise the last icon stays and
            // only castable hides it.
            if (isCastable) {
                castIcon.set(
                    when (CastOn.isConnected) {
                        true -> R.drawable.btn_cast_cast_on
                        else -> R.drawable.btn_cast_smartphone
                    }
                )
            }
        }

        castListener = object : CastProvider.CastEventListener {
            override fun onEvent(castEvent: CastEvent) {
                checkCastable.run()
                // Every cast event re-runs the check; only a connection is logged.
                if (castEvent is CastEvent.Connected) {
                    LogManager.info(PlaybackFragment.TAG, "cast connected: ${CastOn.connectedDevice}, displayName: ${CastOn.connectedDevice?.name}")
                }
            }
        }
        CastOn.addListener(castListener)

        V.Preference.MEDIA_CAST.observeKey().subscribe {
            checkCastable.run()
        }.also { it.bind(this) }

        playbackContext.video
            .observeWithCurrent()
            .subscribe {
                checkCastable.run()
            }
            .also { it.bind(this) }
    }

    fun showCastDialog() {
        playbackContext.showComponent(CAST_DEVICE_DIALOG)
    }

    fun toggleChat() {
        val state = chatState.get()
        // Flipping copies the state, so visibility is kept and the callback updates the icon and
        // context flag.
        chatState.set(state?.copy(enable = !state.enable))
    }

    public override fun onCleared() {
        super.onCleared()
        if (::castListener.isInitialized) CastOn.removeListener(castListener)
        // The callback is removed from both fields so the view model is not held by them after
        // clearing.
        multiviewState.removeOnPropertyChangedCallback(menuIconChangedCallbacks)
        chatState.removeOnPropertyChangedCallback(menuIconChangedCallbacks)
    }

    fun toggleMultiview() {
        val state = multiviewState.get()
        multiviewState.set(state?.copy(enable = !state.enable))
    }

    fun setPlaybackVisible(visible: Boolean) {
        // Only an explicit disabled chat state stops the change; a null state lets it through.
        if (chatState.get()?.enable == false) {
            return
        }
        playbackContext.playbackVisible().set(visible)
    }

    fun openMore() {
        playbackContext.showComponent(MORE)
    }

    fun openVideoList() {
        // BA 로그 (플레이리스트 아이콘 탭)
        PlaybackBA.sendPlaylistBA(action = BAAction.CLICK, pc = playbackContext)
        playbackContext.showComponent(VIDEO_LIST)
    }

    private fun updateVisibility() {
        if (!playbackContext.isBlocked()) {
            // Cardboard and moment pick hide the whole menu and skip every other rule.
            if (playbackContext.hasComponent(CARDBOARD_OVERLAY, MOMENT_PICK)) {
                menuVisible.set(false)
                return
            }

            // The continue overlay keeps the menu shown but hides each item and disables it, and
            // returns before the timeline can change visibility.
            if (playbackContext.hasComponent(CONTINUE_OVERLAY)) {
                menuVisible.set(true)
                castable.set(false)
                videoListVisible.set(false)
                chatState.set(MenuIconState(visible = false))
                multiviewState.set(MenuIconState(visible = false))
                menuEnabled.set(false)
                return
            }
            // The timeline sets base visibility first, so the error branch below can override it.
            when (playbackContext.timeline.get()) {
                LIVE, VOD, COMING_SOON, PREVIEW -> menuVisible.set(!playbackContext.isLocked())
                else -> menuVisible.set(false)
            }
            // An error overlay hides the menu; any other error keeps the bar but strips every
            // item.
            if (playbackContext.hasComponent(ERROR)) {
                if (playbackContext.isErrorOverlay()) {
                    menuVisible.set(false)
                } else {
                    menuVisible.set(true)
                    castable.set(false)
                    videoListVisible.set(false)
                    chatState.set(MenuIconState(visible = false))
                    multiviewState.set(MenuIconState(visible = false))
                    menuEnabled.set(true)
                }
            }
            // A finished player never offers casting, even when the cast check passed.
            if (playbackContext.playerState.get() == ZenteMex.State.FINISHED) {
                castable.set(false)
            }
            // This runs on every path that reaches it, so the enable value set in the error branch
            // is replaced by the menu lock state.
            menuEnabled.set(!playbackContext.isMenuLocked())
        } else {
            // While blocked, the menu is hidden regardless of components or timeline.
            menuVisible.set(false)
        }
    }

    private fun isCastAvailable(): Boolean {
        val current = playbackContext.currentVideo()
        val devices = CastOn.devices
        // A null device list counts the same as an empty one.
        val hasDevices = devices != null && devices.isEmpty().not()

        // A restricted paid video blocks casting before devices or player support are checked.
        if (playbackContext.isPaidRestricted() && current != null && current.isPaidVideo) {
            return false
        }

        // Casting needs a device, a non-360 video with no completed download, player support, and
        // no error shown.
        if (hasDevices &&
            current != null && !current.is360Video &&
            PlaybackUtils.getCompletedDownload(current.videoSeq) == null &&
            playerManager.isSupportCastPlayback() &&
            !playbackContext.hasComponent(ERROR)
        ) {
            return true
        }
        return false
    }
}
