package com.naver.vapp.ui.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.naver.vapp.model.SunsetBody

/**
 * Holds the sunset payload (the body of a SunsetException) for SunsetFragment. Activity scoped, so
 * whoever catches the exception sets it before navigating to the sunset screen.
 */
class SunsetViewModel : ViewModel() {
    val sunsetBody = MutableLiveData<SunsetBody>()
}
