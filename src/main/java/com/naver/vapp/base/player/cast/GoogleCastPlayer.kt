package com.naver.vapp.base.player.cast

import android.content.Context
import android.net.Uri
import com.google.android.gms.cast.MediaInfo
import com.naver.zentemex.ContentProtection
import com.naver.zentemex.MediaStream
import com.naver.zentemex.MediaText
import com.naver.zentemex.ProtectionSystem
import com.naver.zentemex.loadMedia
import com.naver.zentemex.player.MediaStreamSource
import com.naver.zentemex.player.PlaybackParams
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.RemotePlayer
import com.naver.vapp.base.player.PlaybackApi
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.shared.playback.zentemex.source.PlayerSource
import com.naver.vapp.shared.rx.RxSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import org.json.JSONObject

class GoogleCastPlayer(
    context: Context,
    private val playbackApi: PlaybackApi
) : com.naver.zentemex.player.cast.googlecast.GoogleCastPlayer(
    context, false
) {
    /**
     * Set fresh on each prepare; true means the source must be played through PlayReady.
     */
    private var vod = false
    private var live = false
    private val disposables = CompositeDisposable()

    class Factory(
        private val context: Context,
        private val playbackApi: PlaybackApi
    ) : RemotePlayer.RemotePlayerFactory {

        override fun createPlayer(): Player = createPlayerForSource(null)

        override fun createPlayerForSource(mediaStreamSource: MediaStreamSource?): Player {
            return GoogleCastPlayer(context, playbackApi)
        }
    }

    companion object {

        private const val TAG = "GoogleCastPlayer"
    }

    /**
     * PlayReady is preferred over Widevine; with neither present, or a null list, no DRM options
     * are sent.
     */
    private fun buildDrmOptions(contentProtectionList: List<ContentProtection>?): JSONObject? {
        if (contentProtectionList == null) return null
        val contentProtection = contentProtectionList.firstOrNull {
            it.protectionSystem == ProtectionSystem.PLAYREADY
        } ?: contentProtectionList.firstOrNull {
            it.protectionSystem == ProtectionSystem.WIDEVINE
        }
        if (contentProtection != null) {
            val protectionSystem = contentProtection.protectionSystem?.scheme
            val drmOptions = JSONObject()
            // Always present; the other keys are added only when their values are non-null, and
            // headers only when non-empty.
            drmOptions.put("withCredentials", false)
            if (protectionSystem != null) {
                drmOptions.put("protectionSystem", protectionSystem)
            }
            val licenseUrl = contentProtection.licenseUrl
            if (licenseUrl != null) {
                drmOptions.put("licenseUrl", licenseUrl)
            }
            val headers = contentProtection.requestProperties
            if (headers != null && headers.isNotEmpty()) {
                drmOptions.put("headers", JSONObject(headers as Map<*, *>))
            }
            return drmOptions
        }
        return null
    }

    private fun getCurrentVideoModel(): IVideoModel<*>? {
        val mediaStreamSource = mediaStreamSource
        // The app's PlayerSource travels in the source's extra map under "PlayerSource"; without
        // it there is no video model.
        val playerSource = mediaStreamSource?.let { it.extra["PlayerSource"] as? PlayerSource<*> }
        return playerSource?.video
    }

    override fun buildMediaInfo(
        mediaStream: MediaStream,
        isLive: Boolean,
        textTracks: List<MediaText>?,
        title: String?,
        thumbnail: Uri?
    ): MediaInfo.Builder {
        val videoModel = getCurrentVideoModel()
        return super.buildMediaInfo(
            mediaStream, isLive, textTracks,
            videoModel?.multinationalTitle ?: title,
            thumbnail
        )
    }

    override fun isStreamSupported(isLive: Boolean, stream: MediaStream): Boolean {
        // Clear VOD streams, neither encrypted nor carrying content protections, are accepted
        // without the parent's checks.
        if (!isLive && stream.secureParameters.isNullOrEmpty() && stream.contentProtections.isNullOrEmpty()) {
            return true
        }
        return super.isStreamSupported(isLive, stream)
    }

    override fun resetInternal() {
        // Cleared first so a pending play-info request cannot call prepare after the reset.
        disposables.clear()
        super.resetInternal()
    }

    override fun prepare(mediaStreamSource: MediaStreamSource, playbackParams: PlaybackParams, playWhenReady: Boolean) {
        disposables.clear()
        vod = false
        live = false

        val startStream = mediaStreamSource.startStream
        val contentProtections = startStream?.contentProtections
        val playerSource = mediaStreamSource.extra["PlayerSource"] as? PlayerSource<*>
        val videoModel = playerSource?.video

        // Paid videos take their VOD and live flags from the model; otherwise only a SECURE_VOD
        // protection marks the source as VOD.
        if (videoModel != null && videoModel.isPaidVideo) {
            vod = videoModel.isVod
            live = videoModel.isLive
        } else if (contentProtections?.any { it.protectionSystem == ProtectionSystem.SECURE_VOD } == true) {
            vod = true
        }

        if (vod) {
            // A start stream that already carries PlayReady is cast as is.
            if (contentProtections?.any { it.protectionSystem == ProtectionSystem.PLAYREADY } == true) {
                super.prepare(mediaStreamSource, playbackParams, playWhenReady)
            } else {

                if (videoModel == null) {
                    // Without a model there is no video sequence to request, so preparation fails
                    // here.
                    handleError(IllegalArgumentException("Need `VideoModel`"))
                } else {
                    // Otherwise PlayReady play info is fetched by video sequence and the source is
                    // rebuilt from its stream sets before preparing.
                    playbackApi.getPlayInfo(videoModel.videoSeq, false, "PlayReady")
                        .subscribeOn(RxSchedulers.getIoScheduler())
                        .observeOn(RxSchedulers.getMainScheduler())
                        .flatMapSingle {
                            it.loadMedia()
                        }
                        .subscribe({
                            val mediaStreamSource = mediaStreamSource.copyWith(it.streamSets)

                            super.prepare(mediaStreamSource, playbackParams, playWhenReady)
                        }, {
                            handleError(it)
                        })
                        .addTo(disposables)
                }
            }
        } else {
            super.prepare(mediaStreamSource, playbackParams, playWhenReady)
        }
    }

    override fun stop() {
        // Drops an in-flight play-info request so it cannot restart playback after stop.
        disposables.clear()
        super.stop()
    }

}
