package com.peldatia.vfan.feature.board.detail.entity;

import com.peldatia.vfan.feature.board.detail.CommentManager;
import com.peldatia.vfan.feature.board.detail.PostViewType;
import com.peldatia.vfan.feature.board.detail.PostViewUsable;

import tv.vlive.model.LanguageFilter;

/**
 * The loader row of a comment list: DONE shows the "load more/previous" row, LOADING the
 * progress row. It carries the language filter whose label it shows and the comment mode it was
 * made for; a hidden row offers previous replies instead of the loader.
 */
public class CommentLoaderViewItem implements PostViewUsable {
    public enum Status { DONE, LOADING }

    private final Status status;
    private boolean hidden;
    private boolean loadingMore;
    private LanguageFilter languageFilter;
    private CommentManager.Mode mode;

    public CommentLoaderViewItem(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }

    @Override
    public PostViewType getPostDetailViewType() {
        return status == Status.LOADING ? PostViewType.COMMENT_LOADING : PostViewType.COMMENT_LOADER;
    }

    @Override
    public boolean isLongClickableInPostView() {
        return false;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    public LanguageFilter getLanguageFilter() {
        return languageFilter;
    }

    public void setLanguageFilter(LanguageFilter languageFilter) {
        this.languageFilter = languageFilter;
    }

    /**
     * Label of the language filter, or "" when none is set.
     */
    public String getLanguageLabel() {
        return languageFilter != null ? languageFilter.label : "";
    }

    public CommentManager.Mode getMode() {
        return mode;
    }

    public void setMode(CommentManager.Mode mode) {
        this.mode = mode;
    }
}
