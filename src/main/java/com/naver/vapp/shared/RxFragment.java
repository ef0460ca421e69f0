package com.naver.vapp.shared;

import android.content.res.Configuration;
import android.os.Bundle;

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
    private final CompositeDisposable stopDisposables = new CompositeDisposable();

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

    /** Each configuration change after this fragment's onConfigurationChanged. */
    public Observable<Configuration> configuration() {
        return configurations;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.setState(RxLifecycle.CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycle.setState(RxLifecycle.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycle.setState(RxLifecycle.RESUME);
    }

    @Override
    public void onPause() {
        lifecycle.setState(RxLifecycle.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycle.setState(RxLifecycle.STOP);
        stopDisposables.clear();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        lifecycle.setState(RxLifecycle.DESTROY);
        destroyDisposables.clear();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        configurations.onNext(newConfig);
    }
}
