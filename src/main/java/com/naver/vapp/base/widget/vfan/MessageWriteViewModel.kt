package com.naver.vapp.base.widget.vfan

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.naver.vapp.shared.DisposableViewModel

/**
 * Holds the write widget's state as an integer starting at 0; owner and themeDark default to no
 * owner and the light theme.
 */
class MessageWriteViewModel(val owner: LifecycleOwner? = null, val themeDark: Boolean = false) : DisposableViewModel() {
    val state = MutableLiveData(0)
}
