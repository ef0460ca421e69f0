package com.naver.vapp.ui.globaltab

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class GlobalTabViewModel @ViewModelInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Exposes the handle so callers can read or write state that survives process recreation.
     */
    fun getSavedStateHandle(): SavedStateHandle = savedStateHandle
}
