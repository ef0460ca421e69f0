@file:JvmName("Extensions")

package com.naver.zentemex.utils

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import com.google.android.exoplayer2.util.UriUtil
import com.naver.zentemex.videoadvertise.AdLoader
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.nio.charset.CharsetDecoder
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds the ASCII codes 33 through 126, so a space is not counted as printable.
 */
private const val PRINTABLE_CHARS = "!\"#\$%&'()*+,-./0123456789:;<=>?@ABCDEFGHIJKLMNOPQRSTUVWXYZ[\\]^_`abcdefghijklmnopqrstuvwxyz{|}~"

val String.lastPathSegment: String
    get() {
        val slashIndex = lastIndexOf('/')
        return if (slashIndex < 0) this else substring(slashIndex + 1)
    }

val String?.isNullLiteral: Boolean
    get() = isNullOrEqualTo("null")

fun String?.isNullOrEqualTo(str: String): Boolean = this == null || this == str

val String.takeIfNotEmpty: String?
    get() = if (length > 0) this else null

val View.nodeCount: Int
    get() {
        var count = 1
        if (this is ViewGroup) {
            for (i in 0 until childCount) {
                count += getChildAt(i).nodeCount
            }
        }
        return count
    }

fun View.contains(view: View): Boolean {
    if (this == view) {
        return true
    }
    if (this is ViewGroup) {
        for (i in 0 until childCount) {
            if (getChildAt(i).contains(view)) {
                return true
            }
        }
    }
    return false
}

fun File.findAllFiles(predicate: (File) -> Boolean): List<File> {
    if (isDirectory) {
        // listFiles() returns null for an unreadable directory, and that case counts as no
        // matches. Directories are never passed to the predicate; only regular entries are tested.
        val files = listFiles() ?: return emptyList()
        var found: MutableList<File>? = null
        for (file in files) {
            val matched = file.findAllFiles(predicate)
            if (matched.isNotEmpty()) {
                (found ?: ArrayList<File>().also { found = it }).addAll(matched)
            }
        }
        return found ?: emptyList()
    }
    return if (predicate(this)) listOf(this) else emptyList()
}

fun View.findParentMatching(predicate: (ViewGroup) -> Boolean): ViewGroup? {
    var currentParent: View? = this
    // The search starts at the parent, so the view itself is never tested.
    while (currentParent != null && currentParent.parent is ViewGroup) {
        currentParent = currentParent.parent as ViewGroup
        if (predicate(currentParent)) {
            return currentParent
        }
    }
    return null
}

@Suppress("UNCHECKED_CAST")
fun <T : ViewGroup> View.findParentByClass(clazz: Class<T>): T? {
    return findParentMatching(clazz::isInstance) as? T
}

fun View.findViewMatching(predicate: (View) -> Boolean): View? = when {
    // Depth-first and pre-order. The view itself is tested before its children, and the first
    // match wins.
    predicate(this) -> this
    this is ViewGroup -> {
        var matchedView: View? = null
        for (i in 0 until childCount) {
            matchedView = getChildAt(i)?.findViewMatching(predicate)
            if (matchedView != null) {
                break
            }
        }
        matchedView
    }
    else -> null
}

@Suppress("UNCHECKED_CAST")
fun <T : View> View.findViewByClass(clazz: Class<T>): T? = findViewMatching { clazz.isInstance(it) } as? T

/**
 * Visits this view and then every view below it, depth-first and pre-order.
 */
fun View.forEachView(action: (View) -> Unit) {
    action(this)
    if (this is ViewGroup) {
        forEachChild { it.forEachView(action) }
    }
}

fun View.forEachViewGroup(action: (ViewGroup) -> Unit) = forEachView {
    if (it is ViewGroup) {
        action(it)
    }
}

fun ViewGroup.forEachChild(action: (View) -> Unit) {
    for (i in 0 until childCount) {
        action((getChildAt(i) ?: continue))
    }
}

fun View.forEach(action: (View) -> Unit) {
    action(this)
    if (this is ViewGroup) {
        forEachChild { it.forEach(action) }
    }
}

val View.children: List<View>
    get() = (this as? ViewGroup)
        ?.takeIf { it.childCount > 0 }
        ?.let { viewGroup ->
            mutableListOf<View>().also {
                viewGroup.forEachChild { child -> it.add(child) }
            }
        } ?: emptyList()

val View.parentView: ViewGroup?
    get() = parent as? ViewGroup

val View.siblings: List<View>
    get() = parentView?.children
        ?.filter { it != this }
        ?: emptyList()

inline fun <reified T : Enum<*>> findEnumByName(name: String?): T? =
    T::class.java.enumConstants?.firstOrNull { it.name == name }

fun ByteArray.dump(size: Int = this.size, lineSize: Int = 16): String {
    val result = StringBuilder()
    dump(size, lineSize) { line ->
        result.append(line)
        result.append('\n')
    }
    return result.toString()
}

fun ByteArray.dump(size: Int = this.size, lineSize: Int = 16, printLine: (String) -> Unit) {
    val buffer = StringBuilder()
    for (i in 0 until size step lineSize) {
        buffer.setLength(0)
        // The last row may be shorter. Missing bytes are padded with three spaces so the text
        // column still lines up. A full row looks like "00000010  41 42 ... AB...".
        val partitionedSize = (size - i).let { if (it > lineSize) lineSize else it }

        String.format("%08x ", i).also { buffer.append(it) }

        for (j in 0 until lineSize) {
            if (j < partitionedSize) {
                String.format(" %02x", (this[i + j])).also { buffer.append(it) }
            } else {
                buffer.append("   ")
            }
        }

        buffer.append(' ')
        for (j in 0 until partitionedSize) {
            val byte = this[i + j]
            // Bytes outside 32 to 126, including all negative bytes, are shown as '.'.
            buffer.append(if (byte >= 32 && byte <= 126) this[i + j].toChar() else '.')
        }

        printLine(buffer.toString())
    }
}

/**
 * Reads the first four bytes as a big-endian value, so [0x12, 0x34, 0x56, 0x78] gives 0x12345678.
 * The first byte needs no mask because `shl 24` pushes its sign-extension bits out. The array must
 * have at least four bytes.
 */
fun ByteArray.toInt() = (this[0].toInt() shl 24) or
    (this[1].toInt() and 0xFF shl 16) or
    (this[2].toInt() and 0xFF shl 8) or
    (this[3].toInt() and 0xFF)

/**
 * Big-endian, the reverse of ByteArray.toInt. For example, 0x12345678 gives [0x12, 0x34, 0x56,
 * 0x78].
 */
fun Int.intToBytes(): ByteArray =
    byteArrayOf(
        (this shr 24).toByte(),
        (this shr 16).toByte(),
        (this shr 8).toByte(),
        this.toByte())

fun File.toUri(): Uri = Uri.fromFile(this)

fun String.toUri(): Uri = Uri.parse(this)

fun String.toUriFromString(): Uri = Uri.parse(this)

fun File.toUriFromFile(): Uri = Uri.fromFile(this)

fun String.ellipsize(limit: Int = 20): String =
    if (length <= limit) {
        this
    } else {
        "${take(limit)}..."
    }

fun String.trimLines(separator: String = "\n"): String =
    lines()
        .filterNot(String::isBlank)
        .joinToString(separator = separator) { it.trim() }

fun String.enclosed(prefix: String, suffix: String): Boolean =
    startsWith(prefix) && endsWith(suffix)

val String.upperCase: String
    get() = toUpperCase(Locale.US)

val String.lowerCase: String
    get() = toLowerCase(Locale.US)

inline fun <T, R : Comparable<R>> Iterable<T>.minByWithValue(selector: (T) -> R): Pair<T, R>? {
    val iterator = iterator()
    if (!iterator.hasNext()) return null
    var minElem = iterator.next()
    var minValue = selector(minElem)
    while (iterator.hasNext()) {
        val e = iterator.next()
        val v = selector(e)
        // The strict comparison keeps the earliest element when several share the minimum value.
        if (minValue > v) {
            minElem = e
            minValue = v
        }
    }
    return if (minElem != null) Pair(minElem, minValue) else null
}

inline val Int.msToSeconds: Double
    get() = this / 1000.0

inline val Int.kilobytesToBytes: Int
    get() = this * 1024

inline val Int.megabytesToBytes: Int
    get() = this * 1024 * 1024

inline val Double.secondsToMillis: Int
    get() = (this * 1000).toInt()

inline val Int.secondsToMillisInt: Int
    get() = this * 1000

fun <T> Boolean.selectByCondition(returnIfTrue: T, returnIfFalse: T): T =
    if (this) returnIfTrue else returnIfFalse

operator fun AtomicBoolean.not(): Boolean = !get()

fun AdLoader.getOrNull(feature: Int): AdLoader? = takeIf { it.hasFeature(feature) }

private val BASE64_CHARS: Set<Char> by lazy { "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=".toCharArray().toSet() }

private val ZERO_OFFSET = intArrayOf(0, 0)

val String.isBase64: Boolean
    get() = all { BASE64_CHARS.contains(it) }

val Char.isPrintableChar: Boolean
    get() = PRINTABLE_CHARS.contains(this)

inline val Int.isPrintableCharCode: Boolean
    get() = toChar()
        .takeIf {
            // The range check runs before the conversion is trusted, so codes outside the Char
            // range give false instead of a wrapped character.
            this in 0..Char.MAX_VALUE.toInt() && it.isPrintableChar
        } != null

// On the main thread a shared buffer is reused; other threads get a fresh one.
private val offsetBuffer: IntArray
    get() = if (Looper.myLooper() == Looper.getMainLooper()) {
        // Only the main thread gets this one shared array, and callers reset both slots before
        // use. Other threads each get a new array, so they never write into it.
        ZERO_OFFSET
    } else {
        intArrayOf(0, 0)
    }

fun prettyPrintJson(json: String): String = try {
    JSONObject(json).toString(2)
} catch (e: Exception) {
    json
}

@Throws(JSONException::class)
fun String.removeJsonWhiteSpace(): String {
    val json = trim()
    return if (json.startsWith('{') && json.endsWith('}')) {
        // The untrimmed text is parsed; only the bracket check uses the trimmed copy. Text that is
        // not an object or an array comes back trimmed but otherwise unchanged.
        JSONObject(this).toString()
    } else if (json.startsWith('[') && json.endsWith(']')) {
        JSONArray(this).toString()
    } else {
        json
    }
}

fun View.leastCommonParentWith(view: View): ViewGroup? {
    // walks up through ancestors that are ViewGroups and returns the first one accepted by action
    val findAncestor = fun(start: View, action: (View) -> Boolean): View? {
        var current: View? = start as? ViewGroup ?: start.parent as? View
        while (current is ViewGroup) {
            if (action(current)) {
                return current
            }
            current = current.parent as? View
        }
        return null
    }
    // `this` counts as a candidate when it is a ViewGroup. For each ancestor of `this`, the
    // ancestors of `view` are walked again, so the cost is the product of the two depths.
    return findAncestor(this) { parent1 ->
        findAncestor(view) { parent2 -> parent1 == parent2 } != null
    } as? ViewGroup
}

fun View.offsetFrom(parent: View) =
    Point()
        .also { offsetFrom(parent, it) }

fun View.offsetFrom(parent: View, offset: Point) {
    fun addOffsetRecursive(node: View, parent: View, offset: IntArray) {
        if (node == parent) {
            return
        }

        // The walk goes up to the ancestors first and then adds this node's left and top on the
        // way back. The sum covers every node below `parent`, but not `parent` itself. If `parent`
        // is not an ancestor, the sum runs all the way to the root.
        val parentNode = node.parent

        if (parentNode is ViewGroup) {
            addOffsetRecursive(parentNode, parent, offset)
        }

        offset[0] += node.left
        offset[1] += node.top
    }

    offsetBuffer.apply {
        // Both slots are cleared first because on the main thread the array still holds the last
        // caller's result.
        this[0] = 0
        this[1] = 0
        addOffsetRecursive(this@offsetFrom, parent, this)
    }.also { offset.set(it[0], it[1]) }
}

fun View.distanceTo(view: View, byCommonParent: Boolean = false): Point {
    val distanceByCommonParent = { v1: View, v2: View ->
        v1.leastCommonParentWith(v2)
            ?.let { commonParent ->
                val offset = Point()
                v1.offsetFrom(commonParent, offset)
                // The same Point is filled again for v2 just below, so v1's coordinates are saved
                // first. The result is v2's offset minus v1's offset, both measured from their
                // common parent.
                val x = offset.x
                val y = offset.y
                v2.offsetFrom(commonParent, offset)
                offset.apply { set(this.x - x, this.y - y) }
            }
    }

    val distanceInWindow = { v1: View, v2: View ->
        offsetBuffer.let {
            v2.getLocationInWindow(it)
            // Both window positions go into the same buffer, so v2's position is copied out before
            // v1's call overwrites it. The result is v2 minus v1.
            val x = it[0]
            val y = it[1]
            v1.getLocationInWindow(it)
            Point(x - it[0], y - it[1])
        }
    }

    return when {
        byCommonParent -> {
            // If the two views have no ViewGroup ancestor in common, this falls back to window
            // coordinates.
            distanceByCommonParent(this, view) ?: distanceInWindow(this, view)
        }
        else -> {
            distanceInWindow(this, view)
        }
    }
}

@Throws(IOException::class)
fun InputStream.readAsByteArray(): ByteArray {
    val buffer = ByteArray(4096)
    val output = ByteArrayOutputStream()
    var read = read(buffer)
    while (read != -1) {
        output.write(buffer, 0, read)
        read = read(buffer)
    }
    return output.toByteArray()
}

@Throws(IOException::class)
fun InputStream.readAsString(): String =
    String(readAsByteArray())

fun String.compressToBase64(base64Flags: Int = Base64.NO_WRAP): String {
    return if (isEmpty()) {
        this
    } else {
        ByteArrayOutputStream()
            .let {
                GZIPOutputStream(it).run {
                    write(toByteArray())
                    // The GZIP stream must be closed before the bytes are read. Closing writes the
                    // trailer, and without it the output could not be decompressed. An empty
                    // string is returned as-is, not compressed.
                    close()
                }
                Base64.encodeToString(it.toByteArray(), base64Flags)
            }
    }
}

fun ByteArray.canBeText(length: Int = size): Boolean {
    val charset = Charset.forName("UTF-8")
    val decoder: CharsetDecoder = charset.newDecoder()

    return try {
        // Convert the byte array to a ByteBuffer
        val byteBuffer = ByteBuffer.wrap(this, 0, length)
        // Attempt to decode the byteBuffer
        decoder.decode(byteBuffer)
        true
    } catch (e: Exception) {
        false
    }
}

@Throws(IOException::class)
fun String.decompressFromBase64(trust: Boolean = false, base64Flags: Int = Base64.NO_WRAP): String =
    if (trust || isBase64) {
        ByteArrayInputStream(Base64.decode(this, base64Flags)).let {
            GZIPInputStream(it).run {
                readAsString().also { close() }
            }
        }
    } else {
        throw IllegalArgumentException("Base64 only")
    }

public fun Uri.Builder.appendQuery(query: Pair<String, Any?>): Uri.Builder =
    appendQuery(query.first, query.second?.toString())

fun Uri.Builder.appendQueries(vararg queries: Pair<String, Any?>): Uri.Builder =
    queries.fold(this) { builder, pair ->
        builder.appendQuery(pair)
    }

fun Uri.Builder.appendQuery(key: String, value: String?): Uri.Builder = apply {
    // A null value adds no parameter at all, rather than an empty one.
    if (value != null) {
        appendQueryParameter(key, value)
    }
}

fun Uri.build(block: Uri.Builder.() -> Unit): Uri =
    buildUpon()
        .apply { block() }
        .build()

@Suppress("SwallowedException")
fun Closeable.closeQuietly() {
    try {
        close()
    } catch (e: Throwable) {
    }
}

fun Uri.resolveUri(referenceUri: Uri): Uri =
    UriUtil.resolveToUri(toString(), referenceUri.toString())

fun Uri.removeQuery(vararg names: String): Uri {
    val queries = queryParameterNames.map {
        // Only the first value of each parameter name is kept, so repeated keys collapse to one
        // entry.
        Pair(it, getQueryParameter(it))
    }
    val builder = buildUpon().clearQuery()
    queries.filterNot {
        names.contains(it.first)
    }.forEach {
        builder.appendQueryParameter(it.first, it.second)
    }
    return builder.build()
}

fun String.resolveUri(referenceUri: String): String =
    UriUtil.resolveToUri(this, referenceUri).toString()

fun Pair<Int, Int>.reduce(): Pair<Int, Int> {
    // greatest common divisor by Euclid's algorithm
    var divisor = first
    var remainder = second
    while (remainder != 0) {
        val next = divisor % remainder
        divisor = remainder
        remainder = next
    }
    return Pair(first / divisor, second / divisor)
}

fun String.substring(begin: String, end: String, excludeBegin: Boolean = true, excludeEnd: Boolean = true): String = run {
    var newThis = this
    val beginIndex = indexOf(begin)

    // A marker that is missing, or found at index 0, leaves the string unchanged at this step. The
    // end marker is searched for only after the start has been cut away.
    if (beginIndex > 0) {
        newThis = substring(if (excludeBegin) beginIndex + begin.length else beginIndex)
    }

    val endIndex = newThis.indexOf(end)

    if (endIndex > 0) {
        newThis = newThis.substring(0, if (excludeEnd) endIndex else endIndex + end.length)
    }

    newThis
}

fun <T> Iterable<T>.forEachNeighbored(action: (index: Int, item: T, prev: T?, next: T?) -> Unit) =
    toList().let {
        it.forEachIndexed { index, t ->
            action(index, t, it.getOrNull(index - 1), it.getOrNull(index + 1))
        }
    }

fun <T> Sequence<T>.forEachNeighbored(action: (index: Int, item: T, prev: T?, next: T?) -> Unit) =
    forEachIndexed { index, t ->
        action(index, t, elementAtOrNull(index - 1), elementAtOrNull(index + 1))
    }

fun Context.startServiceSafe(intent: Intent): Boolean {
    // If no service matches the intent, this returns false without calling startService.
    if (packageManager.queryIntentServices(intent, 0).size == 0) {
        return false
    }

    return try {
        startService(intent)
        true
    } catch (exception: Exception) {
        false
    }
}

/**
 * A copy of this uri with the changes that [block] makes to its builder.
 */
inline fun Uri.buildUri(block: Uri.Builder.() -> Unit): Uri = buildUpon().apply(block).build()
