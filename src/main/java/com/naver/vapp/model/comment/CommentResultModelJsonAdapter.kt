package com.naver.vapp.model.comment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CommentResultModelJsonAdapter(moshi: Moshi) : JsonAdapter<CommentResultModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("comment", "commentList", "managerCommentList", "pageModel")
    private val nullableCommentModelAdapter: JsonAdapter<CommentModel?> = moshi.adapter(CommentModel::class.java, emptySet(), "comment")
    private val listOfCommentModelAdapter: JsonAdapter<List<CommentModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, CommentModel::class.java), emptySet(), "commentList")
    private val nullableCommentPageModelAdapter: JsonAdapter<CommentPageModel?> = moshi.adapter(CommentPageModel::class.java, emptySet(), "pageModel")
    override fun toString(): String {
        return "GeneratedJsonAdapter(CommentResultModel)"
    }

    /**
     * The model has a no-arg constructor, so fields are assigned after parsing. Only keys that
     * were present overwrite the initialisers.
     */
    override fun fromJson(reader: JsonReader): CommentResultModel {
        var localComment: CommentModel? = null
        // This flag separates an explicit JSON null from an absent key. Both leave comment null
        // here, but only a present key assigns it.
        var commentIsSet = false

        var localCommentlist: List<CommentModel>? = null

        var localManagercommentlist: List<CommentModel>? = null

        var localPageModel: CommentPageModel? = null
        var pageModelIsSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    localComment = nullableCommentModelAdapter.fromJson(reader)
                    commentIsSet = true
                }

                // A null list throws instead of replacing the empty default. A missing key keeps
                // the default.
                1 -> localCommentlist = listOfCommentModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentList", "commentList", reader)

                2 -> localManagercommentlist = listOfCommentModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("managerCommentList", "managerCommentList", reader)

                3 -> {
                    localPageModel = nullableCommentPageModelAdapter.fromJson(reader)
                    pageModelIsSet = true
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = CommentResultModel()
        if (commentIsSet) {
            result.comment = localComment
        }
        // Lists are assigned only when the key was read, so an absent list stays as the initial
        // empty mutable list.
        localCommentlist?.let { result.commentList = it }
        localManagercommentlist?.let { result.managerCommentList = it }
        if (pageModelIsSet) {
            result.pageModel = localPageModel
        }
        return result
    }

    /**
     * The nullable members are written as JSON null when unset, and both lists are always written.
     * A null model throws unless the adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: CommentResultModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("comment")
        nullableCommentModelAdapter.toJson(writer, value.comment)
        writer.name("commentList")
        listOfCommentModelAdapter.toJson(writer, value.commentList)
        writer.name("managerCommentList")
        listOfCommentModelAdapter.toJson(writer, value.managerCommentList)
        writer.name("pageModel")
        nullableCommentPageModelAdapter.toJson(writer, value.pageModel)
        writer.endObject()
    }
}
