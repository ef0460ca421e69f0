package com.naver.vapp.ui.common.model

import com.google.gson.annotations.SerializedName
import com.naver.vapp.model.v.common.UpcomingModel
import java.util.ArrayList

class UpcomingListModel {
    @SerializedName("upcomingList")
    private var _upcomingList: List<UpcomingModel>? = null

    /**
     * Never null; without an "upcomingList" field a new empty list is returned on each read.
     */
    val upcomingList: List<UpcomingModel>
        get() = _upcomingList ?: ArrayList()
}
