package com.naver.vapp.ui.channeltab.writing

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.SavedStateHandle

import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.shared.DisposableViewModel

class WritingCommonViewModel @ViewModelInject constructor(@Assisted state: SavedStateHandle) : DisposableViewModel() {
    private val savedStateHandle = state

    /**
     * Single-shot event, so each tag list reaches observers once and is not replayed after a
     * configuration change.
     */
    val tags = SingleLiveEvent<List<String>>()
}
