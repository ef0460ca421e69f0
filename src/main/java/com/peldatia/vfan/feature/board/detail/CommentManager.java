package com.peldatia.vfan.feature.board.detail;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldatia.vfan.api.apis.CommentApis;
import com.peldatia.vfan.api.caller.ApiCall;
import com.peldatia.vfan.api.caller.ApiCallback;
import com.peldatia.vfan.api.caller.ApiCallbackForUiThread;
import com.peldatia.vfan.api.entity.Page;
import com.peldatia.vfan.api.entity.Pageable;
import com.peldatia.vfan.entity.Role;
import com.peldatia.vfan.entity.board.Comment;
import com.peldatia.vfan.entity.board.PostTranslateInfo;
import com.peldatia.vfan.feature.board.detail.entity.CommentLoaderViewItem;
import com.peldatia.vfan.feature.board.detail.entity.UnsentComment;
import com.peldatia.vfan.feature.board.list.slice.EmptyComment;
import com.google.android.material.snackbar.Snackbar;
import com.naver.support.zenrorex.ZenroRex;
import com.naver.vapp.R;
import com.naver.vapp.setting.VSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import tv.vlive.application.LocaleManager;
import tv.vlive.feature.comment.CommentAdapterHandler;
import tv.vlive.model.LanguageFilter;
import tv.vlive.ui.home.overlay.LanguageFilterOverlay;

/**
 * Keeps two cached comment lists for one post or comment target, all comments and celeb-only, and
 * mirrors whichever one the current mode selects into the adapter's comment area.
 */
public class CommentManager {
    public static final int REPLY_DEPTH = 1;
    private Activity activity;
    private CommentAdapterHandler adapterHandler;
    private RecyclerView recyclerView;
    private View rootView;

    private CommentManager.CommentLoadListener listener;
    private String targetType;
    private String targetId;
    private CommentApis api;
    private int pendingCount;
    private CommentDatas allData;
    private CommentDatas celebData;
    private Map<String, Comment> commentById;
    private List<UnsentComment> unsentComments;
    private CommentLoaderViewItem doneLoaderItem;
    private CommentLoaderViewItem loadingLoaderItem;
    private boolean isComment;
    private Mode mode;

    public CommentManager(@NonNull final Activity activity,
                          @NonNull final String targetId,
                          @NonNull final CommentApis api,
                          @NonNull final CommentAdapterHandler adapterHandler,
                          @NonNull View rootView,
                          RecyclerView recyclerView,
                          final boolean isComment) {
        this.activity = activity;
        this.targetId = targetId;
        this.api = api;
        this.adapterHandler = adapterHandler;
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.isComment = isComment;
        // The API target type follows isComment: a comment thread asks for "comment", a post
        // detail asks for "post".
        this.targetType = isComment ? "comment" : "post";
        initData();
    }

    /**
     * Drops every unsent comment already flagged as sending, so the rebuilt list does not show it
     * next to the server copy.
     */
    private void removeSentComments() {
        final List<UnsentComment> sents = new ArrayList<>();
        for (UnsentComment comment : unsentComments) {
            if (comment.isSending()) {
                sents.add(comment);
            }
        }
        unsentComments.removeAll(sents);
    }
    /**
     * One header row, plus the value the adapter returns for the reaction view type when this is a
     * post.
     */
    private int getHeaderCount() {
        int count = 1;
        if (!isComment) {
            count += adapterHandler.getViewTypeOf(PostViewType.REACTION);
        }
        return count;
    }

    private void initData() {
        allData = new CommentDatas();
        celebData = new CommentDatas();
        commentById = new HashMap<>();
        unsentComments = new ArrayList<>();
        mode = Mode.ALL;
        doneLoaderItem = new CommentLoaderViewItem(CommentLoaderViewItem.Status.DONE);
        loadingLoaderItem = new CommentLoaderViewItem(CommentLoaderViewItem.Status.LOADING);
        // In a comment thread the done loader starts hidden, and the celeb callback reads that
        // flag to decide whether an empty celeb page falls back to ALL mode.
        doneLoaderItem.setHidden(isComment);
        doneLoaderItem.setLanguageFilter(adapterHandler.getLanguageFilter());
        loadingLoaderItem.setLanguageFilter(adapterHandler.getLanguageFilter());
    }


    public void setPendingCount(int pendingCount) {
        this.pendingCount = pendingCount;
    }

    public Mode getMode() {
        return mode;
    }

    /**
     * A translated comment just flips between original and translated text. Otherwise translation
     * is requested and the row is redrawn right away so the translating state shows.
     */
    public void toggleTranslation(final Comment comment) {
        if (comment.isTranslated()) {
            comment.setShowingStatus(!comment.isShowingTranslated());
            refreshCommentView(comment);
        } else {
            comment.setTranslating(true);
            api.getTranslatedBody(comment.getCommentId(), String.format("body.translate(\"%s\")", VSettings.getLanguageCode()))
                    .enqueue(new GetTranslatedBodyApiCallback(comment));
            refreshCommentView(comment);
        }
    }


    /**
     * Any exception from the size lookup is swallowed and counted as zero comments.
     */
    public int getCommentCount() {
        try {
            return allData.size();
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Each call flips the mode between ALL and CELEB, then shows the other list. It loads from the
     * first page if that list is empty, runs an update if it was marked stale, and otherwise
     * redraws from cache.
     */
    public void refresh(final boolean isReload) {
        Mode newMode = this.mode == CommentManager.Mode.ALL ? Mode.CELEB : Mode.ALL;
        setMode(newMode);
        CommentDatas data = this.mode == Mode.ALL ? allData : celebData;
        if (data.comments.isEmpty()) {
            loadComments(CommentLoadType.REFRESH, isReload);
            if (this.mode == Mode.CELEB) {
                final LanguageFilter filter = LanguageFilterOverlay.celebFilter(activity);
                adapterHandler.setLanguageFilter(filter);
                applyLanguageFilter(filter);
            }
        } else {
            if (data.needsRefresh) {
                data.needsRefresh = false;
                loadComments(CommentLoadType.UPDATE, isReload);
            } else {
                showComments(CommentLoadType.REFRESH, data.comments, data.prevPage != null);
                if (this.mode == Mode.CELEB) {
                    final LanguageFilter filter = LanguageFilterOverlay.celebFilter(activity);
                    adapterHandler.setLanguageFilter(filter);
                    applyLanguageFilter(filter);
                }
            }
        }
    }

    /**
     * Synchronized with loadComments. A role change reloads the current mode, and at celeb level
     * or above it also marks the other mode's list stale so it updates on its next toggle.
     */
    public synchronized void onRoleChanged(Role role) {
        if (!isComment) {
            pendingCount++;
        }
        if (role.isAboveCeleb()) {
            if (mode == Mode.CELEB) {
                allData.needsRefresh = true;
            } else {
                celebData.needsRefresh = true;
            }

            loadComments(CommentLoadType.UPDATE, true);
        } else {
            loadComments(CommentLoadType.UPDATE, true);
        }
    }

    /**
     * Does nothing when the current mode has no page for this load type, for example no next page
     * after the last one.
     */
    public synchronized void loadComments(final CommentLoadType loadType, final boolean isReload) {
        CommentApiRequest commentApiRequest = buildRequest(loadType, isReload);
        if (commentApiRequest == null) {
            return;
        }

        commentApiRequest.call.enqueue(commentApiRequest.callback);
    }


    public void applyLanguageFilter(final LanguageFilter filter) {
        doneLoaderItem.setLanguageFilter(filter);
        loadingLoaderItem.setLanguageFilter(filter);
    }

    public void setLoadListener(final CommentLoadListener listener) {
        this.listener = listener;
    }
    public void setMode(final Mode mode) {
        this.mode = mode;
        this.doneLoaderItem.setMode(mode);
    }
    public class CommentApiRequest {
        ApiCall call;
        ApiCallback callback;

        public CommentApiRequest(ApiCall call, ApiCallback callback) {
            this.call = call;
            this.callback = callback;
        }
    }

    /**
     * Returns null when there is no page to load. The author_language parameter is rewritten
     * whenever it differs from the adapter's filter, and removed when the filter has no code.
     */
    public CommentApiRequest buildRequest(final CommentLoadType loadType, final boolean isReload) {
        Page page = getPageFor(loadType);
        if (page == null) {
            return null;
        }
        final LanguageFilter languageFilter = adapterHandler.getLanguageFilter();
        final String filter = page.get("author_language");
        if (TextUtils.isEmpty(filter) || !TextUtils.equals(filter, languageFilter.code)) {
            if (languageFilter.code == null) {
                page.remove("author_language");
            } else {
                page.put("author_language", LocaleManager.convertLanguageCodeForLanguageFilterAndService(languageFilter.code));
            }
        }
        // Celeb mode asks for comments together with their replies, down to REPLY_DEPTH levels.
        if (mode == Mode.CELEB) {
            return new CommentApiRequest(
                    api.getCelebCommentsReplies(targetType, targetId, page, REPLY_DEPTH),
                    new GetCelebCommentsApiCallbackForUiThread(loadType, isReload));
        } else {
            return new CommentApiRequest(
                    api.getComments(targetType, targetId, page),
                    new GetCommentsApiCallbackForUiThread(loadType, isReload));
        }
    }

    /**
     * PREV, NEXT and UPDATE use cursors saved from the last response and may be null. REFRESH
     * always starts from FIRST_PAGE.
     */
    private Page getPageFor(final CommentLoadType loadType) {
        CommentDatas data = mode == Mode.CELEB ? celebData : allData;
        Page page;
        switch (loadType) {
            case PREV:
                page = data.prevPage;
                break;
            case NEXT:
                page = data.nextPage;
                break;
            case UPDATE:
                page = data.updatePage;
                break;
            case REFRESH:
            default:
                page = Page.FIRST_PAGE;
                break;
        }
        return page;
    }

    /**
     * The view being replaced is looked up by the opposite type: a LOADING status replaces the
     * loader row, and DONE replaces the loading row. It returns if neither row is present.
     */
    private void updateLoaderStatus(final CommentLoaderViewItem.Status status) {
        final boolean loading = (status == CommentLoaderViewItem.Status.LOADING);
        int position = adapterHandler.getViewTypeOf(loading ? PostViewType.COMMENT_LOADER : PostViewType.COMMENT_LOADING);
        if (position == -1) {
            return;
        }
        adapterHandler.setItem(position, loading ? loadingLoaderItem : doneLoaderItem);
        // The adapter's setMode on that row is posted so it runs after the current layout pass.
        recyclerView.post(() -> adapterHandler.setMode(position));
    }

    /**
     * Merges a loaded page into the current mode's list and skips ids already held. PREV prepends,
     * NEXT and UPDATE append, and REFRESH clears the list first. The update cursor is always
     * replaced.
     */
    public void onPageLoaded(final CommentLoadType loadType, final Pageable<Comment> data) {
        CommentDatas commentDatas = mode == Mode.CELEB ? celebData : allData;
        List<Comment> comments;
        if (isComment) {
            comments = data.getItems();
        } else {
            // In a post, top-level comments are flattened so each one is followed by its
            // first-level replies.
            comments = flattenReplies(data.getItems());
        }
        switch (loadType) {
            case NEXT:
            case UPDATE:
                commentDatas.nextPage = data.getNextPage();
                List<Comment> newComments = commentDatas.filterNewComments(comments);
                commentDatas.comments.addAll(newComments);
                break;
            case PREV:
                commentDatas.prevPage = data.getPreviousPage();
                List<Comment> filteredComments = commentDatas.filterNewComments(comments);
                commentDatas.comments.addAll(0, filteredComments);
                break;
            case REFRESH:
            default:
                commentDatas.prevPage = data.getPreviousPage();
                commentDatas.nextPage = data.getNextPage();
                // The id set is cleared together with the list, or filterNewComments would treat
                // every refreshed comment as a duplicate and return nothing.
                commentDatas.comments.clear();
                commentDatas.commentIds.clear();

                commentDatas.comments.addAll(commentDatas.filterNewComments(comments));
                break;
        }
        commentDatas.updatePage = data.getUpdateParam();

        // Dividers depend on neighbours. Member then member gets a short divider, or a long one
        // for the first row of a comment thread. Member then celeb gets none. A celeb gets a long
        // divider plus an up divider after a member. The last row never gets a bottom divider.
        final int size = commentDatas.comments.size();
        for (int i = 0; i < size - 1; i++) {
            final Comment thisComment = commentDatas.comments.get(i);
            final Comment nextComment = commentDatas.comments.get(i+1);
            if (thisComment.isMemberComment() && nextComment.isMemberComment()) {
                if (isComment && i == 0) {
                    thisComment.setLongDivider();
                } else {
                    thisComment.setShortDivider();
                }
            } else if (thisComment.isMemberComment() && nextComment.isCelebComment()) {
                thisComment.setNoDivider();
            } else if (thisComment.isCelebComment()) {
                thisComment.setLongDivider();
                if (i >= 1 && commentDatas.comments.get(i-1).isMemberComment()) {
                    thisComment.setUpDivider();
                }
            }
            if (i == size - 2) {
                nextComment.setNoDivider();
                if (thisComment.isMemberComment() && nextComment.isCelebComment()) {
                    nextComment.setUpDivider();
                }
            }
        }

        showComments(loadType, commentDatas.comments, commentDatas.prevPage != null);
    }

    /**
     * Rebuilds everything from the first comment-area row to the end of the adapter. It does
     * nothing without a load type or while the adapter has no footer rows.
     */
    public void showComments(final CommentLoadType loadType, final List<Comment> comments, boolean isMoreLoading) {
        if (loadType == null) {
            return;
        }
        if (adapterHandler.getFooterCount() <= 0) {
            return;
        }
        removeSentComments();

        doneLoaderItem.setLoadingMore(isMoreLoading);

        // adapterHandler 의 comment 영역의 첫번째 아이템의 position
        int start = 0;
        if (isComment) {
            start = 1;
        } else {
            // For a post the comment area starts at the loading row, then the loader row, then the
            // end of the list. If both rows are present it starts at 0.
            start = adapterHandler.getViewTypeOf(PostViewType.COMMENT_LOADING);
            int loaderStart = adapterHandler.getViewTypeOf(PostViewType.COMMENT_LOADER);
            if (loaderStart == -1 && start == -1) {
                start = adapterHandler.getItemCount();
            } else if (loaderStart > -1 && start == -1) {
                start = loaderStart;
            } else if (loaderStart == -1 && start > -1) {
                // nop. start is already same as loading
            } else {
                start = 0;
            }
        }
        if (start >= 0) {
            adapterHandler.removeRange(start, adapterHandler.getFooterCount());
        }

        boolean addedContents = false;
        // Empty is reported only when nothing came back and nothing is pending. Otherwise the done
        // loader row is added before the comments.
        if (comments.isEmpty() && pendingCount <= 0) {
            if (listener != null) {
                listener.onEmpty();
            }
        } else {
            addedContents = true;
            adapterHandler.addItem(doneLoaderItem);
            if (listener != null) {
                listener.onContentShown();
            }
        }

        if (!isComment) {
            for (Comment comment : comments) {
                // In CELEB mode non-celeb comments are folded, and ALL mode unfolds everything.
                if (mode == Mode.ALL) {
                    comment.setFold(false);
                } else if (mode == Mode.CELEB && !comment.isCelebComment()){
                    comment.setFold(true);
                }
            }
        }

        // When the server list is empty but comments are pending, an EmptyComment placeholder
        // stands in for the list.
        if (pendingCount > 0 && comments.isEmpty() && unsentComments.isEmpty() && addedContents) {
            adapterHandler.addItem(new EmptyComment(mode));
        } else {
            adapterHandler.setItems(comments);
            adapterHandler.setItems(unsentComments);
        }
        if (!(adapterHandler instanceof ZenroRex)) {
            adapterHandler.refresh();
        }
    }

    private List<Comment> flattenReplies(List<Comment> items) {
        List<Comment> comments = new ArrayList<>(items.size());
        for (Comment item : items) {
            comments.add(item);
            List<Comment> replies = item.getSubset1();  // We will use only sub1 replies only
            if (replies != null) {
                comments.addAll(replies);
            }
        }
        return comments;
    }

    public void addUnsentComment(final UnsentComment unsentComment) {
        unsentComments.add(unsentComment);
    }

    /**
     * Removes the comment from the adapter's view, the id map and both lists, then recurses into
     * its replies. If both lists end up empty, the loader row goes away and the mode resets to
     * ALL, or an empty placeholder is shown for a post when comments are still pending.
     */
    public void removeComment(Comment comment) {
        final int index = adapterHandler.indexOf(comment);
        if (index >= 0) {
            if (adapterHandler.containsItem(comment)) {
                adapterHandler.refreshItem(index);
                if (!isComment) {
                    pendingCount--;
                }
            }
        }
        commentById.remove(comment.getCommentId());
        celebData.removeComment(comment.getCommentId());
        allData.removeComment(comment.getCommentId());
        List<Comment> subset1List = comment.getSubset1();
        if (subset1List != null && subset1List.size() > 0) {
            for (Comment subsetComment : subset1List) {
                removeComment(subsetComment);
            }
        }
        int all = allData.size();
        int celeb = celebData.size();
        if (all == 0 && celeb == 0) {
            if (pendingCount == 0) {
                int loaderIndex = adapterHandler.getViewTypeOf(PostViewType.COMMENT_LOADER);
                if (loaderIndex >= 0) {
                    adapterHandler.removeItem(loaderIndex);
                    adapterHandler.refreshItem(loaderIndex);
                    if (listener != null) {
                        listener.onEmpty();
                    }
                }
                setMode(Mode.ALL);
            } else if (!isComment) {
                adapterHandler.addItem(new EmptyComment(mode));
            }
        }
    }

    /**
     * Changes the map entry and both lists in place, keeping each position. A list that does not
     * hold the old object is left as it is.
     */
    public void replaceComment(Comment replaced, Comment replacing) {
        commentById.put(replaced.getCommentId(), replacing);
        celebData.replaceComment(replaced, replacing);
        allData.replaceComment(replaced, replacing);
    }

    public void clear() {
        commentById.clear();
        allData.clear();
        celebData.clear();
    }

    private class GetCommentsApiCallbackForUiThread extends ApiCallbackForUiThread<Pageable<Comment>> {
        protected CommentLoadType loadType;
        protected boolean isReload;

        public GetCommentsApiCallbackForUiThread(CommentLoadType loadType, boolean isReload) {
            this.loadType = loadType;
            this.isReload = isReload;
        }

        @Override
        public void onSuccess(Pageable<Comment> data) {
            super.onSuccess(data);
            // Results that arrive after the activity started finishing are dropped.
            if (activity.isFinishing()) {
                return;
            }
            // A null page counts as a load error and brings up an indefinite snackbar whose retry
            // reloads the same page.
            if (data == null) {
                if (listener != null) {
                    listener.onLoadError();
                }
                Snackbar.make(rootView, R.string.vfan_error_get_contents, Snackbar.LENGTH_SHORT)
                        .setAction(R.string.vfan_retry, (v) -> retryLoad())
                        .setDuration(Snackbar.LENGTH_INDEFINITE)
                        .show();
            } else {
                if (listener != null){
                    listener.onLoaded(isReload);
                }
                onPageLoaded(loadType, data);
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            updateLoaderStatus(CommentLoaderViewItem.Status.LOADING);
        }

        @Override
        public void onPostExecute(boolean success) {
            super.onPostExecute(success);
            if (activity.isFinishing()) {
                return;
            }
            updateLoaderStatus(CommentLoaderViewItem.Status.DONE);
        }

        protected void retryLoad() {
            Page page = getPageFor(loadType);
            if (page == null) {
                return;
            }
            api.getComments(targetType,
                    targetId,
                    page)
                    .enqueue(new GetCommentsApiCallbackForUiThread(loadType, isReload));
        }
    }

    private class GetCelebCommentsApiCallbackForUiThread extends GetCommentsApiCallbackForUiThread {
        public GetCelebCommentsApiCallbackForUiThread(CommentManager.CommentLoadType loadType, boolean isReload) {
            super(loadType, isReload);
        }

        @Override
        public void onSuccess(Pageable<Comment> data) {
            if (activity.isFinishing()) {
                return;
            }
            boolean isEmpty = loadType == CommentLoadType.REFRESH && data != null && data.isEmpty();
            if (isEmpty) {
                if (doneLoaderItem.isHidden()) {
                    if (listener != null) {
                        listener.onLoadStart();
                    }
                    setMode(Mode.ALL);
                    return;
                } else {
                    onPageLoaded(loadType, data);
                }
            }

            final LanguageFilter filter = LanguageFilterOverlay.celebFilter((Context) activity);
            applyLanguageFilter(filter);
            adapterHandler.setLanguageFilter(filter);
            adapterHandler.refresh();
            super.onSuccess(data);
        }

        @Override
        protected void retryLoad() {
            Page page = getPageFor(loadType);
            if (page == null) {
                return;
            }
            // The retry fetches celeb comments with their replies and keeps the celeb callback.
            api.getCelebCommentsReplies(targetType,
                    targetId,
                    page,
                    REPLY_DEPTH)
                    .enqueue(new CommentManager.GetCelebCommentsApiCallbackForUiThread(loadType, isReload));
        }
    }

    private class GetTranslatedBodyApiCallback extends ApiCallbackForUiThread<PostTranslateInfo> {
        private Comment comment;

        public GetTranslatedBodyApiCallback(Comment comment) {
            this.comment = comment;
        }

        @Override
        public void onSuccess(PostTranslateInfo result) {
            comment.setTranslated(result);
            comment.setShowingStatus(true);
            comment.setTranslating(false);
            refreshCommentView(comment);
        }
    }

    private void refreshCommentView(final Comment model) {
        int position = adapterHandler.indexOf(model);
        if (position > -1) {
            adapterHandler.setMode(position);
        }
    }


    /**
     * commentIds holds every id admitted so far. It stops duplicates across pages and has to be
     * cleared together with comments.
     */
    private class CommentDatas {
        Page prevPage;
        Page nextPage;
        Page updatePage;
        List<Comment> comments;
        boolean needsRefresh;
        Set<String> commentIds;

        CommentDatas() {
            this.comments = new ArrayList<>();
            this.commentIds = new HashSet<>();
        }

        public Comment findComment(final String commentId) {
            for (Comment comment : comments) {
                if (TextUtils.equals(comment.getCommentId(), commentId)) {
                    return comment;
                }
            }
            return null;
        }

        public void removeComment(final String commentId) {
            Comment comment = findComment(commentId);
            if (comment != null) {
                comments.remove(comment);
            }
            commentIds.remove(commentId);
        }

        /**
         * Returns comments whose ids are new to this list, in input order. An object already in
         * commentById is reused, so both modes share a single instance per id.
         */
        public List<Comment> filterNewComments(final List<Comment> commentList) {
            final List<Comment> newComments = new ArrayList<>();
            for (Comment comment: commentList) {
                if (!commentIds.contains(comment.getCommentId())) {
                    commentIds.add(comment.getCommentId());
                    if (!commentById.containsKey(comment.getCommentId())) {
                        commentById.put(comment.getCommentId(), comment);
                    }
                    newComments.add(commentById.get(comment.getCommentId()));
                }
            }
            return newComments;
        }

        public int size() {
            return comments.size();
        }

        public void replaceComment(Comment replaced, Comment replacing) {
            int index = comments.indexOf(replaced);
            if (index >= 0 ) {
                comments.set(index, replacing);
            }
        }
        /**
         * updatePage and needsRefresh survive a clear.
         */
        public void clear() {
            prevPage = null;
            nextPage = null;
            commentIds.clear();
            comments.clear();
        }
    }

    public interface CommentLoadListener {
        void onLoaded(final boolean isReload);
        void onEmpty();
        void onLoadError();
        void onLoadStart();
        void onContentShown();
    }

    public enum CommentLoadType {
        REFRESH,
        PREV,
        NEXT,
        UPDATE;
    }

    public enum Mode {CELEB, ALL}
}
