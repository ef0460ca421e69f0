package tv.vlive.ui.home.pushcenter

/**
 * Subtypes do not extend PushItemEvent.
 */
sealed class PushItemEvent {

    data class PushItemClickEvent constructor(val model: PushItem)

    data class PushItemMoreClickEvent constructor(val model: PushItem)
}
