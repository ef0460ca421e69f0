package com.naver.vapp.shared.extension

import android.annotation.SuppressLint
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.DisposeBagAware
import com.naver.vapp.shared.util.Event
import io.reactivex.Observable

/**
 * Merge [LiveData]s into one that emits every value of its sources.
 *
 * @return LiveData
 */
fun <T> merge(vararg liveDatas: LiveData<T>): LiveData<T> = MediatorLiveData<T>().also { mediatorLiveData ->
    liveDatas.forEach { live ->
        mediatorLiveData.addSource(live) {
            // Whichever source changed last wins; earlier values set in the same frame are
            // overwritten.
            mediatorLiveData.value = it
        }
    }
}

fun <T> LiveData<T>.toEvent(): LiveData<Event<T>> = Transformations.map(this) { Event(it) }

fun <T, R> LiveData<T>.toEvent(mapFunction: (T) -> R): LiveData<Event<R>> = Transformations.map(this) { Event(mapFunction(it)) }

@SuppressLint("RestrictedApi")
fun <T> Observable<T>.toLiveData(disposeBagAware: DisposeBagAware, startCallback: ((T) -> Unit)? = null): LiveData<T> {
    val data: MutableLiveData<T> = MutableLiveData()
    // Errors are not handled here; only onNext values reach the LiveData.
    subscribe {
        // setValue applies at once on the main thread; postValue from other threads may merge
        // quick values into the last one.
        if (ArchTaskExecutor.getInstance().isMainThread) {
            data.value = it
        } else {
            data.postValue(it)
        }
        startCallback?.invoke(it)
    }.bind(disposeBagAware)
    return data
}
