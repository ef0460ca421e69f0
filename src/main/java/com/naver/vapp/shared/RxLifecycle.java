/*
 * Observable of lifecycle states fed by setState: each call stores the new state and emits it
 * through a PublishSubject to every current subscriber. The is* checks compare the stored integer
 * with the ordered constants, and the event methods filter the stream for one value, many of them
 * under several names. A subscriber only sees changes made after it subscribes, except through
 * observeWithCurrent and destroyEvent, which look at the current state first.
 */
package com.naver.vapp.shared;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Action;
import io.reactivex.subjects.PublishSubject;

/**
 * The lifecycle state of a fragment or activity, emitted on each change.
 * States: 1 create, 2 start, 3 resume, 4 pause, 5 stop, 6 destroy (0 before create).
 */
public class RxLifecycle extends Observable<Integer> {

    public static final int CREATE = 1;
    public static final int START = 2;
    public static final int RESUME = 3;
    public static final int PAUSE = 4;
    public static final int STOP = 5;
    public static final int DESTROY = 6;

    public interface Owner {
        RxLifecycle lifecycle();
    }

    private final PublishSubject<Integer> subject = PublishSubject.create();
    /**
     * Zero until the first setState, so every is* check reads false before CREATE.
     */
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        // Stored before emitting, so a subscriber calling getState from onNext sees the new value.
        this.state = state;
        subject.onNext(state);
    }

    @Override
    protected void subscribeActual(Observer<? super Integer> observer) {
        // Subscribers attach straight to the subject, so nothing emitted earlier is replayed.
        subject.subscribe(observer);
    }

    /** Emits the current state first (when created), then each change. */
    public Observable<Integer> observeWithCurrent() {
        // Example: at RESUME a new subscriber gets 3 at once, then later changes; before CREATE it
        // gets only later changes.
        return state == 0 ? this : Observable.merge(Observable.just(state), this);
    }

    public boolean isActive() {
        // True for states 1 to 5; destroy and the initial 0 are both inactive.
        return state >= CREATE && state < DESTROY;
    }

    public boolean isStarted() {
        // True for 2 to 4; STOP ends it.
        return state >= START && state < STOP;
    }

    public boolean isVisible() {
        return isStarted();
    }

    public boolean isResumed() {
        return state == RESUME;
    }

    public boolean isForeground() {
        return isResumed();
    }

    public boolean isDestroyed() {
        return state == DESTROY;
    }

    private Observable<Integer> events(int target) {
        // Filters the live stream, so an event that already happened is not seen.
        return filter(s -> s == target);
    }

    public Observable<Integer> startEvents() {
        return events(START);
    }

    public Observable<Integer> resumeEvents() {
        return events(RESUME);
    }

    public Observable<Integer> pauseEvents() {
        return events(PAUSE);
    }

    public Observable<Integer> stopEvents() {
        return events(STOP);
    }

    public Observable<Integer> destroyEvents() {
        return events(DESTROY);
    }

    public Observable<Integer> resumes() {
        return resumeEvents();
    }

    public Observable<Integer> pauses() {
        return pauseEvents();
    }

    public Observable<Integer> stops() {
        return stopEvents();
    }

    public Observable<Integer> destroys() {
        return destroyEvents();
    }

    /** Emits once on destroy, or at once when already destroyed. */
    public Observable<Integer> destroyEvent() {
        // The state is read when this method is called, not on subscribe; take(1) completes after
        // the first destroy.
        return state == DESTROY ? Observable.just(DESTROY) : destroyEvents().take(1);
    }

    public Observable<Integer> destroyed() {
        return destroyEvent();
    }

    public Observable<Integer> destroy() {
        return destroyEvent();
    }

    public Observable<Integer> ended() {
        return destroyEvent();
    }

    public Observable<Integer> onDestroy() {
        return destroyEvent();
    }

    private void on(int target, Action action) {
        // The Disposable is dropped, so the action runs on every later event of that state, not
        // just the next one.
        events(target).subscribe(s -> action.run());
    }

    public void doOnStart(Action action) {
        on(START, action);
    }

    public void doOnResume(Action action) {
        on(RESUME, action);
    }

    public void doOnPause(Action action) {
        on(PAUSE, action);
    }

    public void doOnStop(Action action) {
        on(STOP, action);
    }

    public void doOnDestroy(Action action) {
        on(DESTROY, action);
    }

    public void onStart(Action action) {
        doOnStart(action);
    }

    public void onResume(Action action) {
        doOnResume(action);
    }

    public void onStop(Action action) {
        doOnStop(action);
    }

    public void onDestroy(Action action) {
        doOnDestroy(action);
    }

    public void addCallback(Action action) {
        // Runs the action on destroy, like doOnDestroy.
        doOnDestroy(action);
    }
}
