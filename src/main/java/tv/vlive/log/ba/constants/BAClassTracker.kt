package tv.vlive.log.ba.constants

/**
 * Implemented by screens that report their own name to analytics.
 */
interface BAClassTracker {
    /**
     * Returned as the screen name when this fragment is picked as the current screen.
     */
    fun getTrackingName(): String
}
