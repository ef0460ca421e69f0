package com.naver.zentemex.ui

/**
 * Each type supplies its own colour and seek bar resources, so adding a value means defining all
 * three.
 */
enum class StreamType {
    CONTENT {
        override val primaryColor: Int
            get() = R.color.content_primary
        override val seekBarProgressDrawableId: Int
            get() = R.drawable.content_seekbar_progress
        override val seekBarThumbDrawableId: Int
            get() = R.drawable.content_seekbar_thumb
    },
    AD {
        override val primaryColor: Int
            get() = R.color.ad_primary
        override val seekBarProgressDrawableId: Int
            get() = R.drawable.ad_seekbar_progress
        override val seekBarThumbDrawableId: Int
            get() = R.drawable.ad_seekbar_thumb
    },
    OUT_STREAM_AD {
        override val primaryColor: Int
            get() = R.color.out_stream_ad_primary
        override val seekBarProgressDrawableId: Int
            get() = R.drawable.out_stream_ad_seekbar_progress
        override val seekBarThumbDrawableId: Int
            get() = R.drawable.out_stream_ad_seekbar_thumb
    };

    /**
     * A colour resource id, not a resolved colour value.
     */
    abstract val primaryColor: Int
    abstract val seekBarProgressDrawableId: Int
    abstract val seekBarThumbDrawableId: Int
}
