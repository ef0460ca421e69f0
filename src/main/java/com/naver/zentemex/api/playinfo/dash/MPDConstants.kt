package com.naver.zentemex.api.playinfo.dash

/**
 * Element and attribute names read from a DASH MPD manifest; matching is by exact string, so
 * spelling and case must match the manifest.
 */
object MPDConstants {
    const val MPD = "MPD"
    const val MINIMUM_UPDATE_PERIOD = "minimumUpdatePeriod"
    const val MEDIA_PRESENTATION_DURATION = "mediaPresentationDuration"
    const val MIN_BUFFER_TIME = "minBufferTime"
    const val SUGGESTED_PRESENTATION_DELAY = "suggestedPresentationDelay"
    const val AVAILABILITY_START_TIME = "availabilityStartTime"
    const val TIMESHIFT_BUFFER_DEPTH = "timeShiftBufferDepth"
    /**
     * Value of the MPD type attribute that marks a live manifest, as opposed to static.
     */
    const val DYNAMIC = "dynamic"
    const val PERIOD = "Period"
    const val ADAPTATION_SET = "AdaptationSet"
    const val REPRESENTATION = "Representation"
    const val SUPPLEMENTAL_PROPERTY = "SupplementalProperty"
    const val ESSENTIAL_PROPERTY = "EssentialProperty"
    const val EVENT_STREAM = "EventStream"
    const val SEGMENT_TEMPLATE = "SegmentTemplate"
    const val SEGMENT_LIST = "SegmentList"
    const val SEGMENT_BASE = "SegmentBase"
    const val SEGMENT_TIMELINE = "SegmentTimeline"
    const val INITIALIZATION = "Initialization"
    const val PROGRAM_INFORMATION = "ProgramInformation"
    const val UTC_TIMING = "UTCTiming"
    const val CONTENT_COMPONENT = "ContentComponent"
    const val ROLE = "Role"
    const val CONTENT_PROTECTION = "ContentProtection"
    const val BASE_URL = "BaseURL"
    const val LOCATION = "Location"
    const val START = "start"
    const val LABEL = "Label"
    const val ACCESSIBILITY = "Accessibility"
    const val AUDIO_CHANNEL_CONFIGURATION = "AudioChannelConfiguration"
    const val INBAND_EVENT_STREAM = "InbandEventStream"
    /**
     * Role value for the primary track of an adaptation set.
     */
    const val MAIN = "main"
    const val ID = "id"

    /**
     * Scheme URIs for descriptor properties that carry spherical video settings.
     */
    object DimensionScheme {
        const val DIMENSION = "urn:naver:vod:video:spherical:dimension:2019"
        const val STEREOSCOPIC = "urn:naver:vod:video:spherical:stereoscopic:2019"
        const val PROJECTION_TYPE = "urn:naver:vod:video:spherical:projection:type:2019"
        const val PROJECTION_HEADER_PITCH = "urn:naver:vod:video:spherical:projection:header:pitch:2019"
        const val PROJECTION_HEADER_YAW = "urn:naver:vod:video:spherical:projection:header:yaw:2019"
        const val PROJECTION_HEADER_ROLL = "urn:naver:vod:video:spherical:projection:header:roll:2019"
    }

    /**
     * Scheme URIs compared against a descriptor's schemeIdUri to select content protection or
     * vendor metadata handling.
     */
    const val SEA_CONTENT_PROTECTION_SCHEME = "urn:mpeg:dash:sea:2012"

    const val SVOD_CONTENT_PROTECTION_SCHEME = "urn:naver:vod:shls:2020"

    const val NAVER_LOUDNESS_NORMALIZE_SCHEME = "urn:naver:vod:loudnessnormalize:2019-0"

    const val NAVER_VOD_INFO_SCHEME = "urn:naver:vod:information:2019"

    const val ASSET_IDENTIFIER = "AssetIdentifier"
}
