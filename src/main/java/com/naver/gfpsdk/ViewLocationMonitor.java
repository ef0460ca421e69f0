package com.naver.gfpsdk;

import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Watches a view's on-screen visible rectangle and fires auto-play, active-view and impression
 * callbacks. Layout and scroll events feed a subject that is throttled to at most one check per
 * 100 ms.
 */
class ViewLocationMonitor {

    private static final String LOG_TAG = "ViewLocationMonitor";
    private static final long ACTIVE_VIEW_CHECK_INTERVAL_TIME_MILLS = 100L;

    @VisibleForTesting
    int activeViewCheckTime = 1000; // default

    @VisibleForTesting
    View targetView;
    @VisibleForTesting
    View subTargetView;
    @VisibleForTesting
    Rect checkArea;
    @VisibleForTesting
    BehaviorSubject<Object> locationCheckSubject;
    @VisibleForTesting
    Disposable locationCheckSubscription;
    @VisibleForTesting
    AtomicBoolean isStarted;
    @VisibleForTesting
    OnActiveViewListener onActiveViewListener;
    @VisibleForTesting
    OnImpressListener onImpressListener;
    @VisibleForTesting
    OnAutoPlayListener onAutoPlayListener;
    @VisibleForTesting
    AtomicBoolean wasEnterActiveViewLocation;
    @VisibleForTesting
    Runnable pendingCheckActiveViewRunnable;

    int cnt = 1;

    private int autoPlayRangePercent;
    private int activeViewRangePercent;
    private Handler handler;
    boolean isScrollChangedListenerAdded;
    boolean lastEnterAutoPlayLocationStatus;
    boolean wasImpression1Called;
    boolean wasImpression100Called;
    boolean wasActiveViewCalled;

    ViewLocationMonitor(@NonNull final View targetView, @NonNull final Handler handler) {
        this.targetView = targetView;
        this.handler = handler;
        isStarted = new AtomicBoolean(false);
        wasEnterActiveViewLocation = new AtomicBoolean(false);
        // A BehaviorSubject replays the latest emission to a new subscriber, so a layout event
        // that arrives before the subscription in start() still triggers one check.
        locationCheckSubject = BehaviorSubject.create();
    }

    @VisibleForTesting
    enum Irrelevant {
        INSTANCE
    }

    @VisibleForTesting
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (!isStarted.get()) return;

            locationCheckSubject.onNext(Irrelevant.INSTANCE);
            // The scroll listener can be attached here as well as in start(); the flag keeps it
            // from being registered twice.
            if (!isScrollChangedListenerAdded) {
                isScrollChangedListenerAdded = true;
                targetView.getViewTreeObserver().addOnScrollChangedListener(onScrollChangedListener);
            }
        }
    };

    @VisibleForTesting
    ViewTreeObserver.OnScrollChangedListener onScrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            if (!isStarted.get()) return;

            locationCheckSubject.onNext(Irrelevant.INSTANCE);
        }

    };

    void checkActiveViewLocation(final Rect visibleRect) {
        cnt++;
        if (onActiveViewListener == null) return;
        // Active view fires at most once per start/stop cycle; stop() clears the flag.
        if (wasActiveViewCalled) return; // Early return if onActiveView is called

        final boolean isViewValidForActiveView = isViewVisibleMoreThanPercentRange(visibleRect, activeViewRangePercent);
        // onEnterActiveZone is reported only when visibility crosses the threshold, compared
        // against the pending-timer state.
        if (isViewValidForActiveView != wasEnterActiveViewLocation.get()) {
            onActiveViewListener.onEnterActiveZone(isViewValidForActiveView);
        }

        // Leaving the zone cancels the pending timer, so the view must stay visible for the whole
        // activeViewCheckTime without a break.
        if (!isViewValidForActiveView) {
            wasEnterActiveViewLocation.set(false);
            if (pendingCheckActiveViewRunnable != null) {
                handler.removeCallbacks(pendingCheckActiveViewRunnable);
                pendingCheckActiveViewRunnable = null;
            }
            return;
        }
        // A timer is already pending, so it is not restarted.
        if (wasEnterActiveViewLocation.get()) return;

        wasEnterActiveViewLocation.set(true);
        // After the delay, visibility is measured again on the current target view, because the
        // rect passed in may be stale by then. The runnable sets wasActiveViewCalled once the
        // event fires, so the timer is not armed again in this start cycle.
        pendingCheckActiveViewRunnable = () -> {
            if (onActiveViewListener == null) return;
            if (!wasEnterActiveViewLocation.get()) return;

            wasEnterActiveViewLocation.set(false);
            pendingCheckActiveViewRunnable = null;

            Rect currRect = getLocalVisibleRect(getTargetView());
            if (isViewVisibleMoreThanPercentRange(currRect, activeViewRangePercent)) {
                GfpLogger.v(LOG_TAG, "trigger ActiveView event!");
                wasActiveViewCalled = true;
                onActiveViewListener.onActiveView();
            }
        };
        handler.postDelayed(pendingCheckActiveViewRunnable, activeViewCheckTime);
    }

    void checkAutoPlayLocation(final Rect visibleRect) {
        if (onAutoPlayListener == null) return;

        final boolean isViewValidForAutoPlay = isViewVisibleMoreThanPercentRange(visibleRect, autoPlayRangePercent);
        // Auto-play reports only changes of state, starting from false, so an initial invisible
        // state is never reported.
        if (lastEnterAutoPlayLocationStatus == isViewValidForAutoPlay) return;

        GfpLogger.v(LOG_TAG, "onEnterAutoPlayZone() " + isViewValidForAutoPlay);
        lastEnterAutoPlayLocationStatus = isViewValidForAutoPlay;
        onAutoPlayListener.onEnterAutoPlayZone(isViewValidForAutoPlay);
    }

    void checkImpress100pLocation(final Rect visibleRect) {
        if (onImpressListener == null) return;
        if (wasImpression100Called) return;

        if (isViewVisibleMoreThanPercentRange(visibleRect, 100)) {
            GfpLogger.d(LOG_TAG, "onImpress100p()");
            onImpressListener.onImpress100p();
            wasImpression100Called = true;
        }
    }

    void checkImpress1pxLocation(final Rect visibleRect) {
        if (onImpressListener == null) return;
        if (wasImpression1Called) return;

        if (isImpress1p(visibleRect)) {
            GfpLogger.d(LOG_TAG, "onImpress1px()");
            onImpressListener.onImpress1px();
            wasImpression1Called = true;
        }
    }

    void checkLocation() {
        Rect visibleRect = getLocalVisibleRect(targetView);
        // When a sub-target view is set, it replaces the target for every check, including the
        // percentage base in getTargetView().
        if (subTargetView != null) visibleRect = getLocalVisibleRect(subTargetView);

        // The order matters: the active-view check increments cnt and may arm its timer before the
        // impression checks run.
        checkAutoPlayLocation(visibleRect);
        checkActiveViewLocation(visibleRect);
        checkImpress1pxLocation(visibleRect);
        checkImpress100pLocation(visibleRect);
    }

    Rect getLocalVisibleRect(final View checkTargetView) {
        if (checkTargetView == null) {
            return null;
        }
        if (!checkTargetView.isShown()) {
            return null;
        }

        // Returns the part of checkTargetView that is visible, in its own coordinates, or null
        // when it is hidden, detached from the rect chain, or clipped to zero size.
        Rect localRelativeRect = null;
        final List<View> relativeViewList = new ArrayList<>();
        View tempCheckTargetView = checkTargetView;

        relativeViewList.add(tempCheckTargetView);
        while (true) {
            if (tempCheckTargetView.getParent() instanceof View) {
                // The ancestors are inserted at the front, so the list runs from the root down to
                // checkTargetView.
                relativeViewList.add(0, (View) tempCheckTargetView.getParent());
                View parentView = (View) tempCheckTargetView.getParent();
                tempCheckTargetView = parentView;
                continue;
            }
            break;
        }

        final View firstRelativeView = relativeViewList.get(0);
        final Rect parentRect;
        if (checkArea != null) {
            // checkArea, when set, replaces the root's bounds as the starting clip rect; a copy is
            // used because parentRect is modified in place.
            parentRect = new Rect(checkArea);
        } else {
            parentRect = new Rect(0, 0, firstRelativeView.getWidth(), firstRelativeView.getHeight());
        }

        Rect currRect = null;
        Rect childRelativeRect = parentRect;
        Rect adjustedCurrRect = new Rect();

        for (int i = 0; i < relativeViewList.size() - 1; i++) {
            childRelativeRect = parentRect;

            final View nextRelativeView = relativeViewList.get(i + 1);
            currRect = new Rect();
            currRect.left = nextRelativeView.getLeft();
            currRect.top = nextRelativeView.getTop();
            currRect.right = nextRelativeView.getRight();
            currRect.bottom = nextRelativeView.getBottom();

            // intersect() clips childRelativeRect, and therefore parentRect, in place; no overlap
            // means the view is not visible at all.
            if (!childRelativeRect.intersect(currRect)) {
                return null;
            }

            localRelativeRect = adjustedCurrRect;
            // The clip is converted into the child's local coordinates, adding its scroll offset.
            // For example, clip left 50, child left 30 and scrollX 0 give local left 20.
            localRelativeRect.left = childRelativeRect.left - currRect.left + nextRelativeView.getScrollX();
            localRelativeRect.top = childRelativeRect.top - currRect.top + nextRelativeView.getScrollY();
            localRelativeRect.right = localRelativeRect.left + childRelativeRect.width();
            localRelativeRect.bottom = localRelativeRect.top + childRelativeRect.height();

            if (localRelativeRect.width() <= 0 || localRelativeRect.height() <= 0) {
                return null;
            }
            childRelativeRect = adjustedCurrRect;
            parentRect.set(childRelativeRect);
        }
        // When the view has no ancestors, this returns the root bounds or checkArea itself.
        return childRelativeRect;
    }

    @VisibleForTesting
    View getTargetView() {
        return subTargetView == null ? targetView : subTargetView;
    }

    /**
     * Counts as visible if at least one pixel is shown in both dimensions.
     */
    boolean isImpress1p(@Nullable Rect rect) {
        return rect != null && rect.width() > 0 && rect.height() > 0;
    }

    boolean isViewVisibleMoreThanPercentRange(@Nullable Rect rect,
                                              int percent) {
        if (rect == null) {
            return false;
        }
        final View checkTargetView = getTargetView();
        final int rectWidth = rect.width();
        final int rectHeight = rect.height();
        final int targetViewWidth = checkTargetView.getWidth();
        final int targetViewHeight = checkTargetView.getHeight();
        // Width and height are checked separately against the truncated threshold. For example,
        // with a 95 px wide view at 50%, (int)47.5 = 47 px is enough. With percent 0, an empty
        // non-null rect also passes.
        boolean moreThanPercentRange = rectWidth >= (int) (targetViewWidth * (percent / 100.0F)) &&
                rectHeight >= (int) (targetViewHeight * (percent / 100.0F));
        return moreThanPercentRange;
    }

    void setActiveViewCheckTime(final int activeViewCheckTime) {
        this.activeViewCheckTime = activeViewCheckTime;
    }

    void setCheckArea(final Rect checkArea) {
        this.checkArea = checkArea;
    }

    interface OnActiveViewListener {
        void onEnterActiveZone(boolean isInZone);
        void onActiveView();
    }

    void setOnActiveViewListener(@Nullable OnActiveViewListener onActiveViewListener,
                                 int activeViewRangePercent) {
        this.onActiveViewListener = onActiveViewListener;
        this.activeViewRangePercent = activeViewRangePercent;
        // A listener set while running is evaluated immediately instead of waiting for the next
        // layout or scroll event.
        if (onActiveViewListener != null && isStarted.get()) checkLocation();
    }

    interface OnAutoPlayListener {
        void onEnterAutoPlayZone(boolean isInZone);
    }

    void setOnAutoPlayListener(@Nullable OnAutoPlayListener onAutoPlayListener,
                               int autoPlayRangePercent) {
        this.onAutoPlayListener = onAutoPlayListener;
        this.autoPlayRangePercent = autoPlayRangePercent;
        if (onAutoPlayListener != null && isStarted.get()) checkLocation();
    }

    interface OnImpressListener {
        void onImpress1px();
        void onImpress100p();
    }

    void setOnImpressListener(@Nullable OnImpressListener onImpressListener) {
        this.onImpressListener = onImpressListener;
        if (onImpressListener != null && isStarted.get()) checkLocation();
    }

    void setSubTargetView(@NonNull View targetView) {
        this.subTargetView = targetView;
    }

    void setTargetView(@NonNull View targetView) {
        // The observers were registered on the current target view, so swapping it while running
        // would leave them attached to the old view.
        if (isStarted.get()) {
            GfpLogger.e(LOG_TAG, "To replace targetView, Monitor must be stopped.");
            return;
        }
        this.targetView = targetView;
    }

    void start() {
        if (isStarted.get()) return;

        isStarted.set(true);
        // An initial check runs before any observer fires, so a view that is already visible is
        // reported right away.
        checkLocation();
        if (!isScrollChangedListenerAdded) {
            isScrollChangedListenerAdded = true;
            targetView.getViewTreeObserver().addOnScrollChangedListener(onScrollChangedListener);
        }
        targetView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        // throttleLast emits the latest event in each 100 ms window on the main thread, where the
        // view measurements must be taken.
        locationCheckSubscription = locationCheckSubject.throttleLast(ACTIVE_VIEW_CHECK_INTERVAL_TIME_MILLS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribeWith(new LocationCheckSubscriber());
    }

    void stop() {
        if (!isStarted.get()) return;
        isStarted.set(false);
        targetView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        if (isScrollChangedListenerAdded) {
            targetView.getViewTreeObserver().removeOnScrollChangedListener(onScrollChangedListener);
            isScrollChangedListenerAdded = false;
        }
        // Stopping resets every once-only flag, so the next start() can fire impressions and
        // active view again.
        wasImpression1Called = false;
        wasImpression100Called = false;
        wasActiveViewCalled = false;
        wasEnterActiveViewLocation.set(false);
        lastEnterAutoPlayLocationStatus = false;
        if (pendingCheckActiveViewRunnable != null) {
            handler.removeCallbacks(pendingCheckActiveViewRunnable);
            pendingCheckActiveViewRunnable = null;
        }
        // This runs only when the monitor has been started, so locationCheckSubscription has been
        // assigned by then.
        locationCheckSubscription.dispose();
    }

    private class LocationCheckSubscriber extends DisposableObserver<Object> {
        @Override
        public void onNext(Object o) {
            checkLocation();
        }

        @Override
        public void onError(Throwable e) {
            GfpLogger.e(LOG_TAG, "adError: " + e.getMessage(), e);
        }

        @Override
        public void onComplete() {
            // nothing to do
        }
    }
}
