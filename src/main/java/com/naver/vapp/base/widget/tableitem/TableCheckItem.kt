package com.naver.vapp.base.widget.tableitem

import com.naver.vapp.BR
import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.databinding.TableCheckItemBinding

class TableCheckItem(
    title: String,
    desc: String? = null,
    checked: Boolean = false,
    var listener: ((Boolean) -> Unit)? = null
) : SimpleBindableItem<TableCheckItemBinding>(
    R.layout.table_check_item,
    hashMapOf(BR.model to TableCheck(title, desc, checked))
) {

    override fun bind(viewBinding: TableCheckItemBinding, position: Int) {
        super.bind(viewBinding, position)

        // Only the check icon toggles; row clicks are cleared so they cannot double-fire.
        viewBinding.root.setOnClickListener(null)
        viewBinding.checkIcon.setOnClickListener {
            // Flips and stores the state before notifying the listener, so the listener sees the
            // UI already updated.
            val checked = !viewBinding.model!!.checkedLiveData.value!!
            viewBinding.model!!.checkedLiveData.value = checked
            listener?.invoke(checked)
        }
    }
}
