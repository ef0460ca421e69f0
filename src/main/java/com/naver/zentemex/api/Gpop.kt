package com.naver.zentemex.api

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import com.naver.zentemex.constant.ServiceId
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.PlaybackParams
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.utils.appendQueries
import com.naver.zentemex.utils.buildUri
import com.naver.zentemex.utils.getLongOrNull
import com.naver.zentemex.utils.getObjectOrNull
import com.naver.zentemex.utils.getStringOrNull
import com.naver.zentemex.utils.io
import com.naver.zentemex.utils.toUri
import com.naver.zentemex.utils.toUriFromString
import io.reactivex.Single
import org.json.JSONObject

/**
 * Entries without a version code match any installed version. Only the audio focus entry requires
 * an exact version.
 */
internal val CRIMINALS = listOf(
    Criminal("com.nll.screenrecorder", Criminal.SIN_SCREEN_RECORDER),
    Criminal("uk.org.invisibility.recordable", Criminal.SIN_SCREEN_RECORDER),
    Criminal("com.hecorat.screenrecorder", Criminal.SIN_SCREEN_RECORDER),
    Criminal("com.rivulus.screenrecording", Criminal.SIN_SCREEN_RECORDER),
    Criminal("com.blogspot.byterevapps.lollipopscreenrecorder", Criminal.SIN_SCREEN_RECORDER),
    Criminal("com.rsupport.mvagent", Criminal.SIN_SCREEN_RECORDER),
    Criminal("com.spectrl.rec", Criminal.SIN_SCREEN_RECORDER),
    Criminal("com.drivergenius.screenrecorder", Criminal.SIN_SCREEN_RECORDER),
    Criminal("us.screen.record", Criminal.SIN_SCREEN_RECORDER),
    Criminal("com.iscreenrecorder", Criminal.SIN_SCREEN_RECORDER),
    Criminal("com.nll.screenrecorder", Criminal.SIN_SCREEN_RECORDER),
    Criminal("com.mobzapp.recme", Criminal.SIN_SCREEN_RECORDER),
    Criminal("com.vj.screenrecord.easy", Criminal.SIN_SCREEN_RECORDER),
    Criminal("com.fantasticdroid.videoscreenrecorder", Criminal.SIN_SCREEN_RECORDER),
    Criminal("com.youshixiu.rectools", Criminal.SIN_SCREEN_RECORDER),
    Criminal("us.lollipop.screen.grabber", Criminal.SIN_SCREEN_RECORDER),
    Criminal("us.capturevideo.screenrecorder", Criminal.SIN_SCREEN_RECORDER),
    Criminal("com.devmobile.ScreenRecorderVideoForMobile", Criminal.SIN_SCREEN_RECORDER),
    Criminal("com.ayce", Criminal.SIN_SCREEN_RECORDER),
    Criminal("com.ayce.minecast", Criminal.SIN_SCREEN_RECORDER),
    Criminal("com.selfieu.screenrecordervideoformobile", Criminal.SIN_SCREEN_RECORDER),
    Criminal("tv.shou.android", Criminal.SIN_SCREEN_RECORDER),
    Criminal("com.kerby.screencast", Criminal.SIN_SCREEN_RECORDER),
    Criminal("app.exampledev.screenrecorder", Criminal.SIN_SCREEN_RECORDER),
    Criminal("com.vyda.stream", Criminal.SIN_SCREEN_RECORDER),
    Criminal("com.makeez.oneshot", Criminal.SIN_SCREEN_RECORDER),
    Criminal("com.ms.screencast", Criminal.SIN_SCREEN_RECORDER),
    Criminal("com.ahranta.android.scrd.m", Criminal.SIN_SCREEN_RECORDER),
    Criminal("com.mobilescreen.recorder", Criminal.SIN_SCREEN_RECORDER),
    Criminal("com.rsupport.mobizen.cn", Criminal.SIN_SCREEN_RECORDER),
    Criminal("com.rsupport.mobizen.sec", Criminal.SIN_SCREEN_RECORDER),
    Criminal("com.rsupport.mvagent", Criminal.SIN_SCREEN_RECORDER),
    Criminal("com.bmwgroup.connected.bmw", Criminal.SIN_AUDIO_FOCUS, longVersionCode = 1143L),
    Criminal("org.android.exampleuser.podsmaster", Criminal.SIN_MEDIA_BUTTON)
)

/**
 * Round-trips through Uri, so the returned string is the Uri's own string form.
 */
fun String.addPop(): String = Gpop.addPop(this.toUri()).toString()

fun Uri.addPop(): Uri = Gpop.addPop(this)

/**
 * Returns null on any parse failure, and the failure is logged rather than thrown.
 */
fun gpopOptionsOf(json: JSONObject): GpopOptions? {
    return runCatching {
        // Both url and ssl are required. A missing value makes the non-null assertion throw, and
        // runCatching turns that into a null result.
        val url = json.getStringOrNull("/connection/apis/url")!!
        val ssl = json.getStringOrNull("/connection/apis/ssl")!!
        val fallbackUrl = json.getStringOrNull("/connection/apis/fallback/url")
        val fallbackSsl = json.getStringOrNull("/connection/apis/fallback/ssl")
        // A missing buildDate is stored as -1.
        val buildDate = json.getLongOrNull("/buildDate")
        // If the v1 section is missing, or parses to null, the whole result is null even when the
        // connection fields are valid.
        val v1 = json.getObjectOrNull("/optional/1")?.let { OptionsV1.parse(it) }
        // Options are only produced when the v1 section is present.
        v1?.let {
            GpopOptions(
                url = url,
                ssl = ssl,
                fallbackUrl = fallbackUrl,
                fallbackSsl = fallbackSsl,
                v1 = it,
                buildDate = buildDate ?: -1L
            )
        }
    }.onFailure {
        Logger.error("GPOP", "Failed to parse GPOP!", it)
    }.getOrNull()
}

/**
 * Malformed JSON text makes the JSONObject constructor throw. That is caught and logged here, and
 * the function returns null.
 */
fun gpopOptionsOf(data: String): GpopOptions? {
    return runCatching {
        gpopOptionsOf(JSONObject(data))
    }.onFailure {
        Logger.error("GPOP", "Failed to parse GPOP!", it)
    }.getOrNull()
}

/**
 * Only the application context is stored (see init), which outlives any activity.
 */
@SuppressLint("StaticFieldLeak")
object Gpop {

    private const val PREFERENCE_KEY_GPOP = "gpop"
    private const val TAG = "Gpop"

    private val mutableCriminals = mutableListOf<Criminal>()
    private val mutableObservableUsers = mutableListOf<String>()
    private val errorDenyList = mutableListOf<Pair<String, Boolean>>()

    private var context: Context? = null
    var loaded = false
    var options: GpopOptions? = null
    val criminals: List<Criminal> get() = mutableCriminals
    val observableUsers: List<String> get() = mutableObservableUsers

    val enableDeviceInfoLogs get() = options?.v1?.log?.deviceInfoLog ?: false

    val liveCallIntervalAtStarting get() = options?.v1?.live?.callIntervalAtStarting ?: 2

    val neloQoe get() = options?.v1?.log?.neloQoe ?: false

    private fun loadFromPreference() {
        val context = context ?: return
        ZenteMex.installedConfigurationOrThrow.preference.getString(PREFERENCE_KEY_GPOP)?.let {
            gpopOptionsOf(it)?.let { options ->
                onLoaded(options, "Preference")
            } ?: Logger.warn(TAG, "Failed to apply gpop (preference)")
        }
    }

    private fun onLoaded(options: GpopOptions, reason: String) {
        Logger.error(TAG, "GPOP loaded: `$reason`")
        this.options = options

        // The list is rebuilt from the CRIMINALS baseline on every load, so repeated loads do not
        // accumulate duplicate screen recorder entries.
        mutableCriminals.clear()
        mutableCriminals.addAll(CRIMINALS)
        options.v1?.security?.screenRecorders?.map { id ->
            Criminal(id, "screen_recorder")
        }?.let { criminals ->
            mutableCriminals += criminals
        }

        mutableObservableUsers.clear()
        options.v1?.log?.observableUser?.let {
            mutableObservableUsers += it
        }

        errorDenyList.clear()
        options.v1?.log?.errorLogDenyList?.forEach { error ->
            val suffixSearchAll = error.endsWith(".*")
            val name = if (suffixSearchAll) {
                // Strips only the ".*" and keeps the trailing dot. For example, "a.b.*" becomes
                // prefix "a.b.", which matches "a.b.C" but not "a.bc.D".
                error.substring(0 until error.length - 2)
            } else {
                error
            }
            // The Boolean means exact match, so entries without ".*" must equal the class name in
            // full.
            errorDenyList += (name to !suffixSearchAll)
        }
        ZenteMex.installedConfigurationOrThrow.preference.putString(
            "AbTest",
            options.v1?.abTest?.toString()
        )

        Logger.error(
            TAG, """ GPOP: {
            url=${options.url},
            ssl=${options.ssl},
            fallbackUrl=${options.fallbackUrl},
            fallbackSsl=${options.fallbackSsl},
            buildDate=${options.buildDate}
        }""".trimIndent()
        )
    }

    private fun requestGpop(
        buildDate: Long = 0,
        realGpop: Boolean = true
    ): Single<String> {
        val request = { uri: Uri ->
            uri.httpGet(logging = "GPOP").executeAsSingle()
        }
        val uri = if (realGpop) {
            "https://global.apis.example/gpop/v1/connections.json?serviceId=neonplayer"
        } else {
            "https://dev-global.apis.example/gpop/v1/connections.json?serviceId=neonplayer"
        }.toUriFromString()
            .buildUri {
                appendQueries("buildDate" to buildDate.takeIf { it > 0 })
            }
        // The second attempt uses the same uri, and its failure propagates to the caller.
        return request(uri)
            .onErrorResumeNext {
                // retry once when the request fails
                request(uri)
            }
            .map {
                it.body
            }.io()
    }

    fun addPop(uri: Uri): Uri {
        // splits the host of a pop url into the pop prefix and the remaining host
        fun String.split(): Pair<String, String>? {
            return Uri.parse(this).host?.let { host ->
                var dot = host.indexOf('.')
                // Requires at least one character before the first dot, so a host like ".x" or one
                // with no dot yields null and the uri is returned unchanged.
                if (dot in 1 until host.length) {
                    host.substring(0, dot) to host.substring(dot + 1)
                } else {
                    null
                }
            }
        }

        return when {
            // The primary url wins, and the fallback is used only when the primary is null.
            // Schemes other than http or https are never rewritten.
            uri.scheme.equals("http", true) -> options?.url ?: options?.fallbackUrl
            uri.scheme.equals("https", true) -> options?.ssl ?: options?.fallbackSsl
            else -> null
        }?.split()?.let { (pop, host) ->
            if (uri.host == host) {
                val uriString = uri.toString().replace(host, "$pop.$host")
                Uri.parse(uriString)
            } else {
                uri
            }
        } ?: uri
    }

    internal fun apply(data: String, reason: String): Boolean {
        // Only the first 50 characters are logged so that large payloads stay out of the log.
        Logger.error(TAG, "GPOP=${data.take(50)}")
        // An empty body is rejected before parsing, so an empty response neither replaces the
        // options nor gets written to the preference.
        if (data.isEmpty()) {
            return false
        }
        val options = gpopOptionsOf(data)
        return if (options != null) {
            onLoaded(options, reason)
            true
        } else {
            false
        }
    }

    fun bufferingThreshold(
        serviceId: Int,
        defaultThreshold: Int = 5
    ): Int {
        // An entry for this exact serviceId wins over a catch-all entry with a null serviceId. If
        // neither exists, or the list is absent, defaultThreshold is used.
        return options?.v1?.log?.bufferingThreshold?.let { bufferingThreshold ->
            bufferingThreshold.firstOrNull {
                serviceId == it.serviceId
            } ?: bufferingThreshold.firstOrNull {
                null == it.serviceId
            }
        }?.bufferingCount ?: defaultThreshold
    }

    fun load(): Single<Boolean> {
        if (loaded) {
            return Single.just(true)
        }
        Logger.error(TAG, "GPOP loading...")
        // The -1 fallback is never sent, since only a positive buildDate is added as a query.
        // onErrorReturn still yields true when a cached config with a positive buildDate exists,
        // so a failed request counts as success whenever earlier options are usable.
        return requestGpop(options?.buildDate ?: -1L).doOnSuccess { data ->
            if (apply(data, "server updated")) {
                // The body is persisted only when it parsed, so loadFromPreference never reads a
                // payload that already failed once.
                ZenteMex.installedConfigurationOrThrow.preference.putString(PREFERENCE_KEY_GPOP, data)
            }
            Logger.info(TAG, "GPOP loaded")
            loaded = true
        }.map { true }.onErrorReturn { e ->
            if (e is NoSuchElementException) {
                loaded = true
            } else {
                Logger.warn(TAG, "GPOP error", e)
            }
            (options?.buildDate ?: 0L) > 0L
        }
    }

    internal fun resetForTest() {
        loaded = false
        options = null
        mutableCriminals.clear()
        mutableObservableUsers.clear()
        errorDenyList.clear()
        // Resetting reloads from the stored preference, so a previously persisted config is
        // applied again.
        loadFromPreference()
    }

    fun init(context: Context) {
        this.context = context.applicationContext
        loadFromPreference()
    }

    fun isDenyListed(e: Throwable): Boolean {
        return isDenyListed(e.javaClass.name)
    }

    fun isDenyListed(errorClassName: String): Boolean {
        return errorDenyList.any { (name, exact) ->
            if (exact) {
                errorClassName == name
            } else {
                errorClassName.startsWith(name)
            }
        }
    }

    fun updatePlaybackParams(
        playbackParams: PlaybackParams,
        wifi: Boolean,
        serviceId: Int = ZenteMex.installedConfigurationOrThrow.serviceId,
        serviceName: String = ""
    ) {
        // Without loaded options the params are left entirely untouched.
        val v1 = options?.v1 ?: return
        val playbackItem = if (wifi) {
            v1.playback.wifi
        } else {
            v1.playback.cellular
        }
        playbackParams.initialBitrate = playbackItem.initialBitrate
        playbackParams.maxVideoHeight = playbackItem.maxResolution
        playbackParams.initialVideoHeight = playbackItem.defaultResolution
        playbackParams.connectionTimeoutMs = v1.playback.connectionTimeoutMs.toInt()
        playbackParams.readTimeoutMs = v1.playback.readTimeoutMs.toInt()
        // Only the first matching override applies. A blank serviceName matches any name, and null
        // fields keep the wifi or cellular values set above.
        v1.playbackOverride.firstOrNull {
            ServiceId.matches(it.serviceId, serviceId) && (it.serviceName.isNullOrEmpty()
                    || it.serviceName.equals(serviceName, true))
        }?.also { playbackItem ->
            playbackItem.initialBitrate?.let {
                playbackParams.initialBitrate = it
            }
            playbackItem.maxResolution?.let {
                playbackParams.maxVideoHeight = it
            }
            playbackItem.defaultResolution?.let {
                playbackParams.initialVideoHeight = it
            }
        }
    }
}
