/*
 * Builds a vertical comment area in code, a hidden guide line over a list of text rows, placed in
 * a container that attach can change later. sendComment draws a row for the new comment at once
 * and posts it through CommentApi, raising the count and telling the listener only when the server
 * accepts it. setInfo swaps the rows for a server list, and update takes the count from the shared
 * model. Every row goes through addComment, which caps the list at MAX_COMMENTS, and clear cancels
 * the pending posts held in one CompositeDisposable.
 */
package com.naver.vapp.ui.comment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.model.v.comment.CommentApiResponseModel;
import com.naver.vapp.model.v.comment.CommentModel;
import com.naver.vapp.model.v.common.NoticeLegacy;
import com.naver.vapp.model.v.load.VideoLoadResult;
import com.naver.vapp.sticker.model.Sticker;
import com.naver.vapp.ui.common.model.ChemiStatus;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import tv.vlive.feature.comment.CommentApi;

/**
 * Comment area of the old player screen: a guide line and the latest comments, and sending of
 * the viewer's comments through the comment API.
 */
public class CommentController {
    /**
     * Callbacks to the screen hosting the comment area. isCommentAllowed is asked before each send
     * and by isChatEnabled, and onCommentCountChanged follows each change of the count made by a
     * send or by update.
     */
    public interface CommentItemListener {
        void onChemiRequested(int chemiType);

        void onCommentCountChanged(int commentCount);

        /** A comment was refused because commenting is not allowed now. */
        void onCommentBlocked();

        void onReportBlocked();

        void onBackRequested();

        void onPauseRequested();

        void onResumeRequested();

        void onStickerSelected(Sticker sticker);

        boolean isCommentAllowed();

        boolean isChannelPlusPublic();
    }

    /** Comments kept on screen. */
    private static final int MAX_COMMENTS = 50;

    private final Context context;
    private final com.naver.vapp.ui.common.model.CommentModel model;
    private final LinearLayout view;
    private final TextView guideView;
    private final LinearLayout listView;
    /**
     * Holds the post subscriptions so clear can cancel those still running.
     */
    private final CompositeDisposable requests = new CompositeDisposable();
    private CommentItemListener listener;
    private CommentLayoutType layoutType;
    private CommentViewMode viewMode;
    private CommentPanel panelMode;
    private String objectId;
    private String title;
    private int channelSeq;
    /**
     * Count reported to the listener: set from the model by update, raised by one for each
     * accepted post and reset to zero by clear.
     */
    private int commentCount;
    private int commentMode;
    private boolean inputActive;
    private ChemiStatus chemiResult;

    /**
     * The guide line is added before the list, so it sits on top. With a null container the area
     * stays detached until attach.
     */
    public CommentController(Context context, ViewGroup container, CommentLayoutType layoutType,
                             com.naver.vapp.ui.common.model.CommentModel model) {
        this.context = context;
        this.layoutType = layoutType;
        this.model = model;
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        guideView = new TextView(context);
        guideView.setVisibility(View.GONE);
        listView = new LinearLayout(context);
        listView.setOrientation(LinearLayout.VERTICAL);
        view.addView(guideView);
        view.addView(listView);
        if (container != null) {
            container.addView(view);
        }
    }

    public void setListener(CommentItemListener listener) {
        this.listener = listener;
    }

    public void setVideoInfo(String objectId, int channelSeq, String title) {
        this.objectId = objectId;
        this.channelSeq = channelSeq;
        this.title = title;
    }

    public void setChannelSeq(int channelSeq) {
        this.channelSeq = channelSeq;
    }

    /**
     * Shows the comment at once and posts it; a refused comment goes to onCommentBlocked.
     */
    public void sendComment(int videoSeq, String objectId, String message, Sticker sticker) {
        // With no listener, sending is allowed. A refusal returns before anything is drawn or
        // sent.
        if (listener != null && !listener.isCommentAllowed()) {
            listener.onCommentBlocked();
            return;
        }
        CommentModel comment = new CommentModel(message, sticker, LoginManager.getUserSeq());
        // The row appears before the request, so the comment shows even if the post later fails.
        addComment(comment);
        // The subscription is added to requests so clear can dispose it. Results are moved to the
        // main thread, so the count change and the listener call run there.
        requests.add(new CommentApi(context)
                .createComment(false, false, channelSeq, objectId, comment)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Only an accepted post raises the count. On error, only the comment model's
                    // isSentFailed flag is set, and its row stays on screen.
                    commentCount++;
                    if (listener != null) {
                        listener.onCommentCountChanged(commentCount);
                    }
                }, error -> comment.isSentFailed = true));
    }

    /** Shows the recent comments of a live status. */
    public void setInfo(CommentApiResponseModel info) {
        // A null response, result or list leaves the shown rows as they were.
        if (info == null || info.result == null || info.result.commentList == null) {
            return;
        }
        // Replaces the shown rows. Because addComment caps the list, a list of 80 comments leaves
        // the last 50 on screen, and the first 30 are dropped as they overflow.
        listView.removeAllViews();
        List<CommentModel> comments = info.result.commentList;
        for (CommentModel comment : comments) {
            addComment(comment);
        }
    }

    public void update(VideoLoadResult result) {
        model.update(result);
        // The model keeps the count as a long; it is cast to int here.
        commentCount = (int) model.getCommentCount();
        if (listener != null) {
            listener.onCommentCountChanged(commentCount);
        }
    }

    public void setChemiResult(ChemiStatus result) {
        this.chemiResult = result;
    }

    public void setGuideMessage(int resId) {
        guideView.setText(resId);
        guideView.setVisibility(View.VISIBLE);
    }

    /** Shown in the guide line while the viewer may not play the video. */
    public void setNoRightsNotice(NoticeLegacy notice) {
        if (notice != null) {
            guideView.setText(notice.label);
            guideView.setVisibility(View.VISIBLE);
        }
    }

    /** Chat needs commenting to be allowed. */
    public boolean isChatEnabled() {
        // Chat is enabled when no listener is set.
        return listener == null || listener.isCommentAllowed();
    }

    public void setInputActive(boolean active) {
        inputActive = active;
    }

    public void closeInput() {
        inputActive = false;
    }

    /** Comment mode of the overlay (see OverlayController.getCommentMode). */
    public void setCommentMode(int mode) {
        commentMode = mode;
    }

    /** The list is hidden while an overlay tip or banner is shown (state 1). */
    public void applyOverlayState(int state) {
        // Any state other than 1 shows the list again.
        listView.setVisibility(state == 1 ? View.GONE : View.VISIBLE);
    }

    public void setViewMode(CommentViewMode mode) {
        viewMode = mode;
    }

    /**
     * Moves the comment area into the given parent with a bottom padding.
     */
    public void attach(ViewGroup parent, int paddingBottom, CommentPanel mode) {
        panelMode = mode;
        // The area is first taken out of its current parent, because addView refuses a view that
        // already has one.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // Only the bottom padding changes; the other sides keep their values.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), paddingBottom);
        parent.addView(view);
    }

    /** Drops the comments shown and the posts still running. */
    public void clear() {
        // CompositeDisposable.clear, unlike dispose, leaves the container usable for later sends.
        requests.clear();
        listView.removeAllViews();
        // The reset count is not reported to the listener.
        commentCount = 0;
    }

    private void addComment(CommentModel comment) {
        TextView row = new TextView(context);
        String name = comment.getUserName();
        String text = comment.getContents();
        // A row is the user name, a space and the contents. A missing name shows the contents
        // alone, and missing contents leave the name followed by a space.
        row.setText(name == null ? text : name + " " + (text == null ? "" : text));
        listView.addView(row);
        // Past MAX_COMMENTS the oldest row, at index 0, is dropped, so at most 50 rows stay.
        if (listView.getChildCount() > MAX_COMMENTS) {
            listView.removeViewAt(0);
        }
    }
}
