package com.naver.vapp.ui.channeltab.channelhome.items

import androidx.core.content.ContextCompat
import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.groupie.getContext
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.databinding.ItemChannelhomePostBinding
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.ui.channeltab.channelhome.board.content.item.BoardPostViewModel

/**
 * A post card that applies one of three background shapes to its root layout so that consecutive
 * cards can look like a single rounded block.
 */
class ChannelHomePostItem(
    val post: Post,
    goToProfile: SingleLiveEvent<String>? = null,
    goToPost: SingleLiveEvent<Post>,
    showMore: SingleLiveEvent<Post>,
    private val backgroundType: ChannelHomePostBackgroundType = ChannelHomePostBackgroundType.NORMAL,
    sendBA: (Post) -> Unit,
    var hideDivider: Boolean
) : SimpleBindableItem<ItemChannelhomePostBinding>(R.layout.item_channelhome_post) {

    enum class ChannelHomePostBackgroundType {
        TOP_ROUND, BOTTOM_ROUND, NORMAL
    }

    /**
     * Built once per item, so the same view model instance is rebound each time the item is bound.
     * It starts with the hideDivider value given at construction.
     */
    private val viewModel = BoardPostViewModel(
        post,
        true,
        goToPost,
        goToProfile,
        showMore,
        sendClickBA = sendBA,
        hideDivider = hideDivider
    )

    override fun bind(viewBinding: ItemChannelhomePostBinding, position: Int) {
        // hideDivider is mutable, so it is pushed into the view model again on every bind, in case
        // it changed after construction.
        viewModel.hideDivider = hideDivider
        viewBinding.viewModel = viewModel
        viewBinding.rootLayout.background =
            ContextCompat.getDrawable(getContext(viewBinding), when (backgroundType) {
                ChannelHomePostBackgroundType.TOP_ROUND -> {
                    R.drawable.bg_channelhome_post_top_round
                }
                ChannelHomePostBackgroundType.BOTTOM_ROUND -> {
                    R.drawable.bg_channelhome_post_bottom_round
                }
                ChannelHomePostBackgroundType.NORMAL -> {
                    R.drawable.bg_channelhome_post_normal
                }
            })
        // The base bind runs last, after the view model and background are already set.
        super.bind(viewBinding, position)
    }
}
