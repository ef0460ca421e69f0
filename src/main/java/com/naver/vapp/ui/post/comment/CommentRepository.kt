package com.naver.vapp.ui.post.comment

import com.naver.vapp.model.profile.Member
import com.naver.vapp.model.vfan.comment.Comment
import com.naver.vapp.model.vfan.comment.CommentParam
import com.naver.vapp.model.vfan.comment.SortType
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.shared.api.rx.RxSchedulerComposer
import com.naver.vapp.shared.api.service.RxFanship
import com.naver.vapp.shared.rx.RxSchedulers
import io.reactivex.Single
import javax.inject.Inject

/**
 * Holds paging cursors between calls, so one instance serves one comment list; a new first-page
 * request overwrites the cursors of the earlier one.
 */
class CommentRepository @Inject constructor(private val api: RxFanship) {
    private var nextPage: Map<String, String>? = null
    private var previousPage: Map<String, String>? = null
    private var nextCelebPage: Map<String, String>? = null

    /**
     * Only after, before and limit are carried over; any other key in the stored cursor is
     * dropped. A null map gives an empty map.
     */
    private fun copyPagingParams(params: Map<String, String>?): MutableMap<String, String> {
        val map = mutableMapOf<String, String>()
        params?.get(KEY_AFTER)?.let { map[KEY_AFTER] = it }
        params?.get(KEY_BEFORE)?.let { map[KEY_BEFORE] = it }
        params?.get(KEY_LIMIT)?.let { map[KEY_LIMIT] = it }
        return map
    }

    fun loadMyProfile(channelCode: String): Single<Member> = api.getMyProfile(
        channelCode,
        "profileImageUrl,joined,memberType"
    )
        .compose(RxSchedulerComposer.applySingleSchedulers())

    fun loadPost(postId: String): Single<Post> = api.getPost(
        postId = postId,
        "postId,author,authorId,officialVideo,isCommentEnabled,thumbnail,title,plainBody,body,boardId,channel{channelName,channelCode,channelProfileImage},blindType"
    )
        .subscribeOn(RxSchedulers.getComputationScheduler())
        .observeOn(RxSchedulers.ui())

    /**
     * before is "first" and no paging map is passed, so this always starts a fresh celeb list and
     * replaces nextCelebPage.
     */
    fun requestFirstCelebComments(commentPath: String): Single<PageCommentData> {
        return api.getCelebCommentList(
            commentPath,
            startFrom = "first",
            page = emptyMap()
        )
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
            .doOnSuccess { pageable ->
                nextCelebPage = pageable.nextPage
            }
            .map { pageable ->
                PageCommentData(
                    hasPrevious = false,
                    hasNext = pageable.nextPage != null,
                    items = pageable.items,
                    commentDataType = CommentDataType.CELEB,
                    totalCount = pageable.totalCount()
                )
            }
    }

    /**
     * around is sent as after, so the first page can be anchored at a given comment; cursors in
     * both directions are kept from the reply.
     */
    fun requestFirstComments(
        commentPath: String,
        around: String?,
        sortType: SortType,
        authorLanguage: String? = null
    ): Single<PageCommentData> {
        return api.getCommentList(
            commentPath = commentPath,
            startFrom = "first",
            around = around,
            sortType = sortType,
            authorLanguage = authorLanguage,
            page = emptyMap()
        )
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
            .doOnSuccess { pageable ->
                nextPage = pageable.previousPage
                // The server's next and previous cursors are stored crosswise:
                // requestPreviousComments reads nextPage and requestNextComments reads
                // previousPage, so keep these two assignments paired.
                previousPage = pageable.nextPage
            }
            .map { pageable ->
                PageCommentData(
                    hasPrevious = pageable.previousPage != null,
                    hasNext = pageable.nextPage != null,
                    items = pageable.items,
                    commentDataType = CommentDataType.NORMAL,
                    totalCount = pageable.totalCount()
                )
            }
    }

    fun requestNextCelebComments(commentPath: String): Single<PageCommentData> {
        nextCelebPage?.let { paginationParams ->
            val params = copyPagingParams(paginationParams)
            // Later celeb pages are fetched with a larger page size
            if (params.containsKey(KEY_LIMIT)) {
                // Only raises an existing limit to 20; when the server cursor carries no limit,
                // none is added.
                params[KEY_LIMIT] = "20"
            }

            // Unlike the first-page calls, total is not set here, so PageCommentData keeps its
            // default.
            return api.getCelebCommentList(
                commentPath,
                page = params.toMap()
            )
                .subscribeOn(RxSchedulers.getComputationScheduler())
                .observeOn(RxSchedulers.ui())
                .doOnSuccess { pageable ->
                    nextCelebPage = pageable.nextPage
                }
                .map { pageable ->
                    PageCommentData(
                        hasPrevious = false,
                        hasNext = pageable.nextPage != null,
                        items = pageable.items,
                        commentDataType = CommentDataType.CELEB
                    )
                }
        }

        // With no stored celeb cursor, either the first page was never loaded or the last page was
        // reached, and the caller gets an error rather than a request.
        return Single.error<PageCommentData>(Throwable())
    }

    /**
     * Reads previousPage, which holds the server's nextPage cursor from the last first or next
     * load.
     */
    fun requestNextComments(commentPath: String, sortType: SortType?): Single<PageCommentData> {
        previousPage?.let { paginationParams ->
            return api.getCommentList(
                commentPath,
                sortType = sortType,
                page = copyPagingParams(paginationParams)
            )
                .subscribeOn(RxSchedulers.getComputationScheduler())
                .observeOn(RxSchedulers.ui())
                .doOnSuccess { pageable ->
                    previousPage = pageable.nextPage
                }
                .map { pageable ->
                    PageCommentData(
                        hasPrevious = pageable.previousPage != null,
                        hasNext = pageable.nextPage != null,
                        items = pageable.items,
                        commentDataType = CommentDataType.NORMAL
                    )
                }
        }

        // A null cursor means there is nothing further to fetch, and the caller receives an error.
        return Single.error(Throwable())
    }

    /**
     * Reads nextPage, which holds the server's previousPage cursor, so this walks the opposite
     * direction from requestNextComments.
     */
    fun requestPreviousComments(commentPath: String): Single<PageCommentData> {
        nextPage?.let { paginationParams ->
            return api.getCommentList(
                commentPath,
                page = copyPagingParams(paginationParams)
            )
                .subscribeOn(RxSchedulers.getComputationScheduler())
                .observeOn(RxSchedulers.ui())
                .doOnSuccess { pageable ->
                    nextPage = pageable.previousPage
                }
                .map { pageable ->
                    PageCommentData(
                        hasPrevious = pageable.previousPage != null,
                        hasNext = pageable.nextPage != null,
                        items = pageable.items,
                        commentDataType = CommentDataType.NORMAL
                    )
                }
        }

        // Same empty-cursor rule as requestNextComments: no stored cursor gives an error.
        return Single.error(Throwable())
    }

    fun createComment(memberId: String, commentPath: String, commentParam: CommentParam): Single<Comment> = api.createComment(
        memberId,
        commentPath,
        commentParam
    )
        .subscribeOn(RxSchedulers.getComputationScheduler())
        .observeOn(RxSchedulers.ui())

    fun checkComment(memberId: String, commentPath: String): Single<Unit> = api.checkComment(memberId, commentPath)
        .subscribeOn(RxSchedulers.getComputationScheduler())
        .observeOn(RxSchedulers.ui())

    fun translateComment(commentId: String, translateCommentFormat: String): Single<Comment> {
        return api.getTranslatedComment(commentId, translateCommentFormat)
                .subscribeOn(RxSchedulers.getComputationScheduler())
                .observeOn(RxSchedulers.ui())
    }

    companion object {
        private const val KEY_BEFORE = "before"
        private const val KEY_AFTER = "after"
        private const val KEY_LIMIT = "limit"
    }


}
