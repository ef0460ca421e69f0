/*
 * Fragment base that turns each lifecycle callback into an RxLifecycle state, relays configuration
 * changes and clears two disposable sets. Create, start and resume set the state after the super
 * call; pause, stop and destroy set it before, so observers are told before the fragment goes
 * down. Disposables handed to disposeOnStop are cleared on every stop, those handed to
 * disposeOnDestroy on destroy. executeSafely defers an action until a lifecycle is started.
 */
package com.naver.vapp.shared;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

/**
 * A fragment that reports its lifecycle through {@link #lifecycle()} and disposes what it is
 * handed on stop or destroy.
 */
public class RxFragment extends Fragment implements RxLifecycle.Owner {

    private final com.navercorp.vlive.uisupport.base.RxLifecycle lifecycle = new com.navercorp.vlive.uisupport.base.RxLifecycle();
    private final PublishSubject<Configuration> configurations = PublishSubject.create();
    private final CompositeDisposable destroyDisposables = new CompositeDisposable();
    /**
     * clear() disposes the contents but keeps the composite usable, so disposeOnStop can be called
     * again after the next start.
     */
    private final CompositeDisposable stopDisposables = new CompositeDisposable();
    /**
     * Off by default; traceLifecycle turns it on.
     */
    private boolean traceLifecycle = false;

    @Override
    public com.navercorp.vlive.uisupport.base.RxLifecycle lifecycle() {
        return lifecycle;
    }

    public void disposeOnDestroy(Disposable... disposables) {
        destroyDisposables.addAll(disposables);
    }

    public void disposeOnStop(Disposable... disposables) {
        stopDisposables.addAll(disposables);
    }

    /** With true, each lifecycle step of this fragment is written to the debug log. */
    public void traceLifecycle(boolean enabled) {
        traceLifecycle = enabled;
    }

    private void trace(String step) {
        if (traceLifecycle) {
            // Class name plus hex hashCode tells apart instances of the same fragment class.
            Log.d("RxFragment", getClass().getSimpleName() + "@" + Integer.toHexString(hashCode()) + " " + step);
        }
    }

    /** Each configuration change after this fragment's onConfigurationChanged. */
    public Observable<Configuration> configuration() {
        // A PublishSubject: a late subscriber gets no current value, only later changes.
        return configurations;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trace("onCreate");
        lifecycle.setState(RxLifecycle.CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        trace("onStart");
        lifecycle.setState(RxLifecycle.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        trace("onResume");
        lifecycle.setState(RxLifecycle.RESUME);
    }

    @Override
    public void onPause() {
        trace("onPause");
        // State set before super, so PAUSE observers run before the fragment has paused.
        lifecycle.setState(RxLifecycle.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        trace("onStop");
        lifecycle.setState(RxLifecycle.STOP);
        // Disposes everything registered with disposeOnStop each time the fragment stops.
        stopDisposables.clear();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        trace("onDestroy");
        lifecycle.setState(RxLifecycle.DESTROY);
        destroyDisposables.clear();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        configurations.onNext(newConfig);
    }

    /**
     * Runs the action at once while the lifecycle is started, else at its next start; never after
     * destroy. An exception from the action is logged, not thrown.
     */
    public static void executeSafely(@NonNull RxLifecycle lifecycle, @NonNull io.reactivex.functions.Action action) {
        // Nothing runs once destroyed, even if the awaited start never came.
        if (lifecycle.isDestroyed()) {
            return;
        }
        // Started covers START, RESUME and PAUSE (states 2 to 4), so the action runs at once in
        // any of them.
        if (lifecycle.isStarted()) {
            runSafely(action);
            return;
        }
        // Waits for one START; takeUntil drops the wait if destroy comes first. Example: called at
        // CREATE, the action runs on the following START.
        lifecycle.startEvents()
                .take(1)
                .takeUntil(lifecycle.destroyEvent())
                .subscribe(state -> runSafely(action), error -> Log.e("RxFragment", "executeSafely", error));
    }

    /**
     * Catches Throwable so a failing action cannot break the caller or the pending subscription.
     */
    private static void runSafely(io.reactivex.functions.Action action) {
        try {
            action.run();
        } catch (Throwable e) {
            Log.e("RxFragment", "executeSafely", e);
        }
    }
}
