package com.naver.vapp.ui.channeltab.my.specialmessage.end.items

import com.naver.vapp.R
import com.naver.vapp.base.AppTimeUtils
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.databinding.ItemSpecialEndHeaderBinding

class SpecialMessageItemHeader(
    val viewModel: SpecialMessageHeaderViewModel
) : SimpleBindableItem<ItemSpecialEndHeaderBinding>(
    R.layout.C8
) {

    override fun bind(viewBinding: ItemSpecialEndHeaderBinding, position: Int) {
        super.bind(viewBinding, position)

        viewBinding.tvTitle.text = viewModel.title
        viewBinding.tvWriter.text = viewModel.authorNickname
        // Profile type and image are only set when an author exists; otherwise the view keeps
        // whatever it already shows.
        viewModel.author?.let {
            viewBinding.profileImage.setOfficialProfileType(it.officialProfileType)
            viewBinding.profileImage.setImageUrl(it.profileImageUrl)
        }
        // A missing publish time arrives here as 0, which is formatted like any other timestamp.
        viewBinding.tvCreatedTime.text = AppTimeUtils.formatRelativeDate(viewModel.publishAt)
    }
}
