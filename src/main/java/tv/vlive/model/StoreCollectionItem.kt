package tv.vlive.model

data class StoreCollectionItem(
  val type: StoreCollectionType,
  val id: String?,
  var title: String?,
  val description: String?,
  val thumbnailUrl: String?,
  val price: Int = 0,
  val rentalYn: Boolean = false
) {
  /**
   * These three fields sit outside the constructor, so equals, hashCode and copy ignore them.
   */
  var isBottomTextShrinked = false
  var savedTitle2: String? = null
  var cachedTextWith: Int = -1
}
