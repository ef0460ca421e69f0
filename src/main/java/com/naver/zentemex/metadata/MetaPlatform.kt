package com.naver.zentemex.metadata

import android.graphics.Color
import android.graphics.PointF
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.metadata.MetaEventMethod.PERIODIC
import com.naver.zentemex.metadata.MetaEventMethod.POINT
import com.naver.zentemex.metadata.MetaEventMethod.RANGE
import com.naver.zentemex.metadata.MetaEventMethod.TIME_TABLE
import com.naver.zentemex.utils.getFloat
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

private const val LOG_TAG = "META"

private val ZERO_POINT = PointF(0f, 0f)

val zeroPoint: PointF
    get() = ZERO_POINT


fun MetaEventTime.containsTime(time: Long): Boolean {
    return when (method) {
        // Both ends are inclusive: startTime 1000 with duration 500 matches 1000 through 1500.
        RANGE -> time in startTime..(startTime + duration)
        // startTime holds the interval and duration the exposure; with interval 10000 and exposure
        // 2000, time 21500 gives 1500 and matches. A zero interval never matches, which also keeps
        // % from dividing by zero.
        PERIODIC -> if (startTime != 0L) (time % startTime) in 0L..duration else false
        // Each table entry is matched like a range, inclusive at both ends; an empty table never
        // matches.
        TIME_TABLE -> timeTable.any { time in it.startTime..(it.startTime + it.duration) }
        // A point event stays matched from its time onward, with no end.
        POINT -> time >= startTime
    }
}


/**
 * "ccff00ff", "#ff00ff" or "#ccff00ff"; anything unparsable gives 0
 */
fun parseColor(value: String?): Int {
    return runCatching {
        value ?: return@runCatching 0
        (when {
            // An 8-character value without "#" is taken as AARRGGBB and given the prefix; any
            // other value goes to Color.parseColor unchanged.
            !value.startsWith("#") && value.length == 8 -> "#$value"
            else -> value
        }).let(Color::parseColor)
    }.getOrDefault(0)
}


/**
 * Returns null and logs when a required field is missing or has the wrong type. Events that are
 * not objects or fail to parse are dropped, not fatal.
 */
fun parseComponent(json: JSONObject): MetaComponent? {
    return runCatching {
        val componentId = json.getString("componentId")
        val componentType = json.getString("componentType")
        val serviceId = json.getString("serviceId")
        val version = json.getString("version")
        val visible = json.getBoolean("visible")
        // customData may be any JSON value; it is kept as its JSON text.
        val customData = json.opt("customData")?.toString()
        val eventJsons = json.getJSONArray("events")

        val events = ArrayList<MetaEvent>(eventJsons.length())
        for (index in 0.until(eventJsons.length())) {
            val eventOf = eventJsons[index]
                .let { it as? JSONObject }
                ?.let { parseEvent(it) }
                ?: continue
            events.add(eventOf)
        }

        MetaComponent(componentId, componentType, serviceId, version, visible, customData, events)
    }.getOrElse { e ->
        Logger.warn(LOG_TAG, "error: metaComponentOf", e)
        null
    }
}


fun parseEvent(json: JSONObject): MetaEvent? {
    return runCatching {
        val eventId = json.getString("eventId")
        val criteria = json.getString("criteria")
        val customData = json.opt("customData")?.toString()
        val eventMethod = json.getJSONObject("method")
        // An unreadable or unknown time method drops the whole event.
        val eventTime = parseEventTime(eventMethod) ?: return@runCatching null

        // Regions are optional: a missing array gives an empty list, and bad entries are skipped.
        val regionJsons = json.optJSONArray("regions")
        val regions: List<MetaEventRegion> = regionJsons
                ?.let { jsonArray ->
                    ArrayList<MetaEventRegion>(jsonArray.length()).apply {
                        for (index in 0.until(jsonArray.length())) {
                            val region = jsonArray[index]
                                    .let { it as? JSONObject }
                                    ?.let { parseRegion(it) }
                                    ?: continue
                            add(region)
                        }
                    }
                } ?: emptyList()
        MetaEvent(eventId, criteria, eventTime, customData, regions)
    }.getOrElse { e ->
        Logger.warn(LOG_TAG, "error: metaEventOf", e)
        null
    }
}


fun parseRegion(json: JSONObject): MetaEventRegion? {
    return runCatching {
        // Without a color object, bgColor stays null, so parseColor gives 0, and alpha is 1. If
        // the object is present, bgColor and alpha are required.
        val colorJson = json.optJSONObject("color")
        val bgColor = colorJson?.getString("bgColor")
        val alpha = colorJson?.getFloat("alpha") ?: 1f
        // Each missing geometry object falls back to its own (0, 0) point. A present object must
        // hold both of its fields, or the region is dropped.
        val position = json.optJSONObject("position")
                ?.let { PointF(it.getFloat("x"), it.getFloat("y")) }
                ?: PointF(0f, 0f)
        val rotation = json.optInt("rotation", 0)
        val originalSize = json.optJSONObject("originalSize")
                ?.let { PointF(it.getFloat("width"), it.getFloat("height")) }
                ?: PointF(0f, 0f)
        val size = json.optJSONObject("size")
                ?.let { PointF(it.getFloat("width"), it.getFloat("height")) }
                ?: PointF(0f, 0f)
        val pivot = json.optJSONObject("pivot")
                ?.let { PointF(it.getFloat("x"), it.getFloat("y")) }
                ?: PointF(0f, 0f)

        MetaEventRegion(
                position = position,
                rotation = rotation,
                size = size,
                originalSize = originalSize,
                pivot = pivot,
                bgColor = parseColor(bgColor),
                alpha = alpha,
                customData = json.opt("customData")?.toString()
        )
    }.getOrElse { e ->
        Logger.warn(LOG_TAG, "error: metaEventRegionOf", e)
        null
    }
}


fun parseEventTime(json: JSONObject): MetaEventTime? {
    return runCatching {
        // Only the first key is read, so the method object should hold exactly one key; an empty
        // object throws and yields null.
        val key = json.keys().next()
        when (key) {
            "point" -> {
                val point = json.getJSONObject(key)
                MetaEventTime(
                        method = POINT,
                        startTime = point.getLong("pointTime"),
                        duration = 0L
                )
            }
            "range" -> {
                val range = json.getJSONObject(key)
                val startTime = range.getLong("startTime")
                val endTime = range.getLong("endTime")
                MetaEventTime(
                        method = RANGE,
                        startTime = startTime,
                        duration = (endTime - startTime)
                )
            }
            "periodic" -> {
                val periodic = json.getJSONObject(key)
                val intervalTime = periodic.getLong("intervalTime")
                val exposureTime = periodic.getLong("exposureTime")
                // A periodic event reuses startTime for the interval and duration for the
                // exposure, as containsTime expects.
                MetaEventTime(
                        method = PERIODIC,
                        startTime = intervalTime,
                        duration = exposureTime
                )
            }
            "timeTable" -> {
                val timeTable = json.getJSONArray(key)
                val tableOf = ArrayList<MetaEventTime>(timeTable.length())
                for (index in 0.until(timeTable.length())) {
                    // Entries that are not objects are skipped, but an object missing startTime or
                    // exposureTime fails the whole time.
                    val item = timeTable[index]
                            .let { it as? JSONObject }
                            ?.let { MetaEventTime(
                                    method = TIME_TABLE,
                                    startTime = it.getLong("startTime"),
                                    duration = it.getLong("exposureTime")
                            ) } ?: continue
                    tableOf.add(item)
                }
                // The outer start and duration are unused placeholders; matching uses only the
                // entries.
                MetaEventTime(
                        method = TIME_TABLE,
                        startTime = 0,
                        duration = 0,
                        timeTable = tableOf
                )
            }
            else -> throw IllegalArgumentException("Unknown key: `$key`")
        }
    }.getOrElse { e ->
        Logger.warn(LOG_TAG, "error: metaEventTimeOf", e)
        null
    }
}


fun parseTrack(json: JSONObject): MetaTrack? {
    return runCatching {
        val trackId = json.getString("trackId")
        val trackType = json.getString("trackType")
        val componentJsons = json.getJSONArray("components")

        val components = ArrayList<MetaComponent>(componentJsons.length())
        for (index in 0.until(componentJsons.length())) {
            val component = componentJsons[index]
                    .let { it as? JSONObject }
                    ?.let { parseComponent(it) }
                    ?: continue
            components.add(component)
        }

        MetaTrack(trackId, trackType, components)
    }.getOrElse { e ->
        Logger.warn(LOG_TAG, "error: metaTrackOf", e)
        null
    }
}

/**
 * Tracks that fail to parse are skipped, so the list may be shorter than the input or empty.
 */
@Throws(JSONException::class)
fun parseTracks(json: JSONArray): List<MetaTrack> = mutableListOf<MetaTrack>().apply {
    for (index in 0.until(json.length())) {
        val track = json[index]
                .let { it as? JSONObject }
                ?.let { parseTrack(it) }
                ?: continue
        add(track)
    }
}
