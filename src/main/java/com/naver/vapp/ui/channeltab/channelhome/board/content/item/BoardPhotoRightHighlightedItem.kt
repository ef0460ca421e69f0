package com.naver.vapp.ui.channeltab.channelhome.board.content.item

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.databinding.ItemBoardPostPhotoRightHighlightedBinding
import com.naver.vapp.model.vfan.post.Photo
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.model.vfan.post.feature.FeedPreview

/**
 * Mirror of the left-highlighted item; only the layout and binding type differ, so shared
 * behaviour belongs in BoardPhotoItem.
 */
class BoardPhotoRightHighlightedItem(
    photoList: List<Pair<Post, Photo>>,
    imageClickEvent: SingleLiveEvent<Pair<Post, FeedPreview>>
) : BoardPhotoItem<ItemBoardPostPhotoRightHighlightedBinding>(photoList, imageClickEvent) {
    override fun initializeViewBinding(view: View): ItemBoardPostPhotoRightHighlightedBinding =
        ItemBoardPostPhotoRightHighlightedBinding.bind(view)

    /**
     * Must match ItemBoardPostPhotoRightHighlightedBinding, since initializeViewBinding binds this
     * layout's view with that class.
     */
    override fun getLayout(): Int = R.layout.Q5
}
