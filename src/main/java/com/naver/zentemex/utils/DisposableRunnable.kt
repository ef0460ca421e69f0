package com.naver.zentemex.utils

import io.reactivex.disposables.Disposable

class DisposableRunnable(private val disposable: Disposable) : Runnable {
    override fun run() {
        // Same guard as DisposableCancelable, so running this more than once is harmless.
        if (!disposable.isDisposed) {
            disposable.dispose()
        }
    }
}
