package tv.vlive.push

/**
 * The data class would otherwise compare the array by reference, so equals is overridden.
 */
data class PushPermissions(val permissions: Array<String>) {
    // Arrays are compared and hashed by content, not by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match, so a subclass instance never equals this one.
        if (javaClass != other?.javaClass) return false
        other as PushPermissions
        if (!permissions.contentEquals(other.permissions)) return false
        return true
    }

    override fun hashCode(): Int = permissions.contentHashCode()
}
