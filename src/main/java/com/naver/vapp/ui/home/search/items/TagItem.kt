package com.naver.vapp.ui.home.search.items

import android.graphics.Color
import com.naver.logrider.android.ba.BAAction
import com.naver.logrider.android.ba.BALog
import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.databinding.ViewSearchTagListBinding
import com.naver.vapp.model.common.TagModel

/**
 * Trending tag chip showing "#name". Tapping it logs the click and posts the tag to goToTagEnd.
 */
class TagItem(private val tag: TagModel,
              private val goToTagEnd: SingleLiveEvent<TagModel>)
    : SimpleBindableItem<ViewSearchTagListBinding>(R.layout.view_search_tag_list) {

    private val defaultColor = Color.parseColor("#464659")

    /**
     * Only FIXED tags carry their own color; every other tag, or one with an empty color, uses the
     * dark default.
     */
    private fun resolveBackgroundColor() : Int {
        if (tag.tagType == TagModel.Type.FIXED && tag.backgroundColor.isNotEmpty()) {
            // parseColor throws on malformed strings, so a bad color from the tag data falls back
            // to the default instead of crashing the bind.
            try {
                return Color.parseColor(tag.backgroundColor)
            } catch (e: Exception) {
                return defaultColor
            }
        } else {
            return defaultColor
        }
    }

    private fun logTrendingTagClick() {
        BALog().setSceneId("discover_search")
                .setAction(BAAction.CLICK)
                .setClassifier("click_trending_tags")
                .saveAndSend()
    }

    override fun bindView(viewBinding: ViewSearchTagListBinding, position: Int) {
        super.bindView(viewBinding, position)
        viewBinding.tag = "#${tag.tagName}"
        // The resolved background color is bound to the textColor variable.
        viewBinding.textColor = resolveBackgroundColor()

        viewBinding.root.setOnClickListener {
            logTrendingTagClick()
            goToTagEnd.value = tag
        }
    }
}
