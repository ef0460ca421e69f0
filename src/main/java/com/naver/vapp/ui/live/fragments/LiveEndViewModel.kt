package com.naver.vapp.ui.live.fragments

import android.text.SpannableString
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class LiveEndViewModel @ViewModelInject constructor(
        @Assisted private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Starts empty and is replaced when the fragment builds the guide text.
     */
    var text: SpannableString = SpannableString("")
}
