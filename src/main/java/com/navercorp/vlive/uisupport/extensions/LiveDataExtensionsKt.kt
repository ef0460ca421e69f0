@file:JvmName("LiveDataExtensionsKt")

package com.navercorp.vlive.uisupport.extensions

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.navercorp.vlive.uisupport.base.DisposeBagAware
import com.navercorp.vlive.uisupport.base.bind
import io.reactivex.Observable

/**
 * setValue is only allowed on the main thread; other threads use postValue, which delivers only
 * the latest value if several are posted before it runs.
 */
fun <T> Observable<T>.toLiveData(disposeBagAware: DisposeBagAware): LiveData<T> {
    val liveData = MutableLiveData<T>()
    this.subscribe {
        if (ArchTaskExecutor.getInstance().isMainThread) {
            liveData.value = it
        } else {
            liveData.postValue(it)
        }
    }.bind(disposeBagAware)
    return liveData
}
