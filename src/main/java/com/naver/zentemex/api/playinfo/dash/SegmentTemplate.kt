package com.naver.zentemex.api.playinfo.dash

/**
 * -1 marks timescale, presentationTimeOffset, endNumber and duration as unset. A real value is
 * never negative, so callers must check for -1 before using one of these in arithmetic.
 */
data class SegmentTemplate(
        val initialization: SegmentURL?,

        val timescale: Long = -1,

        /**
         * XML of Representation, Downloadable segments' timestamps like media time, not real time
         * so, presentationTimeOffset must be subtracted from all time stamp values.
         */
        val presentationTimeOffset: Long = -1,

        /**
         * the index of segments starts from zero
         */
        val startNumber: Long = 0,

        /**
         *  means that the last media segment has not been published yet
         */
        val endNumber: Long = -1,

        val duration: Long = -1,

        val segmentTimeline: SegmentTimeline? = null,

        val initializationTemplate: TemplateURL? = null,

        val mediaTemplate: TemplateURL? = null
)
