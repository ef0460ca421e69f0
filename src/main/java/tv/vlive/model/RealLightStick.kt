package tv.vlive.model

/**
 * Every field is nullable, so any of them can be missing.
 */
data class RealLightStick(
    val syncKey: String?,
    val manufacturer: String?,
    val model: String?,
    val name: String?
)
