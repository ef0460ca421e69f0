package com.naver.zentemex.ui

import android.graphics.drawable.Drawable
import android.net.Uri
import com.naver.zentemex.LiveThumbnail
import com.naver.zentemex.MediaDimension
import com.naver.zentemex.MediaSprite
import com.naver.zentemex.player.EventListener
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.cast.CastEvent
import com.naver.zentemex.player.cast.CastOn
import com.naver.zentemex.ui.component.advertise.TextAdContext
import com.naver.zentemex.ui.listener.ReplayButtonType
import com.naver.zentemex.ui.listener.UiEventDispatcher
import com.naver.zentemex.ui.listener.UiEventListener
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.util.concurrent.TimeUnit

@Suppress("unused")
open class PrismUiContext {
    var player: ZenteMex? = null
        set(newPlayer) {
            val oldPlayer = field
            // Setting the same player again, including null over null, does nothing, so listeners are
            // never added twice.
            if (oldPlayer == newPlayer) {
                return
            }

            // The old player is detached before the field is swapped, so notifyDetached and onDetached
            // still see the old player through getPlayer.
            oldPlayer?.run {
                removeListener(playerEventListener)
                notifyDetached()
            }

            field = newPlayer

            newPlayer?.run {
                addListener(playerEventListener)
                notifyAttached()
            }

            // This runs after notifyAttached has subscribed, so the subscriber reacts to the new
            // player's current state. Without a player the state falls back to IDLE.
            val playerState = newPlayer?.state ?: ZenteMex.State.IDLE
            if (this.playerState.value != playerState) {
                this.playerState.value = playerState
            }
        }
    var enabled: Boolean = false

    // 아래의 값들은 Player에 공유되는 값으로 사용됨
    @SharedProperty var seekable: Boolean = false
    @SharedProperty var finished: Boolean = false
    @SharedProperty var repeatMode: RepeatMode? = null

    val playerState = UiProperty.create(ZenteMex.State.IDLE)
    open val position = UiProperty.create(0)
    open val duration = UiProperty.create(0)
    open val bufferedPosition = UiProperty.create(0)
    open val repeatModeProperty = UiProperty.create(RepeatMode.ALL)

    val loading = UiProperty.create(false)
    val visible = UiProperty.create(true)

    @SharedProperty
    val controlsVisible = UiProperty.create(false)

    val fullscreen = UiProperty.create(false)
    val muted = UiProperty.create(false)
    val paused = UiProperty.create(false)

    val replaying = UiProperty.create(false)
    val videoSize = UiProperty.create(Pair(0, 0), false)

    val finishBehavior = UiProperty.create(VideoFinishBehavior.REPLAY_VIEW, false)
    val currentIndex = UiProperty.create(0, false)
    val nextVideo = UiProperty.create(Null.nextVideoMeta)

    var controlHideDelay: Long = 300
    var maxDuration: Long = TimeUnit.HOURS.toMillis(6)

    /**
     * The setter can never turn this on before Lollipop, whatever value is passed.
     */
    var workaroundApplied: Boolean = isLollipopOrLater
        set(value) {
            field = value && isLollipopOrLater
        }

    val volume = UiProperty.create(.5f)

    var adPlaying = UiProperty.create(false)

    var liveMode = UiProperty.create(false)

    var playbackSpeed = UiProperty.create(0f)

    var subtitleOn = UiProperty.create(false)

    var adSkippable = UiProperty.create(false)

    var adVisible = UiProperty.create(false)
    val castEvent = UiProperty.create<CastEvent>(CastEvent.None, false)

    val castAvailable = UiProperty.create(false)

    var adContext = TextAdContext()

    val eventDispatcher = UiEventDispatcher()

    @SharedProperty val title = UiProperty.create("")
    @SharedProperty val coverImage = UiProperty.create(Uri.EMPTY)
    @SharedProperty val sprites = UiProperty.create(listOf(Null.sprite))
    @SharedProperty val liveThumbnails = UiProperty.create(listOf<LiveThumbnail>())
    @SharedProperty val castSeekable = UiProperty.create(true)
    @SharedProperty val lowLatency = UiProperty.create(false)
    @SharedProperty val liveDvr = UiProperty.create(false)
    @SharedProperty val liveStatus = UiProperty.create(Null.liveStatus, false)
    @SharedProperty val subtitle = UiProperty.create("")
    @SharedProperty val hasAd = UiProperty.create(false)
    @SharedProperty val nextVideoAvailable = UiProperty.create(false)
    @SharedProperty val audioOnly = UiProperty.create(false)
    @SharedProperty val castable = UiProperty.create(false)
    @SharedProperty val streamType = UiProperty.create(StreamType.CONTENT)
    @SharedProperty val coverDrawable = UiProperty.create(WeakReference(Null.drawable))
    @SharedProperty val relatedList = UiProperty.create(Null.relatedList)

    @SharedProperty
    var controlsShown = UiProperty.create(true)

    @SharedProperty
    var controlsLocked = UiProperty.create(true)

    @SharedProperty
    var seekBarVisible = UiProperty.create(true)

    @SharedProperty
    var replayVisible = UiProperty.create(true)

    var forceVisible = UiProperty.create(false)

    /** Set on the first rendered frame: whether the video is rendered on screen. */
    val firstFrameRendered = UiProperty.create(false)

    /** Set on the first rendered frame: whether the rendered video is portrait. */
    val portraitRendered = UiProperty.create(false)

    /** Height in px of the bottom overlay bar, so other components can sit above it. */
    val bottomHeight = UiProperty.create(0)

    /** Whether the seek bar thumb is drawn in its highlight colour. */
    val highlightThumb = UiProperty.create(false)

    private val playerEventListener: EventListener = object : EventListener {
        override fun onStateChanged(state: ZenteMex.State) {
            // The check skips redundant writes so subscribers are not notified again for the same
            // state.
            if (playerState.value != state) {
                playerState.value = state
            }
        }
    }

    /**
     * Built once by reflection and then reused, so a UiProperty field reassigned after the first
     * access still shows the old instance here.
     */
    val uiProperties: List<Pair<String, UiProperty<*>>> by lazy {
        fun collect(clazz: Class<*>?, properties: MutableList<Pair<String, UiProperty<*>>>): List<Pair<String, UiProperty<*>>> {
            if (clazz == null) {
                return properties
            }

            // Fields whose access or read fails are skipped silently, so a property that cannot be
            // read never appears in the list and is never cleared on detach.
            clazz.declaredFields.forEach { field ->
                runCatching {
                    field.isAccessible = true
                    val fieldValue = field.get(this)
                    if (fieldValue is UiProperty<*>) {
                        properties.add(Pair(field.name, fieldValue))
                    }
                }
            }

            // Walk up the hierarchy so subclass properties are collected too, stopping at
            // PrismUiContext itself or just below Any. Subclass fields come first in the list.
            if (clazz != PrismUiContext::class.java && clazz.superclass != Any::class.java) {
                return collect(clazz.superclass, properties)
            }

            return properties
        }

        collect(this.javaClass, mutableListOf())
    }

    val isAttached: Boolean
        get() = player != null

    @Suppress("UNCHECKED_CAST")
    private fun getSharedProperties(zenteMex: ZenteMex): Map<String, Any?>? {
        return zenteMex.extras.get("PrismUiContext.SharedProperties") as? Map<String, Any?>
    }

    private fun setSharedProperties(zenteMex: ZenteMex, value: Map<String, Any?>?) {
        if (value == null) {
            zenteMex.extras.remove("PrismUiContext.SharedProperties")
        } else {
            zenteMex.extras["PrismUiContext.SharedProperties"] = value
        }
    }

    open fun onAttached() {
    }

    open fun onDetached() {
    }

    private fun ignorePlayer(player: ZenteMex) {
    }

    private fun updateMediaInfo() {
        val zenteMex = player ?: return
        val media = zenteMex.media ?: return
        hasAd.value = media.isLive
        nextVideoAvailable.value = media.hasMultiTrack()
        castable.value = media.isVingo()
        title.value = media.meta.title ?: ""
        coverImage.value = media.mediaResource.coverImage ?: Uri.EMPTY

        val streamSets = media.concatenatedMedia
        if (!streamSets.isNullOrEmpty()) {
            val list = mutableListOf<MediaSprite>()
            streamSets.forEach {
                val sprite = it.mediaResource.sprite
                if (sprite != null) {
                    list.add(sprite)
                }
            }
            // If no stream set carries a sprite, the placeholder keeps the list from being empty.
            if (list.isEmpty()) {
                list.add(Null.sprite)
            }
            sprites.value = list
        } else {
            val sprite = media.mediaResource.sprite
            if (sprite != null) {
                sprites.value = listOf(sprite)
            } else {
                sprites.value = listOf(Null.sprite)
            }
        }
        liveThumbnails.value = media.mediaResource.liveThumbnails

        lowLatency.value = media.mainStreams.any { it.isLowLatency }

        // updateSeekable runs with the default argument here, so low latency is not taken into
        // account at this point.
        updateSeekable()
        seekable = media.isVodOrNonVingo
    }

    private fun resetState() {
        replaying.value = false
        finished = false
        repeatMode = null
        adContext.release()
        hasAd.value = false
        nextVideoAvailable.value = false
        castable.value = false
        title.value = ""
        coverImage.value = Uri.EMPTY
        sprites.value = listOf(Null.sprite)
        lowLatency.value = false
        castSeekable.value = true
        seekable = false
    }

    private fun forEachSharedField(clazz: Class<*>?, body: (Field) -> Unit) {

        if (clazz == null) {
            return
        }

        clazz.declaredFields.forEach { field ->
            if (field.getAnnotation(SharedProperty::class.java) != null) {
                runCatching {
                    field.isAccessible = true
                    body(field)
                }
            }
        }
    }

    private fun notifyAttached() {
        replaying.value = false
        // The subscription lasts until notifyDetached clears all subscribers, so each attach
        // registers a fresh one.
        playerState.subscribe { state ->
            when (state) {
                ZenteMex.State.LOADING -> {
                    resetState()
                }
                ZenteMex.State.LOADED -> {
                    updateMediaInfo()
                }
                ZenteMex.State.FINISHED -> {
                    adContext.release()
                    // When the player finishes, repeatModeProperty is copied into repeatMode, so
                    // the choice is fixed for onVideoFinished.
                    if (repeatMode != repeatModeProperty.value) {
                        repeatMode = repeatModeProperty.value
                    }
                    onVideoFinished()
                }
                else -> {}
            }
        }
        // castAvailable is taken from the ad info flag that disables ad components, and it is
        // false when there is no player or no ad info.
        castAvailable.value = player?.adInfo?.disableAdComponents ?: false
        updateAdContext()
        onAttached()
    }

    open fun onVideoFinished() {

        // Castable or ad-bearing media skips every finish behaviour.
        if (castable.value
                || hasAd.value) {
            return
        }

        // NEXT_VIDEO is chosen only with ALL repeat, a finished flag that is not set and a
        // following entry in nextVideo.
        if (repeatMode == RepeatMode.ALL && !finished && nextVideo.value != Null.nextVideoMeta) {
            finishBehavior.value = VideoFinishBehavior.NEXT_VIDEO
            dispatchEvent { onVideoFinishBehavior(VideoFinishBehavior.NEXT_VIDEO) }
        } else if (repeatMode == RepeatMode.ONE) {
            // A replay that is already pending is not dispatched again, and replaying is reset on
            // LOADING and on attach.
            if (replaying.value) return
            replaying.value = true
            dispatchEvent { onReplayButtonClick(false, ReplayButtonType.NONE) }
        } else {
            finishBehavior.value = VideoFinishBehavior.REPLAY_VIEW
            dispatchEvent { onVideoFinishBehavior(VideoFinishBehavior.REPLAY_VIEW) }
        }
    }

    private fun notifyDetached() {
        uiProperties.forEach {
            it.second.clearSubscribers()
        }
        resetAdContext()
        onDetached()
    }

    private fun updateAdContext() {
        val zenteMex = player ?: return
        val information = adContext.meta
        // Ad playback starts only when meta exists and has not loaded yet, and it gets a copy of
        // the meta.
        if (information != null && !adContext.loaded.value) {
            adContext.onInit(zenteMex, information.copy())
        }
    }

    private fun resetAdContext() {
        // Detaching only pauses the ad context. It is released on LOADING and on FINISHED.
        adContext.pause()
    }

    fun addEventListener(uiEventListener: UiEventListener) {
        if (!eventDispatcher.contains(uiEventListener)) {
            eventDispatcher.add(uiEventListener)
        }
    }

    fun removeEventListener(uiEventListener: UiEventListener) {
        eventDispatcher.remove(uiEventListener)
    }

    fun dispatchEvent(block: UiEventListener.() -> Unit) {
        eventDispatcher.forEachListener(block)
    }


    /**
     * Player 간의 값을 공유하지 위해 {@link SharedProperty}로 annotate 된 모든 프로퍼티 값을
     * {@param zenteMex}의 {@link ZenteMex#extras}에 저장함.
     *
     * Player 간 값을 공유할 때 사용함.
     */
    fun export(zenteMex: ZenteMex) {
        val sharedProperties = mutableMapOf<String, Any?>()

        fun export(c: Class<*>?) {
            if (c == null) {
                return
            }

            // Only fields carrying SharedProperty are written. A UiProperty is stored by its
            // current data and not as the property object, so the receiving context keeps its own
            // subscribers.
            forEachSharedField(c) { field ->
                val value = field.get(this)
                sharedProperties[field.name] = if (value is UiProperty<*>) {
                    value.value
                } else {
                    value
                }
            }

            if (c != PrismUiContext::class.java && c.superclass != Any::class.java) {
                export(c.superclass)
            }
        }

        export(this.javaClass)

        // The whole snapshot replaces any earlier map under the same extras key, and it is not
        // merged.
        setSharedProperties(zenteMex, sharedProperties)
    }

    fun import(zenteMex: ZenteMex) {
        // With no snapshot stored on the player, nothing changes.
        val sharedProperties = getSharedProperties(zenteMex) ?: return

        fun import(c: Class<*>?) {
            if (c == null) {
                return
            }

            forEachSharedField(c) { field ->
                if (!sharedProperties.containsKey(field.name)) {
                    return@forEachSharedField
                }

                val value = sharedProperties[field.name]

                // The field type must be exactly UiProperty, so a field typed as a UiProperty
                // subclass falls to the plain set branch and gets its property object replaced by
                // the raw value.
                if (field.type == UiProperty::class.java) {
                    @Suppress("UNCHECKED_CAST")
                    val property = field.get(this) as? UiProperty<Any?>
                    // A null snapshot value clears the subscribers instead of assigning null, so
                    // the property keeps its previous value.
                    if (value == null) {
                        property?.clearSubscribers()
                    } else {
                        property?.value = value
                    }
                } else {
                    field.set(this, value)
                }
            }

            if (c != PrismUiContext::class.java && c.superclass != Any::class.java) {
                import(c.superclass)
            }
        }

        import(this.javaClass)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun updateSeekable(isLowLatency: Boolean = false) {
        val zenteMex = player

        zenteMex ?: return
        val media = zenteMex.media ?: return

        // A live stream can seek only while it is not casting and not low latency. A non-live
        // stream always defers to isVodOrNonVingo.
        val canSeek = if ((!CastOn.isPlayerCasting(player) && !isLowLatency) || !media.isLive) {
            media.isVodOrNonVingo
        } else {
            false
        }

        castSeekable.value = canSeek
    }

    @SharedProperty
    var mediaDimension: MediaDimension? = null

    /**
     * lowLatency가 아니면 true를 반환합니다.
     */
    open fun isLowLatencyActive(): Boolean {
        // With low latency set, the result is the player's audio-only flag, and it is false with
        // no player attached. Otherwise it is always true.
        if (lowLatency.value) {
            return player?.media?.mainStreams?.firstOrNull()?.isAudioOnly ?: false
        }
        return true
    }


}
