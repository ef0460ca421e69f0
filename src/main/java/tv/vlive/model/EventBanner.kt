package tv.vlive.model

/**
 * Fields have private setters, so they are only filled in by the class itself or by reflection.
 */
class EventBanner {

    var badge: Badge? = null
        private set
    /**
     * Numeric fields start at 0, strings at empty and the flag at false until filled.
     */
    var bannerSeq = 0
        private set
    var subscribed = false
        private set
    var videoSeq = 0
        private set
    var title = ""
        private set
    var title1 = ""
        private set
    var title2 = ""
        private set
    var subtitle = ""
        private set
    var thumb = ""
        private set
    var landingUrl = ""
        private set

}
