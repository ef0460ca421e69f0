package com.naver.vapp.ui.login.programinfo

import com.naver.vapp.shared.DisposableViewModel
import com.xwray.groupie.viewbinding.BindableItem

class ProgramAboutViewModel : DisposableViewModel() {
    /**
     * Mutable list held by the view model, so the built items outlive configuration changes.
     */
    val items = ArrayList<BindableItem<*>>()
}
