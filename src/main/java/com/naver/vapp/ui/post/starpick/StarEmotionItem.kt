package com.naver.vapp.ui.post.starpick

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.databinding.ItemStarPickBinding
import com.naver.vapp.model.vfan.post.OfficialProfileType
import com.naver.vapp.model.vfan.post.StarEmotion
import com.xwray.groupie.viewbinding.BindableItem

class StarEmotionItem(
    val starEmotion: StarEmotion,
    val memberClickEvent: SingleLiveEvent<String>
) : BindableItem<ItemStarPickBinding>() {

    /**
     * Author may be null; empty strings keep binding free of nulls, while officialProfileType
     * stays nullable.
     */
    val profileImageUrl = starEmotion.author?.profileImageUrl ?: ""
    val officialProfileType: OfficialProfileType? = starEmotion.author?.officialProfileType
    val nickname = starEmotion.author?.nickname ?: ""

    override fun getLayout(): Int = R.layout.I8

    override fun bind(viewBinding: ItemStarPickBinding, position: Int) {
        // The layout binds through this item, reading its fields and calling notifyMemberClick.
        viewBinding.item = this
    }

    /**
     * Sets the value directly, so it must run on the main thread; a null author sends null to
     * observers.
     */
    fun notifyMemberClick() {
        memberClickEvent.value = starEmotion.author?.memberId
    }

    override fun initializeViewBinding(view: View): ItemStarPickBinding = ItemStarPickBinding.bind(view)
}
