package com.naver.vapp.ui.moment;

import com.naver.vapp.model.MomentModel;

import java.util.ArrayList;
import java.util.List;

public class MomentCacheItem {
    public int channelSeq;
    public MomentModel currentMoment;
    public int currentPosition;
    public List<MomentModel> momentList;
    public long recentBefore;

    /**
     * Snapshot of a moment list and the current position within it.
     */
    public MomentCacheItem(List<MomentModel> list, int currentPosition, long recentBefore, int channelSeq) {
        this.momentList = new ArrayList<>();
        // Keeps the caller's list itself rather than a copy, so later changes to that list show up
        // here.
        this.momentList = list;
        // The position must be a valid index into the list, or the constructor throws
        // IndexOutOfBoundsException.
        this.currentMoment = list.get(currentPosition);
        this.currentPosition = currentPosition;
        this.recentBefore = recentBefore;
        this.channelSeq = channelSeq;
    }

    public MomentCacheItem(List<MomentModel> list, int currentPosition, long recentBefore) {
        this.momentList = new ArrayList<>();
        this.momentList = list;
        this.currentMoment = list.get(currentPosition);
        this.currentPosition = currentPosition;
        this.recentBefore = recentBefore;
        // Without a channel the sequence is set to 0.
        this.channelSeq = 0;
    }
}
