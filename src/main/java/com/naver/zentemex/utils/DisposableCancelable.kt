package com.naver.zentemex.utils

import io.reactivex.disposables.Disposable

class DisposableCancelable(private val disposable: Disposable) : Cancelable {
    override fun cancel() {
        // The isDisposed check means repeated cancels dispose only once.
        if (!disposable.isDisposed) {
            disposable.dispose()
        }
    }
}
