package com.naver.vapp.ui.channeltab.channelhome.board.content.item

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.databinding.ItemBoardPostPhotoFlatBinding
import com.naver.vapp.model.vfan.post.Photo
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.model.vfan.post.feature.FeedPreview

/**
 * Photo item that uses the flat layout; binding and click handling come from BoardPhotoItem.
 */
class BoardPhotoFlatItem(photoList: List<Pair<Post, Photo>>, postClickEvent: SingleLiveEvent<Pair<Post, FeedPreview>>)
    : BoardPhotoItem<ItemBoardPostPhotoFlatBinding>(photoList, postClickEvent) {

    override fun initializeViewBinding(view: View): ItemBoardPostPhotoFlatBinding = ItemBoardPostPhotoFlatBinding.bind(view)

    override fun getLayout(): Int = R.layout.item_board_post_photo_flat
}
