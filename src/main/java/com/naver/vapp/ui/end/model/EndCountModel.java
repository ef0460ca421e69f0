package com.naver.vapp.ui.end.model;

/**
 * Viewer and like counts of an ended live, as the old player's stats collector reports them.
 */
public class EndCountModel {
    public int viewerCount;
    public int likeCount;
}
