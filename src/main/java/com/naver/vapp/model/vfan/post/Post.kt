package com.naver.vapp.model.vfan.post

import android.os.Parcelable

import androidx.annotation.Keep

import com.naver.vapp.model.board.Board
import com.naver.vapp.model.channelhome.ChannelInfo
import com.naver.vapp.model.common.IVideo
import com.naver.vapp.model.gson.Exclude
import com.naver.vapp.model.profile.Member
import com.naver.vapp.model.vfan.comment.Comment
import com.naver.vapp.model.vfan.share.BlindType
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Every constructor parameter has a default, so JSON missing any field still builds a Post, with
 * empty strings, zeros or nulls in its place.
 */
@JsonClass(generateAdapter = true)
@Keep
@Parcelize
data class Post(
    var contentType: ContentType = ContentType.POST,
    var postId: String = "",

    var officialVideo: OfficialVideo? = null,
    val sharedPosts: List<SharedPost> = emptyList(),
    var postVersion: PostVersion? = null,
    var title: String = "",

    var plainBody: String? = null,
    var body: String = "",

    var writtenIn: String? = null,
    val commentCount: Long = 0,
    val totalCommentCount: Long = 0,
    val emotionCount: Long = 0,
    var isCommentEnabled: Boolean = false,
    var isHiddenFromStar: Boolean = false,
    var isViewerBookmarked: Boolean = false,
    var viewerEmotionId: String? = "",
    var newsCategories: List<String>? = null,
    var url: String? = null,
    var availableActions: List<PostAvailableActions?>? = null,
    var createdAt: Long = 0,

    var thumbnail: Thumbnail? = null,
    var thumbnails: List<Thumbnail> = emptyList(),

    var attachments: Attachments? = null,
    var includedCountries: List<String>? = null,
    var excludedCountries: List<String>? = null,

    var notice: Notice? = null,
    var reservation: Reservation? = null,
    var boardId: Long = 0,
    var channelCode: String = "",

    var targetMember: Member? = null,
    var targetMemberId: String? = null,
    var authorId: String = "",

    var board: Board? = null,
    var author: Member? = null,

    var channel: ChannelInfo? = null,

    @Exclude
    val playlist: Playlist? = null,

    val hasStarReaction: Boolean = false,
    var starReactions: List<StarReaction> = emptyList(),
    var lastModifierMember: Member? = null,
    var isRestricted: Boolean = false,
    var originPost: OriginPost? = null,
    var blindType: BlindType? = null,
    val representativeComments: List<Comment> = emptyList(),
) : Parcelable, IVideo {

    // Excluded from the parcel, so a Post rebuilt from a Parcel always starts untranslated, with
    // both translated texts empty.
    @IgnoredOnParcel
    var isTranslatedShowing: Boolean = false

    @IgnoredOnParcel
    var translatedTitle: String = ""

    @IgnoredOnParcel
    var translatedBody: String = ""

    // Absent attachments, or an absent count, add zero, so a post with 2 videos and no photo count
    // gives 2.
    val attachmentCount: Int
        get() {
            val videoCount = attachments?.videoCount ?: 0
            val photoCount = attachments?.photoCount ?: 0
            return videoCount + photoCount
        }

    val thumbnailUrl: String
        get() {
            // Returns an empty string, never null, when either the thumbnail or its URL is absent.
            return thumbnail?.url ?: ""
        }

    fun hasThumbnail(): Boolean {
        // Counts a URL made only of whitespace as no thumbnail, while thumbnailUrl would still
        // return that blank string.
        return !thumbnail?.url.isNullOrBlank()
    }

    fun hasVideo(): Boolean {
        // Only a non-empty video collection counts; a null attachments object or a null video
        // collection both give false.
        return attachments?.video?.isNotEmpty() == true
    }

    companion object {
        const val SIMPLE_FIELDS = "postId,author,authorId"

        const val FIELD_COMMENT_ENABLE = "isCommentEnabled"
        const val FIELD_COMMENT_POST_INFO =
            "postId,author,authorId,officialVideo,isCommentEnabled,thumbnail,title,plainBody,body,boardId,channel{channelName,channelCode,channelProfileImage},blindType"

        const val FIELD_FOR_PLAYBACK = "postId,author,authorId,officialVideo"

        /**
         * Names each field to request, with braces choosing the sub-fields of a nested object; a
         * field left out keeps its constructor default after parsing.
         */
        const val FIELDS =
            "attachments,author,authorId,availableActions,board{boardId,title,boardType,readAllowedLabel,includedCountries,excludedCountries,useStarFilter,payRequired,expose,lastUpdatedAt,createdAt,availableActions,channelCode},boardId,channel{channelName,channelCode,channelProfileImage,adConfig},channelCode,commentCount,totalCommentCount,contentType,createdAt,emotionCount,excludedCountries,includedCountries,isCommentEnabled,isHiddenFromStar,isViewerBookmarked,lastModifierMember,notice,officialVideo,originPost,plainBody,playlist,body,postId,postVersion,reservation,hasStarReaction,starReactions,targetMember,targetMemberId,thumbnail,title,url,viewerEmotionId,writtenIn,blindType"
        /**
         * A format pattern whose %s takes the target language, giving for example
         * body.translate("ko") as one entry in a fields query.
         */
        const val FIELD_BODY_TRANSLATE: String = "body.translate(\"%s\")"
        const val FIELD_TITLE_TRANSLATE: String = "title.translate(\"%s\")"

        /**
         * A smaller set: board and channel carry fewer sub-fields, and plainBody, playlist and the
         * country lists are not requested.
         */
        const val CHANNEL_HOME_FIELDS =
            "attachments,author,availableActions,board{boardId," +
                "title,boardType,availableActions,channelCode," +
                "payRequired},boardId," +
                "channel{channelName,channelCode},commentCount," +
                "totalCommentCount,contentType,createdAt,emotionCount,isCommentEnabled,isHiddenFromStar,notice," +
                "officialVideo,originPost,body,postId,hasStarReaction," +
                "starReactions,targetMember,targetMemberId,thumbnail,title,blindType"

        /**
         * Differs from FIELDS by leaving out hasStarReaction, starReactions and viewerEmotionId
         * and by asking for representativeComments through a named field set.
         */
        const val OFFICIAL_VIDEO_FIELDS =
            "attachments,author,authorId,availableActions,board{boardId," +
                "title,boardType,readAllowedLabel,includedCountries,excludedCountries,useStarFilter," +
                "payRequired,expose,lastUpdatedAt,createdAt,availableActions," +
                "channelCode},boardId," +
                "channel{channelName,channelCode,channelProfileImage,adConfig},channelCode,commentCount," +
                "totalCommentCount,contentType,createdAt,emotionCount,excludedCountries,includedCountries,isCommentEnabled,isHiddenFromStar,isViewerBookmarked," +
                "lastModifierMember,notice,officialVideo,originPost,plainBody,playlist,body,postId," +
                "postVersion,reservation,targetMember,targetMemberId,thumbnail,title,url,writtenIn,blindType," +
                "representativeComments.fieldSet(\"representativeCommentsFields_V1\")"
    }
}
