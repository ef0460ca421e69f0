package com.naver.vapp.ui.channeltab.channelhome.board.content.item

import androidx.databinding.ViewDataBinding
import com.naver.vapp.base.playback.utils.PlaybackUtils
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.vfan.post.Photo
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.model.vfan.post.feature.FeedPreview
import com.naver.vapp.shared.util.Number
import com.xwray.groupie.viewbinding.BindableItem

/**
 * Holds up to a few post and photo pairs for one row. Getters accept any position and return empty
 * values past the end of the list.
 */
abstract class BoardPhotoItem<T: ViewDataBinding>(private val photoList: List<Pair<Post, Photo>>,
                                 private val imageClickEvent: SingleLiveEvent<Pair<Post, FeedPreview>>)
    : BindableItem<T>() {

    var isSelected: Boolean = false

    override fun bind(viewBinding: T, position: Int ) {
        // 142 is the data binding variable id that receives this item
        viewBinding.setVariable(142, this)
        viewBinding.executePendingBindings()
    }

    fun getEmotionCountText(position: Int): String {
        // Out-of-range positions return an empty string, so unused slots show no count.
        return if (position < photoList.size) Number.formatCount(PlaybackUtils.getNetworkInfo(), photoList[position].first.emotionCount) else ""
    }

    fun getPhotoUrl(position: Int): String? {
        return if (position < photoList.size) photoList[position].second.url else ""
    }

    fun hasThreePhotos(): Boolean = photoList.size == 3

    fun hasPhotoAt(position: Int): Boolean = position < photoList.size

    /**
     * There is no bounds check here, unlike the getters. Callers should check hasPhotoAt first.
     */
    fun onPhotoClick(position: Int) {
        imageClickEvent.value = photoList[position].first to photoList[position].second
    }

}
