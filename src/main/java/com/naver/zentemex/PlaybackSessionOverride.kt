package com.naver.zentemex

import com.naver.zentemex.analytics.AnalyticsListener
import com.naver.zentemex.player.DataInterceptor
import com.naver.zentemex.player.ErrorInterceptor
import com.naver.zentemex.player.EventListener
import com.naver.zentemex.player.PlaybackParams
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.ZenteMexException
import com.naver.zentemex.player.Transition
import com.naver.zentemex.player.createInterceptor
import io.reactivex.Single
import java.lang.ref.WeakReference

/**
 * 플레이어의 [PlaybackSession]을 덮어쓰기 위한 도우미 클래스
 */
class PlaybackSessionOverride(
        private val source: Source,
        player: ZenteMex
) {
    /**
     * The player is held weakly so a pending override does not keep a released player alive; every
     * action silently does nothing once it has been collected.
     */
    private val playerRef = WeakReference<ZenteMex>(player)

    val player
        get() = playerRef.get()

    private var clearSession: Boolean = false
    private var clearPlayer: Boolean = false
    private var clearListeners: Boolean = false
    private var clearSourceFlag: Boolean = false
    private var loader: Loader? = null
    private var mediaFilter: ((Media) -> Media?)? = null
    private var onStartAction: ((ZenteMex, Media) -> Unit)? = null
    private var onLoadStateAction: ((ZenteMex, Media) -> Unit)? = null
    private var onSaveStateAction: ((ZenteMex, Media) -> Unit)? = null
    private var onStopAction: ((ZenteMex) -> Unit)? = null
    private var onFocusChangedAction: ((ZenteMex, Int, Int) -> Unit)? = null
    private var onErrorAction: ((ZenteMex, ZenteMexException) -> Unit)? = null
    private var paramsBlock: ((Media, PlaybackParams) -> Unit)? = null
    private var transition: Transition? = null

    fun withClearAll(): PlaybackSessionOverride {
        clearSession = true
        clearPlayer = true
        clearListeners = true
        return this
    }

    fun withClearSourceFlag(): PlaybackSessionOverride {
        clearSourceFlag = true
        return this
    }

    fun withParamsBlock(block: (Media, PlaybackParams) -> Unit): PlaybackSessionOverride {
        paramsBlock = block
        return this
    }

    fun withLoader(loader: Loader): PlaybackSessionOverride {
        this.loader = loader
        return this
    }

    fun withMediaFilter(filter: (Media) -> Media?): PlaybackSessionOverride {
        mediaFilter = filter
        return this
    }

    fun withOnStartAction(block: (ZenteMex, Media) -> Unit): PlaybackSessionOverride {
        onStartAction = block
        return this
    }

    fun withOnLoadStateAction(block: (ZenteMex, Media) -> Unit): PlaybackSessionOverride {
        onLoadStateAction = block
        return this
    }

    fun withOnSaveStateAction(block: (ZenteMex, Media) -> Unit): PlaybackSessionOverride {
        onSaveStateAction = block
        return this
    }

    fun withOnStopAction(block: (ZenteMex) -> Unit): PlaybackSessionOverride {
        onStopAction = block
        return this
    }

    fun withOnFocusChangedAction(block: (ZenteMex, Int, Int) -> Unit): PlaybackSessionOverride {
        onFocusChangedAction = block
        return this
    }

    fun withOnErrorAction(block: (ZenteMex, ZenteMexException) -> Unit): PlaybackSessionOverride {
        onErrorAction = block
        return this
    }

    /**
     * 세션 교체 시 플레이어에 적용할 [Transition]을 지정합니다.
     */
    fun withTransition(transition: Transition): PlaybackSessionOverride {
        this.transition = transition
        return this
    }

    private val features = LinkedHashSet<Feature>()
    private val removedFeatures = LinkedHashSet<Feature>()
    fun addFeature(feature: Feature): PlaybackSessionOverride {
        features.add(feature)
        return this
    }

    fun addRemovedFeature(feature: Feature): PlaybackSessionOverride {
        removedFeatures.add(feature)
        return this
    }

    private val eventListeners = mutableListOf<EventListener>()
    private val analyticsListeners = mutableListOf<AnalyticsListener>()
    private val errorInterceptors = mutableListOf<ErrorInterceptor>()
    private val dataInterceptors = mutableListOf<DataInterceptor>()

    fun addEventListener(listener: EventListener): PlaybackSessionOverride {
        eventListeners.add(listener)
        return this
    }

    fun addAnalyticsListener(listener: AnalyticsListener): PlaybackSessionOverride {
        analyticsListeners.add(listener)
        return this
    }

    fun addErrorInterceptor(interceptor: ErrorInterceptor): PlaybackSessionOverride {
        errorInterceptors.add(interceptor)
        return this
    }

    fun addDataInterceptor(interceptor: DataInterceptor): PlaybackSessionOverride {
        dataInterceptors.add(interceptor)
        return this
    }

    fun addDataInterceptorBlock(
            block: (DataInterceptor.Request, (DataInterceptor.Request) -> DataInterceptor.Response?) -> DataInterceptor.Response?
    ): PlaybackSessionOverride {
        // The block may return null (no interception), so it is wrapped directly rather than
        // through createInterceptor, whose lambda must always return a Response.
        dataInterceptors.add(object : DataInterceptor {
            override fun intercept(
                request: DataInterceptor.Request,
                executeRequest: (DataInterceptor.Request) -> DataInterceptor.Response
            ): DataInterceptor.Response? = block(request, executeRequest)
        })
        return this
    }

    // 이벤트 기록은 하지 않습니다.
    private fun recordEvent(msg: String) {
    }

    fun wrapSession(session: PlaybackSession): PlaybackSession =
            Override(session)

    /**
     * 설정된 [source]로 세션을 교체합니다.
     */
    fun attach() {
        attachSession(false)
    }

    /**
     * 설정된 [source]로 세션을 교체하고 재생합니다.
     */
    fun attachAndPlay() {
        attachSession(true)
    }

    /**
     * Runs at most once per instance: the reference is cleared at the end even when the player was
     * already gone, so later attach calls do nothing.
     */
    private fun attachSession(playWhenReady: Boolean) {
        playerRef.get()?.also { player ->
            val currentSession = player.session
            // An existing session is reused and only wrapped (an earlier override's own session,
            // so overrides replace each other); the factory, then the default session, are used
            // only when the player has none.
            val newSession = (currentSession as? Override)?.session ?: currentSession ?: ZenteMex
                    .Companion
                    .installedConfigurationOrThrow
                    .playbackSessionFactory?.createSession(source) ?: DefaultPlaybackSession()
            transition?.also { player.transition = it }
            // The wrapped session stays installed, because the source loads asynchronously and its
            // hooks must still apply when the media has loaded.
            player.session = wrapSession(newSession)
            player.loadSourceDefault(source)
            if (playWhenReady) {
                player.play()
            }
        }
        // release memory
        playerRef.clear()
    }

    /**
     * 각각의 이벤트에 동작을 정의하여 세션의 정책을 덮어쓰기 위한 [PlaybackSession] 클래스.
     */
    inner class Override(val session: PlaybackSession) : PlaybackSession {

        /**
         * 세션이 시작될 때 동작합니다.
         */
        override fun onMediaLoaded(player: ZenteMex, media: Media) {
            recordEvent("onStart")

            session.onMediaLoaded(player, media)
            onStartAction?.invoke(player, media)

            // Listeners and interceptors are added on every media load and removed in
            // onPlayerReleased; adding the same instance twice depends on how the player handles
            // duplicates.
            eventListeners.forEach(player::addListener)
            analyticsListeners.forEach(player::addAnalyticsListener)
            errorInterceptors.forEach(player::addErrorInterceptor)
            dataInterceptors.forEach(player::addDataInterceptor)
            // The block runs only when the player already has playback params; otherwise it is
            // skipped without error.
            paramsBlock?.also { block ->
                player.playbackParams?.also { params ->
                    block.invoke(media, params)
                }
            }

            // The ad loader is cleared only after withClearAll, which sets all three flags
            // together.
            if (clearSession && clearPlayer && clearListeners) {
                player.adLoader = null
            }
            if (clearSourceFlag) {
                player.audioFocusHandler = null
            }
        }

        /**
         * 세션이 종료될 때 동작합니다.
         */
        override fun onPlayerReleased(player: ZenteMex) {
            recordEvent("onStop")

            session.onPlayerReleased(player)
            onStopAction?.invoke(player)

            eventListeners.forEach(player::removeListener)
            analyticsListeners.forEach(player::removeAnalyticsListener)
            errorInterceptors.forEach(player::removeErrorInterceptor)
            dataInterceptors.forEach(player::removeDataInterceptor)
        }

        /**
         * 플레이어의 우선순위가 바뀔 때 동작합니다.
         */
        override fun onPriorityChanged(player: ZenteMex, priority: Int, previousPriority: Int) {
            recordEvent("onPlayerFocusChanged")

            session.onPriorityChanged(player, priority, previousPriority)
            onFocusChangedAction?.invoke(player, priority, previousPriority)
        }

        /**
         * 새로운 [source]에 대한 [Loader]를 요청합니다.
         */
        override fun createLoader(player: ZenteMex, source: Source): Loader {
            recordEvent("onLoad")

            // Loader precedence: the one set with withLoader, then the wrapped session's, then the
            // configured default.
            val l = loader
                    ?: session.createLoader(player, source)
                    ?: ZenteMex
                    .Companion
                    .installedConfigurationOrThrow
                    .mediaLoader

            // Features and removed features are passed as the live sets, so features added after
            // this call still reach the loader.
            return FilterLoader(l, mediaFilter, features, removedFeatures)
        }

        /**
         * 플레이어 상태를 저장할 때 동작합니다.
         */
        override fun onMediaEnded(player: ZenteMex, media: Media) {
            recordEvent("onSavePlayerState")

            session.onMediaEnded(player, media)
            onSaveStateAction?.invoke(player, media)
        }

        /**
         * 플레이어 상태를 불러올 때 동작합니다.
         */
        override fun onMediaStarted(player: ZenteMex, media: Media) {
            recordEvent("onLoadPlayerState")

            session.onMediaStarted(player, media)
            onLoadStateAction?.invoke(player, media)
        }

        /**
         * [ZenteMexException]가 발생했을때 동작합니다.
         */
        override fun onError(player: ZenteMex, error: ZenteMexException) {
            recordEvent("onError")

            session.onError(player, error)
            onErrorAction?.invoke(player, error)
        }
    }

    /**
     * [PlaybackSessionOverride]전용 [Loader].
     */
    class FilterLoader(
            val loader: Loader,
            val mediaFilter: ((Media) -> Media?)?,
            val addedFeatures: Set<Feature>,
            val removedFeatures: Set<Feature>
    ) : Loader {
        /**
         * [Loader]를 통한 자원 로드. 각 feature를 교체 혹은 삭제합니다.
         */
        override fun load(source: Source, param: Loader.Parameter): Single<Media> = loader.load(source, param)
                .map { media ->
                    val finalMedia = mediaFilter?.invoke(media) ?: media
                    // Inside this block, features refers to the media's own feature set: removed
                    // ones are dropped first, then added ones are put in, so a feature in both
                    // sets ends up present.
                    val addFeaturesFilter: Media.() -> Media = {
                        toBuilder()
                                .setFeatures(features.filter { it !in removedFeatures }
                                        .toMutableSet()
                                        .apply { addAll(addedFeatures) })
                                .build()
                    }
                    // With no feature changes the filtered media is returned untouched, without
                    // rebuilding.
                    if (addedFeatures.isEmpty() && removedFeatures.isEmpty()) finalMedia
                    else {
                        // An empty concatenated list is treated like null, so the top-level media
                        // is rebuilt without touching it.
                        val newConcatenatedMedia = finalMedia.concatenatedMedia?.takeIf { it.isNotEmpty() }
                                ?.map { m -> m.addFeaturesFilter() }
                        val newMedia = if (newConcatenatedMedia != null)
                            finalMedia.toBuilder().setConcatenatedMedia(newConcatenatedMedia).build() else finalMedia
                        // Features are applied to each concatenated item and then to the outer
                        // media as well.
                        newMedia.addFeaturesFilter()
                    }
                }
    }
}
