package tv.vlive.ui.home.delivery.address.postal

/**
 * DEFAULT holds before any search result has been applied.
 */
enum class PostalResultState {
    DEFAULT,
    EMPTY,
    ITEM
}
