package com.naver.vapp.model.comment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates CommentResultModelJsonAdapter for this class. The property initialisers act as
 * defaults for absent keys.
 */
@JsonClass(generateAdapter = true)
class CommentResultModel {

    var comment: CommentModel? = null

    var pageModel: CommentPageModel? = null

    @Json(name = "commentList")
    var commentList: List<CommentModel> = mutableListOf()

    @Json(name = "managerCommentList")
    var managerCommentList: List<CommentModel> = mutableListOf()
}
