package com.naver.vapp.shared;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

/**
 * An activity that reports its lifecycle through {@link #lifecycle()} and disposes what it is
 * handed on destroy.
 */
public class RxActivity extends AppCompatActivity implements RxLifecycle.Owner {

    private final com.navercorp.vlive.uisupport.base.RxLifecycle lifecycle = new com.navercorp.vlive.uisupport.base.RxLifecycle();
    private final CompositeDisposable destroyDisposables = new CompositeDisposable();
    private final PublishSubject<Object> enterAnimationSubject = PublishSubject.create();
    private final BehaviorSubject<Boolean> orientationSubject = BehaviorSubject.create();

    @Override
    public com.navercorp.vlive.uisupport.base.RxLifecycle lifecycle() {
        return lifecycle;
    }

    /** Emits each time one of the given lifecycle states (RxLifecycle.CREATE ... DESTROY) is reached. */
    public Observable<Integer> lifecycleEvents(int event) {
        return lifecycle.filter(state -> state == event);
    }

    /** The lifecycle of the given activity when it is an RxActivity, else null. */
    public static com.navercorp.vlive.uisupport.base.RxLifecycle lifecycleOf(Activity activity) {
        return activity instanceof RxActivity ? ((RxActivity) activity).lifecycle() : null;
    }

    /** True when the context is an RxActivity whose lifecycle is active. */
    public static boolean isActive(Context context) {
        return context instanceof RxActivity && ((RxActivity) context).lifecycle().isActive();
    }

    /** The current orientation (true = landscape) once created, then each change. */
    public Observable<Boolean> orientation() {
        return orientationSubject.distinctUntilChanged();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        orientationSubject.onNext(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    /** Emits when the activity's window enter animation has completed. */
    public Observable<Object> enterAnimationEvents() {
        return enterAnimationSubject;
    }

    @Override
    public void onEnterAnimationComplete() {
        super.onEnterAnimationComplete();
        enterAnimationSubject.onNext(Boolean.TRUE);
    }

    public void disposeOnDestroy(Disposable... disposables) {
        destroyDisposables.addAll(disposables);
    }

    public void addDisposables(Disposable... disposables) {
        disposeOnDestroy(disposables);
    }

    /** True while resumed. */
    public boolean isForeground() {
        return lifecycle.isForeground();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orientationSubject.onNext(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
        lifecycle.setState(RxLifecycle.CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.setState(RxLifecycle.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.setState(RxLifecycle.RESUME);
    }

    @Override
    protected void onPause() {
        lifecycle.setState(RxLifecycle.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.setState(RxLifecycle.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.setState(RxLifecycle.DESTROY);
        destroyDisposables.clear();
        super.onDestroy();
    }
}
