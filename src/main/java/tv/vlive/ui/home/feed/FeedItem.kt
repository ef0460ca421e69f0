package tv.vlive.ui.home.feed

/**
 * Wraps a single feed payload of type T.
 */
interface FeedItem<T> {
    val item: T
}
