package tv.vlive.feature.playback.zentemex.cast

import android.content.Context
import android.net.Uri
import com.google.android.gms.cast.MediaInfo
import com.naver.zentemex.ContentProtection
import com.naver.zentemex.MediaStream
import com.naver.zentemex.MediaText
import com.naver.zentemex.ProtectionSystem
import com.naver.zentemex.player.MediaStreamSource
import com.naver.zentemex.player.PlaybackParams
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.RemotePlayer
import com.naver.zentemex.utils.enclosed
import com.naver.vapp.model.v.common.VideoModel
import com.naver.vapp.model.v.common.isLive as isVideoLive
import com.naver.vapp.model.v.common.isPaidVideo
import com.naver.vapp.model.v.common.isVod as isVideoVod
import com.naver.zentemex.api.playinfo.toMedia
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONObject
import com.naver.vapp.shared.V
import tv.vlive.feature.playback.zentemex.PlayerManager
import tv.vlive.feature.playback.zentemex.PlayerSource
import tv.vlive.feature.playback.zentemex.asSingle

class GoogleCastPlayer(context: Context) : com.naver.zentemex.player.cast.googlecast.GoogleCastPlayer(context) {

    /**
     * Both flags are recomputed in prepare and then read by a() when building media info. At most
     * one path sets them, except for paid videos, which take both from the model.
     */
    private var isVod = false
    private var isLive = false
    private val videoModel: VideoModel?
        get() = (mediaStreamSource?.extra?.get("PlayerSource") as? PlayerSource)?.video
    private val disposables = CompositeDisposable()

    /**
     * Pending play-info requests are dropped first, so a late result cannot call prepare after
     * release.
     */
    override fun release() {
        disposables.clear()
        super.release()
    }

    override fun prepare(mediaStreamSource: MediaStreamSource, playbackParams: PlaybackParams, playWhenReady: Boolean) {
        disposables.clear()
        // Reset both flags so that a previous source's classification never carries over.
        isVod = false
        isLive = false
        val contentProtections = mediaStreamSource.startStream?.contentProtections
        val videoModel = (mediaStreamSource.extra["PlayerSource"] as? PlayerSource)?.video
        // For paid videos, the model's own flags win over the source's i() and protection checks.
        if (videoModel != null && videoModel.isPaidVideo) {
            isVod = videoModel.isVideoVod
            isLive = videoModel.isVideoLive
        } else if (mediaStreamSource.isLive) {
            isLive = true
        } else if (contentProtections?.any { it.protectionSystem === ProtectionSystem.SECURE_VOD } == true) {
            isVod = true
        }
        if (isVod) {
            // If PlayReady protection is already present, no extra request is needed.
            if (contentProtections?.any { it.protectionSystem === ProtectionSystem.PLAYREADY } == true) {
                super.prepare(mediaStreamSource, playbackParams, playWhenReady)
            } else {
                // Fetching PlayReady play info needs videoSeq, so without a model this reports an
                // error and never prepares.
                val observable = if (videoModel == null) {
                    handleError(IllegalArgumentException("Need `VideoModel`"))
                    return
                } else {
                    PlayerManager.api.requestVodPlayInfoForPrism(videoModel.videoSeq, false, "PlayReady")
                }
                val disposable = observable.asSingle()
                    .map {
                        it.toMedia()
                    }
                    .subscribe({
                        // The source is rebuilt from the fetched result before the parent prepares
                        // it. The original mediaStreamSource is left as the base.
                        val source = mediaStreamSource.copyWith(streamSets = it.streamSets)
                        source.manifestResource = it.manifestResource
                        super.prepare(source, playbackParams, playWhenReady)
                    }, {
                        handleError(it)
                    })
                // The request is tracked so that stop() and b() can cancel it.
                disposables.add(disposable)
            }
        } else {
            super.prepare(mediaStreamSource, playbackParams, playWhenReady)
        }
    }

    /**
     * Cancel any pending play-info request so that it cannot restart playback after stop.
     */
    override fun stop() {
        disposables.clear()
        super.stop()
    }

    override fun buildMediaInfo(mediaStream: MediaStream, enabled: Boolean, captions: List<MediaText>?, title: String?, thumbUri: Uri?): MediaInfo.Builder {
        // The model's title takes precedence over the title passed in.
        return super.buildMediaInfo(mediaStream, enabled, captions, videoModel?.title
                ?: title, thumbUri).apply {
            val trueIfDebug = { customData: JSONObject ->
                if (V.Config.isDebug()) {
                    customData.put("isDebug", true)
                }
            }
            if (isLive) {
                val customData = JSONObject()
                // Use the "__gda__" query value if it exists. Otherwise use the value of the first
                // parameter name matched by a("__", "__").
                val gda = mediaStream.uri.getQueryParameter("__gda__")
                        ?: mediaStream.uri.queryParameterNames.firstOrNull {
                            it.enclosed("__", "__")
                        }?.let {
                            mediaStream.uri.getQueryParameter(it)
                        }

                if (gda != null) {
                    customData.put("securePrefix", "?__")
                    customData.put("secureKey", "gda__=")
                    customData.put("secureValue", gda)
                    trueIfDebug(customData)
                }
                // For live streams, custom data is set even when it stays empty.
                setCustomData(customData)
            } else if (isVod) {
                // If no usable protection is found, custom data is left unset.
                buildProtectionData(mediaStream.contentProtections)?.let { customData ->
                    trueIfDebug(customData)
                    setCustomData(customData)
                }
            }
        }
    }

    private fun buildProtectionData(protections: List<ContentProtection>?): JSONObject? {
        return protections?.let {
            // PlayReady is preferred, and Widevine is used only when PlayReady is absent. If
            // neither is present, the result is null.
            if (protections.firstOrNull { it.protectionSystem === ProtectionSystem.PLAYREADY } == null) {
                protections.firstOrNull { it.protectionSystem === ProtectionSystem.WIDEVINE }
            } else {
                protections.firstOrNull { it.protectionSystem === ProtectionSystem.PLAYREADY }
            }?.let { protection ->
                val type = protection.protectionSystem?.scheme
                JSONObject().apply {
                    put("withCredentials", false)

                    if (type != null) {
                        put("protectionSystem", type)
                    }
                    if (protection.licenseUrl != null) {
                        put("licenseUrl", protection.licenseUrl)
                    }
                    val override = protection.requestProperties
                    // An empty header map is left out rather than sent as an empty object.
                    if (override != null && override.isNotEmpty()) {
                        put("headers", JSONObject(override))
                    }
                }
            }
        }
    }

    class Factory(private val context: Context) : RemotePlayer.RemotePlayerFactory {
        /**
         * extra is ignored, so every call returns a new player.
         */
        override fun createPlayerForSource(extra: MediaStreamSource?): Player {
            return GoogleCastPlayer(context)
        }

        override fun createPlayer(): Player {
            return createPlayerForSource(null)
        }
    }

    companion object {
        private const val TAG = "GoogleCastPlayer"
    }
}
