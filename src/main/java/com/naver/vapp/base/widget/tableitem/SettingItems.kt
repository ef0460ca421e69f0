package com.naver.vapp.base.widget.tableitem

import androidx.annotation.StringRes
import androidx.databinding.ObservableInt

/**
 * Row data of the settings list (view_settings_button_item): a title, a button label and an
 * observable subtitle, where 0 means no subtitle.
 */
class SettingItems {

    class SettingButtonItem(
        @StringRes @JvmField val valueTitleText: Int,
        @StringRes @JvmField val buttonText: Int,
        @StringRes value: Int = 0
    ) {
        @JvmField
        val value: ObservableInt = ObservableInt(value)
    }
}
