package com.naver.vapp.base.util

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import com.naver.vapp.model.comment.CommentModel
import com.naver.vapp.model.upload.AudioDownloadResult
import com.naver.vapp.shared.rx.RxSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import java.util.concurrent.TimeUnit

class VAudioPlayer {
    var disposables = CompositeDisposable()
    var playerEvents = SingleLiveEvent<AudioPlayerEvent>()
    var duration = SingleLiveEvent<Long>()
    var playing = SingleLiveEvent<Boolean>()
    var comment: CommentModel? = null

    private var audioInfo: AudioDownloadResult.AudioInfo? = null

    private var mediaPlayer: MediaPlayer? = null
    var stopSignal = PublishSubject.create<Boolean>()

    // Publishes the playback position every 450 ms until stopSignal emits.
    private fun startPositionUpdates() {
        disposables.add(
            Observable
                .interval(450, TimeUnit.MILLISECONDS)
                .observeOn(RxSchedulers.getMainScheduler())
                .takeUntil(stopSignal)
                .subscribe({
                    mediaPlayer?.run {
                        this@VAudioPlayer.duration.value = currentPosition.toLong()
                    }
                }, {})
        )
    }

    fun release() {
        // Completing the subject makes takeUntil stop any new interval at once, so updates cannot
        // restart after release.
        stopSignal.onComplete()
        disposables.clear()
        mediaPlayer?.run {
            pause()
            reset()
            release()
        }
        mediaPlayer = null
        comment = null
    }

    fun onPlaybackEnded() {
        mediaPlayer?.run {
            stopSignal.onNext(true)
            playing.value = false
            audioInfo?.run {
                playerEvents.value = AudioPlayerEvent(
                    audioInfo = this,
                    status = AudioPlayerStatus.END,
                    currentPosition = currentPosition.toLong()
                )
            }
            pause()
            // Rewinds so the next play starts from the beginning; the END event above still
            // carries the final position.
            seekTo(0)
            this@VAudioPlayer.duration.value = 0L
            comment = null
        }
    }

    fun pause() {
        mediaPlayer?.run {
            stopSignal.onNext(true)
            playing.value = false
            pause()
            audioInfo?.run {
                playerEvents.value = AudioPlayerEvent(
                    audioInfo = this,
                    status = AudioPlayerStatus.PAUSE,
                    currentPosition = currentPosition.toLong()
                )
            }
            // While paused, the duration field holds the total length rather than the position.
            this@VAudioPlayer.duration.value = mediaPlayer?.duration?.toLong() ?: 0L
        }
    }

    fun play() {
        mediaPlayer?.run {
            playing.value = true
            start()
            startPositionUpdates()
            audioInfo?.run {
                playerEvents.value = AudioPlayerEvent(
                    audioInfo = this,
                    status = AudioPlayerStatus.PLAYING,
                    currentPosition = currentPosition.toLong()
                )
            }
        }
    }

    fun prepare(context: Context, comment: CommentModel, audioInfo: AudioDownloadResult.AudioInfo) {
        this.comment = comment
        this.audioInfo = audioInfo
        // MediaPlayer.create returns an already prepared player, or null on failure, in which case
        // every later call does nothing.
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer.create(context, Uri.parse(audioInfo.url))
        playerEvents.value = AudioPlayerEvent(
            audioInfo = audioInfo,
            status = AudioPlayerStatus.PLAY,
            currentPosition = 0L
        )
    }

    /**
     * Starts playback right after setting the attributes; the completion and error listeners are
     * attached only after playback has begun.
     */
    fun configurePlayer() {
        try {
            mediaPlayer?.run {
                setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                        .build()
                )

                play()

                setOnCompletionListener {
                    onPlaybackEnded()
                }

                setOnErrorListener { _, _, _ ->
                    audioInfo?.run {
                        playerEvents.value = AudioPlayerEvent(
                            audioInfo = this,
                            status = AudioPlayerStatus.ERROR,
                            currentPosition = this@VAudioPlayer.duration.value ?: 0L
                        )
                    }
                    // Returning false lets MediaPlayer also call the completion listener, which
                    // resets playback via onPlaybackEnded.
                    false
                }
            }
        } catch (e: IOException) {
        }
    }

    fun stop() {
        mediaPlayer?.run {
            stopSignal.onNext(true)
            playing.value = false
            audioInfo?.run {
                playerEvents.value = AudioPlayerEvent(
                    audioInfo = this,
                    status = AudioPlayerStatus.STOP,
                    currentPosition = currentPosition.toLong()
                )
            }
            // Pauses and rewinds instead of calling MediaPlayer.stop, which would require
            // preparing the player again before replay.
            pause()
            seekTo(0)
            this@VAudioPlayer.duration.value = 0L
        }
    }
}
