package tv.vlive.ui.playback

import android.content.Context

import androidx.annotation.Keep

import com.naver.vapp.VApplication
import com.naver.vapp.auth.LoginManager
import com.naver.vapp.utils.AbTest
import com.naver.vapp.utils.LogManager

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import tv.vlive.application.Manager
import tv.vlive.feature.playback.zentemex.PlayerManager
import tv.vlive.log.analytics.AnalyticsLogger
import com.naver.vapp.shared.analytics.google.GA

@Keep
class AbTestPlaybackLogManager(context: Context) : Manager(context) {

    private lateinit var disposeOnPlaybackSession: CompositeDisposable
    private var playBackCount = 0
    private var isSendedCountLog = false

    private val MAX_DURATION_TIME: Int = 60 * 60 * 24
    private var lastSeenVideoSeq = 0
    private var enteredTime: Long = 0L
    private var duration: Long = 0L
    private var backgroundEnteredTime: Long = 0L
    private var isNoLoginUser: Boolean = false

    companion object {
        @JvmStatic
        fun from(context: Context) : AbTestPlaybackLogManager {
            return VApplication.getManager(context, AbTestPlaybackLogManager::class.java) as AbTestPlaybackLogManager
        }
    }

    private fun disposeOnPlaybackSessionState(vararg disposable: Disposable) {
        disposeOnPlaybackSession.addAll(*disposable)
    }

    private fun disposePlaybackSession() {
        disposeOnPlaybackSession.clear()
    }

    fun init(backgroundEnteredTime: Long = 0L) {
        // A disposed composite is left as is, so no new subscription is held after disposal.
        if (::disposeOnPlaybackSession.isInitialized) {
            if (!disposeOnPlaybackSession.isDisposed) {
                disposePlaybackSession()
                disposeOnPlaybackSession = CompositeDisposable()
            }
        } else {
            disposeOnPlaybackSession = CompositeDisposable()
        }

        // A zero argument starts a fresh session, while a resumed one keeps the entry time and
        // last video.
        if (backgroundEnteredTime == 0L) {
            enteredTime = 0
            lastSeenVideoSeq = 0
        }

        disposeOnPlaybackSessionState(
            PlayerManager.observeEventsOfType(PlayerManager.START_PLAYBACK)
                    .subscribe({
                        requestGaPlaybackTotalTime(PlayerManager.currentVideoSeq,
                                PlayerManager.currentTitle,
                                PlayerManager.currentChannelName,
                                PlayerManager.currentVideoType,
                                PlayerManager.isEnteredSchemeVideo,
                        )
                        // Clears the duration and last seen video after each report so the next
                        // video starts from unknown values.
                        duration = 0
                        lastSeenVideoSeq = 0
                        playBackCount ++
                    }, {
                LogManager.error("AbTestPlaybackLogManager", "START_PLAYBACK event error : $it")
            }))
    }

    fun requestGaPlaybackCount() {
        // The count is sent at most once per instance, because nothing here resets the flag.
        if (!isSendedCountLog) {
            if (isNoLoginUser) {
                AnalyticsLogger.getInstance().sendNoLoginPlaybackCount(AbTest.canPlayLogoutPlayback(), playBackCount)
            } else {
                AnalyticsLogger.getInstance().sendPlaybackCount(AbTest.canPlayLogoutPlayback(), playBackCount)
            }
            // Zeroes the counter so later playbacks count from zero.
            playBackCount = 0
            isSendedCountLog = true
        }
    }

    fun requestGaPlaybackTotalTime(
        videoSeq: Int,
        videoName: String,
        channelName: String,
        videoType: GA.VideoTypeTest,
        isEnteredScheme: Boolean
    ) {

        // Sends only when an entry time was recorded and the video is known, and only once per
        // video unless a background entry time is set; this keeps repeated events for the same
        // video from being counted twice.
        if (enteredTime > 0L
                && videoSeq != 0
                && (lastSeenVideoSeq != videoSeq || backgroundEnteredTime > 0L)) {

            lastSeenVideoSeq = videoSeq
            // seconds watched, capped by the video duration or by one day when the duration is unknown
            var diff = ((System.currentTimeMillis() - enteredTime) / 1000).toInt()

            // A clock moved backwards or an entry in the same second gives zero or less, so
            // nothing is sent.
            if (diff <= 0) {
                return
            } else if (duration > 0 && diff > duration) {
                diff = duration.toInt()
            }else if (duration <= 0) {
                // MAX_DURATION_TIME is 86400 seconds, so an unknown duration caps a stale entry
                // time at one day.
                if (diff > MAX_DURATION_TIME) {
                    diff = MAX_DURATION_TIME
                }
            }

            // Remembers the logged-out case so requestGaPlaybackCount later picks the no-login
            // count event.
            if (!LoginManager.isLoggedIn() && AbTest.canPlayLogoutPlayback()) {
                isNoLoginUser = true
                AnalyticsLogger.getInstance().sendNoLoginPlaybackTime(
                    AbTest.canPlayLogoutPlayback(),
                    videoSeq,
                    videoName,
                    channelName,
                    diff,
                    videoType,
                    when(isEnteredScheme) {
                        true -> GA.VideoEntryPoint.SCHEME
                        false -> GA.VideoEntryPoint.APP
                    }
                )
            } else {
                AnalyticsLogger.getInstance().sendPlaybackTime(
                    AbTest.canPlayLogoutPlayback(),
                    videoSeq,
                    videoName,
                    channelName,
                    diff,
                    videoType,
                    when(isEnteredScheme) {
                        true -> GA.VideoEntryPoint.SCHEME
                        false -> GA.VideoEntryPoint.APP
                    }
                )
            }

        }
    }

    fun setEnteredTime(enteredTime: Long) {
        this.enteredTime = enteredTime
    }

    fun setDurationTime(durationTime: Long) {
        duration = durationTime
    }


}
