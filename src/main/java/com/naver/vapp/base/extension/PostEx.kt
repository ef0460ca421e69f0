package com.naver.vapp.base.extension

import android.content.Context
import android.text.TextUtils
import com.naver.vapp.model.ChannelModel
import com.naver.vapp.model.PostV2
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.model.Post as VPost
import com.naver.vapp.shared.extension.isMediaChannel
import com.naver.vapp.shared.util.TimeUtils

fun Post.isTranslatable(context: Context, targetLanguageCode: String): Boolean {
    if (author != null && !TextUtils.isEmpty(writtenIn) && TextUtils.isEmpty(targetLanguageCode)) {
    }
    return false
}

/**
 * Replaces channel with a new ChannelInfo and returns the same post for chaining.
 */
fun PostV2.setChannelInfo(model: ChannelModel) = this.also {
    it.channel = PostV2.ChannelInfo().apply {
        channelSeq = model.channelSeq
        channelCode = model.channelCode
        channelName = model.name
        // A missing celeb type is stored as MEMBER.
        type = model.type?.name?:ChannelModel.CelebType.MEMBER.name
        mediaChannel = model.isMediaChannel
    }
}

fun PostV2.toVPost(channelSeq: Int) : VPost {
    val vPost = VPost()
    vPost.postId = postId
    // Empty content becomes null rather than an empty string; other content goes through
    // VPost.unescapeXml.
    if (content.isEmpty())
        vPost.content = null
    else
        vPost.content = VPost.unescapeXml(content)
    vPost.title = title
    vPost.imageList = imageList
    vPost.createdAt = TimeUtils.formatDateTimeMinute(createdAt)
    vPost.channelPlusPublicYn = isVisibleToAuthorizedUsers
    vPost.notice = noticeStatus
    // Only the first board id is kept, as a string; no boards gives null.
    vPost.boardId = if (boardIds.isNotEmpty()) boardIds.first().toString() else null
    objectCreationForSubset1?.let {
        val reaction = VPost.Reaction()
        reaction.count = it.creatorCount
        reaction.nickname = it.latestCreator?.getNickname()
        val types = ArrayList<String>()
        // Each object type maps one-to-one, e.g. [emotion, comment] becomes [LIKE, COMMENT];
        // anything other than "emotion" counts as COMMENT.
        for (i in 0 until it.objectType.size) {
            if ("emotion".equals(it.objectType[i])) {
                types.add("LIKE")
            } else {
                types.add("COMMENT")
            }
        }
        reaction.reactionTypeList = types
        vPost.creatorReaction = reaction
    }
    vPost.likeCount = emotionCount.toLong()
    vPost.commentCount = commentCount.toLong()
    vPost.channelSeq = channelSeq
    // With no author, the user fields keep their VPost defaults.
    author?.apply {
        vPost.userSeq = userSeq
        vPost.userNickname = getNickname()
        vPost.userProfileImg = profileImage
    }
    vPost.language = writtenIn
    vPost.contentVersion = contentVersion
    vPost.category = category
    vPost.deletedAt = deletedAt
    // No channel info means not a media channel.
    vPost.mediaChannel = channel?.mediaChannel ?: false
    vPost.isEvent = isEvent
    vPost.postCategories = postCategories

    return vPost
}
