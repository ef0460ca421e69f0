package com.naver.vapp.ui.common.model;

import com.naver.vapp.model.v.load.VideoLoadResult;
import com.naver.vapp.ui.end.model.EndLiveStatusModel;

/**
 * Comment keys of the old player's video (the server path and its parameters) with the polling
 * interval and the last comment count the status calls reported.
 */
public class CommentModel {
    /** Polling interval in milliseconds. */
    public static final int DEFAULT_INTERVAL = 5000;

    private String path;
    private String params;
    private int interval = DEFAULT_INTERVAL;
    private long commentCount;

    public CommentModel(String path, String params) {
        setKeys(path, params);
    }

    public void setKeys(String path, String params) {
        this.path = path;
        this.params = params;
    }

    public String getPath() {
        return path;
    }

    public String getParams() {
        return params;
    }

    public int getInterval() {
        return interval;
    }

    public long getCommentCount() {
        return commentCount;
    }

    /** A null or failed status leaves the count as it was. */
    public void update(EndLiveStatusModel status) {
        if (status != null && !status.isError()) {
            commentCount = status.commentCount;
        }
    }

    public void update(VideoLoadResult result) {
        if (result != null && !result.isError() && result.data != null && result.data.summary != null) {
            commentCount = result.data.summary.commentCount;
        }
    }
}
