package com.naver.vapp.ui.channeltab.channelhome.board.content.item

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.databinding.ItemBoardPostPhotoLeftHighlightedBinding
import com.naver.vapp.model.vfan.post.Photo
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.model.vfan.post.feature.FeedPreview

/**
 * Same photo row as its right-highlighted sibling; only the inflated layout and its binding class
 * differ, so photo handling stays in BoardPhotoItem.
 */
class BoardPhotoLeftHighlightedItem(
    photoList: List<Pair<Post, Photo>>,
    imageClickEvent: SingleLiveEvent<Pair<Post, FeedPreview>>
) : BoardPhotoItem<ItemBoardPostPhotoLeftHighlightedBinding>(photoList, imageClickEvent) {
    override fun initializeViewBinding(view: View): ItemBoardPostPhotoLeftHighlightedBinding =
        ItemBoardPostPhotoLeftHighlightedBinding.bind(view)

    /**
     * Must name the layout that ItemBoardPostPhotoLeftHighlightedBinding was generated from, or
     * bind() fails on the missing views.
     */
    override fun getLayout(): Int = R.layout.P5
}
