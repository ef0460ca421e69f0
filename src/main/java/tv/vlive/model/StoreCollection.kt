package tv.vlive.model

/**
 * A null products list is a separate state from an empty one, and callers must handle both.
 */
data class StoreCollection(
  val existRecentProduct: Boolean = false,
  val products: List<StoreCollectionItem>?
)
