package tv.vlive.log.ba.constants

/**
 * Screen names. The enum constant's name is logged as written, so renaming a constant changes the
 * logged value.
 */
enum class BAScreen {
    Home,
    Discover,
    Channel,
    Push,
    SNS,
    Url,
    Store,
    Purchased,
    MyWatched,
    Bookmark,
    Product,
    /**
     * Used whenever the current screen cannot be found.
     */
    Etc
}
