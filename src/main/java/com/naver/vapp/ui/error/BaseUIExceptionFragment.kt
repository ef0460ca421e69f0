package com.naver.vapp.ui.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.naver.vapp.base.widget.BaseFragment

open class BaseUIExceptionFragment @JvmOverloads constructor(
    @LayoutRes layoutRes: Int = 0
) : BaseFragment(layoutRes) {

    /**
     * Read from arguments before the view exists, so subclasses can use it from onViewCreated
     * onward.
     */
    var darkTheme: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A missing "KEY_DARK_THEME" entry reads as false, leaving the light theme.
        arguments?.let {
            darkTheme = it.getBoolean("KEY_DARK_THEME")
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
