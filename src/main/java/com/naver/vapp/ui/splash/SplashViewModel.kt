package com.naver.vapp.ui.splash

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.analytics.tracking.GaV2Tracker
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.api.managers.InitManager
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.rx.RxSchedulers

/**
 * Drives the splash screen: runs InitManager once per view model and reports progress or failure
 * to the UI.
 */
class SplashViewModel @ViewModelInject constructor(
    @Assisted private val state: SavedStateHandle,
    private val initManager: InitManager
) : DisposableViewModel() {
    companion object {
        const val TAG = "SplashViewModel"
        /**
         * Reported for any failing step that has no mapping in updateProgress.
         */
        const val PROGRESS_UNKNOWN = -1
        const val PROGRESS_CONN_INFO = 0
        const val PROGRESS_NETWORK = 3
        const val PROGRESS_INIT_MODEL = 4
        const val PROGRESS_TIME = 99
    }

    /**
     * A completed model ignores error; only an incomplete one with a non-null step changes
     * progress.
     */
    data class UiModel(
        val completed: Boolean = false,
        val error: InitManager.Step? = null
    )

    /**
     * Guards the screen event so it is sent at most once, whether the first result is success or
     * failure.
     */
    private var initStarted = false

    private val navigationEvent = SingleLiveEvent<Unit>()
    val navigation: LiveData<Unit> get() = navigationEvent

    private val mutableProgress = MutableLiveData<Int>()
    val progress: LiveData<Int> get() = mutableProgress

    private fun startSessionOnce() {
        if (!initStarted) {
            initStarted = true
            GaV2Tracker.getScreen().showSplash()
        }
    }

    private fun updateProgress(step: InitManager.Step) {
        // A failure is shown as the progress value of the step that failed, not as a separate
        // error state.
        mutableProgress.value = when (step) {
            InitManager.Step.NETWORK -> PROGRESS_NETWORK
            InitManager.Step.CONN_INFO -> PROGRESS_CONN_INFO
            InitManager.Step.INIT_MODEL -> PROGRESS_INIT_MODEL
            InitManager.Step.TIME -> PROGRESS_TIME
            else -> PROGRESS_UNKNOWN
        }
    }

    private fun handleResult(uiModel: UiModel) {
        LogManager.debug(TAG, "onHandleResult: $uiModel")
        // Runs before the branch, so the screen event is sent even when init fails.
        startSessionOnce()
        when {
            // Takes the same path as initialize() when init has already finished, so both routes
            // end the same way.
            uiModel.completed -> navigationEvent.clear()
            else -> uiModel.error?.let { updateProgress(it) }
        }
    }

    private fun observeInit() {
        LogManager.debug(TAG, "initObservable")
        // Init work runs on the computation scheduler, but results are handled on the main
        // scheduler because handleResult sets LiveData values directly.
        val subscription = initManager.init()
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.mainScheduler)
            .subscribe({
                handleResult(UiModel(true))
            }, {
                handleResult(UiModel(false, InitManager.InitException.step(it)))
            })
        // Ties the subscription to this view model so it does not outlive it.
        subscription.bind(this)
    }

    /**
     * Calling this again before init finishes subscribes to init() once more; initStarted only
     * limits the screen event.
     */
    fun initialize() {
        LogManager.debug(TAG, "initialize")
        when {
            initManager.isInitialized -> {
                navigationEvent.clear()
            }
            else -> {
                observeInit()
            }
        }
    }

    /**
     * Cancels init before the view model's own cleanup.
     */
    override fun onCleared() {
        initManager.cancel()
        super.onCleared()
    }
}
