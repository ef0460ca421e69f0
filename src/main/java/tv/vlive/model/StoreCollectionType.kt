package tv.vlive.model

/**
 * Renaming or reordering these constants changes their name and ordinal, so stored or parsed
 * values must match.
 */
enum class StoreCollectionType {
  FANSHIP,
  VLIVE_PLUS,
  LIGHT_STICK,
  STICKER
}
