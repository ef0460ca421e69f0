package com.naver.vapp.shared.util;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class Rx {
	/**
	 * Emits 0 on the main thread. This is useful as a trigger to hop onto the UI thread.
	 */
	public static Observable<Integer> zeroOnMainThread() {
		return Observable.just(0).observeOn(AndroidSchedulers.mainThread());
	}

	public static Observable<Integer> zero() {
		return Observable.just(0);
	}
}
