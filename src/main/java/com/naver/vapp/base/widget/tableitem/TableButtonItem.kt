package com.naver.vapp.base.widget.tableitem

import com.naver.vapp.BR
import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.databinding.TableButtonItemBinding

class TableButtonItem(
    title: String,
    desc: String? = null,
    btnText: String,
    var listener: () -> Unit
) : SimpleBindableItem<TableButtonItemBinding>(
    R.layout.table_button_item,
    hashMapOf(BR.model to TableButton(title, desc, btnText))
) {

    override fun bind(viewBinding: TableButtonItemBinding, position: Int) {
        super.bind(viewBinding, position)

        // Clears any row-wide click so only the button responds and a tap on the row does nothing.
        viewBinding.root.setOnClickListener(null)
        // Reads listener on each tap, so a replaced listener is honoured without rebinding.
        viewBinding.switchButton.setOnClickListener {
            listener.invoke()
        }
    }
}
