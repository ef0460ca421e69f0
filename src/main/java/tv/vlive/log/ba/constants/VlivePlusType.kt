package tv.vlive.log.ba.constants

/**
 * Kinds of VLIVE+ purchase.
 */
enum class VlivePlusType {
    PRODUCT,
    TICKET
}
