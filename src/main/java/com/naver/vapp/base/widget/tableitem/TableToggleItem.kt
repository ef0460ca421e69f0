package com.naver.vapp.base.widget.tableitem

import com.naver.vapp.BR
import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.databinding.TableToggleItemBinding

/**
 * Row with a title, an optional description and a switch. Callers name the parts either
 * title/description/isChecked/callback (or onCheckedChange) or text/subText/checked/listener;
 * the callback gets each new switch state.
 */
open class TableToggleItem(
    title: String? = null,
    description: String? = null,
    isChecked: Boolean = false,
    callback: ((Boolean) -> Unit)? = null,
    tag: String? = null,
    text: String? = null,
    subText: String? = null,
    checked: Boolean? = null,
    listener: ((Boolean) -> Unit)? = null,
    onCheckedChange: ((Boolean) -> Unit)? = null
) : SimpleBindableItem<TableToggleItemBinding>(
    R.layout.table_toggle_item,
    hashMapOf(BR.model to TableToggle(title ?: text, description ?: subText, checked ?: isChecked)),
    tag
) {
    private val onChanged: ((Boolean) -> Unit)? = callback ?: listener ?: onCheckedChange

    private val model: TableToggle
        get() = map!![BR.model] as TableToggle

    override fun bind(viewBinding: TableToggleItemBinding, position: Int) {
        super.bind(viewBinding, position)
        viewBinding.switchButton.setOnCheckedChangeListener { _, isOn -> setChecked(isOn) }
    }

    /**
     * Flips the switch state and tells the callback.
     */
    fun toggle() = setChecked(model.checked.value != true)

    private fun setChecked(isOn: Boolean) {
        // Only a change is stored and reported, so binding the same state again is silent.
        if (model.checked.value == isOn) return
        model.checked.value = isOn
        onChanged?.invoke(isOn)
        onToggled(isOn)
    }

    /** Called after each change of the switch, once the callback has run. */
    protected open fun onToggled(isOn: Boolean) {}
}
