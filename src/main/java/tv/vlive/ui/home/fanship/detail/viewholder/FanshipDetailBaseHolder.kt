package tv.vlive.ui.home.fanship.detail.viewholder

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import tv.vlive.ui.home.fanship.detail.FanshipItem

/**
 * Base for the detail list holders; each subclass binds only the item type it expects.
 */
abstract class FanshipDetailBaseHolder(binding: ViewDataBinding)
    : RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(fanshipItem: FanshipItem)
}
