package com.naver.vapp.ui.channeltab.writing.service

import android.os.Parcelable

import com.naver.vapp.VApplication
import com.naver.vapp.model.board.Board
import com.naver.vapp.model.profile.Member
import com.naver.vapp.model.vfan.post.Attachments
import com.naver.vapp.model.vfan.post.Notice
import com.naver.vapp.model.vfan.post.Photo
import com.naver.vapp.model.vfan.post.PostingContent
import com.naver.vapp.model.vfan.post.PostingCountryType
import com.naver.vapp.model.vfan.post.Video
import com.naver.vapp.model.vfan.share.Role
import com.naver.vapp.ui.channeltab.writing.WriteMode
import com.naver.vapp.ui.channeltab.writing.shareoption.CheckChannelShareOptionItem
import com.naver.vapp.ui.mediaviewer.countrysearch.CountryInfo

import kotlinx.parcelize.Parcelize

/**
 * This is Parcelable, so the whole mutable posting state can travel between components in a
 * Bundle.
 */
@Parcelize
data class PostingObject(
    var postingType: PostingType = PostingType.CREATE_POST,
    var postingPhase: PostingPhase = PostingPhase.READY,
    var boardId: Long = 0,
    var postId: String? = null,
    var channelCode: String = "",
    var channelName: String = "",
    var photoCompressQuality: Int = 75,
    var userRole: Role = Role.MEMBER,
    var isNotice: Boolean = false,
    var noticeDay: Int = 0, // notice 기간(일)
    var notice: Notice? = null,
    var notificationId: Int = -1,
    var body: String? = null,
    var title: String = "",
    var photos: Map<String, Photo>? = null,
    var videos: Map<String, Video>? = null,
    var selectedCountryType: PostingCountryType = PostingCountryType.PUBLIC,
    // 포함 국가 목록과 제외 국가 목록
    var includedCountries: List<String>? = null,
    var excludedCountries: List<String>? = null,
    var fileCacheKey: String? = null,
    var uploadPhotoSize: Int = -1,

    // ### 게시판 데이터
    var boardType: Int = 0,
    var board: Board? = null,
    var selectedChannelList: ArrayList<CheckChannelShareOptionItem> = arrayListOf(),
    var postCategories: Map<Int, Int> = hashMapOf(),
    // 쓰기 모드
    var writeMode: WriteMode = WriteMode.CREATE,
    // 기본 댓글 기능 활성화
    var isCommentEnabled: Boolean = true,
    var isHiddenFromStar: Boolean = false,
    var selectedStar: Member? = null,
    // 작성자 프로필
    var author: Member? = null,
    var notificationSending: Boolean = true,
) : Parcelable {
    // PostingContent 변환 (공식 작성자가 아니면 국가 목록 제거)
    fun toPostingContent(): PostingContent {
        // This clears the fields on the object itself, not only in the result. After a call with a
        // missing or non-official author, the country lists stay null for every later use of this
        // instance.
        if (this.author == null || !this.author!!.isOfficial()) {
            includedCountries = null
            excludedCountries = null
        }
        return PostingContent(
            boardId,
            title,
            body,
            CountryInfo.codesFromNames(VApplication.getContext(), excludedCountries),
            CountryInfo.codesFromNames(VApplication.getContext(), includedCountries),
            null,
            selectedStar?.memberId,
            notice,
            Attachments(photos, videos, null, photos?.size ?: 0, videos?.size ?: 0),
            isHiddenFromStar,
            isCommentEnabled,
            notificationSending,
        )
    }

    fun advancePhase() {
        // The order of the steps is defined entirely by each PostingPhase's nextPhase.
        this.postingPhase = this.postingPhase.nextPhase
    }

    fun addPhoto(photo: Photo) {

        if (photos == null) {
            photos = HashMap()
        }
        (photos as? HashMap<String, Photo>)?.put(photo.key, photo)
    }

    fun addVideo(video: Video) {
        if (videos == null) {
            videos = HashMap()
        }
        (videos as? HashMap<String, Video>)?.put(video.key, video)
    }

    companion object {
        const val POST_SAVE_UNSEND_KEY = "post_save_unsend"
    }
}
