package com.naver.vapp.base.widget.bottomsheet

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.groupie.bindingContext
import com.naver.vapp.databinding.ItemBottomGroupBodyHintBinding

/**
 * Grouped body row with an optional hint line; extraData is held for callers and never read here.
 */
class SampleGroupBodyHintItem(
    override val groupId: Int,
    val body: Body,
    val hintResId: Int? = null,
    val extraData: Any?
) : BottomViewItem<ItemBottomGroupBodyHintBinding>(), GroupDividedSelect {
    override fun initializeViewBinding(view: View): ItemBottomGroupBodyHintBinding {
        return ItemBottomGroupBodyHintBinding.bind(view)
    }

    override fun bindItem(viewBinding: ItemBottomGroupBodyHintBinding, position: Int) {

        viewBinding.tvBody.isSelected = body.selected
        // With no description and no descriptionResId, the previous text stays on the view.
        if (!body.description.isNullOrEmpty()) {
            viewBinding.tvBody.text = body.description
        } else {
            body.descriptionResId?.let { res ->
                viewBinding.tvBody.text = viewBinding.bindingContext.getString(res)
            }
        }
        // A null hintResId hides the hint, so a recycled view never shows a stale one.
        viewBinding.tvHint.visibility = if (hintResId != null) View.VISIBLE else View.GONE
        hintResId?.let {
            viewBinding.tvHint.text = viewBinding.bindingContext.getString(it)
        }
        viewBinding.imgSelected.visibility = if (body.selected) View.VISIBLE else View.GONE
        viewBinding.executePendingBindings()

    }

    override fun getLayout() = R.layout.V5
}
