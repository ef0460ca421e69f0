@file:JvmName("JsonUtils")

package com.naver.zentemex.utils

import android.net.Uri
import org.json.JSONArray
import org.json.JSONObject
import kotlin.text.toDoubleOrNull
import kotlin.text.toIntOrNull
import kotlin.text.toLongOrNull

fun JSONObject.getObjectOrNull(path: String): JSONObject? =
        getOrNull(path) as? JSONObject

fun JSONArray.getObjectOrNull(path: String): JSONObject? =
        getOrNull(path) as? JSONObject

fun JSONArray.getArrayOrNull(path: String): JSONArray? =
        getOrNull(path) as? JSONArray

fun JSONObject.getArrayOrNull(path: String): JSONArray? =
        getOrNull(path) as? JSONArray

fun JSONObject.getObjectListOrNull(path: String): List<JSONObject>? =
        getArrayOrNull(path)?.mapNotNull { it as? JSONObject }

fun JSONObject.stringOrNull(path: String): String? =
        getOrNull(path)?.toStringOrNull()

fun JSONObject.getStringListOrNull(path: String): List<String>? =
        getArrayOrNull(path)?.mapNotNull { it?.toStringOrNull() }

fun JSONObject.getStringOrNull(name: String): String? =
        optString(name, null)

fun JSONObject.getIntOrNull(path: String): Int? =
        getOrNull(path)?.toIntOrNull()

fun JSONObject.getLongOrNull(path: String): Long? =
        getOrNull(path)?.toLongOrNull()

fun JSONObject.getFloat(name: String): Float =
        getDouble(name).toFloat()

fun JSONObject.floatOrNull(path: String): Float? =
        doubleOrNull(path)?.toFloat()

fun JSONObject.doubleOrNull(path: String): Double? =
        getOrNull(path)?.toDoubleOrNull()

fun JSONObject.getBooleanOrNull(path: String): Boolean? =
        getOrNull(path)?.toBooleanOrNull()

// Paths starting with "/" are resolved as JSON pointers, anything else as a plain key.
fun JSONObject.getOrNull(path: String): Any? =
        if (path.startsWith("/")) JsonPointer.query(this, path) else opt(path)

/**
 * get(key) throws if the object changes during iteration, so the action must not remove keys.
 */
fun JSONObject.forEach(action: (String, Any) -> Unit) {
    keys().forEach { key ->
        action(key, get(key))
    }
}

fun JSONObject.putNotEmpty(key: String, value: String?) {
    // Putting null removes the key, so an empty or null value clears any earlier entry instead of
    // storing "".
    put(key, if (value.isNullOrEmpty()) null else value)
}

fun JSONObject.putUri(key: String, uri: Uri?) {
    // Uri.EMPTY is treated like null and removes the key, so no empty string is written.
    put(key, if (uri == null || uri == Uri.EMPTY) null else uri.toString())
}

// Paths starting with "/" are resolved as JSON pointers, anything else as an index.
fun JSONArray.getOrNull(path: String): Any? =
        if (path.startsWith("/")) JsonPointer.query(this, path) else path.toIntOrNull()?.let { i -> opt(i) }

inline fun JSONArray.forEach(action: (Any) -> Unit) {
    for (i in 0 until length()) {
        action(get(i))
    }
}

inline fun JSONArray.forEachIndexed(action: (i: Int, Any) -> Unit) {
    for (i in 0 until length()) {
        action(i, get(i))
    }
}

inline fun <R> JSONArray.map(transform: (Any) -> R): List<R> {
    val destination = ArrayList<R>(length())
    for (i in 0 until length()) {
        destination.add(transform(get(i)))
    }
    return destination
}

/**
 * Capacity is sized for the worst case where every element is kept.
 */
inline fun <R> JSONArray.mapNotNull(transform: (Any) -> R?): List<R> {
    val destination = ArrayList<R>(length())
    for (i in 0 until length()) {
        transform(get(i))?.let { destination.add(it) }
    }
    return destination
}

/**
 * Returns a String unchanged; any other non-null value goes through toString(), so numbers and
 * nested JSON also produce text. Null stays null.
 */
fun Any?.toStringOrNull(): String? = this as? String ?: this?.toString()

/**
 * A Number that isn't an Int is truncated by toInt(), so 3.9 gives 3. A String is parsed strictly,
 * so "3.9" gives null.
 */
fun Any?.toIntOrNull(): Int? = when (this) {
    is Int -> this
    is Number -> toInt()
    is String -> toIntOrNull()
    else -> null
}

fun Any?.toDoubleOrNull(): Double? = when (this) {
    is Double -> this
    is Number -> toDouble()
    is String -> toDoubleOrNull()
    else -> null
}

fun Any?.toLongOrNull(): Long? = when (this) {
    is Long -> this
    is Number -> toLong()
    is String -> toLongOrNull()
    else -> null
}

/**
 * Only a real Boolean or the strings "true"/"false" in any case are accepted. Numbers such as 1 or
 * 0 give null.
 */
fun Any?.toBooleanOrNull(): Boolean? = when (this) {
    is Boolean -> this
    is String -> when {
        equals("true", ignoreCase = true) -> true
        equals("false", ignoreCase = true) -> false
        else -> null
    }
    else -> null
}

fun Iterable<JSONObject>.toJsonArray(): JSONArray =
        JSONArray().also { array ->
            forEach { json ->
                array.put(json)
            }
        }

/**
 * Returns null for a null or empty map, and also when every value was null, because putOpt skips
 * null values and leaves the object empty.
 */
fun <V> Map<String, V>?.toJsonObject(): JSONObject? =
        if (this == null || isEmpty()) {
            null
        } else {
            JSONObject().also { json ->
                forEach { (key, value) ->
                    json.putOpt(key, value)
                }
            }.takeIf { it.length() > 0 }
        }
