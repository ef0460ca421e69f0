package com.naver.zentemex.player.trackselection

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.exocompat.toTrackType
import com.naver.zentemex.player.findIndex
import com.naver.zentemex.player.quality.AudioTrack
import com.naver.zentemex.player.quality.TextTrack
import com.naver.zentemex.player.quality.Track
import com.naver.zentemex.player.quality.TrackBundle
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.player.quality.logTracks
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs

class TrackChangeHelper(
    resolution: Int? = null,
    bitrate: Int? = null,
    selectedAudioTrack: AudioTrack? = null
) {
    private var trackSelector: DefaultTrackSelector? = null
    private var mappedTrackInfo: MappingTrackSelector.MappedTrackInfo? = null
    private var trackSelections: TrackSelectionArray? = null

    var cea608Enabled = false
    var allowUnnamedAudio = false

    private var lastVideoInfo: Pair<Int?, Int?>? = null
    private var lastAudioTrack: AudioTrack? = null

    private var prepared = false
    /**
     * Copy-on-write lists let readers iterate the shared lists while updateTracks clears and
     * refills them.
     */
    private val videoTracks: MutableList<VideoTrack> = CopyOnWriteArrayList()
    private val audioTracks: MutableList<AudioTrack> = CopyOnWriteArrayList()
    private val textTracks: MutableList<TextTrack> = CopyOnWriteArrayList()

    /**
     * Only a request with at least one value set is kept. rebaseTracks replays it once tracks are
     * ready.
     */
    private var requestedVideoInfo: Pair<Int?, Int?>? = if (resolution == null && bitrate == null) {
        null
    } else {
        resolution to bitrate
    }
    private var requestedAudioTrack: AudioTrack? = selectedAudioTrack

    // trackType(0: video, 1: audio, 2: text) -> 마지막으로 선택된 트랙 ID
    val selectedTrackIds = mutableMapOf<Int, String>(
            0 to "none",
            1 to "none",
            2 to "none"
    )


    /**
     * 해당 format이 디바이스에서 사용 가능한지 여부
     *
     * @param rendererIndex 렌더러 인덱스
     * @param groupIndex 그룹 인덱스
     * @param trackIndex 트랙 인덱스
     * @return <code>RendererCapabilities.FORMAT_HANDLED</code>이면 true, 그 외는 false
     */
    private fun isFormatHandled(
        rendererIndex: Int,
        groupIndex: Int,
        trackIndex: Int
    ): Boolean {
        return mappedTrackInfo?.let {
            val support = it.getTrackSupport(rendererIndex, groupIndex, trackIndex)
            // 4: RendererCapabilities.FORMAT_HANDLED
            support == 4
        } ?: false
    }

    private fun isValidGroupIndex(rendererIndex: Int, groupIndex: Int): Boolean {
        // This throws if mappedTrackInfo is null. changeTrack checks it for null before calling
        // validateUniqueId.
        if (groupIndex < 0 || groupIndex >= mappedTrackInfo!!.getTrackGroups(rendererIndex).length) {
            return false
        }
        return true
    }

    private fun isValidRendererIndex(rendererIndex: Int): Boolean {
        return mappedTrackInfo?.let { mapped ->
            getRendererType(mapped, rendererIndex) in 0..2
        } ?: false
    }

    private fun isValidTrackIndex(rendererIndex: Int, groupIndex: Int, trackIndex: Int): Boolean {
        // trackIndex may be -1 (adaptive) or -2 (none), but -2 fails here because of the lower
        // bound of -1. This line assumes a valid groupIndex, so validateUniqueId must run the
        // group check before it.
        if (trackIndex < -1 || trackIndex >= mappedTrackInfo!!.getTrackGroups(rendererIndex).get(groupIndex).length) {
            return false
        }
        return true
    }

    /**
     * DefaultTrackSelector의 MappedTrackInfo에 있는 RendererIndex에 해당 하는 타입 -> PrismPlayer의 TrackType 매핑
     *
     * @param mappedTrackInfo information about available tracks
     * @param exoRenderIndex a renderer index for which to return the type
     * @return the corresponding track type
     */
    private fun getRendererType(
        mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
        exoRenderIndex: Int
    ): Int {
        val exoTrackType = mappedTrackInfo.getRendererType(exoRenderIndex)
        return toTrackType(exoTrackType)
    }

    /**
     * rendererIndex, groupIndex, trackIndex를 유효성 판단한다
     *
     * @param uniqueId trackId
     * @return 유효하면 true, 그 외는 false
     */
    private fun validateUniqueId(uniqueId: UniqueId?): Boolean {
        if (uniqueId == null) {
            Logger.warn(TAG, "validateUniqueId: uniqueId is null")
            return false
        }

        // The order matters: each later check indexes into the structure the earlier one has
        // proven valid.
        if (!isValidRendererIndex(uniqueId.rendererIndex)) {
            Logger.warn(TAG, "Track selection with uniqueId = $uniqueId failed. Due to invalid renderer index. ${uniqueId.rendererIndex}")
            return false
        }
        if (!isValidGroupIndex(uniqueId.rendererIndex, uniqueId.groupIndex)) {
            Logger.warn(TAG, "Track selection with uniqueId = $uniqueId failed. Due to invalid group index. ${uniqueId.groupIndex}")
            return false
        }
        if (!isValidTrackIndex(uniqueId.rendererIndex, uniqueId.groupIndex, uniqueId.trackIndex)) {
            Logger.warn(TAG, "Track selection with uniqueId = $uniqueId failed. Due to invalid track index. ${uniqueId.trackIndex}")
            return false
        }

        return true
    }

    /**
     * videoTrack, audioTrack, textTrack에 있는 uniqueId와 비교하여 [uniqueId]가 존재하면 true, 그 외는 false
     *
     * @param uniqueId trackId
     * @param trackType videoTrack: 0, audioTrack: 1, textTrack: 2
     * @return 존재하면 true, 그 외는 false
     */
    private fun containsTrackId(uniqueId: String, trackType: Int): Boolean {
        return getTracksByType(trackType).any {
            it.id == uniqueId
        }
    }

    private fun getTracksByType(trackType: Int): List<Track> {
        return when (trackType) {
            0 -> videoTracks
            1 -> audioTracks
            2 -> textTracks
            else -> emptyList()
        }
    }

    /**
     * Video나 Audio의 AdaptiveTracks를 UI상에 보여주기 위한 트랙. 즉, Adaptive 지원 여부에 따라 값을 넣는다.
     * @param trackType TrackType
     * @param rendererIndex rendererIndex
     * @param groupIndex groupIndex
     * @param format 트랙 정보를 가져올 Format
     */
    private fun addAdaptiveTrack(
        trackType: Int,
        rendererIndex: Int,
        groupIndex: Int,
        format: Format,
        lastSelectedTrackId: String
    ) {
        val uniqueId = UniqueId(rendererIndex, groupIndex, -1, "adaptive").toString()
        // The id uses trackIndex -1, so the same group yields one adaptive row however many
        // formats it has. This method runs once per format, and the contains check keeps it from
        // adding duplicates.
        if (isAdaptiveGroup(rendererIndex, groupIndex) &&
                !containsTrackId(uniqueId, trackType)) {
            // The adaptive row starts with flag 2 when nothing was requested for this type, or
            // when it was the last request. Any other earlier request leaves it at 0.
            val selectionFlag = if (lastSelectedTrackId == "none" || lastSelectedTrackId == uniqueId) {
                2
            } else {
                0
            }

            when (trackType) {
                0 -> {
                    videoTracks.add(
                            VideoTrack(
                                    id = uniqueId,
                                    bitrate = 0,
                                    width = -1,
                                    height = -1,
                                    frameRate = 0f,
                                    selectionFlag = selectionFlag,
                                    isAdaptive = true,
                                    mimeType = format.sampleMimeType,
                                    containerMimeType = format.containerMimeType
                            )
                    )
                }
                1 -> {
                    audioTracks.add(
                            AudioTrack(
                                    id = uniqueId,
                                    bitrate = 0,
                                    language = format.language,
                                    displayName = format.label,
                                    channelCount = 0,
                                    selectionFlag = selectionFlag,
                                    isAdaptive = true,
                                    mimeType = format.sampleMimeType
                            )
                    )
                }
                2 -> {
                    textTracks.add(
                            TextTrack(
                                    id = uniqueId,
                                    displayName = format.label,
                                    language = format.language,
                                    selectionFlag = selectionFlag
                            )
                    )
                }
            }
        }
    }

    private fun buildTracks(
        mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
        trackSelections: TrackSelectionArray
    ) {
        // RendererList에 대응 (eg. video/audio/text)
        for (rendererIndex in 0 until mappedTrackInfo.rendererCount) {

            // rendererIndex에 있는 Renderer의 TrackGroupArray (즉, rendererIndex에 해당하는 ExoPlayer Media들)
            val trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)

            // 선택된 TrackSelection
            val trackSelection: TrackSelection? = trackSelections.get(rendererIndex)

            // Video/Audio/Text 등의 하나의 카테고리 안 Contents 갯수
            val trackGroupCount = trackGroups.length

            // TrackGroupCount만큼 iterate
            for (groupIndex in 0 until trackGroupCount) {
                // 각각의 Track (ExoPlayer의 Format하나)를 나타내는 TrackGroup (= Contents, Media 하나)
                val trackGroup = trackGroups.get(groupIndex)

                // TrackGroup의 길이 == Format 갯수
                val trackCount = trackGroup.length

                for (trackIndex in 0 until trackCount) {
                    // 현재 TrackGroup에 있는 Format
                    val format = trackGroup.getFormat(trackIndex)

                    // DefaultTrackSelector에 RendererList중에 하나에 매핑된 Type
                    val rendererType = getRendererType(mappedTrackInfo, rendererIndex)

                    // 기존에 선택된 Quality Id (없으면 "none")
                    val lastSelectedTrackId = selectedTrackIds[rendererType] ?: "none"

                    // Video/Audio/Text의 Adaptive Track Item (UI상에 보이기 위한 Track)
                    addAdaptiveTrack(rendererType, rendererIndex, groupIndex, format, lastSelectedTrackId)

                    // 해당 format이 현재 디바이스에서 사용 가능한 것인지 확인
                    val isFormatHandled = isFormatHandled(rendererIndex, groupIndex, trackIndex)

                    if (isFormatHandled) {
                        // Video/Audio/Text의 고유한 트랙 ID
                        val uniqueTrackId = UniqueId(rendererIndex, groupIndex, trackIndex, format.id).toString()

                        // 기존에 선택된 Quality Id (없으면 "none")
                        val lastSelectedTrackIdForRenderType = selectedTrackIds[rendererType] ?: "none"

                        // TrackSelection이 갖고 있는 SelectionFlag (TrackSelection.indexOf(trackIndex): 기존에 선택된 TrackId와 일치하는게 있나 체크)
                        val selectionFlag = getSelectionFlag(trackSelection, trackGroup, trackIndex)

                        //Adaptive Track의 SelectionFlag
                        val adaptiveTrack =  getTracksByType(rendererType).filter {
                            it.isAdaptive
                        }.firstOrNull()
                        // This reads only the first adaptive row of the type. The adaptive row for
                        // a group is added just above, before its formats are checked, so it is
                        // already in the list here.
                        val adaptiveTrackSelectionFlag = adaptiveTrack?.selectionFlag ?: 0

                        // SelectionFlag 리졸브
                        val resolvedSelectionFlag = resolveSelectionFlag(uniqueTrackId, lastSelectedTrackIdForRenderType, selectionFlag, adaptiveTrackSelectionFlag)

                        when (rendererType) {
                            0 -> {
                                // Iterate 하면서 role, bitrate, resolution이 유효하지 않으면 제외하는데, transcoding된 결과중에 Audio Only Track이 있을 경우 이를 제외한다. (res, bitrate가 -1이 아닌것만 넣는다.)
                                // 0x4000: C.ROLE_FLAG_TRICK_PLAY
                                if ((format.roleFlags and 0x4000) != 0x4000 &&
                                        (format.bitrate != Format.NO_VALUE || format.width != -1 || format.height != -1)) {
                                    // VideoTracks
                                    videoTracks.add(
                                        VideoTrack(
                                            id = uniqueTrackId,
                                            bitrate = format.bitrate,
                                            width = format.width,
                                            height = format.height,
                                            frameRate = format.frameRate,
                                            selectionFlag = resolvedSelectionFlag,
                                            isAdaptive = false,
                                            mimeType = format.sampleMimeType,
                                            codecs = format.codecs,
                                            containerMimeType = format.containerMimeType
                                        )
                                    )
                                }
                            }
                            1 -> {
                                // language/codecs/sampleMimeType이 모두 없는 Unnamed AudioTrack은 allowUnnamedAudio일 때만 추가한다
                                if (format.language != null || format.codecs != null || format.sampleMimeType != null) {
                                    // AudioTracks
                                    audioTracks.add(
                                        AudioTrack(
                                            id = uniqueTrackId,
                                            bitrate = format.bitrate,
                                            language = getLanguageOrUndefined(format),
                                            displayName = format.label,
                                            channelCount = format.channelCount,
                                            selectionFlag = resolvedSelectionFlag,
                                            isAdaptive = false,
                                            mimeType = format.sampleMimeType,
                                            codecs = format.codecs,
                                            sampleRate = format.sampleRate,
                                            containerMimeType = format.containerMimeType
                                        )
                                    )
                                } else {
                                    if (allowUnnamedAudio) {
                                        // With no language, codecs or mime type, the track is kept
                                        // only if its id looks like "digits/digits". That id then
                                        // becomes its language.
                                        if (format.id?.matches(frameRatePattern) == true) {
                                        // AudioTracks
                                        audioTracks.add(
                                            AudioTrack(
                                                id = uniqueTrackId,
                                                bitrate = format.bitrate,
                                                language = format.id,
                                                displayName = format.label,
                                                channelCount = format.channelCount,
                                                selectionFlag = resolvedSelectionFlag,
                                                isAdaptive = false,
                                                mimeType = format.sampleMimeType,
                                                codecs = format.codecs,
                                                sampleRate = format.sampleRate,
                                                containerMimeType = format.containerMimeType
                                            )
                                        )
                                        }
                                    }
                                }
                            }
                            2 -> {
                                // CEA-608 tracks appear only when cea608Enabled is set. Their
                                // label comes from format.id, not format.label.
                                if ("application/cea-608" == format.sampleMimeType) {
                                    if (cea608Enabled) {
                                    // TextTracks (CEA-608)
                                    textTracks.add(
                                        TextTrack(
                                            id = uniqueTrackId,
                                            displayName = format.id,
                                            language = format.language,
                                            selectionFlag = resolvedSelectionFlag
                                            )
                                        )
                                    }
                                } else {
                                    // TextTracks
                                    textTracks.add(
                                        TextTrack(
                                            id = uniqueTrackId,
                                            displayName = format.label,
                                            language = getLanguageOrUndefined(format),
                                            selectionFlag = resolvedSelectionFlag,
                                            mimeType = format.containerMimeType
                                        )
                                    )
                                }
                            }
                        }
                    } else {
                        Logger.error(TAG, "buildTracks: format is not supported for this device. Format bitrate = ${format.bitrate} id = ${format.id}")
                    }
                }
            }
        }
    }

    /**
     * ExoPlayer의 Format.language가 null이면 "und" (Undefined Language)
     */
    private fun getLanguageOrUndefined(format: Format) = format.language ?: "und"

    /**
     * 현재 TrackSelection Flag: 0 (Not selected) / 1 (selected)
     *
     * @param trackSelection 기존의 trackSelections
     * @param trackGroup 대응되는 trackGroup
     * @param trackIndex 대응되는 trackIndex
     * @return 0 (Not selected) / 1 (selected)
     */
    private fun getSelectionFlag(
        trackSelection: TrackSelection?,
        trackGroup: TrackGroup,
        trackIndex: Int
    ): Int {
        // The format counts as selected only if this renderer's selection points at this exact
        // group instance and includes the index.
        return if (trackSelection != null &&
            trackSelection.trackGroup === trackGroup &&
            trackSelection.indexOf(trackIndex) != -1
        ) {
            1
        } else {
            0
        }
    }

    /**
     * 현재 track이 Adaptive 하면 true/ 그 외에는 false
     *
     * @param rendererIndex 렌더러 인덱스
     * @param groupIndex 그룹 번호
     * @return Adaptive track가 있으면  true/없으면 false
     */
    private fun isAdaptiveGroup(rendererIndex: Int, groupIndex: Int): Boolean {
        mappedTrackInfo?.let {
            val trackGroups = it.getTrackGroups(rendererIndex)
            if (trackGroups != null) {
                val trackGroup = trackGroups.get(groupIndex)
                // A group with fewer than two formats has nothing to adapt between, so it never
                // gets an adaptive row.
                if (trackGroup.length < 2) {
                    return false
                }

                val adaptiveSupport = it.getAdaptiveSupport(rendererIndex, groupIndex, false)
                val trackType = it.getRendererType(rendererIndex)

                // 1: C.TRACK_TYPE_AUDIO, 2: C.TRACK_TYPE_VIDEO, 0: RendererCapabilities.ADAPTIVE_NOT_SUPPORTED
                if((trackType == 1 || trackType == 2) &&
                        adaptiveSupport != 0){
                    return true
                }
            }
        }

        return false
    }

    /**
     * ExoPlayer의 TrackSelector에 TrackSelection이 준비가 되었을 때 콜 된다.
     *
     * @param trackSelector 렌더러에서 선택된 트랙이 어떤 트랙인지 확인하기 위한 selector
     * @param trackSelections ExoPlayer에서 Subtitle, Video, Audio 렌더러가 사용할 트랙의 선택을 돕는 selction
     */
    fun updateTracks(
            trackSelector: DefaultTrackSelector,
            trackSelections: TrackSelectionArray,
            onSuccess:((TrackBundle)->Unit)? = null
    ) {
        // The lists are emptied even when mappedTrackInfo turns out null. In that case prepared
        // and the old selector state stay as they were, while the lists are empty.
        clearTracks()

        val mappedTrackInfo = trackSelector.currentMappedTrackInfo
        if (mappedTrackInfo != null) {
            this.trackSelector = trackSelector
            this.mappedTrackInfo = mappedTrackInfo
            this.trackSelections = trackSelections

            // ExoPlayer SDK의 TrackGroup -> Video/Audio/Text Tracks로 가공
            buildTracks(mappedTrackInfo, trackSelections)

            videoTracks.logTracks(TAG, " ", "VideoTracks")
            audioTracks.logTracks(TAG, " ", "AudioTracks")
            textTracks.logTracks(TAG, " ", "TextTracks")

            // From here on, change requests apply right away instead of being stored for
            // rebaseTracks.
            prepared = true

            // The bundle holds the live lists, so a later clearTracks or rebuild empties it too.
            onSuccess?.invoke(
                TrackBundle(
                    videoTracks = videoTracks,
                    audioTracks = audioTracks,
                    textTracks = textTracks
                )
            )
        }
    }

    /**
     * 이전에 Quality change에 실패한 상태가 있으면, trackSelector의 tracks가 준비된 시점에 다시 quality change를 수행한다.
     */
    fun rebaseTracks() {
        Logger.error(TAG, "rebaseTracks: lastVideoInfo=$lastVideoInfo, requestedVideoInfo=$requestedVideoInfo")
        // A stored video request is applied again only if it differs from the last one applied. A
        // resolution or bitrate of 0 skips it, but null values still pass.
        requestedVideoInfo?.let { (resolution, bitrate) ->
            if ((lastVideoInfo != requestedVideoInfo) &&
                    (resolution != 0) &&
                    (bitrate != 0)) {
                changeVideoTrack(resolution, bitrate)
            }
        }

        requestedAudioTrack?.let {
            if (lastAudioTrack != requestedAudioTrack) {
                Logger.error(TAG, "rebaseTracks: lastAudioTrackInfo=$lastAudioTrack, requestedAudioTrack=$requestedAudioTrack")
                changeAudioTrack(checkNotNull(requestedAudioTrack))
            }
        }
    }

    fun reset() {
        clearTracks()
        prepared = false

        trackSelector = null
        mappedTrackInfo = null
        trackSelections = null

        lastVideoInfo = null
        requestedVideoInfo = null

        lastAudioTrack = null
        requestedAudioTrack = null

        for (key in selectedTrackIds.keys) {
            selectedTrackIds[key] = "none"
        }
    }

    /**
     * 주어진 AudioTrack과 가장 가까운 오디오 트랙으로 변경한다. 준비 전이면 요청만 저장한다.
     */
    fun changeAudioTrack(audioTrack: AudioTrack): Boolean {
        // Before tracks are ready, the request is only stored and true is returned. rebaseTracks
        // applies it later.
        if (!prepared) {
            Logger.error(TAG, "changeAudioTrack: not prepared")
            requestedAudioTrack = audioTrack
            return true
        }

        if (audioTracks.isEmpty()) {
            Logger.error(TAG, "changeAudioTrack: audioTracks is empty")
            return false
        }

        requestedAudioTrack = audioTrack
        lastAudioTrack = audioTrack

        // An exact id or extraId match wins. Otherwise the tracks are ranked by highest
        // matchScore, then by the smallest bitrate gap. The list is not empty here, so first()
        // cannot throw.
        firstOrNullById(audioTracks, audioTrack.id)?.let {
            return changeTrack(1, it.id)
        }

        audioTracks.asSequence()
            .sortedWith(
                compareByDescending<AudioTrack> {
                    it.matchScore(audioTrack)
                }.thenBy {
                    // Example: with a requested bitrate of 128000 and candidates of 96000 and
                    // 160000, both gaps are 32000, so the stable sort keeps list order.
                    abs(audioTrack.bitrate - it.bitrate)
                }
            )
            .first()
            .let {
                return changeTrack(1, it.id)
            }
    }

    /**
     * resolution/bitrate에 맞는 비디오 트랙으로 변경한다. 준비 전이면 요청만 저장한다.
     */
    fun changeVideoTrack(resolution: Int?, bitrate: Int?): Boolean {
        // Both values null means nothing to match, so the call is rejected even before tracks are
        // ready.
        if (resolution == null && bitrate == null) {
            Logger.warn(TAG, "changeVideoTrack: invalid parameters resolution=$resolution, bitrate=$bitrate")
            return false
        }

        if (!prepared) {
            Logger.error(TAG, "changeVideoTrack: not prepared")
            requestedVideoInfo = resolution to bitrate
            return true
        }

        if (videoTracks.isEmpty()) {
            Logger.warn(TAG, "changeVideoTrack: videoTracks is empty")
            return false
        }

        // The request is recorded as applied even if no track matches. rebaseTracks then sees no
        // difference and will not retry it.
        lastVideoInfo = resolution to bitrate
        requestedVideoInfo = resolution to bitrate

        videoTracks.findIndex(resolution, bitrate)?.also {
            return changeTrackById(0, videoTracks[it].id)
        }

        Logger.info(TAG, "changeVideoTrack: videoTracks=$videoTracks, resolution=$resolution, bitrate=$bitrate")

        return false
    }

    fun changeTextTrack(id: String?): Boolean {
        return changeTrackById(2, id)
    }

    private fun changeTrackById(trackType: Int, id: String?): Boolean {
        // This checks only the selector and selections. changeTrack checks mappedTrackInfo again
        // on its own.
        if (trackSelector == null ||
                trackSelections == null) {
            Logger.error(TAG, "changeTrack: trackSelector = $trackSelector, " +
                    "trackSelectionArray = $trackSelections")
            return false
        }

        firstOrNullById(getTracksByType(trackType), id)?.also {
            it.id?.let {
                return changeTrack(trackType, it)
            }
        }

        return false
    }


    /**
     * 이전의 Track 정보를 reset하고 새로운 트랙 리스트를 받을 때 호출
     */
    private fun clearTracks() {
        videoTracks.clear()
        audioTracks.clear()
        textTracks.clear()
    }

    /**
     * [uniqueIdStr]에 해당하는 트랙을 TrackSelector에 override로 적용한다.
     *
     * @param trackType Video/Audio/Text Track
     * @param uniqueIdStr TrackId
     */
    private fun changeTrack(trackType: Int, uniqueIdStr: String): Boolean {
        Logger.error(TAG, "changeTrack: uniqueId = $uniqueIdStr")

        val trackSelector = trackSelector
        val track = mappedTrackInfo
        if (trackSelector == null || track == null) {
            Logger.error(TAG, "changeTrack: arguments are invalid (trackSelector = $trackSelector, mappedTrackInfo = $track")
            return false
        }

        val uniqueId: UniqueId = UniqueId.parse(uniqueIdStr)
        if (!validateUniqueId(uniqueId)) {
            return false
        }

        // The id is recorded before the override is applied. The next buildTracks uses it to mark
        // the chosen row with flag 2.
        selectedTrackIds[trackType] = uniqueIdStr

        val rendererIndex = uniqueId.rendererIndex
        val selectionOverride: DefaultTrackSelector.SelectionOverride? = toSelectionOverride(uniqueId)
        val parameters = trackSelector.parameters
                .buildUpon()

        applyOverride(rendererIndex, selectionOverride, parameters)

        return true
    }

    private fun toSelectionOverride(uniqueId: UniqueId): DefaultTrackSelector.SelectionOverride? {
        val trackGroupIndex = uniqueId.groupIndex
        val formatIndex = uniqueId.trackIndex
        // -1: adaptive track, -2: none track
        return if (formatIndex == -1 || formatIndex == -2) {
            null
        } else {
            DefaultTrackSelector.SelectionOverride(trackGroupIndex, formatIndex)
        }
    }

    /**
     * ExoPlayer 내부의 trackSelect overrides
     * @param rendererIndex 렌더러 인덱스
     * @param override 적용할 override (null이면 override를 지우기만 한다)
     * @param parametersBuilder 엑소플레이어 parameters
     */
    private fun applyOverride(
        rendererIndex: Int,
        override: DefaultTrackSelector.SelectionOverride?,
        parametersBuilder: DefaultTrackSelector.ParametersBuilder
    ) {
        val trackSelector = trackSelector
        val mappedTrackInfo = mappedTrackInfo

        if (trackSelector != null && mappedTrackInfo != null) {
            // Select overridden tracks.
            parametersBuilder.clearSelectionOverrides(rendererIndex)

            if (override != null) {
                val trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
                parametersBuilder.setSelectionOverride(rendererIndex, trackGroups, override)
            }

            // Commit update.
            trackSelector.setParameters(parametersBuilder)
        }
    }

    /**
     * 리스트 중 [id]와 일치하는 원소를 리턴한다.
     *
     * @param list 고유한 Track ID를 가지고 있는 리스트
     * @param id trackId - 고유번호
     */
    private fun firstOrNullById(list: List<Track>, id: String?): Track? {
        // id가 없으면 trackIndex가 -2인 트랙을, 있으면 extraId 또는 전체 id가 일치하는 트랙을 찾는다

        val isEqualInternal: (Track) -> Boolean = if (id == null) {
            { track: Track ->
                UniqueId.parse(track.id).trackIndex == -2
            }
        } else {
            { track: Track ->
                UniqueId.parse(track.id).extraId == id || track.id == id
            }
        }

        return list.find(isEqualInternal)
    }

    /**
     * A row gets 2 when its id equals the renderer's last requested id. With no request yet
     * ("none"), a row the player already selected (flag 1) is also promoted to 2, unless the
     * adaptive row of that type already holds 2. Otherwise the raw 0/1 flag passes through.
     * Example: no request, adaptive row at 2, track selected by the player gives 1, not 2.
     */
    private fun resolveSelectionFlag(id: String, lastRequestId: String, selectionFlag: Int, adaptiveTrackSelectionFlag: Int): Int {
        if (id == lastRequestId ||
                (adaptiveTrackSelectionFlag != 2 &&
                        lastRequestId == "none" &&
                        selectionFlag == 1)
        ) {
            return 2
        } else {
            return selectionFlag
        }
    }

    companion object {
        private const val TAG = "TrackChangeHelper"
        // 임의의 Unnamed audio의 id를 positive filtering하기 위해 추가된 패턴입니다.
        private val frameRatePattern = """\d+/\d+""".toRegex()
    }
}
