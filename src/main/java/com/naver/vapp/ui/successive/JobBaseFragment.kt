package com.naver.vapp.ui.successive

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import com.naver.vapp.base.widget.BaseFragment
import com.naver.vapp.shared.DisposeBagAware
import com.naver.vapp.shared.extension.addBackPressCallback
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Base for successive-job steps: keeps this fragment's subscriptions and routes results to the
 * global job flow.
 */
abstract class JobBaseFragment @JvmOverloads constructor(@LayoutRes layoutId: Int = 0) :
    BaseFragment(layoutId), DisposeBagAware {
    private val disposables = CompositeDisposable()

    override fun bind(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun onDestroy() {
        // Subscriptions are bound to the fragment's lifetime, not the view's.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press cancels the whole job instead of just going back one screen.
        addBackPressCallback {
            globalViewModel.cancelSuccessiveJob()
        }
    }

    /**
     * Restarting means cancelling the current job; no new step is started here.
     */
    fun restartJob() {
        globalViewModel.cancelSuccessiveJob()
    }

    fun handleResult(result: Boolean) {
        if (result) {
            globalViewModel.progressSuccessiveJob(this)
        } else {
            globalViewModel.cancelSuccessiveJob()
        }
    }

    /**
     * Stores the result before finishing, so the store holds it when the job ends.
     */
    fun dispatchResult(result: Bundle) {
        globalViewModel.storeObject.savedState = result
        globalViewModel.finishSuccessiveJob(result)
    }
}
