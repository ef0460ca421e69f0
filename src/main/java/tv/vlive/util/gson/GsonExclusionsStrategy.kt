package tv.vlive.util.gson

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes

/**
 * @see Exclude
 *
 */
class GsonExclusionsStrategy(private val serializer: Boolean) : ExclusionStrategy {

    override fun shouldSkipField(f: FieldAttributes): Boolean {
        val exclude = f.getAnnotation(Exclude::class.java)

        if (exclude != null) {
            return if (serializer) {
                exclude.serialize
            } else {
                exclude.deserialize
            }
        }

        return false
    }

    override fun shouldSkipClass(clazz: Class<*>): Boolean {
        return false
    }
}
