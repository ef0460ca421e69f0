package tv.vlive.feature.playback.zentemex.feature

import com.naver.zentemex.analytics.AnalyticsListener
import com.naver.zentemex.analytics.EventSnippet
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.ZenteMexException
import com.navercorp.vlive.uisupport.base.RxSchedulers

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import com.naver.vapp.shared.V
import tv.vlive.application.ActivityManager
import tv.vlive.feature.playback.zentemex.PlayerManager

/**
 * PowerSaver
 *
 * 백그라운드 상황에서의 전력재생을 위해 플레이어를 제거하는 역할을 한다
 */
class PowerSaver : AnalyticsListener {
    private val disposables = CompositeDisposable()

    override fun onRelease(eventSnippet: EventSnippet) {
        super.onRelease(eventSnippet)
        disposables.clear()
    }

    override fun onPlayerStateChanged(eventSnippet: EventSnippet, state: ZenteMex.State, exception: ZenteMexException?) {
        super.onPlayerStateChanged(eventSnippet, state, exception)
        if (shouldSavePower(state)) {
            // Releasing waits powerSaverDelay milliseconds on the main thread, so a short trip to
            // the background does not tear down the player.
            disposables.add(Observable.timer(V.Config.powerSaverDelay, TimeUnit.MILLISECONDS, RxSchedulers.mainThreadScheduler())
                    .subscribe {
                        // The state here is the one captured when the timer was scheduled, so only
                        // the foreground and keep-player checks can change the outcome after the
                        // delay.
                        if (shouldSavePower(state)) {
                            PlayerManager.releasePlayer()
                        }
                    })
        } else {
            // Every state other than a qualifying pause reaches this branch.
            disposables.clear()
        }
    }

    /**
     * True only for PAUSED while the app is in the background and PlayerManager does not ask to
     * keep the player.
     */
    private fun shouldSavePower(state: ZenteMex.State): Boolean {
        if (state == ZenteMex.State.PAUSED) {
            val activityManager = ActivityManager.from(V.self())
            return !(activityManager.isForeground || PlayerManager.shouldKeepPlayer())

        } else {
            return false
        }
    }
}
