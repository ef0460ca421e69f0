package tv.vlive.ui.channelhome.tab.home

import com.naver.support.zenrorex.UkeCondition
import com.naver.support.zenrorex.UkeConditionFactory
import com.naver.support.zenrorex.UkeHolder
import com.naver.support.zenrorex.UkeViewModel
import com.naver.support.zenrorex.UkeViewModelPresenter
import com.naver.vapp.R
import com.naver.vapp.databinding.ViewItemChannelBirthdayBannerBinding
import com.naver.vapp.model.v.PeopleModel
import tv.vlive.ui.home.feed.BirthdayBannerViewModel

/**
 * Binds PeopleModel items to the birthday banner layout with a fresh BirthdayBannerViewModel per
 * item.
 */
class HomeTabBannerPresenter(condition: UkeCondition = UkeConditionFactory.clz(PeopleModel::class.java)) :
        UkeViewModelPresenter(condition, R.layout.view_item_channel_birthday_banner, object : UkeViewModel.Factory {
            override fun create(): BirthdayBannerViewModel {
                return BirthdayBannerViewModel()
            }
        }){

    // Set by the caller before binding; this presenter never updates it.
    var position = 0

    override fun bind(holder: UkeHolder?, model: Any?) {
        super.bind(holder, model)
        (holder?.binding as? ViewItemChannelBirthdayBannerBinding)?.apply {
            // The flag is true only when position is 2 or more, so positions 0 and 1 bind false.
            birthdayFlag = position > 1

            // Flushes bindings now so the flag shows on this bind, not on the next frame.
            executePendingBindings()
        }
    }
}
