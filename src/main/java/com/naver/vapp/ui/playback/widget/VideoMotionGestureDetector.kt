package com.naver.vapp.ui.playback.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import com.naver.vapp.shared.V
import com.naver.vapp.shared.rx.RxSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class VideoMotionGestureDetector(context: Context) : GestureDetector.SimpleOnGestureListener(),
        View.OnTouchListener, ScaleGestureDetector.OnScaleGestureListener {

    companion object {
        const val TAP = 1
        const val DOUBLE_TAP = 2
        const val FLING_THRESHOLD = 10

        private val TAG = VideoMotionGestureDetector::class.java.simpleName

        fun getTag(): String {
            return TAG
        }
    }

    private var enabled = false
    private val gestureDetector: GestureDetector = GestureDetector(context, this).also {
        it.setIsLongpressEnabled(false)
    }
    private val scaleGestureDetector: ScaleGestureDetector = ScaleGestureDetector(context.applicationContext, this)

    private val eventSubject: PublishSubject<Int> = PublishSubject.create()
    private val eventScaleSubject: PublishSubject<Pair<ScaleEventType, Float>> = PublishSubject.create()

    val scaleEvents: Observable<Pair<ScaleEventType, Float>>
        get() = eventScaleSubject.hide()

    private val disposables: CompositeDisposable = CompositeDisposable()

    var scaleFactor: Float = 1.0f
        private set

    /**
     * DOUBLE_TAP is emitted but filtered out here.
     */
    fun getTaps(): Observable<Int> {
        return eventSubject.filter { event -> event == TAP }
    }

    fun clearDisposables() {
        disposables.clear()
    }

    /**
     * If the config flag is off, calls are ignored and the current value stays.
     */
    fun setScaleEnabled(enabled: Boolean) {
        if (V.Config.supportsFeatureO) {
            this.enabled = enabled
        }
    }

    override fun onDoubleTap(e: MotionEvent?): Boolean {
        eventSubject.onNext(DOUBLE_TAP)
        return super.onDoubleTap(e)
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        // A new pinch cancels any pending post-pinch timer, so a stale ON_SCALE_UPDATE cannot
        // arrive mid-gesture.
        disposables.clear()
        if (enabled) {
            // This is the ratio since the previous scale event, not a total. For example, 1.1
            // means 10% larger than the last event.
            scaleFactor = detector.scaleFactor
            eventScaleSubject.onNext(ScaleEventType.ON_SCALE to detector.scaleFactor)
        }
        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        if (!enabled) return
        eventScaleSubject.onNext(ScaleEventType.FINISH_SCALE to 1.0f)
        // Emits ON_SCALE_UPDATE 650 ms after the pinch ends, on the main scheduler.
        Observable.timer(650, TimeUnit.MILLISECONDS, RxSchedulers.mainScheduler)
            .subscribe {
                eventScaleSubject.onNext(ScaleEventType.ON_SCALE_UPDATE to 1.0f)
            }.addTo(disposables)
    }

    /**
     * This fires only once a double tap is ruled out, so a double tap never also emits TAP.
     */
    override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
        eventSubject.onNext(TAP)
        return super.onSingleTapConfirmed(e)
    }

    override fun onSingleTapUp(e: MotionEvent?): Boolean {
        return super.onSingleTapUp(e)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (enabled) {
            // While scaling is enabled, the scale detector sees every event first. It only
            // consumes events while a pinch is in progress.
            if (scaleGestureDetector.onTouchEvent(event) &&
                scaleGestureDetector.isInProgress
            ) {
                return true
            }
        }
        return gestureDetector.onTouchEvent(event)
    }

    /**
     * Returning true keeps GestureDetector tracking the gesture, so taps are still reported.
     */
    override fun onDown(e: MotionEvent?): Boolean {
        return true
    }
}
