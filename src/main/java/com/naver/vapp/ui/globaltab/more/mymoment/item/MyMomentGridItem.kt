package com.naver.vapp.ui.globaltab.more.mymoment.item

import android.view.View
import androidx.annotation.DrawableRes
import com.naver.vapp.R
import com.naver.vapp.databinding.ViewMyMomentItemBinding
import com.naver.vapp.model.MomentModel
import com.naver.vapp.ui.moment.MomentFragment
import com.xwray.groupie.viewbinding.BindableItem

/**
 * Grid cell for one moment; the binding reads its getters, and a tap passes this item to
 * itemClicked.
 */
class MyMomentGridItem(
    val model: MomentModel,
    val mode: MomentFragment.MomentMode,
    val itemClicked: (MyMomentGridItem) -> Unit
) : BindableItem<ViewMyMomentItemBinding>() {

    override fun bind(viewBinding: ViewMyMomentItemBinding, position: Int) {
        // Binds a fresh copy built from the same model, mode and callback, so a click reports that
        // copy rather than this instance.
        viewBinding.gridItem = MyMomentGridItem(model, mode, itemClicked)
    }

    override fun getLayout() = R.layout.view_my_moment_item

    override fun initializeViewBinding(view: View): ViewMyMomentItemBinding = ViewMyMomentItemBinding.bind(view)

    /**
     * Invoked from the layout; hands this item to the callback given at construction.
     */
    fun performClick() {
        itemClicked(this)
    }

    val thumbUrl: String
        get() = model.thumb

    @get:DrawableRes
    val placeholderRes: Int
        get() = R.drawable.my_moment_placeholder

    val likeCount: Long
        get() = model.likeCount

    @get:DrawableRes
    val likeIconRes: Int
        get() = R.drawable.my_moment_like_icon

    @get:DrawableRes
    val emptyRes: Int
        get() = R.drawable.my_moment_empty
}
