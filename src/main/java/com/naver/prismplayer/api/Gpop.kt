package com.naver.prismplayer.api

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import com.naver.prismplayer.constant.ServiceId
import com.naver.prismplayer.logger.Logger
import com.naver.prismplayer.player.PlaybackParams
import com.naver.prismplayer.player.ZenteMex
import com.naver.prismplayer.utils.appendQueries
import com.naver.prismplayer.utils.buildUri
import com.naver.prismplayer.utils.subscribeOnIoAndObserveOnUi
import com.naver.prismplayer.utils.toUriFromString
import io.reactivex.Single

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
        ZenteMex.store.preference.getString(PREFERENCE_KEY_GPOP)?.let {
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
        ZenteMex.store.preference.putString(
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
            uri.httpGet(tag = "GPOP").executeAsSingle()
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
            }.subscribeOnIoAndObserveOnUi()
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
                ZenteMex.store.preference.putString(PREFERENCE_KEY_GPOP, data)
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
        serviceId: Int = ZenteMex.store.serviceId,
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
        playbackParams.maxResolution = playbackItem.maxResolution
        playbackParams.defaultResolution = playbackItem.defaultResolution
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
                playbackParams.maxResolution = it
            }
            playbackItem.defaultResolution?.let {
                playbackParams.defaultResolution = it
            }
        }
    }
}
