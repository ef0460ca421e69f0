package com.naver.zentemex.api

import android.net.Uri
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.utils.getLongOrNull
import com.naver.zentemex.utils.getObjectOrNull
import com.naver.zentemex.utils.getStringOrNull
import com.naver.zentemex.utils.toUri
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
        Logger.errorE("GPOP", "Failed to parse GPOP!", it)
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
        Logger.errorE("GPOP", "Failed to parse GPOP!", it)
    }.getOrNull()
}
