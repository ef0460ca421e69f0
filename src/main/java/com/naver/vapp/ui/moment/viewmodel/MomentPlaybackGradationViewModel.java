package com.naver.vapp.ui.moment.viewmodel;

import androidx.databinding.ObservableBoolean;

import com.naver.vapp.shared.RxLifecycle;
import com.naver.vapp.shared.rx.ObservableValue;

import io.reactivex.disposables.Disposable;

public class MomentPlaybackGradationViewModel {
	public final ObservableBoolean isNotWatchMode = new ObservableBoolean(true);
	public final ObservableValue<Boolean> isWatchMode;
	private Disposable watchModeDisposable;

	/**
	 * Mirrors watch mode into an inverted ObservableBoolean for data binding; starts as true until
	 * the first value arrives.
	 */
	public MomentPlaybackGradationViewModel(ObservableValue<Boolean> watchModeLive, RxLifecycle lifecycle) {
		isWatchMode = watchModeLive;
		// Registered before subscribing, the destroy hook relies on the subscription assigned on
		// the next line existing by the time it runs.
		lifecycle.onDestroy(this::disposeSubscription);
		watchModeDisposable = this.isWatchMode.subscribe(watchMode -> onWatchModeChanged(watchMode));
	}

	private void disposeSubscription() throws Exception {
		watchModeDisposable.dispose();
	}

	private void onWatchModeChanged(boolean isWatchMode) {
		isNotWatchMode.set(!isWatchMode);
	}
}
