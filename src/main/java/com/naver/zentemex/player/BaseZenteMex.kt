package com.naver.zentemex.player

import android.content.Context
import com.naver.zentemex.MediaText
import com.naver.zentemex.MultiTrack
import com.naver.zentemex.PlaybackSession
import com.naver.zentemex.analytics.AnalyticsListener
import com.naver.zentemex.live.LiveProvider
import com.naver.zentemex.live.LiveStatus
import com.naver.zentemex.metadata.Metadata
import com.naver.zentemex.metadata.MetadataProvider
import com.naver.zentemex.player.quality.VideoQuality
import com.naver.zentemex.utils.asVideoQualities
import com.naver.zentemex.videoadvertise.AdDisplayContainer
import com.naver.zentemex.videoadvertise.AdLoader
import com.naver.zentemex.videoadvertise.AdRenderingSetting
import com.naver.zentemex.videoadvertise.StreamDisplayContainer
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet

/**
 * A base [ZenteMex] implementation that holds the common player properties,
 * listeners and interceptors.
 * See [ZenteMex] if you want to customize the external functions.
 */
abstract class BaseZenteMex : ZenteMex {
    /**
     * Taken once at construction from the shared player context.
     */
    override val context: Context =
        ZenteMex.installedConfigurationOrThrow.context

    override var session: PlaybackSession? = null
    override val extras: MutableMap<String, Any?> = hashMapOf()

    /**
     * Get the current state of the player.
     */
    override var state: ZenteMex.State = ZenteMex.State.IDLE
        set(value) {
            // Setting the current state again is a no-op. onStateChanged sees the new value
            // already stored, and receives the old one as previousState.
            if (field != value) {
                val old = field
                field = value
                onStateChanged(value, old)
            }
        }

    override var playbackParams: PlaybackParams? = null
    override var audioSink: AudioSink? = null
    override var adLoader: AdLoader? = null
    override var adDisplayContainer: AdDisplayContainer? = null
    override var streamDisplayContainer: StreamDisplayContainer? = null
    override var adRenderingSetting: AdRenderingSetting? = null

    /**
     * Get the error that caused the failure of the player.
     */
    override var exception: ZenteMexException? = null

    override var liveProvider: LiveProvider? = null
    override var liveStatus: LiveStatus? = null
    override var metadataProvider: MetadataProvider? = null
    override val metadata: MutableList<Metadata> = mutableListOf()
    override var audioFocusHandler: AudioFocusHandler? = null

    /**
     * Get or set the current transition of the player.
     * See [Transition] class for details.
     */
    override var transition: Transition? = null

    /**
     * Get the current latency of the player.
     */
    override var latency: Long = -1

    /**
     * These lists are computed on every read and are empty, never null, when there is no media or
     * no video track group.
     */
    override val multiTracks: List<MultiTrack>
        get() = media?.multiTrackSet?.multiTracks ?: emptyList()
    override val subtitles: List<MediaText>
        get() = media?.mediaTexts ?: emptyList()
    /**
     * Only the first video track group supplies the qualities.
     */
    override val videoQualities: List<VideoQuality>
        get() = videoTrackGroups.firstOrNull()?.let { asVideoQualities(it) } ?: emptyList()

    /**
     * Event listeners go through the dispatcher, while interceptors and analytics listeners use
     * copy-on-write collections, so they can be changed while being iterated.
     */
    private val dispatcher = EventListener.Dispatcher()
    val errorInterceptors = CopyOnWriteArrayList<ErrorInterceptor>()
    val dataInterceptors = CopyOnWriteArrayList<DataInterceptor>()
    val analyticsListeners = CopyOnWriteArraySet<AnalyticsListener>()

    override fun addListener(listener: EventListener): Boolean {
        return dispatcher.add(listener)
    }

    override fun removeListener(listener: EventListener): Boolean {
        return dispatcher.remove(listener)
    }

    override fun addAnalyticsListener(analyticsListener: AnalyticsListener): Boolean {
        return analyticsListeners.add(analyticsListener)
    }

    override fun removeAnalyticsListener(analyticsListener: AnalyticsListener): Boolean {
        return analyticsListeners.remove(analyticsListener)
    }

    /**
     * Interceptors keep insertion order, and adding one that is already present is ignored, so
     * each runs at most once per pass.
     */
    override fun addErrorInterceptor(interceptor: ErrorInterceptor) {
        if (!errorInterceptors.contains(interceptor)) {
            errorInterceptors.add(interceptor)
        }
    }

    override fun removeErrorInterceptor(interceptor: ErrorInterceptor) {
        errorInterceptors.remove(interceptor)
    }

    /**
     * The same de-duplication applies to data interceptors.
     */
    override fun addDataInterceptor(interceptor: DataInterceptor) {
        if (!dataInterceptors.contains(interceptor)) {
            dataInterceptors.add(interceptor)
        }
    }

    override fun removeDataInterceptor(interceptor: DataInterceptor) {
        dataInterceptors.remove(interceptor)
    }

    override fun sendPrivateEvent(name: String, data: Any?) {
        dispatcher.onPrivateEvent(name, data)
    }

    /**
     * The volume multiplier, read from and written to volumeLevel (1f is full volume). Values are
     * not clamped.
     */
    override var volume: Float
        get() = volumeLevel
        set(value) {
            volumeLevel = value
        }

    /**
     * Runs the block against the dispatcher, so a single call reaches every registered
     * EventListener.
     */
    fun dispatchEvents(block: EventListener.() -> Unit) {
        dispatcher.block()
    }

    /**
     * Volume of the player as a multiplier; [volume] reads and writes this value.
     */
    abstract var volumeLevel: Float

    open fun onStateChanged(state: ZenteMex.State, previousState: ZenteMex.State) {
    }
}
