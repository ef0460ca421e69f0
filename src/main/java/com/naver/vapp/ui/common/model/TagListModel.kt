package com.naver.vapp.ui.common.model

import com.google.gson.annotations.SerializedName
import com.naver.vapp.model.v.common.TagModel
import java.util.ArrayList

class TagListModel {
    @SerializedName("tagList")
    private var _tagList: List<TagModel>? = null

    /**
     * Never null; a fresh empty list is returned while the field is unset.
     */
    val tagList: List<TagModel>
        get() = _tagList ?: ArrayList()
}
