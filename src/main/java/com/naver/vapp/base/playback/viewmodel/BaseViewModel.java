package com.naver.vapp.base.playback.viewmodel;

import android.app.Activity;

import androidx.annotation.Dimension;

import com.naver.vapp.shared.RxLifecycle;
import com.naver.vapp.shared.util.DimensionUtils;
import com.naver.vapp.shared.util.Logger;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base for screen view models. Disposables added here are tied to the activity's destroy event.
 */
public abstract class BaseViewModel {

    private static final Logger logger = Logger.forClass(BaseViewModel.class);

    public final Activity activity;
    public final RxLifecycle lifecycle;

    private final CompositeDisposable disposables;

    public boolean destroyed;

    public BaseViewModel(final Activity activity, final RxLifecycle lifecycle) {
        this.activity = activity;
        this.lifecycle = lifecycle;
        disposables = new CompositeDisposable();
        // Registered in the constructor, so every subclass is cleaned up on destroy without
        // calling anything itself.
        lifecycle.doOnDestroy(this::disposeOnDestroy);
    }

    public void onCleared() {
    }

    /**
     * onCleared runs before the disposables are dropped, so subclasses can still use their
     * subscriptions while cleaning up.
     */
    private void disposeOnDestroy() throws Exception {
        onCleared();
        disposables.clear();
    }

    public final void addDisposables(Disposable... disposables) {
        this.disposables.addAll(disposables);
    }

    @Dimension(unit = Dimension.PX)
    public int toPixels(@Dimension(unit = Dimension.DP) int dp) {
        return DimensionUtils.dpToPx(this.activity, dp);
    }

}
