package com.naver.zentemex.offline

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import androidx.annotation.IntRange
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.drm.OfflineLicenseHelper
import com.google.android.exoplayer2.offline.DefaultDownloadIndex
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.scheduler.Requirements
import com.naver.exoplayer.preloader.CacheKeys
import com.naver.zentemex.ContentProtection
import com.naver.zentemex.Feature
import com.naver.zentemex.Loader
import com.naver.zentemex.MediaStream
import com.naver.zentemex.MediaText
import com.naver.zentemex.ProtectionSystem
import com.naver.zentemex.Source
import com.naver.zentemex.utils.isProtectionSystemSupported
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.offline.downloader.DrmSupportedDownloaderFactory
import com.naver.zentemex.offline.downloader.FileDownloader
import com.naver.zentemex.player.MediaStreamSelector
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.exocompat.ExtendedMediaCodecSelector
import com.naver.zentemex.player.exocompat.ExtendedRenderersFactory
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.player.upstream.createFactory
import com.naver.zentemex.scheduler.runOnHandler
import com.naver.zentemex.security.parseSecureHlsDownloadUri
import com.naver.zentemex.utils.DrmUtils
import com.naver.zentemex.utils.toUriFromFile
import io.reactivex.Single
import java.io.IOException
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import com.google.android.exoplayer2.offline.DownloadManager as ExoDownloadManager
import com.naver.exoplayer.cache.getCoverDir
import com.naver.exoplayer.cache.getCoverFile
import com.naver.exoplayer.cache.getDatabaseProvider
import com.naver.exoplayer.cache.getOfflineFile
import com.naver.exoplayer.cache.getSubtitleFile
import com.naver.exoplayer.cache.getSubtitlesDir
import com.naver.exoplayer.cache.getSubtitlesDirFor
import com.naver.zentemex.utils.isContentProtectionSupported

@SuppressLint("StaticFieldLeak")
object DownloadManager {
    private const val TAG = "DownloadManager"
    private const val SERVICE_CLASS_NAME_KEY: String =
        "com.naver.zentemex.offline.DOWNLOAD_SERVICE_CLASS_NAME"

    val context: Context = ZenteMex.installedConfigurationOrThrow.application.applicationContext

    val downloadServiceClass: Class<out BaseDownloadService> by lazy {
        findServiceClass()
    }


    private fun findServiceClass(): Class<out BaseDownloadService> {
        val serviceInfo =
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        // The service class name is read from the application's manifest meta-data under
        // SERVICE_CLASS_NAME_KEY.
        val className = serviceInfo.metaData.getString(SERVICE_CLASS_NAME_KEY)
        return if (className != null) {
            // This throws if the declared class is missing or does not extend BaseDownloadService.
            Class.forName(className).asSubclass(BaseDownloadService::class.java)
        } else {
            error("Failed to find DownloadService class. It must be declared in the manifest.")
        }
    }

    /**
     * @param listener
     * @see Listener
     */
    fun addListener(listener: Listener) {
        listeners += listener
    }

    /**
     * @param listener
     * @see Listener
     */
    fun removeListener(listener: Listener) {
        listeners -= listener
    }

    fun pauseDownloads() {
        DownloadService.sendPauseDownloads(context, downloadServiceClass, /* foreground=*/false)
    }

    /**
     * A copy-on-write set lets listeners be added or removed while the handler thread is iterating
     * over it.
     */
    private val listeners = CopyOnWriteArraySet<Listener>()

    val engine: ExoDownloadManager by lazy {
        createEngine()
    }

    fun ensureStorageSpace(@IntRange(from = 0, to = 100) minStorageSpacePercentage: Int) {
        val cacheDir = context.cacheDir
        // The usable share of the cache volume is expressed as a whole percentage, rounded down.
        // For example, 15 GB usable out of 64 GB gives 23, so a minimum of 25 throws.
        val usablePercentage = (cacheDir.usableSpace * 100 / cacheDir.totalSpace).toInt()
        if (usablePercentage < minStorageSpacePercentage) {
            throw NotEnoughSpaceException(usablePercentage, minStorageSpacePercentage)
        }
    }

    /**
     * live stream 또는 Ad인 경우 mediaId를 취득하지 못하여 exception이 발생한다.
     *
     * @return 다운로드 요청된 mediaId
     */
    fun download(
        source: Source,
        params: DownloadParams = VideoDownloadParams(),
        loader: Loader = ZenteMex.installedConfigurationOrThrow.mediaLoader
    ): Single<String?> =
        Single.fromCallable {
            // The space check runs before any loading, and only when a positive percentage is set.
            // A value of 0 skips it.
            if (params.minStorageSpacePercentage > 0) {
                ensureStorageSpace(params.minStorageSpacePercentage)
            }
            if (params !is VideoDownloadParams) {
                error("'params' must be 'VideoDownloadParams'.")
            }
            val media = loader.load(source).blockingGet()
            // Ads and live media have no usable id, so the download fails here with an exception
            // inside the Single.
            val mediaId = requireNotNull(
                if (!media.isAd && !media.isLive) media.meta.mediaId else null
            ) {
                "Failed to get mediaId from Media. id: ${media.meta.mediaId}, isAd: ${media.isAd}, isLive: ${media.isLive}"
            }

            val mediaTexts = media.mediaTexts?.map { mediaText ->
                val uri = mediaText.uri
                if (uri != null) {
                    val subFile = getSubtitleFile(context, mediaId, uri)
                    val subtitlesDownloader = FileDownloader(uri, subFile)

                    // Any earlier subtitle file is removed before downloading again. On failure,
                    // the text keeps its remote URI and the download continues.
                    runCatching {
                        subtitlesDownloader.remove()
                        subtitlesDownloader.download(null)
                    }.fold(
                        onSuccess = {
                            mediaText.copy(uri = subFile.toUriFromFile())
                        },
                        onFailure = {
                            Logger.error(TAG, "Failed to download subtitles.", it)
                            mediaText
                        }
                    )
                } else mediaText

            }

            // Only the first stream set is considered. When there is none, the selector receives
            // an empty list.
            val stream =
                MediaStreamSelector.selectStream(
                    media.streamSets.firstOrNull()?.mediaStreams ?: emptyList(),
                    params.preferredResolution,
                    MediaStreamSelector.SelectionPolicy.DEFAULT_HIGH
                )

            val httpDataSourceFactory = createFactory(ZenteMex.installedConfigurationOrThrow.userAgent)
            // Non-video tracks are stored with resolution 0.
            val resolution = (stream.track as? VideoTrack)?.resolution ?: 0
            val contentProtections = stream.contentProtections
            val secureParameters = stream.secureParameters ?: emptyMap()
            val mediaItem = buildMediaItem(stream, mediaId, media.meta.title)

            val renderersFactory = ExtendedRenderersFactory(context).apply {
                setMediaCodecSelector(ExtendedMediaCodecSelector(Feature.supportedFeatures()))
            }
            val downloadHelper =
                DownloadHelper.forMediaItem(
                    context,
                    mediaItem,
                    renderersFactory,
                    httpDataSourceFactory
                )
            // The helper is released in finally, whether preparation, track selection, the cover
            // download or license acquisition throws.
            val request = try {
                downloadHelper.prepare()
                selectTracks(downloadHelper)
                // Whether or not the cover is downloaded locally, a missing cover is stored as
                // Uri.EMPTY.
                val coverUri = if (params.downloadCoverImage) {
                    val coverImageUri = media.mediaResource.coverImage ?: Uri.EMPTY
                    downloadCoverImage(mediaId, coverImageUri)
                } else {
                    media.mediaResource.coverImage ?: Uri.EMPTY
                }
                downloadHelper.getDownloadRequest(
                    mediaId,
                    createDownloadMeta(
                        mediaItem,
                        coverUri,
                        resolution,
                        params,
                        secureParameters,
                        contentProtections,
                        mediaTexts,
                        stream.downloadUri.parseSecureHlsDownloadUri().second
                    ).toByteArray()
                ).let {
                    // The license is fetched after the request is built, because the keySetId is
                    // added by copying the finished request.
                    if (params.licenseRequired) acquireOfflineLicense(downloadHelper, it, contentProtections) else it
                }
            } finally {
                downloadHelper.release()
            }
            // The request goes to the declared download service with foreground set to true.
            DownloadService.sendAddDownload(context, downloadServiceClass, request, true)
            // The id is already known to be non-null here, because requireNotNull passed above.
            if (!media.isAd && !media.isLive) media.meta.mediaId else null
        }

    /**
     * @param mediaId request.id
     * @param remoteUri 미디어 썸네일(remote uri)
     * @return 로컬 저장소로 저장된 파일 uri. 다운로드에 실패하면 remoteUri를 그대로 반환한다.
     */
    fun downloadCoverImage(mediaId: String, remoteUri: Uri): Uri {
        var coverUri: Uri = remoteUri
        val path = remoteUri.path
        // Cover images without a path are not fetched, and the remote URI is returned unchanged.
        if (path.isNullOrEmpty().not()) {
            val coverFile = getCoverFile(context, mediaId)
            val coverImageDownloader = FileDownloader(remoteUri, coverFile)
            runCatching {
                // The old cover file is removed before the new download. If the download fails,
                // the remote URI is kept.
                coverImageDownloader.remove()
                coverImageDownloader.download(null)
            }.onSuccess {
                coverUri = coverFile.toUriFromFile()
            }.onFailure {
                // thumbImage download failure하는 경우 무시
                Logger.error(TAG, "Failed to download cover image.", it)
            }
        }
        return coverUri
    }

    private val exoListener = ExoDownloadManagerListener()
    private val initialized = AtomicBoolean(false)
    private val config = AtomicReference(DownloadConfig())
    /**
     * By default, downloads require a network connection.
     */
    private val requirementFlags = AtomicInteger(DownloadRequirement.NETWORK.flag)
    private val engineRequirementFlags = AtomicInteger(0)
    private val _state = AtomicReference(State.NONE)
    private val _downloads = ConcurrentHashMap<String, Download>()


    val engineRequirements: Set<DownloadRequirement>
        get() = DownloadRequirement.toRequirements(engineRequirementFlags.get())

    var requirements: Set<DownloadRequirement>
        get() = DownloadRequirement.toRequirements(requirementFlags.get())
        set(value) {
            val flags = value.toRequirementFlags()
            requirementFlags.set(flags)
            // The new flags are stored immediately and passed to the engine later on the handler
            // thread.
            eventHandler.updateRequirementFlags(flags)
        }

    val state: State
        get() = _state.get()

    var downloadConfig: DownloadConfig
        get() = config.get()
        set(value) {
            config.set(value)
            // The engine picks up the new limits on the handler thread, and the progress polling
            // restarts with the new interval.
            eventHandler.updateConfig(value)
        }

    private fun createEngine(): ExoDownloadManager {
        val downloadManager = ExoDownloadManager(
            context,
            DefaultDownloadIndex(getDatabaseProvider(context)),
            DrmSupportedDownloaderFactory()
        ).apply {
            addListener(this@DownloadManager.exoListener)
            // The engine's unmet requirements are recorded at creation, so engineRequirements is
            // correct before any change callback arrives.
            this@DownloadManager.engineRequirementFlags.set(notMetRequirements)
        }
        return downloadManager
    }

    private fun createDownloadMeta(
        mediaItem: MediaItem,
        coverImageUri: Uri = Uri.EMPTY,
        resolution: Int = 0,
        params: DownloadParams,
        secureParameters: Map<String, String>,
        contentProtections: List<ContentProtection>?,
        mediaTexts: List<MediaText>?,
        md5: String? = null
    ): DownloadMeta {

        // buildMediaItem always sets a URI, so playbackProperties is expected to be present here.
        val localConfig = checkNotNull(mediaItem.playbackProperties) {
            "'playbackProperties' must not be null."
        }
        // The first protection system that is supported decides the offline file. Without one,
        // offlineFile is null.
        val protectionSystem: ProtectionSystem? = if (contentProtections != null) {
            contentProtections.firstOrNull { it.protectionSystem?.let { ps -> isProtectionSystemSupported(ps) } == true }?.protectionSystem
        } else null


        val localContentUri = localConfig.uri
        val offlineFile =
            if (protectionSystem != null) getOfflineFile(
                context,
                protectionSystem,
                mediaItem.mediaId
            ) else null
        val title = mediaItem.mediaMetadata.title?.toString()
        // Params other than VideoDownloadParams default to requiring a license.
        val licenseRequired = (params as? VideoDownloadParams)?.licenseRequired ?: true

        val offlineConfig = DownloadMeta(
            uri = localContentUri,
            file = offlineFile,
            md5 = md5,
            title = title,
            coverImageUri = coverImageUri,
            resolution = resolution,
            licenseRequired = licenseRequired,
            secureParameters = secureParameters,
            contentProtections = contentProtections,
            mediaTexts = mediaTexts
        )
        return offlineConfig
    }

    /**
     * @param stream 다운로드할 stream
     * @param mediaId 미디어 id
     * @param title 미디어 title
     * @param keySetId offline license keySetId
     *
     * @return 서비스로 전달할  mediaItem.
     */
    private fun buildMediaItem(
        stream: MediaStream,
        mediaId: String,
        title: String? = null,
        keySetId: ByteArray? = null
    ): MediaItem {
        val builder = MediaItem.Builder().apply{
            setMediaId(mediaId)
            // The dedicated download URI is used unless it is Uri.EMPTY, in which case the
            // playback URI is used.
            setUri(stream.downloadUri.takeIf { Uri.EMPTY != it } ?: stream.uri )
            val type = stream.inferDownloadType()
            if (type == DownloadType.PROGRESSIVE) {
                // Progressive downloads use a cache key derived from the playback URI rather than
                // the download URI, so both map to the same cache content.
                setCustomCacheKey(CacheKeys.getCacheContentId(stream.uri))
            }
            setMimeType(type.mimeType)
            stream.contentProtections?.firstOrNull { isContentProtectionSupported(it)  }?.let { contentProtection ->
                setDrmLicenseUri(contentProtection.licenseUrl)
                setDrmLicenseRequestHeaders(contentProtection.requestProperties)
                val uuid = contentProtection.protectionSystem?.systemId
                // A DRM UUID is set only when the protection system has a non-empty system id.
                // UUID.fromString throws on a malformed value.
                if (uuid?.isNotEmpty() == true) {
                    setDrmUuid(UUID.fromString(uuid))
                }
            }

            setDrmKeySetId(keySetId)
            // Metadata is set only for non-empty titles. Null and "" both leave the default
            // metadata.
            if (title?.isEmpty() == false)
                setMediaMetadata(MediaMetadata.Builder().apply {
                    setTitle(title)
                }.build())
        }
        return builder.build()
    }

    /*
     * 각 period의 track selection을 초기화한 뒤, 비활성화되지 않은 renderer마다
     * 기본 trackselector parameter의 override를 적용하여 track을 선택한다.
     */
    private fun selectTracks(downloadHelper: DownloadHelper) {
        val parameters = DownloadHelper.getDefaultTrackSelectorParameters(context)
        for (periodIndex in 0 until downloadHelper.periodCount) {
            // Existing selections for the period are cleared first, so only the selections added
            // below are downloaded.
            downloadHelper.clearTrackSelections(periodIndex)
            val mappedTrackInfo = downloadHelper.getMappedTrackInfo(periodIndex)
            for (rendererIndex in 0 until mappedTrackInfo.rendererCount) {
                val trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
                val override = parameters.getSelectionOverride(rendererIndex, trackGroups)
                // Renderers that the default parameters disable get no selection. The others get
                // the override, or an empty override list when none exists.
                if (!parameters.getRendererDisabled(rendererIndex)) {
                    downloadHelper.addTrackSelectionForSingleRenderer(
                        periodIndex,
                        rendererIndex,
                        parameters,
                        override?.let { listOf(it) } ?: emptyList()
                    )
                }
            }
        }
    }

    /**
     * @param downloadHelper downloadHelper
     * @param downloadRequest downloadRequest
     * @param contentProtections stream의 content protection 목록
     *
     * Widevine content protection에 license url이 설정되어 있다면 offline license를 발급받아
     * keySetId를 설정한 DownloadRequest를 반환한다.
     *
     * @return 그 외의 경우 downloadRequest를 그대로 반환한다.
     */
    private fun acquireOfflineLicense(
        downloadHelper: DownloadHelper,
        downloadRequest: DownloadRequest,
        contentProtections: Iterable<ContentProtection>?
    ): DownloadRequest {
        if (contentProtections != null) {
            // Only a Widevine entry is used for offline licenses. Without one, or without a
            // license URL, the request is returned with no keySetId.
            val protection = contentProtections.firstOrNull { it.protectionSystem == ProtectionSystem.WIDEVINE }
                ?: return downloadRequest
            val licenseUrl = protection.licenseUrl
            if (licenseUrl.isNullOrEmpty() == true) {
                return downloadRequest
            }

            val sessionManager = DrmUtils.createDefaultSessionManager(listOf(protection))
                ?: return downloadRequest

            val offlineLicenseHelper =
                OfflineLicenseHelper(sessionManager, DrmSessionEventListener.EventDispatcher())

            return try {
                // Returning early inside try still goes through finally, so the license helper is
                // always released.
                val drmInitData = findDrmFormat(downloadHelper) ?: return downloadRequest
                val keySetId = offlineLicenseHelper.downloadLicense(drmInitData)
                downloadRequest.copyWithKeySetId(keySetId)
            } finally {
                offlineLicenseHelper.release()
            }
        }
        return downloadRequest
    }

    /**
     * @param downloadHelper
     * @return drm info가 있는 첫 번째 Format을 반환, 없을경우 null을 반환한다.
     */
    private fun findDrmFormat(downloadHelper: DownloadHelper): Format? {
        // Scans periods, then renderers, then groups, then formats, and returns the first format
        // that carries DRM init data. That format's data is what the license is requested for.
        for (periodIndex in 0 until downloadHelper.periodCount) {
            val mappedTrackInfo = downloadHelper.getMappedTrackInfo(periodIndex)
            for (rendererIndex in 0 until mappedTrackInfo.rendererCount) {
                val trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
                for (trackGroupIndex in 0 until trackGroups.length) {
                    val trackGroup = trackGroups.get(trackGroupIndex)
                    for (formatIndex in 0 until trackGroup.length) {
                        val format = trackGroup.getFormat(formatIndex)
                        if (format.drmInitData != null) {
                            return format
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * DownloadHelper를 준비시키고 완료될 때까지 대기한다.
     *
     * DownloadHelper에 ioerror가 발생되면 emitter에 error 설정
     * 정상 처리될 경우 emitter에 success 설정
     */
    private fun DownloadHelper.prepare() {
        // Blocks the calling thread until DownloadHelper reports prepared or fails. An IOException
        // from preparation is rethrown from blockingGet. Callbacks are ignored once the emitter is
        // disposed.
        Single.create<Unit> { emitter ->
            prepare(object : DownloadHelper.Callback {
                override fun onPrepared(helper: DownloadHelper) {
                    if (!emitter.isDisposed) {
                        emitter.onSuccess(Unit)
                    }
                }

                override fun onPrepareError(helper: DownloadHelper, e: IOException) {
                    if (!emitter.isDisposed) {
                        emitter.onError(e)
                    }
                }
            })
        }.blockingGet()
    }

    /**
     * 일시정지된 모든 다운로드를 resume한다.
     */
    fun resumeDownloads() {
        DownloadService.sendResumeDownloads(context, downloadServiceClass, false)
    }

    /**
     * @param id 다운로드 요청 step에서 설정한 id
     * 해당 id에 해당하는 다운로드를 cancel하고 다운로드 관련 파일을 remove 한다
     */
    fun removeDownload(id: String) {
        DownloadService.sendRemoveDownload(context, downloadServiceClass, id, /* foreground= */ false)
        // The engine removes the download asynchronously, while the cover and subtitle files are
        // deleted right away on the caller's thread.
        getCoverFile(context, id).delete()
        getSubtitlesDirFor(context, id).deleteRecursively()
    }

    /**
     * 모든 다운로드를 remove한다.
     */
    fun removeAllDownloads() {
        DownloadService.sendRemoveAllDownloads(context, downloadServiceClass, false)
        // All cover and subtitle files are deleted, not only those of known downloads.
        getCoverDir(context).deleteRecursively()
        getSubtitlesDir(context).deleteRecursively()
    }

    val downloads: Map<String, Download>
        get() = downloadMap
    private val downloadMap = DownloadMap()

    /**
     * The handler thread is started while this object is being initialized, so events can be
     * posted from the first access onward. It is never quit, so it lives as long as the process.
     */
    private val eventHandlerThread =
        HandlerThread("DownloadManager-EventHandler").apply { start() }
    /**
     * loadDownloads() is queued here, so the first access to the object starts reading the
     * download index. That read runs on the handler thread and creates the engine lazily there.
     * Because object properties initialize in declaration order, this property must stay below
     * listeners, _downloads, _state and initialized, which the queued work uses.
     */
    private val eventHandler: DownloadEventHandler =
        DownloadEventHandler(eventHandlerThread.looper).also { it.loadDownloads() }

    enum class State {
        NONE,
        IDLE,
        PENDING,
        PAUSED,
        ACTIVE
    }

    interface Listener {

        /**
         * Called when the state changes
         *
         * @param prevState 변경 전 state
         * @param newState 변경 후 state
         */
        fun onStateChanged(prevState: State, newState: State) {
        }

        /**
         * Called when progress of downloads changes.
         *
         * @param download The state of the download.
         */
        fun onDownloadProgressChanged(download: Download) {
        }

        /**
         * Called when a download changes.
         *
         * @param download The state of the download.
         * @param finalException DownloadService에서 전달된 exception이 없거나 정상 완료된 경우 null이다.
         */
        fun onDownloadChanged(download: Download, finalException: Exception?) {
        }

        /**
         * Called when the download manager is initialized.
         *
         * @param downloads The current downloads.
         */
        fun onInitialized(downloads: Map<String, Download>) {
        }

        /**
         * Called when the requirements needed to download content change.
         *
         * @param requirements The requirements needed to download content.
         * @param notMetRequirements A bitwise OR of the [Requirements]
         * constants indicating which requirements are not currently met.
         */
        fun onRequirementsChanged(requirements: Requirements, notMetRequirements: Int) {
        }

        /**
         * Called when a download is removed.
         *
         * @param download The last state of the download before it was removed.
         */
        fun onDownloadRemoved(download: Download) {
        }
    }

    class ExoDownloadManagerListener : ExoDownloadManager.Listener {

        private fun resolveState(downloadManager: ExoDownloadManager): State {
            return when {
                // Before the index is loaded, the state is always NONE. Once loaded, the branch
                // order decides what wins: waiting for requirements beats paused, and paused beats
                // idle. For example, a manager that is both paused and waiting reports PENDING.
                !initialized.get() -> State.NONE

                downloadManager.isWaitingForRequirements -> State.PENDING

                downloadManager.downloadsPaused -> State.PAUSED

                downloadManager.isIdle -> State.IDLE

                else -> State.ACTIVE
            }
        }

        override fun onWaitingForRequirementsChanged(
            downloadManager: ExoDownloadManager,
            waitingForRequirements: Boolean
        ) {
            when {
                waitingForRequirements -> eventHandler.notifyStateChanged(State.PENDING)

                else -> eventHandler.notifyStateChanged(resolveState(downloadManager))
            }
        }

        override fun onIdle(downloadManager: ExoDownloadManager) {
            // Idle callbacks that arrive before loadDownloads finishes are dropped, so the state
            // stays NONE until initialization reports IDLE.
            if (!initialized.get()) {
                return
            }
            eventHandler.notifyStateChanged(State.IDLE)
        }

        override fun onInitialized(downloadManager: ExoDownloadManager) {
        }

        override fun onDownloadChanged(
            downloadManager: ExoDownloadManager,
            download: Download,
            finalException: Exception?
        ) {
            // The state is updated before the download event, so listeners see the new manager
            // state first.
            eventHandler.notifyStateChanged(resolveState(downloadManager))
            eventHandler.notifyDownloadChanged(download, finalException)
        }

        override fun onDownloadRemoved(downloadManager: ExoDownloadManager, download: Download) {
            eventHandler.notifyDownloadRemoved(download)
        }

        override fun onDownloadsPausedChanged(downloadManager: ExoDownloadManager, downloadsPaused: Boolean) {
            when {
                downloadsPaused -> eventHandler.notifyStateChanged(State.PAUSED)
                else -> eventHandler.notifyStateChanged(resolveState(downloadManager))
            }

        }

        override fun onRequirementsStateChanged(
            downloadManager: ExoDownloadManager,
            requirements: Requirements,
            notMetRequirements: Int
        ) {
            val newState = resolveState(downloadManager)

            eventHandler.notifyStateChanged(newState)
            eventHandler.notifyRequirementsStateChanged(requirements, notMetRequirements)
        }
    }

    class DownloadEventHandler(looper: Looper) : Handler(looper) {

        private var active: Boolean = false

        fun loadDownloads() {
            runOnHandler(this) {
                try {
                    engine.downloadIndex.getDownloads().use {
                        while (it.moveToNext()) {
                            val download = it.download
                            _downloads[download.request.id] = download
                        }
                        // initialized is set before the state is moved, so engine callbacks that
                        // run resolveState afterwards no longer return NONE.
                        initialized.set(true)
                        // compareAndSet makes sure the NONE to IDLE transition and onInitialized
                        // are reported at most once. If an engine callback has already moved the
                        // state away from NONE, neither is sent.
                        if (_state.compareAndSet(State.NONE, State.IDLE)) {
                            notifyStateChanged(State.NONE, State.IDLE)
                            notifyInitialized(_downloads)
                        }
                    }
                } catch (ex: IOException) {
                    Logger.error(TAG, "Failed to query downloads", ex)
                }
            }
        }

        fun notifyStateChanged(fromState: State, newState: State) {
            runOnHandler(this) {
                listeners.forEach { listener ->
                    listener.onStateChanged(fromState, newState)
                }
            }
        }

        fun notifyStateChanged(newState: State) {
            runOnHandler(this) {
                // getAndSet records the new state and returns the previous one in one step.
                // Listeners hear about a change only when the value actually differs.
                val fromState = _state.getAndSet(newState)
                if (fromState != newState) {
                    listeners.forEach { listener ->
                        listener.onStateChanged(fromState, newState)
                    }
                    // active is only updated when the state really changes, and it controls
                    // whether updateDownloadProgress keeps polling.
                    active = newState == State.ACTIVE
                    updateDownloadProgress()
                }
            }
        }

        private fun notifyDownloadProgressChanged(download: Download) {
            runOnHandler(this) {
                val downloadId = download.request.id
                _downloads[downloadId] = download

                listeners.forEach { listener ->
                    listener.onDownloadProgressChanged(download)
                }
            }
        }

        fun notifyDownloadChanged(download: Download, finalException: Exception?) {
            runOnHandler(this) {
                val downloadId = download.request.id
                _downloads[downloadId] = download

                listeners.forEach { listener ->
                    listener.onDownloadChanged(download, finalException)
                }
            }
        }

        fun notifyInitialized(downloads: Map<String, Download>) {
            runOnHandler(this) {
                listeners.forEach { listener ->
                    listener.onInitialized(downloads)
                }
            }
        }

        fun notifyRequirementsStateChanged(requirements: Requirements, notMetRequirements: Int) {
            runOnHandler(this) {
                // The unmet flags are stored before listeners run, so engineRequirements already
                // reflects this change inside the callback.
                engineRequirementFlags.set(notMetRequirements)
                listeners.forEach { listener ->
                    listener.onRequirementsChanged(requirements, notMetRequirements)
                }
            }
        }

        fun notifyDownloadRemoved(download: Download) {
            runOnHandler(this) {
                val downloadId = download.request.id
                // The entry is dropped from the map before listeners run, so it is already gone
                // from downloads inside onDownloadRemoved.
                _downloads.remove(downloadId)
                listeners.forEach { listener ->
                    listener.onDownloadRemoved(download)
                }
            }
        }

        fun updateConfig(config: DownloadConfig) {
            runOnHandler(this) {
                engine.setMaxParallelDownloads(config.maxParallelDownloads)
                engine.setMinRetryCount(config.minRetryCount)
                updateDownloadProgress()
            }
        }

        fun updateRequirementFlags(flags: Int) {
            runOnHandler(this) {
                engine.setRequirements(Requirements(flags))
            }
        }

        private fun updateDownloadProgress() {
            // Pending progress ticks are cleared first, so repeated calls (from state changes,
            // config updates or the tick itself) never stack up several polling loops.
            removeMessages(MSG_UPDATE_PROGRESS)
            // Polling only continues while the last reported state is ACTIVE. Leaving ACTIVE stops
            // the loop on its next call.
            if (!active) {
                return
            }
            engine.currentDownloads.forEach { download ->
                notifyDownloadProgressChanged(download)
            }
            // Progress reschedules itself at the interval from the current config. For example,
            // 1000 ms gives one onDownloadProgressChanged per running download each second.
            sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, config.get().progressUpdateIntervalMillis)
        }

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_UPDATE_PROGRESS -> updateDownloadProgress()
                else -> {
                }
            }
        }

        companion object {
            private const val MSG_UPDATE_PROGRESS = 1
        }
    }

    class DownloadMap : Map<String, Download> {
        /**
         * This is the live map that the event handler updates. size, entries, keys and values read
         * it directly, with no index fallback, so they are empty before initialization.
         */
        private val delegate = _downloads

        override val size: Int
            get() = getCount()

        override fun isEmpty(): Boolean =
            delegate.isEmpty()

        override fun containsKey(key: String): Boolean =
            hasDownload(key)

        override fun containsValue(value: Download): Boolean =
            containsDownloadValue(value)

        override fun get(key: String): Download? =
            getDownload(key)

        override val entries: Set<Map.Entry<String, Download>>
            get() = getEntryView()

        override val keys: Set<String>
            get() = getKeyView()

        override val values: Collection<Download>
            get() = getValueView()

        // 초기화 전에는 download index에서 직접 조회한다.
        fun hasDownload(key: String): Boolean = when {
            // Until the index has been loaded into _downloads, lookups go straight to the engine's
            // download index, so callers still see stored downloads. After that, they use the
            // in-memory map.
            state == State.NONE -> {
                engine.downloadIndex.getDownload(key) != null
            }

            else -> {
                _downloads.containsKey(key)
            }
        }

        fun containsDownloadValue(value: Download): Boolean =
            delegate.containsValue(value)

        fun getDownload(key: String): Download? = when {
            state == State.NONE -> {
                engine.downloadIndex.getDownload(key)
            }

            else -> {
                _downloads[key]
            }
        }

        fun getEntryView(): Set<Map.Entry<String, Download>> =
            delegate.entries

        fun getKeyView(): Set<String> =
            delegate.keys

        fun getCount(): Int =
            delegate.size

        fun getValueView(): Collection<Download> =
            delegate.values
    }
}
