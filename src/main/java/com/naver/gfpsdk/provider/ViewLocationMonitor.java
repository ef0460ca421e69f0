package com.naver.gfpsdk.provider;

import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.GfpLogger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.BehaviorSubject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Description : 광고가 표시되는 범위를 감시하여 IMPRESS 및 ACTIVE_VIEW 를 계산하여 알린다.
 */
public final class ViewLocationMonitor {

    static private final String LOG_TAG = "ViewLocationMonitor";

    /**
     * 뷰블에 대한 위치 체크 주기 (밀리세컨드)
     */
    private static final long VIEWABLE_CHECK_INTERVAL_TIME_MILLS = 100L;

    @VisibleForTesting
    public Disposable locationCheckSubscription;
    @VisibleForTesting
    public Disposable exposureCheckSubscription;

    public boolean wasImpression1Called; //광고 최소 1픽셀 x 1픽셀 이상 노출(impress) 여부
    public boolean wasImpression100Called; //광고 100% 이상 노출(impress) 여부

    public boolean wasAttachCalled; //attach 이벤트 호출 여부

    public boolean wasActiveViewCalled; //activeView 이벤트 호출 여부

    private int autoPlayRangePercent;
    private boolean lastEnterAutoPlayLocationStatus;

    private int activeViewRangePercent;
    @VisibleForTesting
    public int activeViewCheckTime = 1000; //액티브뷰 체크 주기

    @VisibleForTesting
    public Runnable pendingCheckActiveViewRunnable;
    @VisibleForTesting
    public AtomicBoolean wasEnterActiveViewLocation;
    private Handler handler;

    @VisibleForTesting
    public AtomicBoolean isStarted;
    public boolean isScrollChangedListenerAdded;

    @VisibleForTesting
    public BehaviorSubject<Object> locationCheckSubject;

    /**
     * 특정 뷰의 impress 및 activeView 를 감시한다.
     */
    @VisibleForTesting
    public WeakReference<View> weakTargetView;
    @VisibleForTesting
    public Rect checkArea;

    @VisibleForTesting
    public OnAttachListener onAttachListener;

    @VisibleForTesting
    public OnAutoPlayListener onAutoPlayListener;

    //노출 감지
    @VisibleForTesting
    public OnExposureChangeListener onExposureChangeListener;

    @VisibleForTesting
    public OnImpressListener onImpressListener;

    @VisibleForTesting
    public OnActiveViewListener onActiveViewListener;


    /**
     * Each layout pass requests a location check and, if missing, re-adds the scroll listener on
     * the current observer.
     */
    @VisibleForTesting
    public ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (!isStarted.get()) {
                return;
            }

            locationCheckSubject.onNext(Irrelevant.INSTANCE);

            View targetView = getTargetView();
            if (!isScrollChangedListenerAdded && null != targetView) {
                isScrollChangedListenerAdded = true;
                targetView.getViewTreeObserver().addOnScrollChangedListener(onScrollChangedListener);
            }
        }
    };

    @VisibleForTesting
    public ViewTreeObserver.OnScrollChangedListener onScrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            if (!isStarted.get()) {
                return;
            }

            locationCheckSubject.onNext(Irrelevant.INSTANCE);
        }
    };

    public ViewLocationMonitor(@NonNull View targetView, @NonNull Handler handler) {
        this.weakTargetView = new WeakReference<>(targetView);
        this.handler = handler;
        isStarted = new AtomicBoolean(false);
        wasEnterActiveViewLocation = new AtomicBoolean(false);
        locationCheckSubject = BehaviorSubject.create();
    }

    /**
     * 광고뷰의 현재 영역을 확인하여 주어진 비율 이상 광고뷰가 일정 시간 표시되면 activeView 이벤트를 호출한다.
     */
    public void checkActiveViewLocation(Rect visibleRect) {

        if (onActiveViewListener == null) {
            return;
        }

        // wasActiveViewCalled is only cleared in stop, so once set this method stops reporting
        // enter and leave.
        if (wasActiveViewCalled) {
            return;
        }

        boolean enterActiveViewLocation = isViewVisibleMoreThanPercentRange(visibleRect, activeViewRangePercent);

        // Enter/leave is reported only on a change, so repeated checks in the same state stay
        // silent.
        if (enterActiveViewLocation != wasEnterActiveViewLocation.get()) {
            onActiveViewListener.onEnterActiveZone(enterActiveViewLocation);
        }

        // Leaving the zone cancels the pending timer, so the active view needs one unbroken stay
        // of activeViewCheckTime inside the range.
        if (!enterActiveViewLocation) {
            wasEnterActiveViewLocation.set(false);

            if (pendingCheckActiveViewRunnable != null) {
                handler.removeCallbacks(pendingCheckActiveViewRunnable);
                pendingCheckActiveViewRunnable = null;
            }
            return;
        }

        // Already inside with a timer pending; a second post would restart the wait.
        if (wasEnterActiveViewLocation.get()) {
            return;
        }

        wasEnterActiveViewLocation.set(true);
        // After the delay the location is measured again, because the throttled checks may not
        // have run since the view last moved.
        pendingCheckActiveViewRunnable = () -> {
            if (null != onActiveViewListener && wasEnterActiveViewLocation.get()) {
                // The flag is cleared first, so if the view is no longer in range, the next check
                // in range starts a fresh timer.
                wasEnterActiveViewLocation.set(false);
                pendingCheckActiveViewRunnable = null;
                Rect localVisibleRect = getLocalVisibleRect(getTargetView());
                if (isViewVisibleMoreThanPercentRange(localVisibleRect, activeViewRangePercent)) {
                    GfpLogger.v(LOG_TAG, "trigger ActiveView event!");
                    wasActiveViewCalled = true;
                    onActiveViewListener.onActiveView();
                }
            }
        };

        handler.postDelayed(pendingCheckActiveViewRunnable, activeViewCheckTime);
    }

    /**
     * 광고뷰가 윈도우에 추가되어 부모뷰까지 모두 표시 상태인지 확인한다.
     *
     * @param targetView 확인할 광고뷰
     */
    public void checkAttachLocation(View targetView) {
        if (wasAttachCalled) {
            return;
        }

        if (null == onAttachListener) {
            return;
        }

        if (null == targetView || !targetView.isAttachedToWindow()) {
            return;
        }

        if (targetView.getVisibility() != View.VISIBLE) {
            return;
        }

        View parentView = targetView;
        // Every ancestor up to the last View parent must be VISIBLE; any GONE or INVISIBLE one
        // blocks the attach event.
        while (parentView.getParent() instanceof View) {
            parentView = (View) parentView.getParent();
            if (parentView.getVisibility() != View.VISIBLE) {
                return;
            }
        }

        GfpLogger.d(LOG_TAG, "onAttached()");
        onAttachListener.onAttached();
        // The flag is set after the callback, so a listener that re-enters checkLocation can see
        // the event fire again.
        wasAttachCalled = true;
    }


    /**
     * 광고뷰의 현재 영역을 확인하여 자동 재생 영역 진입 여부가 바뀌면 onEnterAutoPlayZone 을 호출한다.
     */
    public void checkAutoPlayLocation(Rect visibleRect) {
        if (onAutoPlayListener == null) {
            return;
        }

        boolean enterAutoPlayLocation = isViewVisibleMoreThanPercentRange(visibleRect, autoPlayRangePercent);

        // Starts from false, so the first check only reports when the view is already in range.
        if (lastEnterAutoPlayLocationStatus != enterAutoPlayLocation) {
            GfpLogger.v(LOG_TAG, "onEnterAutoPlayZone() " + enterAutoPlayLocation);
            lastEnterAutoPlayLocationStatus = enterAutoPlayLocation;
            onAutoPlayListener.onEnterAutoPlayZone(enterAutoPlayLocation);
        }

    }

    /**
     * 광고뷰의 현재 영역을 확인하여 1픽셀 x 1픽셀 이상 광고뷰가 표시되면 impress 이벤트를 호출한다.
     */
    public void checkImpress1pxLocation(Rect visibleRect) {

        if (null == visibleRect) {
            return;
        }

        if (onImpressListener == null) {
            return;
        }

        if (wasImpression1Called) {
            return;
        }

        if (isImpress1p(visibleRect)) {

            GfpLogger.d(LOG_TAG, "onImpress1px()");
            onImpressListener.onImpress1px();
            wasImpression1Called = true;
        }
    }

    /**
     * 광고뷰의 현재 영역을 확인하여 광고뷰가 100% 모두 표시되면 impress100 이벤트를 호출한다.
     */
    public void checkImpress100pLocation(Rect visibleRect) {

        if (onImpressListener == null) {
            return;
        }


        if (wasImpression100Called) {
            return;
        }

        // With 100 the threshold is the full target area, so any clipping or a visible rect
        // smaller than the view fails.
        if (isViewVisibleMoreThanPercentRange(visibleRect, 100)) {

            GfpLogger.d(LOG_TAG, "onImpress100p()");
            onImpressListener.onImpress100p();
            wasImpression100Called = true;
        }
    }


    /**
     * 노출이 변경됐는지 체킹
     */
    @VisibleForTesting
    public void checkExposureChanged() {
        if (null == onExposureChangeListener) {
            return;
        }
        View targetView = getTargetView();
        Rect visibleRect = getLocalVisibleRect(getTargetView());
        if (null == targetView || null == visibleRect) {
            GfpLogger.v(LOG_TAG, "exposure changed : 0.0");
            onExposureChangeListener.onExposureChanged(0.0, null);
        } else {
            // Integer area product; a zero-width or zero-height target divides by zero in double,
            // giving infinity or NaN rather than throwing. Example: 200x50 visible of a 200x100
            // view gives 50.0.
            double exposurePercent = ((double) (visibleRect.width() * visibleRect.height())) / (targetView.getWidth() * targetView.getHeight()) * 100;
            onExposureChangeListener.onExposureChanged(exposurePercent, visibleRect);
            GfpLogger.v(LOG_TAG, "exposure changed : %.1f", exposurePercent);
        }
    }

    /**
     * 현재 광고 뷰의 위치를 체크하여 조건에 만족하면 attach, autoPlay, activeView, impress 이벤트를 호출한다.
     */
    public void checkLocation() {
        Rect visibleRect = getLocalVisibleRect(getTargetView());

        checkAttachLocation(getTargetView());
        checkAutoPlayLocation(visibleRect);
        checkActiveViewLocation(visibleRect);
        checkImpress1pxLocation(visibleRect);
        checkImpress100pLocation(visibleRect);
    }

    /**
     * targetView 의 크기와 부모뷰에서의 좌표를 확인하여 상대 가시 영역을 알려준다.
     *
     * @return visible 면적. 존재하지 않는 경우 null 반환.
     */
    public Rect getLocalVisibleRect(View targetView) {

        // isShown also covers hidden ancestors and detachment, so any of those yields null, which
        // every check treats as not visible.
        if (null == targetView || !targetView.isShown()) {
            return null;
        }

        // make view list
        List<View> viewList = new ArrayList<>();
        viewList.add(targetView);
        View parentView = targetView;
        while (parentView.getParent() instanceof View) {
            // Inserting at index 0 keeps the list ordered root first, target last.
            viewList.add(0, (View) parentView.getParent());
            parentView = (View) parentView.getParent();
        }

        // make visible rect
        View rootView = viewList.get(0);
        Rect visibleRect;
        // A copy is taken so clipping never changes the caller's checkArea; checkArea is in the
        // root view's coordinates.
        if (checkArea != null) {
            visibleRect = new Rect(checkArea);
        } else {
            // 0, 0, width, height
            visibleRect = new Rect(0, 0, rootView.getWidth(), rootView.getHeight());
        }

        Rect rcInParent = new Rect();
        Rect rcOfParent = new Rect();
        // Walks from the root down to the target, so after the last step visibleRect is in the
        // target's local coordinates.
        for (int i = 0; i < viewList.size() - 1; i++) {
            View childView = viewList.get(i + 1);
            rcInParent.left = childView.getLeft();
            rcInParent.top = childView.getTop();
            rcInParent.right = childView.getRight();
            rcInParent.bottom = childView.getBottom();

            // root view 기준의 visible rect 와 현재 child view rect 에 대한 intersect 를 구한다
            if (!visibleRect.intersect(rcInParent)) {
                return null;
            }

            // child view 의 좌표를 visibleRect 와 동일하게 변경한다
            rcOfParent.left = visibleRect.left - rcInParent.left + childView.getScrollX();
            rcOfParent.top = visibleRect.top - rcInParent.top + childView.getScrollY();
            rcOfParent.right = rcOfParent.left + visibleRect.width();
            rcOfParent.bottom = rcOfParent.top + visibleRect.height();

            // rcOfParent 가 잘못 계산 되는 경우를 방어함
            if ((rcOfParent.width() <= 0) || (rcOfParent.height() <= 0)) {
                return null;
            }

            visibleRect.set(rcOfParent);
        }

        return visibleRect;
    }

    @VisibleForTesting
    public View getTargetView() {
        return weakTargetView != null ? weakTargetView.get() : null;
    }

    public boolean isImpress1p(Rect visibleRect) {
        return visibleRect != null && visibleRect.width() > 0 && visibleRect.height() > 0;
    }

    public boolean isViewVisibleMoreThanPercentRange(Rect visibleRect, int percent) {
        if (visibleRect == null) {
            return false;
        }

        View targetView = getTargetView();
        if (targetView == null) {
            return false;
        }

        float visibleNeedRate = percent / 100.0f;
        int areaOfViewRect = visibleRect.width() * visibleRect.height();
        // The threshold is truncated to int, so the check passes at or slightly under the exact
        // ratio. Example: 100% of 33x33 needs 1089; 50% of 33x33 needs 544 (from 544.5).
        int areaOfViewRectMoreThanPercentRange = (int) (targetView.getWidth() * targetView.getHeight() * visibleNeedRate);
        return areaOfViewRect >= areaOfViewRectMoreThanPercentRange;
    }

    /**
     * 활성화 뷰 체크 확인 주기 설정
     */
    public void setActiveViewCheckTime(int checkTimeOnMilliseconds) {
        activeViewCheckTime = checkTimeOnMilliseconds;
    }

    public void setCheckArea(Rect checkArea) {
        this.checkArea = checkArea;
    }

    public void setOnActiveViewListener(@Nullable OnActiveViewListener onActiveViewListener, int activeViewRangePercent) {
        this.onActiveViewListener = onActiveViewListener;
        this.activeViewRangePercent = activeViewRangePercent;

        if (null != this.onActiveViewListener && isStarted.get()) {
            checkLocation();
        }
    }

    public void setOnAttachListener(@Nullable OnAttachListener onAttachListener) {
        this.onAttachListener = onAttachListener;

        if (null != this.onAttachListener && isStarted.get()) {
            checkLocation();
        }
    }

    public void setOnAutoPlayListener(@Nullable OnAutoPlayListener onAutoPlayListener, int autoPlayRangePercent) {
        this.onAutoPlayListener = onAutoPlayListener;
        this.autoPlayRangePercent = autoPlayRangePercent;

        if (null != this.onAutoPlayListener && isStarted.get()) {
            checkLocation();
        }
    }

    public void setOnExposureChangeListener(@Nullable OnExposureChangeListener listener) {
        this.onExposureChangeListener = listener;

        if (null != this.onExposureChangeListener && isStarted.get()) {
            checkExposureChanged();
        }
    }

    public void setOnImpressListener(@Nullable OnImpressListener listener) {
        this.onImpressListener = listener;

        if (null != this.onImpressListener && isStarted.get()) {
            checkLocation();
        }
    }

    /**
     * The target can only be swapped while stopped, since the tree listeners are registered on the
     * old view's observer.
     */
    public void setTargetView(@NonNull View targetView, boolean wasImpression1Called) {
        if (isStarted.get()) {
            GfpLogger.e(LOG_TAG, "To replace targetView, Monitor must be stopped.");
            return;
        }

        this.wasImpression1Called = wasImpression1Called;
        this.weakTargetView = new WeakReference<>(targetView);
    }

    public final void start() {
        if (isStarted.get()) {
            return;
        }

        View targetView = getTargetView();
        if (targetView == null) {
            GfpLogger.w(LOG_TAG, "targetView is null.");
            return;
        }

        // isStarted is set before checkLocation and the listener registration, because the
        // listeners and setters return early until it is true.
        isStarted.set(true);
        checkLocation();

        // The global-layout listener can add the scroll listener too; the flag keeps it from being
        // added twice.
        if (!isScrollChangedListenerAdded) {
            isScrollChangedListenerAdded = true;
            targetView.getViewTreeObserver().addOnScrollChangedListener(onScrollChangedListener);
        }

        targetView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);

        // Layout and scroll events are coalesced: at most one checkLocation per 100 ms, using the
        // latest event, run on the main thread.
        locationCheckSubscription = locationCheckSubject
                .throttleLast(VIEWABLE_CHECK_INTERVAL_TIME_MILLS, TimeUnit.MILLISECONDS,
                        AndroidSchedulers.mainThread())
                .subscribeWith(new LocationCheckSubscriber(this::checkLocation));

        // The exposure poll runs every 100 ms from time 0, but only if a listener is already set
        // at start; setting one later does not start polling.
        if (onExposureChangeListener != null) {
            exposureCheckSubscription =
                    Observable
                            .interval(0L, VIEWABLE_CHECK_INTERVAL_TIME_MILLS, TimeUnit.MILLISECONDS,
                                    AndroidSchedulers.mainThread())
                            .subscribeWith(new LocationCheckSubscriber(this::checkExposureChanged));
        }
    }

    public final void stop() {
        if (!isStarted.get()) {
            return;
        }
        isStarted.set(false);

        View targetView = getTargetView();
        if (targetView != null) {
            targetView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }

        if (isScrollChangedListenerAdded) {
            if (targetView != null) {
                targetView.getViewTreeObserver().removeOnScrollChangedListener(onScrollChangedListener);
            }
            isScrollChangedListenerAdded = false;
        }

        // Resetting the one-shot flags lets a new start report attach-free events again;
        // wasAttachCalled is not reset, so attach fires only once per monitor.
        wasImpression1Called = false;
        wasImpression100Called = false;
        wasActiveViewCalled = false;
        wasEnterActiveViewLocation.set(false);
        lastEnterAutoPlayLocationStatus = false;

        if (pendingCheckActiveViewRunnable != null) {
            handler.removeCallbacks(pendingCheckActiveViewRunnable);
            pendingCheckActiveViewRunnable = null;
        }

        // locationCheckSubscription is always set when started, so it is non-null here.
        locationCheckSubscription.dispose();

        if (exposureCheckSubscription != null) {
            exposureCheckSubscription.dispose();
        }
    }

    /**
     * onError only logs; after an error the stream ends and no further checks run until restarted.
     */
    public static class LocationCheckSubscriber extends DisposableObserver<Object> {

        private Runnable checker;

        private LocationCheckSubscriber(Runnable checker) {
            this.checker = checker;
        }

        @Override
        public void onNext(Object irrelevant) {
            checker.run();
        }

        @Override
        public void onError(Throwable e) {
            GfpLogger.e(LOG_TAG, "adError: " + e.getMessage(), e);
        }

        @Override
        public void onComplete() {
            //nop
        }
    }

    public interface OnActiveViewListener {
        void onEnterActiveZone(boolean isEnter);

        void onActiveView();
    }

    public interface OnAttachListener {
        void onAttached();
    }

    public interface OnAutoPlayListener {
        void onEnterAutoPlayZone(boolean isEnter);
    }

    public interface OnExposureChangeListener {
        void onExposureChanged(double ratio, @Nullable Rect visualWindow);
    }

    public interface OnImpressListener {
        void onImpress1px();

        void onImpress100p();
    }

    //dummy
    public enum Irrelevant {
        INSTANCE
    }

}
