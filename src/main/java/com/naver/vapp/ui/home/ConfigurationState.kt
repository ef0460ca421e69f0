package com.naver.vapp.ui.home

import android.content.res.Configuration
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

/**
 * Keeps the latest Configuration; observers get the current one first, then every update.
 */
class ConfigurationState @Inject constructor(configuration: Configuration) {

    private val subject = BehaviorSubject.createDefault(Configuration(configuration))

    fun updateConfiguration(newConfig: Configuration) {
        subject.onNext(newConfig)
    }

    fun observeConfiguration(): Observable<Configuration> = subject.hide()
}
