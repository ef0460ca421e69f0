package tv.vlive.log.ba.constants

/**
 * The trailing comments give each constant's ordinal. Reordering the constants changes those
 * numbers.
 */
enum class BAStoreType {
    FANSHIP, // 0
    VLIVE_PLUS, // 1
    STICKER, // 2
    LIGHT_STICK // 3
}
