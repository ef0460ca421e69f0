package com.naver.vapp.base.widget.tableitem

import android.widget.TextView
import androidx.databinding.BindingAdapter

/**
 * Binding adapters of the settings table rows.
 */
object TableItemBindingAdapter {

    /**
     * A row that shows a value beside its title keeps the title to half the screen width, so the
     * value stays visible; a row without a value leaves the title unlimited.
     */
    @JvmStatic
    @BindingAdapter("settingItemMaxWidth")
    fun setSettingItemMaxWidth(view: TextView, model: TableArrow?) {
        val hasValue = !model?.valueLiveData?.value.isNullOrEmpty()
        view.maxWidth = if (hasValue) {
            view.resources.displayMetrics.widthPixels / 2
        } else {
            Int.MAX_VALUE
        }
    }
}
