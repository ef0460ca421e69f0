package com.naver.vapp.ui.moment.viewmodel;

import android.app.Activity;

import com.naver.vapp.shared.RxLifecycle;
import com.naver.vapp.ui.moment.MomentContext;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class MomentBaseViewModel {
	public final Activity activity;
	public final MomentContext context;
	public final RxLifecycle lifecycle;
	public final int currentPosition;
	private final CompositeDisposable disposables;

	/**
	 * Registers release on the lifecycle's destroy, so subscriptions added later are still
	 * disposed when the screen goes away.
	 */
	public MomentBaseViewModel(Activity activity, int currentPosition, RxLifecycle lifecycle) {
		this.activity = activity;
		// The MomentContext is looked up per activity and page position, so each page's view model
		// shares that page's context.
		this.context = MomentContext.obtain(activity, currentPosition);
		this.lifecycle = lifecycle;
		this.currentPosition = currentPosition;
		disposables = new CompositeDisposable();
		this.lifecycle.onDestroy(this::release);
	}

	public void onRelease() {}

	// Lets subclasses clean up first, then releases the collected subscriptions.
	private void release() throws Exception {
		onRelease();
		disposables.dispose();
	}

	/**
	 * Subscriptions added here are disposed on destroy; a caller that adds after release is not
	 * covered by the shown code.
	 */
	public final void addDisposables(Disposable... disposables) {
		this.disposables.addAll(disposables);
	}
}
