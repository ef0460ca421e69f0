package com.naver.zentemex.metadata

import com.naver.zentemex.Media
import com.naver.zentemex.api.NotOkHttp
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.EventListener
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.quality.VideoQuality
import com.naver.zentemex.utils.StopWatch
import com.naver.zentemex.utils.plusAssign
import com.naver.zentemex.utils.io
import com.naver.zentemex.utils.toLowerCaseUs
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class MetaPlatformProvider(
    private val componentTypes: List<String>,
    private val tolerance: Long = 250,
    private val allowCache: Boolean = true) : MetadataProvider {

    private class Component(val type: String, val time: LongRange, val url: String) {
        val tracks = mutableListOf<MetaTrack>()
    }

    companion object {
        private const val LOG_TAG = "MetaPlatform"

        private val PLAYABLE_STATES = setOf(
            ZenteMex.State.LOADED,
            ZenteMex.State.INITIAL_BUFFERING,
            ZenteMex.State.PLAYING,
            ZenteMex.State.PAUSED
        )

        private val EMPTY_COMPONENT = MetaComponent("", "", "", "", false, null, listOf())
    }

    constructor(vararg componentTypes: String) : this(componentTypes.toList())

    private val eventHandler = EventHandler()
    private val disposables = CompositeDisposable()
    private val stopWatch = StopWatch()
    private var observer: ((List<Metadata>) -> Unit)? = null
    private val metadataList = mutableListOf<MetaPlatformMetadata>()

    private var player: ZenteMex? = null

    private val hasPlayer get() = player != null

    private var updateDisposable: Disposable? = null
    private val components = mutableListOf<Component>()
    private var isPlayingAd = false

    override fun start(player: ZenteMex, media: Media, observer: (List<Metadata>) -> Unit) {
        Logger.debug(LOG_TAG, "start...")

        // The builder only collects the accepted component types for the log line.
        with(StringBuilder()) {
            media.api.policies?.forEach { policyType ->
                if (policyType is MetaPolicy && policyType.componentType in componentTypes) {
                    this.append('`').append(policyType.componentType).append("` ")
                    // Each component covers the whole Long range, so it matches any position.
                    components.add(Component(policyType.componentType, Long.MIN_VALUE..Long.MAX_VALUE, policyType.url))
                }
            }

            // With no allowed policy, no listener or timer is set up and player stays null, so
            // stop does nothing.
            if (components.isEmpty()) {
                Logger.debug(LOG_TAG, "start...fail: No such allowed MetaPolicy.")
                return
            }

            Logger.debug(LOG_TAG, "start: $this")
        }

        this.player = player
        this.observer = observer
        this.isPlayingAd = player.isContentPlaying

        player.addListener(eventHandler)
        // With the default tolerance of 250 ms, this polls four times a second on the main thread,
        // starting at once.
        val disposable = Observable.interval(0, tolerance, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe {
                update()
            }

        // Cleared in stop, which ends the polling.
        disposables += disposable
    }

    inner class EventHandler : EventListener {
        override fun onStateChanged(state: ZenteMex.State) {
            // The stop watch counts only time spent playing outside ads. It is the source of
            // "watchtime" events.
            if (state == ZenteMex.State.PLAYING && !isPlayingAd) {
                stopWatch.start()
            } else {
                stopWatch.pause()
            }
        }

        override fun onTimelineChanged(isPlayingAd: Boolean) {
            this@MetaPlatformProvider.isPlayingAd = isPlayingAd
            if (isPlayingAd) {
                stopWatch.pause()
            } else {
                player?.let {
                    if (it.state == ZenteMex.State.PLAYING) {
                        stopWatch.start()
                    }
                }
            }
        }

        override fun onVideoQualityChanged(videoQuality: VideoQuality) {
            super.onVideoQualityChanged(videoQuality)
        }

        override fun onSeekStarted(position: Long, isSeekByUser: Boolean) {
            update()
        }
    }

    private fun requestMetadata(position: Long, onUpdated: () -> Unit) {
        // Only one batch of requests runs at a time. Calls made while a batch is in flight are
        // dropped, and the next poll tick retries.
        if (updateDisposable != null) {
            return
        }

        // Fetch only components whose range holds the position and which have no tracks yet. A
        // component that already has tracks is never fetched again unless its tracks are cleared.
        val updates = components.mapIndexedNotNull { index, component ->
            if (position in component.time && component.tracks.isEmpty()) {
                Logger.verbose(LOG_TAG, "should request metadata @$position #$index")
                NotOkHttp.httpGet(component.url, logTag = LOG_TAG)
                    .executeAsSingle()
                    .map {
                        val json = JSONObject(it.body)
                        val array = json.getJSONArray("tracks")
                        parseTracks(array)
                    }
                    .onErrorReturn { emptyList() }
                    .map { index to it }
            } else {
                null
            }
        }

        if (updates.isEmpty()) {
            return
        }

        // The zip yields an untyped array, so each result carries its component index to be
        // matched back below.
        updateDisposable = Single.zip(updates) { it }
            .io()
            .subscribe({ array ->
                updateDisposable = null

                if (hasPlayer) {
                    // Cast each entry back to the index and track list pair built above.
                    val trackMap = array.mapNotNull { it as? Pair<Int, List<MetaTrack>> }

                    trackMap.forEach {
                        // getOrNull skips an index that is no longer in the list.
                        components.getOrNull(it.first)?.also { component ->
                            component.tracks.clear()
                            component.tracks.addAll(it.second)
                            Logger.info(
                                LOG_TAG,
                                "META updated: `${component.type}` ${component.url}, #${it.first} tracks: ${component.tracks.size}"
                            )
                        }
                    }

                    // The player position is read again here because time has passed while the
                    // requests ran.
                    onUpdated()
                }
            }, {
                updateDisposable = null
                Logger.warn(LOG_TAG, "Failed to update META")
            })
    }

    private fun update() {
        if (!hasPlayer) {
            return
        }
        val player = this.player ?: return

        if (player.isContentPlaying) {
            return
        }

        if (player.state !in PLAYABLE_STATES) {
            return
        }

        val position = player.currentPosition
        updateMetadata(position)
        requestMetadata(position) {
            updateMetadata(player.currentPosition)
        }
    }

    private fun updateMetadata(position: Long) {
        if (!allowCache) {
            // When caching is off, tracks of components outside the position are dropped so they
            // are fetched again later.
            components.filter { position !in it.time }.forEach {
                it.tracks.clear()
            }
        }

        val watchTime = stopWatch.elapsedTime
        val newMetadataList = components.filter { position in it.time }
            .filter { it.tracks.isNotEmpty() }
            .map { component ->
                val metaComponent: MetaComponent? = component.tracks
                    .mapNotNull { it.componentList.firstOrNull { it.type == component.type } }
                    .firstOrNull()

                val events = metaComponent?.events?.filter {
                    // the event's time type is compared in lowercase
                    val time = when (it.type.toLowerCaseUs()) {
                        "mediatime" -> position
                        "watchtime" -> watchTime
                        else -> Long.MIN_VALUE
                    }
                    it.time.containsTime(time)
                } ?: listOf()

                // If no track has a component of this type, it is still reported with
                // EMPTY_COMPONENT, this type and no events.
                MetaPlatformMetadata((metaComponent ?: EMPTY_COMPONENT).copy(type = component.type, events = events))
            }

        // A change is any difference in count, a new type absent before, or different events for
        // the same type. The observer is called only on a change.
        val changed = metadataList.size != newMetadataList.size ||
                newMetadataList.any { new ->
                    metadataList.firstOrNull { new.type == it.type }?.let {
                        it.events != new.events
                    } ?: true
                }

        if (changed) {
            this.metadataList.clear()
            this.metadataList.addAll(newMetadataList)

            if (Logger.isEnabled()) {
                this.metadataList.forEach {
                    Logger.info(LOG_TAG,
                        "metadata changed: `${it.componentType}`: ${it.events.joinToString(", ") { it.description }}"
                    )
                }
            }

            // The observer receives this provider's own list, which is cleared and refilled on the
            // next change.
            observer?.invoke(metadataList)
        }
    }

    override fun stop() {
        // stop does nothing unless start got as far as setting the player.
        player?.let {
            Logger.debug(LOG_TAG, "stop")
            metadataList.clear()
            stopWatch.reset()
            disposables.clear()
            // Disposing the batch in flight keeps its results from being written after stop.
            updateDisposable?.dispose()
            updateDisposable = null
            it.removeListener(eventHandler)
            observer = null
            components.clear()
            player = null
            isPlayingAd = false
        }
    }
}
