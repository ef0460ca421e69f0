package com.naver.vapp.ui.playback.component.stick

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.databinding.ViewPlaybackStickListItemBinding
import com.naver.vapp.ui.playback.component.StickListFragment
import com.xwray.groupie.viewbinding.BindableItem

class StickItem(
    val holder: StickListFragment.StickHolder,
    private val callback: (StickItem) -> Unit
) : BindableItem<ViewPlaybackStickListItemBinding>() {
    /**
     * The click listener is reset on every bind so a recycled view reports this item, not the one
     * it showed before.
     */
    override fun bind(viewBinding: ViewPlaybackStickListItemBinding, position: Int) {
        with(viewBinding) {
            stickHolder = holder
            root.setOnClickListener {
                callback.invoke(this@StickItem)
            }
            // Binding is applied now so the row shows the new holder before it is drawn.
            executePendingBindings()
        }
    }

    override fun initializeViewBinding(view: View): ViewPlaybackStickListItemBinding {
        return ViewPlaybackStickListItemBinding.bind(view)
    }

    override fun getLayout() = R.layout.ph
}
