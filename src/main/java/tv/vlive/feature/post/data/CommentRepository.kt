package tv.vlive.feature.post.data

import com.peldatia.vfan.api.entity.Page
import com.peldatia.vfan.api.entity.Pageable
import com.peldatia.vfan.entity.board.Comment
import com.peldatia.vfan.entity.board.CommentParam
import com.peldatia.vfan.entity.board.PostTranslateInfo
import io.reactivex.Observable
import tv.vlive.feature.channelhome.VfanCompat

/**
 * Comments and replies through the fan API. A reply list is the comment list of an origin of type
 * "comment".
 */
class CommentRepository {

    fun requestComment(commentId: String): Observable<Comment> = VfanCompat.getComment2(commentId)

    fun requestCommentList(origin: String, originId: String, page: Page): Observable<Pageable<Comment>> =
        VfanCompat.getComments2(origin, originId, page)

    /**
     * Posts a reply under the comment [originId].
     */
    fun createComment(originId: String, param: CommentParam): Observable<Any> =
        VfanCompat.createReply2(originId, param)

    fun translateComment(commentId: String, translateLanguageFormat: String): Observable<PostTranslateInfo> =
        VfanCompat.getTranslatedBody2(commentId, translateLanguageFormat)
}
