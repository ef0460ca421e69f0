package com.naver.vapp.ui.home

import android.content.Context
import android.content.res.Configuration
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.V
import com.naver.vapp.shared.api.moshi.MoshiUtil
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.extension.toEvent
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.Event
import com.naver.vapp.shared.util.RxBus
import com.naver.vapp.ui.globaltab.discover.DiscoverClickEvent
import io.reactivex.Observable
import io.reactivex.internal.functions.Functions
import kotlinx.coroutines.ExperimentalCoroutinesApi

class GlobalEvent @ViewModelInject constructor(
    val configurationState: ConfigurationState
) : DisposableViewModel() {

    fun applyConfiguration(newConfig: Configuration) = configurationState.updateConfiguration(newConfig)

    /**
     * Undefined orientation is dropped, so the stream emits true for portrait and false for any
     * other defined orientation.
     */
    @ExperimentalCoroutinesApi
    val orientationObservable: Observable<Boolean> = configurationState.observeConfiguration()
        .filter { it.orientation != Configuration.ORIENTATION_UNDEFINED }
        .map { it.orientation == Configuration.ORIENTATION_PORTRAIT }

    val backPressEvent = SingleLiveEvent<Unit>()

    fun postBackPress() {
        backPressEvent.value = Unit
    }

    /**
     * Listens for JSON strings on the app bus and turns "videoSeq" or "rehearsalSeq" keys into
     * playback events.
     */
    fun debugBus(applicationContext: Context) {
        RxBus.forLifecycle(applicationContext)
            .ofType(String::class.java)
            .map {
                // 파싱 실패 시 RELEASE 빌드에서는 예외를 삼킨다
                val result = try {
                    MoshiUtil.fromJson(it, Map::class.java)
                } catch (e: Exception) {
                    // Outside release builds the parse error propagates to the stream instead of
                    // being swallowed.
                    if (!V.Build.RELEASE) throw e
                    null
                }
                // In release builds a failed parse leaves null here, so the !! throws and the
                // error consumer ends the subscription silently.
                result!! as Map<String, String>
            }
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.mainScheduler)
            .subscribe({ mapValue ->
                mapValue.entries.forEach { (key, value) ->
                    when {
                        // Key match ignores case; a value that is not a number throws
                        // NumberFormatException inside the subscriber.
                        key.equals("videoSeq", ignoreCase = true) -> playbackTrigger.value = SandBoxEvent.PlaybackEvent(value.toLong())
                        // Rehearsal keys produce the same playback event with the rehearsal flag
                        // set.
                        key.equals("rehearsalSeq", ignoreCase = true) -> playbackTrigger.value = SandBoxEvent.PlaybackEvent(value.toLong(), true)
                    }
                }
            }, Functions.emptyConsumer()).bind(this)
    }

    private val discoverClickTrigger = MutableLiveData<DiscoverClickEvent>()

    val discoverClickEvents: LiveData<Event<DiscoverClickEvent>> = discoverClickTrigger.toEvent()

    fun postDiscoverClick(discoverClickEvent: DiscoverClickEvent) {
        discoverClickTrigger.value = discoverClickEvent
    }

    private val refreshTrigger = MutableLiveData<Unit>()

    val refreshEvents: LiveData<Event<Unit>> = refreshTrigger.toEvent()

    fun postRefresh() {
        refreshTrigger.value = Unit
    }

    /**
     * Written by debugBus, which is declared above; the property is still initialised at
     * construction, before debugBus can run.
     */
    private val playbackTrigger = MutableLiveData<SandBoxEvent>()

    val playbackEvents: LiveData<Event<SandBoxEvent>> = playbackTrigger.toEvent()

    private val closeMomentTrigger = MutableLiveData<Unit>()

    /** Asks the moment screen to close, e.g. before a picked video starts playing. */
    val closeMomentEvents: LiveData<Event<Unit>> = closeMomentTrigger.toEvent()

    fun closeMoment() {
        closeMomentTrigger.value = Unit
    }

    private val pipSettingsTrigger = MutableLiveData<Unit>()

    /** Tells other screens that the picture-in-picture permission or setting may have changed. */
    val pipSettingsEvents: LiveData<Event<Unit>> = pipSettingsTrigger.toEvent()

    fun notifyPipSettingsChanged() {
        pipSettingsTrigger.value = Unit
    }
}
