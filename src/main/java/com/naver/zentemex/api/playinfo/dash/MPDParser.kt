package com.naver.zentemex.api.playinfo.dash

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.util.UriUtil
import com.google.android.exoplayer2.util.Util
import com.naver.zentemex.ContentProtection
import com.naver.zentemex.ProtectionSystem
import com.naver.zentemex.player.ErrorCode
import com.naver.zentemex.player.quality.AudioTrack
import com.naver.zentemex.player.quality.DownloadTrack
import com.naver.zentemex.player.quality.TextTrack
import com.naver.zentemex.player.quality.Track
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.utils.XMLUtil
import org.xmlpull.v1.XmlPullParser
import com.naver.zentemex.player.ZenteMexException
import com.naver.zentemex.player.toException
import org.xmlpull.v1.XmlPullParserException
import java.io.StringReader
import java.util.Locale

// Runs the block and rethrows any failure as a ZenteMexException.
private fun <R> runThrowing(block: () -> R): R {
    // ZenteMexException passes through unchanged so an error code set deeper in the block is
    // not replaced.
    try {
        return block()
    } catch (e: Throwable) {
        // XML syntax errors map to invalidXml; every other failure, including runtime errors, maps
        // to invalidPlayInfo.
        throw when (e) {
            is ZenteMexException -> e
            is XmlPullParserException -> ErrorCode.Io.Dash.invalidXml.toException(e.message, e)
            else -> ErrorCode.Io.Dash.invalidPlayInfo.toException(e.message, e)
        }
    }
}

/**
 * Parses the DASH MPD (with the nvod: extensions of the play API version 3) into [MPD]. Element
 * names are matched with their prefix ("nvod:Page"), as the parser is not namespace aware.
 */
class MPDParser {

    /**
     * Parses [xml]; relative BaseURLs are resolved against [baseUri]. Failures are thrown as
     * ZenteMexException (invalidXml or invalidPlayInfo).
     */
    fun parse(baseUri: String, xml: String?): MPD = runThrowing {
        requireNotNull(xml) { "MPD body is null" }
        val parser = PullParserProvider()
        parser.setInput(StringReader(xml))
        var eventType = parser.eventType
        while (!XMLUtil.isStartTagNamed(parser, MPDConstants.MPD)) {
            if (eventType == XmlPullParser.END_DOCUMENT) {
                throw XmlPullParserException("MPD element not found")
            }
            eventType = parser.next()
        }
        parseMPD(parser, baseUri)
    }

    internal fun parseInt(parser: XmlPullParser, name: String, defaultValue: Int): Int =
        parser.getAttributeValue(null, name)?.trim()?.toIntOrNull() ?: defaultValue

    internal fun parseLong(parser: XmlPullParser, name: String, defaultValue: Long): Long =
        parser.getAttributeValue(null, name)?.trim()?.toLongOrNull() ?: defaultValue

    /** An xs:duration attribute ("PT1M2.5S") in milliseconds. */
    internal fun parseDuration(parser: XmlPullParser, name: String, defaultValue: Long): Long {
        val value = parser.getAttributeValue(null, name) ?: return defaultValue
        return Util.parseXsDuration(value)
    }

    /** Reads an nvod:Source element (patternType and type attributes, url text). */
    internal fun parseSource(parser: XmlPullParser): Source {
        val patternType = parser.getAttributeValue(null, "patternType")
        val type = parser.getAttributeValue(null, "type")
        val text = readText(parser, NVODConstants.SOURCE)
        return Source(patternType, type, text)
    }

    /** Moves the parser to the end tag named [name]. */
    internal fun passThrough(name: String, parser: XmlPullParser) {
        while (!XMLUtil.isEndTagNamed(parser, name)) {
            if (parser.eventType == XmlPullParser.END_DOCUMENT) {
                return
            }
            if (parser.eventType == XmlPullParser.START_TAG && parser.name != name) {
                XMLUtil.skipSubtree(parser)
            }
            parser.next()
        }
    }

    private fun parseMPD(parser: XmlPullParser, baseUri: String): MPD {
        val dynamic = parser.getAttributeValue(null, "type") == MPDConstants.DYNAMIC
        val videoId = parser.getAttributeValue(null, NVODConstants.VIDEO_ID)
        val responseCreatedTime = parser.getAttributeValue(null, NVODConstants.RESPONSE_CREATED_TIME)
        val availabilityStartTime = parser.getAttributeValue(null, MPDConstants.AVAILABILITY_START_TIME)
            ?.let { Util.parseXsDateTime(it) } ?: C.TIME_UNSET
        val duration = parseDuration(parser, MPDConstants.MEDIA_PRESENTATION_DURATION, C.TIME_UNSET)
        val minBufferTime = parseDuration(parser, MPDConstants.MIN_BUFFER_TIME, C.TIME_UNSET)
        val minUpdatePeriod = parseDuration(parser, MPDConstants.MINIMUM_UPDATE_PERIOD, C.TIME_UNSET)
        val timeShiftBufferDepth = parseDuration(parser, MPDConstants.TIMESHIFT_BUFFER_DEPTH, C.TIME_UNSET)
        val suggestedPresentationDelay = parseDuration(parser, MPDConstants.SUGGESTED_PRESENTATION_DELAY, C.TIME_UNSET)

        var baseURL: BaseURL? = null
        var location: String? = null
        var programInformation: ProgramInformation? = null
        val periods = ArrayList<Period>()
        forEachChild(parser, MPDConstants.MPD) { name ->
            when (name) {
                MPDConstants.BASE_URL -> baseURL = parseBaseURL(parser, baseUri)
                MPDConstants.LOCATION -> location = readText(parser, MPDConstants.LOCATION)
                MPDConstants.PROGRAM_INFORMATION -> programInformation = parseProgramInformation(parser)
                MPDConstants.PERIOD -> periods.add(parsePeriod(parser, baseURL?.uri ?: baseUri, periods.size))
                else -> return@forEachChild false
            }
            true
        }
        return MPD(
            videoId = videoId,
            dynamic = dynamic,
            availabilityStartTimeMs = availabilityStartTime,
            durationMs = duration,
            minBufferTimeMs = minBufferTime,
            minUpdatePeriodMs = minUpdatePeriod,
            timeShiftBufferDepthMs = timeShiftBufferDepth,
            suggestedPresentationDelayMs = suggestedPresentationDelay,
            responseCreatedTime = responseCreatedTime,
            baseURL = baseURL,
            location = location,
            programInformation = programInformation,
            periods = periods
        )
    }

    private fun parseProgramInformation(parser: XmlPullParser): ProgramInformation {
        val lang = parser.getAttributeValue(null, "lang")
        val moreInformationURL = parser.getAttributeValue(null, "moreInformationURL")
        var title: String? = null
        var source: String? = null
        var copyright: String? = null
        forEachChild(parser, MPDConstants.PROGRAM_INFORMATION) { name ->
            when (name) {
                "Title" -> title = readText(parser, name)
                "Source" -> source = readText(parser, name)
                "Copyright" -> copyright = readText(parser, name)
                else -> return@forEachChild false
            }
            true
        }
        return ProgramInformation(title, source, copyright, lang, moreInformationURL)
    }

    private fun parseBaseURL(parser: XmlPullParser, parentBaseUri: String): BaseURL {
        val serviceLocation = parser.getAttributeValue(null, "serviceLocation")
        val byteRange = parser.getAttributeValue(null, "byteRange")
        val availabilityTimeOffset = parser.getAttributeValue(null, "availabilityTimeOffset")?.toDoubleOrNull()
        val availabilityTimeComplete = parser.getAttributeValue(null, "availabilityTimeComplete")?.toBoolean()
        val text = readText(parser, MPDConstants.BASE_URL)?.trim() ?: ""
        return BaseURL(resolve(parentBaseUri, text), serviceLocation, byteRange, availabilityTimeOffset, availabilityTimeComplete)
    }

    private fun parsePeriod(parser: XmlPullParser, parentBaseUri: String, index: Int): Period {
        val id = parser.getAttributeValue(null, MPDConstants.ID) ?: index.toString()
        val start = parseDuration(parser, MPDConstants.START, C.TIME_UNSET)
        val duration = parseDuration(parser, "duration", C.TIME_UNSET)
        var baseURL: BaseURL? = null
        var assetIdentifier: Descriptor? = null
        val adaptationSets = ArrayList<AdaptationSet>()
        val eventStreams = ArrayList<EventStream>()
        val supplementalProperties = ArrayList<Descriptor>()
        forEachChild(parser, MPDConstants.PERIOD) { name ->
            when (name) {
                MPDConstants.BASE_URL -> baseURL = parseBaseURL(parser, parentBaseUri)
                MPDConstants.ASSET_IDENTIFIER -> assetIdentifier = parseDescriptor(parser, name)
                MPDConstants.ADAPTATION_SET ->
                    adaptationSets.add(parseAdaptationSet(parser, baseURL?.uri ?: parentBaseUri, adaptationSets.size))
                MPDConstants.EVENT_STREAM -> eventStreams.add(parseEventStream(parser))
                MPDConstants.SUPPLEMENTAL_PROPERTY -> supplementalProperties.add(parseSupplementalProperty(parser))
                else -> return@forEachChild false
            }
            true
        }
        return Period(
            id = id,
            range = Range(start, duration),
            baseURL = baseURL,
            assetIdentifier = assetIdentifier,
            adaptationSets = adaptationSets,
            eventStreams = eventStreams.takeIf { it.isNotEmpty() },
            supplementalProperties = supplementalProperties.takeIf { it.isNotEmpty() }
        )
    }

    private fun parseAdaptationSet(parser: XmlPullParser, parentBaseUri: String, index: Int): AdaptationSet {
        val id = parseInt(parser, MPDConstants.ID, index)
        val group = parser.getAttributeValue(null, "group")?.toIntOrNull()
        val lang = parser.getAttributeValue(null, "lang")
        val mimeType = parser.getAttributeValue(null, "mimeType")
        val codecs = parser.getAttributeValue(null, "codecs")
        val contentType = contentTypeOf(parser.getAttributeValue(null, "contentType"), mimeType, codecs)
        val par = parser.getAttributeValue(null, "par")
        val minBandwidth = parseLong(parser, "minBandwidth", 0L)
        val maxBandwidth = parseLong(parser, "maxBandwidth", 0L)
        val minWidth = parseInt(parser, "minWidth", 0)
        val maxWidth = parseInt(parser, "maxWidth", 0)
        val minHeight = parseInt(parser, "minHeight", 0)
        val maxHeight = parseInt(parser, "maxHeight", 0)
        val minFrameRate = parseFrameRate(parser.getAttributeValue(null, "minFrameRate"))
        val maxFrameRate = parseFrameRate(parser.getAttributeValue(null, "maxFrameRate"))
        val segmentAlignment = parser.getAttributeValue(null, "segmentAlignment")?.toBoolean() ?: false
        val subsegmentAlignment = parser.getAttributeValue(null, "subsegmentAlignment")?.toBoolean() ?: false
        val subsegmentStartsWithSAP = parser.getAttributeValue(null, "subsegmentStartsWithSAP")?.toIntOrNull()
        val bitstreamSwitching = parser.getAttributeValue(null, "bitstreamSwitching")?.toBoolean() ?: false
        val manifestUrl = XMLUtil.findAttributeValue(parser, "manifestUrl")

        var baseURL: BaseURL? = null
        var segmentTemplate: SegmentTemplate? = null
        val contentProtections = ArrayList<ContentProtection>()
        val roles = ArrayList<Role>()
        val accessibilityDescriptors = ArrayList<Descriptor>()
        val supplementalProperties = ArrayList<Descriptor>()
        val representations = ArrayList<Representation>()
        forEachChild(parser, MPDConstants.ADAPTATION_SET) { name ->
            when (name) {
                MPDConstants.BASE_URL -> baseURL = parseBaseURL(parser, parentBaseUri)
                MPDConstants.SEGMENT_TEMPLATE -> segmentTemplate = parseSegmentTemplate(parser, null)
                MPDConstants.CONTENT_PROTECTION -> parseContentProtection(parser)?.let { contentProtections.add(it) }
                MPDConstants.ROLE -> roles.add(parseRole(parser))
                MPDConstants.ACCESSIBILITY -> accessibilityDescriptors.add(parseDescriptor(parser, name))
                MPDConstants.SUPPLEMENTAL_PROPERTY -> supplementalProperties.add(parseSupplementalProperty(parser))
                MPDConstants.REPRESENTATION -> representations.add(
                    parseRepresentation(
                        parser, baseURL?.uri ?: parentBaseUri, contentType, mimeType, codecs, lang,
                        segmentTemplate, contentProtections, manifestUrl
                    )
                )
                else -> return@forEachChild false
            }
            true
        }
        return AdaptationSet(
            id = id,
            group = group,
            lang = lang,
            contentType = contentType,
            par = par,
            mimeType = mimeType,
            minBandwidth = minBandwidth,
            maxBandwidth = maxBandwidth,
            minWidth = minWidth,
            maxWidth = maxWidth,
            minHeight = minHeight,
            maxHeight = maxHeight,
            minFrameRate = minFrameRate,
            maxFrameRate = maxFrameRate,
            segmentAlignment = segmentAlignment,
            subsegmentAlignment = subsegmentAlignment,
            subsegmentStartsWithSAP = subsegmentStartsWithSAP,
            bitstreamSwitching = bitstreamSwitching,
            roles = roles.takeIf { it.isNotEmpty() },
            representations = representations,
            accessibilityDescriptors = accessibilityDescriptors.takeIf { it.isNotEmpty() },
            supplementalProperties = supplementalProperties.takeIf { it.isNotEmpty() },
            manifestUrl = manifestUrl
        )
    }

    private fun parseRepresentation(
        parser: XmlPullParser,
        parentBaseUri: String,
        adaptationContentType: Int,
        adaptationMimeType: String?,
        adaptationCodecs: String?,
        language: String?,
        adaptationSegmentTemplate: SegmentTemplate?,
        adaptationProtections: List<ContentProtection>,
        adaptationManifestUrl: String?
    ): Representation {
        val id = parser.getAttributeValue(null, MPDConstants.ID) ?: ""
        val bandwidth = parseInt(parser, "bandwidth", 0)
        val width = parseInt(parser, "width", 0)
        val height = parseInt(parser, "height", 0)
        val frameRate = parseFrameRate(parser.getAttributeValue(null, "frameRate"))
        val sampleRate = parseInt(parser, "audioSamplingRate", -1)
        val mimeType = parser.getAttributeValue(null, "mimeType") ?: adaptationMimeType
        val codecs = parser.getAttributeValue(null, "codecs") ?: adaptationCodecs
        val md5 = XMLUtil.findAttributeValue(parser, "md5")
        val manifestUrl = XMLUtil.findAttributeValue(parser, "manifestUrl") ?: adaptationManifestUrl
        val contentType = if (adaptationContentType == C.TRACK_TYPE_UNKNOWN) {
            contentTypeOf(null, mimeType, codecs)
        } else {
            adaptationContentType
        }

        var baseURL: BaseURL? = null
        var segmentBase: SegmentBase? = null
        var segmentTemplate: SegmentTemplate? = adaptationSegmentTemplate
        var channelCount = -1
        val contentProtections = ArrayList<ContentProtection>()
        val inbandEventStreams = ArrayList<Descriptor>()
        forEachChild(parser, MPDConstants.REPRESENTATION) { name ->
            when (name) {
                MPDConstants.BASE_URL -> baseURL = parseBaseURL(parser, parentBaseUri)
                MPDConstants.SEGMENT_BASE -> segmentBase = parseSegmentBase(parser)
                MPDConstants.SEGMENT_TEMPLATE -> segmentTemplate = parseSegmentTemplate(parser, adaptationSegmentTemplate)
                MPDConstants.CONTENT_PROTECTION -> parseContentProtection(parser)?.let { contentProtections.add(it) }
                MPDConstants.INBAND_EVENT_STREAM -> inbandEventStreams.add(parseDescriptor(parser, name))
                MPDConstants.AUDIO_CHANNEL_CONFIGURATION ->
                    channelCount = parseDescriptor(parser, name).value?.toIntOrNull() ?: -1
                else -> return@forEachChild false
            }
            true
        }
        val sampleMimeType = MimeTypes.getMediaMimeType(codecs) ?: mimeType
        val track: Track = when {
            md5 != null -> DownloadTrack(
                id = id, bitrate = bandwidth, width = width, height = height, frameRate = frameRate,
                md5 = md5, mimeType = sampleMimeType, codecs = codecs, containerMimeType = mimeType
            )
            contentType == C.TRACK_TYPE_AUDIO -> AudioTrack(
                id, bandwidth, language = language, channelCount = channelCount, mimeType = sampleMimeType,
                codecs = codecs, sampleRate = sampleRate, containerMimeType = mimeType
            )
            contentType == C.TRACK_TYPE_TEXT -> TextTrack(id, language, language, mimeType = sampleMimeType)
            else -> VideoTrack(
                id, bandwidth, width = width, height = height, frameRate = frameRate,
                mimeType = sampleMimeType, codecs = codecs, containerMimeType = mimeType
            )
        }
        val protections = (adaptationProtections + contentProtections).takeIf { it.isNotEmpty() }
        val presentationTimeOffsetUs = segmentTemplate?.let {
            if (it.presentationTimeOffset > 0 && it.timescale > 0) Util.scaleLargeTimestamp(it.presentationTimeOffset, 1000000L, it.timescale) else 0L
        } ?: 0L
        return Representation(
            id = id,
            baseURL = baseURL,
            track = track,
            contentProtections = protections,
            presentationTimeOffsetUs = presentationTimeOffsetUs,
            inbandEventStreams = inbandEventStreams.takeIf { it.isNotEmpty() },
            segmentBase = segmentBase,
            segmentTemplate = segmentTemplate,
            manifestUrl = manifestUrl
        )
    }

    private fun parseSegmentTemplate(parser: XmlPullParser, parent: SegmentTemplate?): SegmentTemplate {
        val timescale = parseLong(parser, "timescale", parent?.timescale ?: -1L)
        val presentationTimeOffset = parseLong(parser, "presentationTimeOffset", parent?.presentationTimeOffset ?: -1L)
        val startNumber = parseLong(parser, "startNumber", parent?.startNumber ?: 0L)
        val endNumber = parseLong(parser, "endNumber", parent?.endNumber ?: -1L)
        val duration = parseLong(parser, "duration", parent?.duration ?: -1L)
        val initializationTemplate = TemplateURL.compile(parser.getAttributeValue(null, "initialization"))
            ?: parent?.initializationTemplate
        val mediaTemplate = TemplateURL.compile(parser.getAttributeValue(null, "media")) ?: parent?.mediaTemplate
        var initialization: SegmentURL? = parent?.initialization
        var segmentTimeline: SegmentTimeline? = parent?.segmentTimeline
        forEachChild(parser, MPDConstants.SEGMENT_TEMPLATE) { name ->
            when (name) {
                MPDConstants.INITIALIZATION -> initialization = parseInitialization(parser)
                MPDConstants.SEGMENT_TIMELINE -> segmentTimeline = parseSegmentTimeline(parser)
                else -> return@forEachChild false
            }
            true
        }
        return SegmentTemplate(
            initialization = initialization,
            timescale = timescale,
            presentationTimeOffset = presentationTimeOffset,
            startNumber = startNumber,
            endNumber = endNumber,
            duration = duration,
            segmentTimeline = segmentTimeline,
            initializationTemplate = initializationTemplate,
            mediaTemplate = mediaTemplate
        )
    }

    private fun parseSegmentTimeline(parser: XmlPullParser): SegmentTimeline {
        val elements = ArrayList<SegmentTimelineElement>()
        var time = 0L
        forEachChild(parser, MPDConstants.SEGMENT_TIMELINE) { name ->
            if (name != "S") {
                return@forEachChild false
            }
            time = parseLong(parser, "t", time)
            val duration = parseLong(parser, "d", 0L)
            val repeat = parseInt(parser, "r", 0)
            for (i in 0..maxOf(repeat, 0)) {
                elements.add(SegmentTimelineElement(time, duration))
                time += duration
            }
            passThrough("S", parser)
            true
        }
        return SegmentTimeline(elements)
    }

    private fun parseSegmentBase(parser: XmlPullParser): SegmentBase {
        val timescale = parseInt(parser, "timescale", 1)
        val presentationTimeOffset = parser.getAttributeValue(null, "presentationTimeOffset")?.toLongOrNull()
        val indexRange = parser.getAttributeValue(null, "indexRange")
        val indexRangeExact = parser.getAttributeValue(null, "indexRangeExact")?.toBoolean() ?: false
        val availabilityTimeOffset = parser.getAttributeValue(null, "availabilityTimeOffset")?.toDoubleOrNull()
        val availabilityTimeComplete = parser.getAttributeValue(null, "availabilityTimeComplete")?.toBoolean()
        var initialization: SegmentURL? = null
        forEachChild(parser, MPDConstants.SEGMENT_BASE) { name ->
            if (name != MPDConstants.INITIALIZATION) {
                return@forEachChild false
            }
            initialization = parseInitialization(parser)
            true
        }
        return SegmentBase(
            initialization, timescale, presentationTimeOffset, indexRange, indexRangeExact,
            availabilityTimeOffset, availabilityTimeComplete
        )
    }

    private fun parseInitialization(parser: XmlPullParser): SegmentURL {
        val sourceURL = parser.getAttributeValue(null, "sourceURL")
        var start = 0L
        var length = -1L
        parser.getAttributeValue(null, "range")?.split("-")?.let { range ->
            start = range[0].trim().toLongOrNull() ?: 0L
            if (range.size == 2) {
                length = (range[1].trim().toLongOrNull() ?: return@let) - start + 1
            }
        }
        passThrough(MPDConstants.INITIALIZATION, parser)
        return SegmentURL(sourceURL, start, length)
    }

    private fun parseContentProtection(parser: XmlPullParser): ContentProtection? {
        val schemeIdUri = parser.getAttributeValue(null, "schemeIdUri")?.lowercase(Locale.US)
        val licenseUrl = XMLUtil.findAttributeValue(parser, "licenseUrl")
        passThrough(MPDConstants.CONTENT_PROTECTION, parser)
        val system = when {
            schemeIdUri == null -> null
            schemeIdUri == MPDConstants.SVOD_CONTENT_PROTECTION_SCHEME -> ProtectionSystem.SECURE_VOD
            schemeIdUri.startsWith("urn:uuid:") ->
                ProtectionSystem.values().firstOrNull { schemeIdUri.endsWith(it.systemId) }
            else -> null
        } ?: return null
        return ContentProtection(protectionSystem = system, licenseUrl = licenseUrl)
    }

    private fun parseRole(parser: XmlPullParser): Role {
        val schemeIdUri = parser.getAttributeValue(null, "schemeIdUri") ?: ""
        val value = parser.getAttributeValue(null, "value")
        val id = parser.getAttributeValue(null, MPDConstants.ID)
        var normalize: LoudnessNormalize? = null
        forEachChild(parser, MPDConstants.ROLE) { name ->
            if (name != NVODConstants.LOUDNESS_NORMALIZE) {
                return@forEachChild false
            }
            normalize = parseLoudnessNormalize(parser)
            true
        }
        return Role(schemeIdUri, value, id, normalize)
    }

    private fun parseLoudnessNormalize(parser: XmlPullParser): LoudnessNormalize {
        val properties = HashMap<String?, String?>()
        properties["enable"] = parser.getAttributeValue(null, "enable")
        properties["version"] = parser.getAttributeValue(null, "version")
        val property = LoudnessNormalizeProperty(parser)
        forEachChild(parser, NVODConstants.LOUDNESS_NORMALIZE) { name ->
            if (name != NVODConstants.PROPERTY) {
                return@forEachChild false
            }
            val (key, value) = property()
            properties[key] = value
            true
        }
        return LoudnessNormalize(
            enable = properties["enable"]?.toBoolean() ?: false,
            version = properties["version"],
            contentType = properties["contentType"],
            contentEncoding = properties["contentEncoding"],
            data = properties["data"],
            targetLoudness = properties["targetLoudness"]?.toFloatOrNull(),
            mode = properties["mode"]
        )
    }

    private fun parseDescriptor(parser: XmlPullParser, tag: String): Descriptor {
        val schemeIdUri = parser.getAttributeValue(null, "schemeIdUri") ?: ""
        val value = parser.getAttributeValue(null, "value")
        val id = parser.getAttributeValue(null, MPDConstants.ID)
        passThrough(tag, parser)
        return Descriptor(schemeIdUri, value, id)
    }

    private fun parseEventStream(parser: XmlPullParser): EventStream {
        val schemeIdUri = parser.getAttributeValue(null, "schemeIdUri")
        val value = parser.getAttributeValue(null, "value")
        val timescale = parseLong(parser, "timescale", 1L)
        val events = ArrayList<Pair<Long, EventMessage>>()
        forEachChild(parser, MPDConstants.EVENT_STREAM) { name ->
            if (name != "Event") {
                return@forEachChild false
            }
            val id = parseLong(parser, MPDConstants.ID, 0L)
            val duration = parseLong(parser, "duration", 0L)
            val presentationTime = parseLong(parser, "presentationTime", 0L)
            val messageData = parser.getAttributeValue(null, "messageData") ?: readText(parser, "Event")
            if (XMLUtil.isStartTag(parser)) {
                passThrough("Event", parser)
            }
            val scale = if (timescale > 0) timescale else 1L
            events.add(
                presentationTime * 1000L / scale to EventMessage(
                    schemeIdUri, value, duration * 1000L / scale, id, messageData?.toByteArray(Charsets.UTF_8)
                )
            )
            true
        }
        return EventStream(events, schemeIdUri, value, timescale)
    }

    private fun parseSupplementalProperty(parser: XmlPullParser): Descriptor {
        val schemeIdUri = parser.getAttributeValue(null, "schemeIdUri") ?: ""
        if (schemeIdUri != MPDConstants.NAVER_VOD_INFO_SCHEME) {
            return parseDescriptor(parser, MPDConstants.SUPPLEMENTAL_PROPERTY)
        }
        val value = parser.getAttributeValue(null, "value")
        val id = parser.getAttributeValue(null, MPDConstants.ID)
        var endCredits: EndCredits? = null
        var summary: Summary? = null
        var thumbnails: Thumbnails? = null
        var advertise: Advertise? = null
        var trackingSet: TrackingSet? = null
        var subtitleSet: SubtitleSet? = null
        var metaPolicySet: MetaPolicySet? = null
        forEachChild(parser, MPDConstants.SUPPLEMENTAL_PROPERTY) { name ->
            when (name) {
                NVODConstants.END_CREDITS -> endCredits = parseEndCredits(parser)
                NVODConstants.SUMMARY -> summary = parseSummary(parser)
                NVODConstants.THUMBNAILS -> thumbnails = parseThumbnails(parser)
                NVODConstants.ADVERTISE -> advertise = parseAdvertise(parser)
                NVODConstants.TRACKINGS -> trackingSet = parseTrackingSet(parser)
                NVODConstants.SUBTITLE_SET -> subtitleSet = parseSubtitleSet(parser)
                NVODConstants.META_POLICIES -> metaPolicySet = parseMetaPolicySet(parser)
                else -> return@forEachChild false
            }
            true
        }
        return VideoMeta(schemeIdUri, value, id, endCredits, summary, thumbnails, advertise, trackingSet, subtitleSet, metaPolicySet)
    }

    private fun parseEndCredits(parser: XmlPullParser): EndCredits {
        var provider: Provider? = null
        var creator: Creator? = null
        var casting: Casting? = null
        forEachChild(parser, NVODConstants.END_CREDITS) { name ->
            when (name) {
                NVODConstants.PROVIDER -> {
                    val id = parser.getAttributeValue(null, "id")
                    provider = Provider(id, readText(parser, name))
                }
                NVODConstants.CREATOR -> creator = parseCreator(parser)
                NVODConstants.CASTING -> {
                    val id = parser.getAttributeValue(null, "id")
                    casting = Casting(id, readText(parser, name))
                }
                else -> return@forEachChild false
            }
            true
        }
        return EndCredits(provider, creator, casting)
    }

    private fun parseCreator(parser: XmlPullParser): Creator {
        val type = parser.getAttributeValue(null, "type")
        val id = parser.getAttributeValue(null, "id")
        return Creator(type, readText(parser, NVODConstants.CREATOR), id)
    }

    private fun parseLink(parser: XmlPullParser, tag: String): Link {
        val recommended = parser.getAttributeValue(null, "recommended")?.toBoolean() ?: false
        val type = parser.getAttributeValue(null, "type")
        return Link(recommended, type, readText(parser, tag))
    }

    private fun parseSummary(parser: XmlPullParser): Summary {
        val lang = parser.getAttributeValue(null, "lang")
        var title: String? = null
        var description: String? = null
        var channel: Channel? = null
        var cover: Link? = null
        forEachChild(parser, NVODConstants.SUMMARY) { name ->
            when (name) {
                NVODConstants.TITLE -> title = readText(parser, name)
                NVODConstants.DESCRIPTION -> description = readText(parser, name)
                NVODConstants.COVER -> cover = parseLink(parser, name)
                NVODConstants.CHANNEL -> channel = parseChannel(parser)
                else -> return@forEachChild false
            }
            true
        }
        return Summary(lang, title, channel, description, cover)
    }

    private fun parseChannel(parser: XmlPullParser): Channel {
        var content: Link? = null
        var home: Link? = null
        forEachChild(parser, NVODConstants.CHANNEL) { name ->
            when (name) {
                NVODConstants.CONTENT_PROVIDER -> content = parseLink(parser, name)
                NVODConstants.URL -> home = parseLink(parser, name)
                else -> return@forEachChild false
            }
            true
        }
        return Channel(content, home)
    }

    private fun parseThumbnails(parser: XmlPullParser): Thumbnails {
        var seekingThumbnail: SeekingThumbnail? = null
        val thumbnailSets = ArrayList<ThumbnailSet>()
        forEachChild(parser, NVODConstants.THUMBNAILS) { name ->
            when (name) {
                NVODConstants.SEEKING_THUMBNAIL -> seekingThumbnail = ParseSeekingThumbnail(this, parser)()
                NVODConstants.THUMBNAIL_SET -> ParseThumbnailSet(this, parser)()?.let { thumbnailSets.add(it) }
                else -> return@forEachChild false
            }
            true
        }
        return Thumbnails(seekingThumbnail, thumbnailSets.takeIf { it.isNotEmpty() })
    }

    private fun parseAdvertise(parser: XmlPullParser): Advertise {
        var info: String? = null
        var source: Source? = null
        forEachChild(parser, NVODConstants.ADVERTISE) { name ->
            when (name) {
                NVODConstants.INFO -> info = readText(parser, name)
                NVODConstants.SOURCE -> source = parseSource(parser)
                else -> return@forEachChild false
            }
            true
        }
        return Advertise(info, source)
    }

    private fun parseTrackingSet(parser: XmlPullParser): TrackingSet {
        val tid = XMLUtil.findAttributeValue(parser, "tid") ?: ""
        val trackings = ArrayList<Tracking>()
        forEachChild(parser, NVODConstants.TRACKINGS) { name ->
            if (name != NVODConstants.TRACKING) {
                return@forEachChild false
            }
            val type = parser.getAttributeValue(null, "type") ?: ""
            val event = parser.getAttributeValue(null, "event") ?: ""
            var url = ""
            var timeTable: List<Int>? = null
            val callbackData = LinkedHashMap<String, String>()
            forEachChild(parser, NVODConstants.TRACKING) { child ->
                when (child) {
                    NVODConstants.TRACKING_URL -> url = readText(parser, child)?.trim() ?: ""
                    NVODConstants.TIME_TABLE -> timeTable = readText(parser, child)
                        ?.split(",")?.mapNotNull { it.trim().toIntOrNull() }
                    NVODConstants.PARAM -> {
                        val key = parser.getAttributeValue(null, "name")
                        val value = readText(parser, child)
                        if (key != null && value != null) {
                            callbackData[key] = value
                        }
                    }
                    else -> return@forEachChild false
                }
                true
            }
            trackings.add(Tracking(type, event, url, timeTable, callbackData.takeIf { it.isNotEmpty() }))
            true
        }
        return TrackingSet(tid, trackings.takeIf { it.isNotEmpty() })
    }

    private fun parseSubtitleSet(parser: XmlPullParser): SubtitleSet {
        val type = parser.getAttributeValue(null, "type")
        val subtitles = ArrayList<Subtitle>()
        forEachChild(parser, NVODConstants.SUBTITLE_SET) { name ->
            if (name != NVODConstants.SUBTITLE) {
                return@forEachChild false
            }
            val lang = parser.getAttributeValue(null, "lang")
            var creator: Creator? = null
            var source: Source? = null
            forEachChild(parser, NVODConstants.SUBTITLE) { child ->
                when (child) {
                    NVODConstants.CREATOR -> creator = parseCreator(parser)
                    NVODConstants.SOURCE -> source = parseSource(parser)
                    else -> return@forEachChild false
                }
                true
            }
            subtitles.add(Subtitle(lang, creator, source))
            true
        }
        return SubtitleSet(type, subtitles.takeIf { it.isNotEmpty() })
    }

    private fun parseMetaPolicySet(parser: XmlPullParser): MetaPolicySet {
        val policies = ArrayList<MetaPolicy>()
        forEachChild(parser, NVODConstants.META_POLICIES) { name ->
            if (name != NVODConstants.META_POLICY) {
                return@forEachChild false
            }
            var componentType = parser.getAttributeValue(null, "componentType") ?: ""
            var url = ""
            val eventTables = ArrayList<EventTable>()
            forEachChild(parser, NVODConstants.META_POLICY) { child ->
                when (child) {
                    NVODConstants.COMPONENT_TYPE -> componentType = readText(parser, child)?.trim() ?: componentType
                    NVODConstants.URL -> url = readText(parser, child)?.trim() ?: ""
                    NVODConstants.EVENT_TABLES -> forEachChild(parser, NVODConstants.EVENT_TABLES) { table ->
                        if (table != NVODConstants.EVENT_TABLE) {
                            return@forEachChild false
                        }
                        var mediaTime = 0L
                        var eventId: String? = null
                        forEachChild(parser, NVODConstants.EVENT_TABLE) { field ->
                            when (field) {
                                NVODConstants.MEDIA_TIME -> mediaTime = readText(parser, field)?.trim()?.toLongOrNull() ?: 0L
                                NVODConstants.EVENT_ID -> eventId = readText(parser, field)
                                else -> return@forEachChild false
                            }
                            true
                        }
                        eventTables.add(EventTable(mediaTime, eventId))
                        true
                    }
                    else -> return@forEachChild false
                }
                true
            }
            policies.add(MetaPolicy(componentType, url, eventTables.takeIf { it.isNotEmpty() }))
            true
        }
        return MetaPolicySet(policies.takeIf { it.isNotEmpty() })
    }

    /**
     * Visits each direct child start tag of the element the parser sits on, until its end tag
     * [tag]. [block] returns false for a child it does not read, which is then skipped.
     */
    private inline fun forEachChild(parser: XmlPullParser, tag: String, block: (String) -> Boolean) {
        if (XMLUtil.isEndTagNamed(parser, tag)) {
            return
        }
        do {
            val eventType = parser.next()
            if (eventType == XmlPullParser.END_DOCUMENT) {
                throw XmlPullParserException("unexpected end of document in $tag")
            }
            if (eventType == XmlPullParser.START_TAG) {
                if (!block(parser.name)) {
                    XMLUtil.skipSubtree(parser)
                }
            }
        } while (!XMLUtil.isEndTagNamed(parser, tag))
    }

    private fun readText(parser: XmlPullParser, tag: String): String? =
        if (XMLUtil.isEndTagNamed(parser, tag)) null else XMLUtil.readTextUntil(parser, tag)

    private fun resolve(baseUri: String, uri: String): String =
        if (baseUri.isEmpty()) uri else UriUtil.resolve(baseUri, uri)

    private fun parseFrameRate(value: String?): Float {
        if (value.isNullOrEmpty()) {
            return 0f
        }
        val parts = value.split("/")
        val numerator = parts[0].trim().toFloatOrNull() ?: return 0f
        val denominator = if (parts.size > 1) parts[1].trim().toFloatOrNull() ?: 1f else 1f
        return if (denominator != 0f) numerator / denominator else 0f
    }

    private fun contentTypeOf(contentType: String?, mimeType: String?, codecs: String?): Int =
        when (contentType) {
            "video" -> C.TRACK_TYPE_VIDEO
            "audio" -> C.TRACK_TYPE_AUDIO
            "text" -> C.TRACK_TYPE_TEXT
            else -> when {
                mimeType == null -> C.TRACK_TYPE_UNKNOWN
                MimeTypes.isVideo(mimeType) -> C.TRACK_TYPE_VIDEO
                MimeTypes.isAudio(mimeType) -> C.TRACK_TYPE_AUDIO
                MimeTypes.isText(mimeType) || SampleMimeCheck.isSampleMimeType(mimeType) -> C.TRACK_TYPE_TEXT
                MimeTypes.getMediaMimeType(codecs)?.let { MimeTypes.isVideo(it) } == true -> C.TRACK_TYPE_VIDEO
                MimeTypes.getMediaMimeType(codecs)?.let { MimeTypes.isAudio(it) } == true -> C.TRACK_TYPE_AUDIO
                else -> C.TRACK_TYPE_UNKNOWN
            }
        }
}
