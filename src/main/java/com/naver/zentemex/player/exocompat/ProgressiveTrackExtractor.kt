package com.naver.zentemex.player.exocompat

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.quality.TrackBundle
import com.naver.zentemex.player.upstream.createDataSourceFactory
import com.naver.zentemex.scheduler.currentScheduler
import com.naver.zentemex.scheduler.PLAYER_SCHEDULER
import com.naver.zentemex.scheduler.runOnPlayerThread
import com.naver.zentemex.utils.Cancelable
import com.naver.zentemex.utils.DisposableCancelable
import io.reactivex.Single
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

/**
 * Reads the track list of a progressive URI. With the default timeout each extract call fails
 * after 15000 ms, which is 15 s.
 */
class ProgressiveTrackExtractor(
        context: Context = ZenteMex.installedConfigurationOrThrow.application.applicationContext,
        private val timeoutMs: Long = DEFAULT_TIMEOUT_MS
) {

    companion object {
        const val DEFAULT_TIMEOUT_MS = 15000L
    }

    /**
     * Lazy, so the data source is built only when the first extraction runs.
     */
    private val dataSourceFactory by lazy { createDataSourceFactory(context) }
    private var mediaSourceHolder: MediaSourceHolder? = null

    private fun prepareMediaSourceHolder(uri: Uri): Single<TrackBundle> {
        return Single.create { emitter ->
            if (!emitter.isDisposed) {
                // Any holder left from an earlier extraction is released before the new one
                // replaces it. One extractor therefore has at most one live holder.
                releaseHolder()
                mediaSourceHolder = MediaSourceHolder(
                        ProgressiveMediaSource.Factory(dataSourceFactory)
                                .createMediaSource(MediaItem.fromUri(uri)),
                        DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE),
                        object : MediaSourceHolder.Callback {
                            override fun onTracksReady(trackBundle: TrackBundle) {
                                // The checks keep results from reaching an emitter that is already
                                // disposed, for example after a timeout or cancel.
                                if (!emitter.isDisposed) emitter.onSuccess(trackBundle)
                            }

                            override fun onError(error: Throwable) {
                                if (!emitter.isDisposed) emitter.onError(error)
                            }
                        }
                ).apply { prepare() }
            }
        }
    }

    fun extract(uri: Uri, callback: (TrackBundle?, Throwable?) -> Unit): Cancelable {
        // releaseInternal is scheduled on both result paths and in the Action, so the holder is
        // freed whichever way the Single ends.
        val disposable = prepareMediaSourceHolder(uri)
                .subscribeOn(PLAYER_SCHEDULER)
                .observeOn(currentScheduler())
                .timeout(timeoutMs, TimeUnit.MILLISECONDS)
                .doOnDispose(Action { releaseInternal() })
                .subscribe(
                        Consumer { trackBundle ->
                            releaseInternal()
                            callback(trackBundle, null)
                        },
                        Consumer { error ->
                            releaseInternal()
                            callback(null, error)
                        }
                )
        // Disposing through the returned Cancelable ends the subscription.
        return DisposableCancelable(disposable)
    }

    private fun releaseInternal() {
        // The release is posted to the player thread, so it can finish after the user callback has
        // run.
        runOnPlayerThread { releaseHolder() }
    }

    private fun releaseHolder() {
        mediaSourceHolder?.release()
        mediaSourceHolder = null
    }
}
