package com.naver.vapp.ui.playback.viewmodel

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import com.naver.vapp.R
import com.naver.vapp.shared.DisposableViewModel

/**
 * Holds fixed resource ids; nothing in this class changes them after construction.
 */
class ConnectRealLightStickViewModel @ViewModelInject constructor(): DisposableViewModel() {
    private val titleTextId = MutableLiveData<Int>(R.string.text_err_veil_title_light_stick)
    private val imageResId = MutableLiveData<Int>(R.drawable.veil_lightstick)

    fun getTitleTextId(): MutableLiveData<Int> {
        return titleTextId
    }

    fun getImageResId(): MutableLiveData<Int> {
        return imageResId
    }
}
