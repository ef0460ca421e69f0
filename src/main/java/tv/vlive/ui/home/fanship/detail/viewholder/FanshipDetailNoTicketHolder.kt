package tv.vlive.ui.home.fanship.detail.viewholder

import com.naver.vapp.databinding.ItemFanshipDetailNoTicketBinding
import tv.vlive.ui.home.fanship.detail.FanshipItem

class FanshipDetailNoTicketHolder(binding: ItemFanshipDetailNoTicketBinding)
    : FanshipDetailBaseHolder(binding) {
    /**
     * There is nothing to bind; the layout is static.
     */
    override fun bind(fanshipItem: FanshipItem) {

    }
}
