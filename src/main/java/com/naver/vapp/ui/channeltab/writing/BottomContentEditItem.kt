package com.naver.vapp.ui.channeltab.writing

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.naver.vapp.R
import com.naver.vapp.base.groupie.bindingContext
import com.naver.vapp.base.widget.bottomsheet.BottomViewItem
import com.naver.vapp.databinding.ItemBottomSheetDeleteItemBinding

/**
 * Bottom-sheet row whose icon and label depend only on the edit function given at construction.
 */
class BottomContentEditItem(private val editFunction: EditFunction) : BottomViewItem<ItemBottomSheetDeleteItemBinding>() {

    enum class EditFunction {
        ORDERING, DELETE
    }

    override fun getLayout(): Int = R.layout.f6

    override fun initializeViewBinding(view: View): ItemBottomSheetDeleteItemBinding =
        ItemBottomSheetDeleteItemBinding.bind(view)

    override fun bindItem(viewBinding: ItemBottomSheetDeleteItemBinding, position: Int) {
        // Any function other than DELETE, currently only ORDERING, takes the second branch.
        if (editFunction == EditFunction.DELETE) {
            viewBinding.ivIcon.setImageDrawable(AppCompatResources.getDrawable(viewBinding.bindingContext(), R.drawable.hj))
            viewBinding.tvBody.setText(R.string.de)
        } else {
            viewBinding.ivIcon.setImageDrawable(AppCompatResources.getDrawable(viewBinding.bindingContext(), R.drawable.gl))
            viewBinding.tvBody.setText(R.string.u4)
        }
    }
}
