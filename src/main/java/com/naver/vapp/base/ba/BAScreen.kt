package com.naver.vapp.base.ba

/**
 * Screen categories used to tag analytics events; Etc covers anything not listed.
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
    Etc
}
