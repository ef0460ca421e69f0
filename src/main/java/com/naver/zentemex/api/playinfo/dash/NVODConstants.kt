package com.naver.zentemex.api.playinfo.dash

/**
 * Names of vendor elements and attributes in the nvod namespace, matched with their prefix as it
 * appears in the raw tag name.
 */
object NVODConstants {
    const val CASTING = "nvod:Casting"
    const val COMPONENT_TYPE = "nvod:ComponentType"
    const val CREATOR = "nvod:Creator"
    const val TITLE = "nvod:Title"
    const val SUMMARY = "nvod:Summary"
    const val DESCRIPTION = "nvod:Description"
    const val COVER = "nvod:Cover"
    const val SUBTITLE = "nvod:Subtitle"
    const val THUMBNAILS = "nvod:Thumbnails"
    const val THUMBNAIL = "nvod:Thumbnail"
    const val SEEKING_THUMBNAIL = "nvod:SeekingThumbnail"
    const val LOUDNESS_NORMALIZE = "nvod:LoudnessNormalize"
    const val VIDEO_ID = "nvod:videoId"
    const val INFO = "nvod:Info"
    const val PROVIDER = "nvod:Provider"
    const val END_CREDITS = "nvod:EndCredits"
    const val M3U = "nvod:m3u"
    const val SUBTITLE_SET = "nvod:SubtitleSet"
    const val THUMBNAIL_SET = "nvod:ThumbnailSet"
    const val META_POLICIES = "nvod:MetaPolicies"
    const val META_POLICY = "nvod:MetaPolicy"
    const val CHANNEL = "nvod:Channel"
    const val CONTENT_PROVIDER = "nvod:ContentProvider"
    const val URL = "nvod:Url"
    const val RESPONSE_CREATED_TIME = "nvod:responseCreatedTime"
    const val ADVERTISE = "nvod:Advertise"
    const val TIME_TABLE = "nvod:TimeTable"
    const val EVENT_TABLE = "nvod:EventTable"
    const val EVENT_TABLES = "nvod:EventTables"
    const val MEDIA_TIME = "nvod:MediaTime"
    const val EVENT_ID = "nvod:EventId"
    const val PARAM = "nvod:Param"
    const val LABEL = "nvod:Label"
    const val TRACKING = "nvod:Tracking"
    const val TRACKINGS = "nvod:Trackings"
    /**
     * Same string as URL; the two names are used in different parent elements.
     */
    const val TRACKING_URL = "nvod:Url"
    const val PIECE = "nvod:Piece"
    const val PAGE = "nvod:Page"
    const val PROPERTY = "nvod:Property"
    const val SOURCE = "nvod:Source"
}
