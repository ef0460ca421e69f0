package com.naver.zentemex.videoadvertise

/**
 * Names the reference an ad offset is measured from.
 */
enum class OffsetType {
    CONTENT_ELAPSED_TIME,
    POSITION_OFFSET
}
