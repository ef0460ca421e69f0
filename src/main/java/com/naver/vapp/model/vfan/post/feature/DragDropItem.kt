package com.naver.vapp.model.vfan.post.feature

import android.os.Parcelable

import com.naver.vapp.model.vfan.post.DragDropItemViewType

interface DragDropItem : Parcelable {
    companion object {
        /**
         * Positional format with two string slots, the attachment type first and the id second.
         */
        const val POST_ATTACH_FORMAT_WITH_ID = "<v:attachment type=\"%1\$s\" id=\"%2\$s\" />"
    }

    var key: String

    fun convertToBandTag(): String?

    val editViewType: DragDropItemViewType?
}
