package com.naver.vapp.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.naver.vapp.R
import com.naver.vapp.databinding.ViewCircularProgressBinding
import com.naver.vapp.shared.rx.RxSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import kotlin.random.Random
import java.util.concurrent.TimeUnit

/**
 * Shows a progress bar that fills in fake steps until setProgress gives real values.
 */
class CircularProgressView : FrameLayout {
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Inflating lazily means the layout is created on first use of binding, not at construction.
     */
    private val bindingLazy = lazy {
        DataBindingUtil.inflate<ViewCircularProgressBinding>(
            LayoutInflater.from(context),
            R.layout.view_circular_progress,
            this, true
        )
    }

    private val binding: ViewCircularProgressBinding
        get() = bindingLazy.value

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * A false argument does nothing. Repeated true calls each start a separate sequence.
     */
    fun startProgress(start: Boolean) {
        if (!start) return

        disposables.add(Observable.fromIterable(1..5)
            .concatMap {
                Observable.just(it)
                    .delay(
                        Random.nextLong(300, 700),
                        TimeUnit.MILLISECONDS,
                        RxSchedulers.getMainScheduler()
                    )
            }
            .subscribe({
                // Steps 1..5 times 20 give 20, 40, 60, 80 and 100 percent.
                binding.progressBar.setProgressCompat(it * 20, true)
            }, {
            })
        )
    }

    override fun onDetachedFromWindow() {
        // Clearing the disposables stops pending delayed steps, so none reach the view after
        // detach. The disposable can still be used later.
        disposables.clear()
        super.onDetachedFromWindow()
    }

    fun setProgress(progress: Int) {
        disposables.clear()
        binding.progressBar.setProgressCompat(progress, true)
    }
}
