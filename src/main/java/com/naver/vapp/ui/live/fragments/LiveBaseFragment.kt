package com.naver.vapp.ui.live.fragments

import android.os.Bundle
import androidx.annotation.LayoutRes
import com.naver.vapp.base.widget.BaseFragment
import com.naver.vapp.shared.RxLifecycle
import com.naver.vapp.ui.live.LiveActivity
import com.naver.vapp.ui.live.LiveContext
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class LiveBaseFragment(@LayoutRes res: Int) : BaseFragment(res), RxLifecycle.Owner {

    companion object {
        const val liveParamsKey = "liveParams"
    }

    lateinit var liveContext: LiveContext
    private val rxLifecycle = RxLifecycle()
    /**
     * Created lazily and cleared when the view is destroyed, so a recreated view gets a fresh
     * container.
     */
    private var disposables: CompositeDisposable? = null

    /**
     * Everything added here is disposed in onDestroyView, not onDestroy, despite the name.
     */
    override fun disposeOnDestroy(vararg disposables: Disposable) {
        getOrCreateDisposables()?.addAll(*disposables)
    }

    override fun lifecycle(): RxLifecycle {
        return rxLifecycle
    }

    // Lifecycle states: 1 create, 2 start, 3 resume, 4 pause, 5 stop, 6 destroy
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires the host activity to be a LiveActivity; any other host throws a
        // ClassCastException here.
        liveContext = (activity as LiveActivity).liveContext
        rxLifecycle.state = 1
    }

    override fun onDestroy() {
        super.onDestroy()
        rxLifecycle.state = 6
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing and nulling lets a later call to getOrCreateDisposables start a new container
        // after the back stack returns.
        disposables?.dispose()
        disposables = null
    }

    override fun onPause() {
        super.onPause()
        rxLifecycle.state = 4
    }

    override fun onResume() {
        super.onResume()
        rxLifecycle.state = 3
    }

    override fun onStart() {
        super.onStart()
        rxLifecycle.state = 2
    }

    override fun onStop() {
        super.onStop()
        rxLifecycle.state = 5
    }

    fun getOrCreateDisposables(): CompositeDisposable? {
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        return disposables
    }
}
