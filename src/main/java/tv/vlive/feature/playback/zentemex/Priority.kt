package tv.vlive.feature.playback.zentemex

// --------------------------------------------------------------------------------------------
// Priority List
// --------------------------------------------------------------------------------------------
object Priority {
    const val MIN = 0
    const val LOW = 20
    const val MEDIUM = 30
    const val HIGH = 100
    /**
     * DEFAULT equals HIGH, so default entries rank the same as high ones; URGENT sits above both.
     */
    const val DEFAULT = HIGH
    const val URGENT = 500
}
