package com.naver.zentemex.api

import com.naver.zentemex.utils.getArrayOrNull
import com.naver.zentemex.utils.getBooleanOrNull
import com.naver.zentemex.utils.getIntOrNull
import com.naver.zentemex.utils.getLongOrNull
import com.naver.zentemex.utils.getObjectOrNull
import com.naver.zentemex.utils.getStringListOrNull
import com.naver.zentemex.utils.getStringOrNull
import org.json.JSONArray
import org.json.JSONObject

class OptionsV1(
    val playback: Playback,
    val playbackOverride: List<PlaybackParameterOverride> = emptyList(),
    val log: Log? = null,
    val live: Live? = null,
    val abTest: JSONObject? = null,
    val security: Security? = null
) {
    class Security(
        val screenRecorders: List<String> = emptyList()
    )

    class Playback(
        val wifi: PlaybackParameters,
        val cellular: PlaybackParameters,
        val connectionTimeoutMs: Long = 8000L,
        val readTimeoutMs: Long = 8000L
    )

    /**
     * An initialBitrate of -1 is the default when no bitrate is given.
     */
    class PlaybackParameters(
        val initialBitrate: Long = -1L,
        val maxResolution: Int = 1080,
        val defaultResolution: Int = 480
    )

    class Log(
        val observableUser: List<String> = emptyList(),
        val bufferingThreshold: List<BufferingThreshold> = emptyList(),
        val neloQoe: Boolean = false,
        val deviceInfoLog: Boolean = false,
        val errorLogDenyList: List<String> = emptyList()
    )

    /**
     * A null serviceId comes from a missing id or an id of -1.
     */
    class BufferingThreshold(
        val serviceId: Int? = null,
        val bufferingCount: Int = 0
    )

    class Live(
        val callIntervalAtStarting: Int = 2
    )

    class PlaybackParameterOverride(
        val serviceId: Int = 0,
        val serviceName: String? = null,
        val initialBitrate: Long? = null,
        val maxResolution: Int? = null,
        val defaultResolution: Int? = null
    )

    class AbTest(
        val ull: List<LowLatency> = emptyList()
    ) {
        class LowLatency(
            val serviceId: Int = 0,
            val serviceName: String? = null,
            val group: List<Group> = emptyList()
        ) {
            class Group(
                val idList: IntArray?,
                val liveLatency: String,
                val warnInterval: Long?,
                val bufferingCount: Int?,
                val bufferingDuration: Long?
            )
        }
    }

    companion object {
        private val DEFAULT_PARAMS = PlaybackParameters()
        /**
         * The wifi and cellular defaults refer to the same PlaybackParameters object.
         */
        private val DEFAULT_PLAYBACK = Playback(DEFAULT_PARAMS, DEFAULT_PARAMS)
        private val DEFAULT_LOG = Log()
        private val DEFAULT_LIVE = Live()

        fun parse(json: JSONObject): OptionsV1 {
            // A missing object maps to the shared DEFAULT_PARAMS instance. When the object is
            // present, each absent key falls back to that instance's value.
            val playbackParameters = { o: JSONObject? ->
                if (o == null) {
                    DEFAULT_PARAMS
                } else {
                    PlaybackParameters(
                        o.optLong("initial_bitrate", DEFAULT_PARAMS.initialBitrate),
                        o.optInt("max_resolution", DEFAULT_PARAMS.maxResolution),
                        o.optInt("default_resolution", DEFAULT_PARAMS.defaultResolution)
                    )
                }
            }

            // This accepts null, so a missing "playback_parameter" still produces a Playback built
            // from the default parameters and the 8000 ms timeouts.
            val playback = { o: JSONObject? ->
                Playback(
                    playbackParameters(o?.getObjectOrNull("wifi")),
                    playbackParameters(o?.getObjectOrNull("cellular")),
                    o?.getLongOrNull("/android/connection_timeout_ms")
                            ?: DEFAULT_PLAYBACK.connectionTimeoutMs,
                    o?.getLongOrNull("/android/read_timeout_ms") ?: DEFAULT_PLAYBACK.readTimeoutMs
                )
            }

            val bufferingThreshold = { o: JSONObject? ->
                if (o == null) {
                    null
                } else {
                    BufferingThreshold(
                        o.optInt("service_id", -1).takeIf { it != -1 },
                        o.optInt("buffering", 0)
                    )
                }
            }

            // Unlike playback, a missing "log" object yields a null Log rather than DEFAULT_LOG.
            // Only the boolean flags borrow their defaults from DEFAULT_LOG.
            val log = { o: JSONObject? ->
                if (o == null) {
                    null
                } else {
                    Log(
                        o.getStringListOrNull("observable_user") ?: emptyList(),
                        o.getArrayOrNull("buffering_threshold")
                                ?.let { array ->
                                    buildList {
                                        for (index in 0 until array.length()) {
                                            // Entries that are not JSON objects are skipped, so
                                            // the result can be shorter than the array.
                                            val threshold =
                                                array[index]
                                                    .let { (it as? JSONObject) }
                                                    ?.let(bufferingThreshold)
                                            if (threshold != null) {
                                                add(threshold)
                                            }
                                        }
                                    }
                                } ?: emptyList(),
                        o.getBooleanOrNull("/android/nelo_qoe") ?: DEFAULT_LOG.neloQoe,
                        o.getBooleanOrNull("/android/enable_device_info_log") ?: DEFAULT_LOG.deviceInfoLog,
                        o.getStringListOrNull("/android/error_log_deny_list") ?: emptyList()
                    )
                }
            }

            val live = { o: JSONObject? ->
                Live(
                    o?.getIntOrNull("call_interval_at_starting") ?: DEFAULT_LIVE.callIntervalAtStarting
                )
            }

            // A missing "service_id" and an explicit -1 are treated the same: the override is
            // dropped. Nullable fields stay null when absent, so only the keys present override
            // the base parameters.
            val parameterOverride = { o: JSONObject ->
                val serviceId = o.optInt("service_id", -1)
                if (serviceId == -1) {
                    null
                } else {
                    PlaybackParameterOverride(
                        serviceId,
                        o.getStringOrNull("service_name"),
                        o.getLongOrNull("initial_bitrate"),
                        o.getIntOrNull("max_resolution"),
                        o.getIntOrNull("default_resolution")
                    )
                }
            }

            val parameterOverrides = { array: JSONArray? ->
                if (array == null) {
                    emptyList<PlaybackParameterOverride>()
                } else {
                    buildList {
                        for (index in 0 until array.length()) {
                            // Non-object entries and overrides rejected by parameterOverride are
                            // both left out of the list.
                            val item =
                                array[index]
                                    .let { it as? JSONObject }
                                    ?.let(parameterOverride)
                            if (item != null) {
                                add(item)
                            }
                        }
                    }
                }
            }

            val group = group@{ o: JSONObject ->
                AbTest.LowLatency.Group(
                    o.getArrayOrNull("group_id")?.let { array ->
                        ArrayList<Int>(array.length()).apply {
                            for (i in 0 until array.length()) {
                                add(array[i] as? Int ?: continue)
                            }
                        }.toIntArray().takeIf { it.isNotEmpty() }
                    },
                    o.getStringOrNull("live_latency") ?: return@group null,
                    o.optLong("warn_interval", 0).takeIf { it > 0L },
                    o.optInt("buffering_count", 0).takeIf { it > 0 },
                    o.optLong("buffering_duration", 0).takeIf { it > 0L }
                )
            }

            // getInt throws when "service_id" is missing or not numeric. runCatching turns any
            // such failure into null, and the caller then discards that entry.
            val lowLatency = fun(o: JSONObject): AbTest.LowLatency? = runCatching {
                AbTest.LowLatency(
                    o.getInt("service_id"),
                    o.getStringOrNull("service_name"),
                    o.getArrayOrNull("group")?.let { array ->
                        buildList {
                            for (i in 0 until array.length()) {
                                val item = (array[i] as? JSONObject)?.let(group)
                                if (item != null) {
                                    add(item)
                                }
                            }
                        }
                    } ?: emptyList()
                )
            }.getOrNull()

            val abTest = { o: JSONObject? ->
                AbTest(
                    o?.getArrayOrNull("ull")?.let { array ->
                        buildList {
                            for (index in 0 until array.length()) {
                                val item =
                                    array[index]
                                        .let { it as? JSONObject }
                                        ?.let(lowLatency)
                                if (item != null) {
                                    add(item)
                                }
                            }
                        }
                    } ?: emptyList()
                )
            }

            val security: (JSONObject?) -> Security? = { o ->
                if (o == null) {
                    null
                } else {
                    // A security object without a "screen_recorder" array yields a null Security,
                    // not one with an empty list. Non-string entries in the array are skipped.
                    o.getArrayOrNull("screen_recorder")
                        ?.let { array ->
                            Security(array
                                .let { list ->
                                    ArrayList<String>(list.length()).apply {
                                        for (i in 0 until list.length()) {
                                            add(list[i] as? String ?: continue)
                                        }
                                    }
                                })
                        }
                }
            }
            // "ab_test" is stored as the raw JSONObject, so any interpretation of it happens
            // later.
            return OptionsV1(
                json.getObjectOrNull("playback_parameter")
                    .let(playback),
                json.getArrayOrNull("playback_parameter_override")
                    .let(parameterOverrides),
                json.getObjectOrNull("log")
                    .let(log),
                json.getObjectOrNull("live")
                    .let(live),
                json.getObjectOrNull("/ab_test/android"),
                json.getObjectOrNull("/security_parameter/android")
                    .let(security)
            )
        }
    }
}
