package com.naver.vapp.ui.live

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.naver.vapp.base.navigation.Navigator

/**
 * SavedStateHandle is assisted by Hilt per instance; Navigator comes from the graph.
 */
class LiveViewModel @ViewModelInject constructor(
    @Assisted val savedStateHandle: SavedStateHandle,
    private val navigator: Navigator
) : ViewModel()
