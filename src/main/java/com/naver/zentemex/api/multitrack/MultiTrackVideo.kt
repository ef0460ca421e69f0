package com.naver.zentemex.api.multitrack

import org.simpleframework.xml.Root

/**
 * The "multiTrackVideo" element of a [MultiTrack] result; none of its children is read.
 */
@Root(name = "multiTrackVideo", strict = false)
class MultiTrackVideo
