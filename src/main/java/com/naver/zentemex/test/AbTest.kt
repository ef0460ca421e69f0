package com.naver.zentemex.test

import com.naver.zentemex.Media
import com.naver.zentemex.constant.ServiceId
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.utils.getArrayOrNull
import com.naver.zentemex.utils.getIntOrNull
import com.naver.zentemex.utils.getLongOrNull
import com.naver.zentemex.utils.getObjectListOrNull
import kotlin.jvm.JvmStatic
import kotlin.random.Random
import org.json.JSONObject
import com.naver.zentemex.utils.getStringOrNull
import com.naver.zentemex.utils.toIntOrNull

object AbTest {

    enum class Group { A, B, OFF }

    open class TestModel(
        val serviceId: Int = 0,
        val serviceName: String? = null
    )

    class LowLatency(
        serviceId: Int, serviceName: String?,
        val isActive: Boolean,
        val warnInterval: Long = 0L, val bufferingCountThreshold: Int = 0, val bufferingDurationThreshold: Long = 0L
    ) : TestModel(serviceId, serviceName)

    // Stored group id, or a new random one in 0..9 that is stored on first use
    @JvmStatic
    val groupId: Int by lazy {
        ZenteMex.installedConfigurationOrThrow.storage.getAbTestGroup() ?: Random.nextInt(10).also {
            ZenteMex.installedConfigurationOrThrow.storage.setAbTestGroup(it)
        }
    }

    private var lastConfig: String? = null

    private fun <T : TestModel> Collection<T>.findModel(serviceId: Int, serviceName: String?): T? {
        return firstOrNull {
            // The first matching entry wins; an entry without service_name matches any name, and
            // names compare ignoring case.
            ServiceId.matches(it.serviceId, serviceId) &&
                    (it.serviceName?.equals(serviceName, true) ?: true)
        }
    }

    fun getGroup(media: Media, serviceId: Int = ZenteMex.installedConfigurationOrThrow.serviceId): Group {
        val lowLatency = getLowLatency(serviceId, media.meta.serviceName)
        // Non-low-latency media is always OFF; a matching model gives A when active, B otherwise,
        // and no model gives OFF.
        return if (!media.isLowLatencyMedia) Group.OFF else lowLatency?.run {
            if (isActive) Group.A else Group.B
        } ?: Group.OFF
    }

    private val lock = Any()
    private val lowLatencyModels = mutableListOf<LowLatency>()

    fun getLowLatency(serviceId: Int, serviceName: String? = null, groupId: Int? = null): LowLatency? {
        loadConfig(groupId)
        return synchronized(lock) { lowLatencyModels.findModel(serviceId, serviceName) }
    }

    /**
     * preferredGroupId is not read; matching always uses groupId.
     */
    private fun loadConfig(preferredGroupId: Int? = null) {
        // Read before taking the lock, because the first read may store a new group through
        // storage.
        val gid = groupId
        val fetchedConfig = ZenteMex.installedConfigurationOrThrow.storage.getString("AbTest")
        synchronized(lock) {
            // A null fetch or the same string as last time keeps the current models, so parsing
            // runs only when the stored config changes.
            if (fetchedConfig != null && fetchedConfig != lastConfig) {
                this.lowLatencyModels.clear()
                runCatching {
                    JSONObject(fetchedConfig).getObjectListOrNull("ull")?.forEach {
                        // Group listing this group id, else the group without "group_id"
                        val optGroup = it.getObjectListOrNull("group")?.find { g ->
                            g.getArrayOrNull("group_id")?.let { ids ->
                                (0 until ids.length()).mapNotNull { i ->
                                    ids.get(i).toIntOrNull()
                                }.any { id -> id == gid }
                            } ?: false
                        } ?: it.getObjectListOrNull("group")?.find { g ->
                            g.getArrayOrNull("group_id") == null
                        }
                        // An entry with no matching group adds no model, and a missing service_id
                        // throws and stops the parse.
                        optGroup?.run {
                            lowLatencyModels.add(
                                LowLatency(
                                    it.getInt("service_id"),
                                    it.getStringOrNull("service_name"),
                                    this.getStringOrNull("live_latency") == "low",
                                    this.getLongOrNull("warn_interval") ?: 0L,
                                    this.getIntOrNull("buffering_count") ?: 0,
                                    this.getLongOrNull("buffering_duration") ?: 0L
                                )
                            )
                        }
                    }
                    // Set only when parsing finishes, so after a failed parse the next call clears
                    // and parses the same string again; a failure partway leaves only the models
                    // added before it.
                    lastConfig = fetchedConfig
                }
            }
        }
    }

    @JvmStatic fun init() {}
}
