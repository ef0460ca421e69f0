package com.naver.vapp.base.extension

import android.text.TextUtils
import com.naver.vapp.model.store.main.Fanship
import com.naver.vapp.model.vfan.channel.CelebChannel
import com.naver.vapp.model.vfan.channel.Channel
import com.naver.vapp.model.vfan.channel.MicroChannel
import com.naver.vapp.model.vfan.share.Category
import com.naver.vapp.shared.util.ListUtils

fun Channel.toMicroChannel(): MicroChannel {
    val microChannel = MicroChannel()
    microChannel.channelSeq = channelSeq
    microChannel.channelName = channelName
    microChannel.type = type
    return microChannel
}

fun Channel.toCelebChannel(): CelebChannel {
    val celebChannel = CelebChannel()
    celebChannel.channelSeq = channelSeq
    celebChannel.channelName = channelName
    celebChannel.channelProfileImg = channelProfileImg
    celebChannel.type = type
    return celebChannel
}

fun Channel.isPlusChannel(): Boolean {
    // Both spellings of the type are accepted as a plus channel.
    return !TextUtils.isEmpty(type) && ("channel_plus" == type || "channelPlus" == type)
}

fun Channel.hasMultipleBoards(): Boolean {
    // True only with at least two fan boards; null or one board is false.
    return (fanBoards != null) && (fanBoards.size > 1)
}

/**
 * True as soon as any celeb board offers pre-ticketing.
 */
fun Channel.hasPreTicketing(): Boolean {
    if (!ListUtils.isEmptyOrNull(celebBoards)) {
        for (board in celebBoards) {
            // A board without fanshipProd is skipped, so a later board can still
            // qualify.
            val fanshipProd = board.fanshipProd ?: continue
            if (Fanship.BenefitBadge.hasPreTicketing(fanshipProd.benefitTypes)) {
                return true
            }
        }
    }
    return false
}

/**
 * Only the first board with a matching id is used; no match or null boards gives an empty list.
 */
fun Channel.getCategoryListByBoardId(boardId: Int): List<Category> {
    val postCategoryList = ArrayList<Category>()
    for (board in ListUtils.nullToEmptyList(celebBoards)) {
        if (board.boardId == boardId) {
            postCategoryList.addAll(board.postCategories)
            break
        }
    }
    return postCategoryList
}

/**
 * Null when the board or the category sequence is not found.
 */
fun Channel.getCategoryByBoardIdAndPostCategorySeq(boardId: Int, postCategorySeq: Int): Category? {
    for (category in getCategoryListByBoardId(boardId)) {
        if (category.postCategorySeq == postCategorySeq) {
            return category
        }
    }
    return null
}
