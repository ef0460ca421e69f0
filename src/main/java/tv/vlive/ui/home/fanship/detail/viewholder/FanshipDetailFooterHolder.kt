package tv.vlive.ui.home.fanship.detail.viewholder

import com.naver.vapp.databinding.ItemFanshipDetailFooterBinding
import tv.vlive.ui.home.fanship.detail.FanshipDetailItemFooter
import tv.vlive.ui.home.fanship.detail.FanshipItem

class FanshipDetailFooterHolder(private val binding: ItemFanshipDetailFooterBinding)
    : FanshipDetailBaseHolder(binding) {

    override fun bind(fanshipItem: FanshipItem) {
        if (fanshipItem !is FanshipDetailItemFooter) return

        // The view model takes the current root view and context on every bind, so a recycled row
        // replaces the earlier holder's references.
        fanshipItem.model.apply {
            view = binding.root
            context = binding.root.context
            binding.viewModel = this
            binding.foldListener = fanshipItem.listener
        }
    }
}
