package com.naver.vapp.ui.post.comment

import androidx.lifecycle.Observer
import com.naver.vapp.ui.error.UIExceptionExecutor

class UIExceptionObserver(private val executor: UIExceptionExecutor) : Observer<Throwable> {
    override fun onChanged(e: Throwable) {
        // Dismisses first so the exception handling runs with no dialog still open.
        executor.dismiss()
        executor.handleException(e)
    }
}
