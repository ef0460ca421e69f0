package com.naver.vapp.model;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class MomentListModel {
    /**
     * Starts empty, but the two-argument constructor may replace it with null.
     */
    public List<MomentModel> momentList = new ArrayList<>();
    public boolean isLast;
    /**
     * The paging cursor, passed in and not computed here.
     */
    public long recentBefore;

    public MomentListModel() {
    }

    public MomentListModel(List<MomentModel> list, long recentBefore) {
        this.momentList = list;
        this.recentBefore = recentBefore;
    }
}
