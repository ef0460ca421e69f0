package com.naver.vapp.ui.error

import com.naver.vapp.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates the base class, so the fragment must be created by the Hilt-enabled host.
 */
@AndroidEntryPoint
class EmptySpecialBoxExceptionFragment : Hilt_EmptySpecialBoxExceptionFragment(R.layout.window_empty_special_box)
