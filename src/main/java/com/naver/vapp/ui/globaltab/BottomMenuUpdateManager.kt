package com.naver.vapp.ui.globaltab

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.Transformations

import com.naver.vapp.shared.api.service.RxFanship
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.Event

import dagger.hilt.android.scopes.ActivityScoped

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * 피드가 갱신되었음을 알려주는 매니저
 *
 * 1. 갱신된 피드가 있는지 확인한다.
 * 2. 갱신된 피드가 있다면 갱신 정보를 전달한다.
 *    (간단한 구현을 위해 DB에 저장하지 않고 메모리로만 처리)
 */
@ActivityScoped
class BottomMenuUpdateManager @Inject constructor(
    private val api: RxFanship,
) : LifecycleObserver {

    /**
     * Emits immediately on subscribe, then every updateIntervalSec seconds, so each return to
     * foreground checks at once.
     */
    private val ticker = Observable.interval(0, updateIntervalSec, TimeUnit.SECONDS)

    private var foregroundDisposable: Disposable? = null
    private var backgroundDisposable: Disposable? = null

    private var latestCreatedAt = 0L

    private val updateLiveData = MutableLiveData<Long>()
    val liveUpdateIconVisible: LiveData<Event<Boolean>> =
        Transformations.map(updateLiveData) {
            // clearUpdateBadge stores -1, so any non-positive value hides the icon; each emission
            // is wrapped in a new Event.
            if (it > 0) Event(true) else Event(false)
        }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onMoveToForeground() {
        // Disposing first keeps repeated ON_START events from stacking several tickers.
        foregroundDisposable?.dispose()

        foregroundDisposable =
            ticker
                .filter { LoginManager.isLoggedIn() }
                .flatMapSingle {
                    // An error from this Single ends the whole ticker chain, and polling stays
                    // stopped until the next ON_START.
                    checkUpdateObservable()
                }
                .subscribe({
                    // The first result after startup only records a baseline; the badge shows only
                    // when a later check finds a newer createdAt.
                    if (latestCreatedAt != 0L && it > latestCreatedAt) {
                        updateLiveData.value = it
                    }
                    // Stored even when older or equal, so the baseline always tracks the most
                    // recent server answer.
                    latestCreatedAt = it
                }, {
                    LogManager.error(TAG, "onMoveToForeground, onError(): $it")
                })
    }

    private fun checkUpdateObservable(): Single<Long> {
        return api.getFeedContentsLatest()
            .map { it.createdAt }
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.ui())
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onMoveToBackground() {
        val lifecycleOwner = ProcessLifecycleOwner.get().lifecycle
        LogManager.debug("TEST2", "onMoveToBackground(), ${lifecycleOwner.currentState}")

        foregroundDisposable?.dispose()
    }

    /**
     * 700ms 후 앱이 포그라운드(STARTED 이상)가 아니라면 갱신 확인을 중단한다.
     */
    fun scheduleBackgroundCheck() {
        backgroundDisposable?.dispose()

        // The timer decides after 700ms so a brief stop, such as a configuration change, does not
        // cancel polling if the app returns to STARTED.
        backgroundDisposable = Completable.timer(700L, TimeUnit.MILLISECONDS).subscribe {
            val lifecycleOwner = ProcessLifecycleOwner.get().lifecycle
            if (lifecycleOwner.currentState.isAtLeast(Lifecycle.State.STARTED).not()) {
                foregroundDisposable?.dispose()
            }
            // Clears its own subscription once the single check has run.
            backgroundDisposable?.dispose()
        }
    }

    fun clearUpdateBadge() {
        updateLiveData.value = -1
    }

    fun release() {
        foregroundDisposable?.dispose()
        backgroundDisposable?.dispose()
    }

    companion object {
        const val updateIntervalSec = 600L // 600sec = 10min
        private val TAG = BottomMenuUpdateManager::class.java.simpleName
    }
}
