package tv.vlive.ui.home

import androidx.annotation.MainThread
import androidx.annotation.VisibleForTesting
import com.naver.support.util.ObservableValue
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import kotlin.Pair
import tv.vlive.feature.scheme.host.PaidView
import tv.vlive.feature.scheme.host.View

/**
 * 外部からの初期化リクエストの実行を遅延制御するためのクラス
 *
 * 未実行の状態でリクエストが来ていないかのみ記録している
 * 必要な時に表示状態のObservableからリクエストの実行を行う
 *
 */
object HomeLazyRequest {

    enum class HomeRequest {
        INSTANT,
        LAZY,
        CONSUMED,
    }

    /**
     * Replays the latest request, so observers created after request() still see it.
     */
    private val requestSubject = BehaviorSubject.create<HomeRequest>()

    // true == Lazyリクエストが残っている/false == 残っていない
    private var pending = false

    // 表示中にLazyリクエストを受け取った回数。1を超えたらconsumeする
    private val lazyCount: ObservableValue<Int> = ObservableValue.of(0)
    private var subscription : Disposable? = null

    @VisibleForTesting
    fun isLazyTarget(intentData: Any?): Boolean {
        return intentData is View ||
            intentData is PaidView
    }

    @MainThread
    fun request(intentData: Any?) {
        pending = if (isLazyTarget(intentData)) {
            requestSubject.onNext(HomeRequest.LAZY)
            true
        } else {
            requestSubject.onNext(HomeRequest.INSTANT)
            false
        }
        if (pending) {
            // Keeps a single counter subscription across repeated lazy requests.
            subscription?.dispose()
            subscription = lazyCount.filter { it > 1 }.subscribe {
                    consume()
            }
        }
    }

    /**
     * @return true == Lazyリクエストを処理した/false == 処理してない
     */
    @MainThread
    fun consume(): Boolean {
        if (!pending) {
            return false
        }
        requestSubject.onNext(HomeRequest.CONSUMED)
        pending = false
        lazyCount.value = 0
        return true
    }

    /**
     * Emits nothing, so the last request stays replayed to later observers.
     */
    fun reset() {
        pending = false
        lazyCount.value = 0
        subscription?.dispose()
    }

    /**
     * Emits once, when the view is visible and the latest request is INSTANT or CONSUMED; a LAZY
     * request holds it back until consume() sends CONSUMED. Nothing passes until requestSubject
     * has emitted at least once.
     */
    fun createLazyObservable(visibilityObservable: Observable<Boolean>): Single<HomeRequest> {
        return Single.fromObservable(Observable.combineLatest(
            visibilityObservable,
            requestSubject,
            BiFunction<Boolean, HomeRequest, Pair<Boolean, HomeRequest>> { visible: Boolean?, request: HomeRequest? ->
                Pair(visible!!, request!!)
            }
        ).scan(
                Pair(
                        false,
                        HomeRequest.CONSUMED
                ),
                BiFunction<Pair<Boolean, HomeRequest>, Pair<Boolean, HomeRequest>, Pair<Boolean, HomeRequest>> { first, second ->
                    if (first != second &&
                        second.first &&
                        second.second == HomeRequest.LAZY
                    ) {
                        // Counts each change into (visible, LAZY); repeats of the same pair are
                        // not counted. The second count makes the subscription from request() call
                        // consume().
                        lazyCount.value += 1
                    }
                    second
                }
        )
                .filter { pair -> pair.first && pair.second != HomeRequest.LAZY }
                .take(1)
                .map { pair -> pair.second })
    }
}
