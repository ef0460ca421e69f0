package com.naver.vapp.ui.comment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bosphere.fadingedgelayout.FadingEdgeLayout;
import com.naver.support.gpop.generated.GpopValue;
import com.naver.support.util.DimensionUtils;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.model.ModelResult;
import com.naver.vapp.model.v.comment.CommentApiResponseModel;
import com.naver.vapp.model.v.comment.CommentBaseApiResponseModel;
import com.naver.vapp.model.v.comment.CommentModel;
import com.naver.vapp.model.v.comment.CommentResultModel;
import com.naver.vapp.model.v.comment.CommentUtil;
import com.naver.vapp.model.v.common.NoticeLegacy;
import com.naver.vapp.network.analytics.google.CustomDimension;
import com.naver.vapp.network.analytics.google.Event;
import com.naver.vapp.network.analytics.google.GAClientManager;
import com.naver.vapp.sticker.model.Sticker;
import com.naver.vapp.ui.common.model.PollingIntervalManager;
import com.naver.vapp.ui.widget.LoadMoreView;
import com.naver.vapp.ui.widget.VNoticeView;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.NetworkUtil;
import com.navercorp.vlive.uisupport.base.RxActivity;
import com.navercorp.vlive.uisupport.base.RxSchedulers;
import com.navercorp.vlive.uisupport.utils.AnimationUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import net.ellerton.japng.android.api.ApngDrawable;

import tv.vlive.application.ChannelManager;
import tv.vlive.debug.DebugToast;
import tv.vlive.feature.comment.CommentApi;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.util.Logger;

public class CommentViewWrapper implements AbsListView.OnScrollListener {
    private static final String TAG = "CommentViewWrapper";
    private static final Logger LOG = Logger.forTag(TAG).enable();

    private static final int MSG_CHECK_POLLING = 0;
    private final static int MSG_SHOW_PERIOD_COMMENT = 1;
    private final static int MSG_SET_USER_SCROLLING = 2;
    private final static int MSG_POLLING_RESTART = 3;

    private boolean hasPendingLoadMore;
    private int periodCount = 1;
    private boolean initialUpdate = true;
    private Boolean channelPlusComment;
    private boolean isChatView = false;
    private int channelSeq = 0;
    private String title = "";
    private boolean celebLoaded = false;

    private boolean showGotoBottom = false;
    private int footerMinHeight;
    private boolean smoothScroll = true;
    private boolean scrollToBottomAfterResize = false;

    private int celebSeq = 0;

    public interface CommentViewListener {
        void onBlankSpaceClick();
        void onLoadMore(long cursorNo);
        boolean isChatBlocked();
        boolean isInputBlocked();
        void onNoticeClosed();
        void onNoticeChanged();
        void onStickerClick(Sticker sticker);
        void onItemClick(CommentItemView commentItemView, CommentModel commentModel);
        void onBlockedUser();
        void onLimitExceeded();
        void onMessageSent(long myMessageSequence);
        void onMessageDeleted(long commentNo);
    }

    public interface SendCommentListener {
        void onResult(ModelResult result, CommentModel model);
    }

    public interface CelebCommentUpdateListener {
        void onCelebUpdate();
    }

    private enum ScrollState {
        POLLING, USER_SCROLLING,
        REPORT_REFRESHING
    }

    private ScrollState scrollState = ScrollState.POLLING;
    private boolean updating = false;
    private VNoticeView noticeView;

    private CelebCommentUpdateListener celebUpdateListener;
    private final CommentApi commentApi;
    private final CompositeDisposable disposables;
    private Object pendingCelebRequest;
    private View wrapperView;
    private LinearLayout noticeHolder;
    private ImageView gotoBottomButton;
    private FadingEdgeLayout fadingEdge;
    private boolean darkTheme;
    private CommentListView listView;
    private CommentListAdapter adapter;
    private CommentDataStorage storage;
    private View footerView;
    private PollingIntervalManager pollingManager;
    private ChannelCommentInfo channelCommentInfo;
    private CommentViewListener commentViewListener;

    private int lastScrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;

    private Context context;
    private String videoId;

    public CommentViewWrapper(Context context, ViewGroup viewParent, CommentViewType type, PollingIntervalManager pollingManager) {
        commentApi = new CommentApi(context);
        disposables = new CompositeDisposable();

        this.context = context;
        // Disposables are tied to the activity's destroy event so network callbacks stop reaching
        // views that are gone.
        if (context instanceof RxActivity) {
            ((RxActivity) context).lifecycle().onDestroy(this::clearDisposables);
        }

        this.pollingManager = pollingManager;
        isChatView = CommentViewType.V_CHAT.equals(type);

        wrapperView = LayoutInflater.from(context).inflate(R.layout.view_comment_wrapper_holder, viewParent, false);

        gotoBottomButton = wrapperView.findViewById(R.id.comment_wrapper_goto_bottom);
        gotoBottomButton.setOnClickListener(view -> scrollToBottom());

        fadingEdge = wrapperView.findViewById(R.id.fading_edge);
        listView = wrapperView.findViewById(R.id.comment_wrapper_list);
        if (type.isPortraitOrLandscape()) {
            int fadingEdgeWidth = DimensionUtils.dpToPx(context, 25.0f);
            fadingEdge.setFadeEdges(true, false, false, false);
            fadingEdge.setFadeSizes(fadingEdgeWidth, 0, fadingEdgeWidth, 0);
        } else {
            listView.setDrawingCacheEnabled(false);
        }
        listView.setOnScrollListener(this);
        listView.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            int oldHeight = oldBottom - oldTop;
            int newHeight = bottom - top;
            // The flag is one-shot: only the first height change after requestScrollToBottom(true)
            // scrolls, and later resizes leave the position alone.
            if (oldHeight != newHeight && scrollToBottomAfterResize) {
                scrollToBottomAfterResize = false;
                LOG.verbose("scrollToBottom: by view resized");
                // Posted rather than run at once so the scroll happens after the resize layout has
                // finished.
                postToMain(this::scrollToBottomIfNeeded);
            }
        });

        // Empty footer used only as adjustable bottom spacing; it is set to the notice's height or
        // to footerMinHeight, depending on whether a notice is shown.
        footerView = new View(this.context);
        listView.addFooterView(footerView, null, false);

        adapter = new CommentListAdapter(type, clickListener);
        listView.setAdapter(adapter);
        storage = new CommentDataStorage();

        adapter.setOnLoadMoreListener(loadMoreView -> {
            // Older pages are fetched only when the user scrolled up on purpose, and not while a
            // list update is in progress, or during a refresh after reporting a comment. Automatic
            // scrolling never pages backwards.
            if ((scrollState == ScrollState.USER_SCROLLING && !updating) || scrollState == ScrollState.REPORT_REFRESHING) {
                if (listView.getFirstVisiblePosition() == 0) {
                    loadMore(loadMoreView);
                } else {
                    // The load-more row was bound while the list was not yet at its top; onScroll
                    // completes the request once the first row becomes visible.
                    hasPendingLoadMore = true;
                }
            }
        });

        noticeHolder = wrapperView.findViewById(R.id.comment_wrapper_notice_holder);
        viewParent.addView(wrapperView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        if (isChatView) {
            footerMinHeight = this.context.getResources().getDimensionPixelSize(R.dimen.vtalk_list_margin_bottom);
            footerView.setMinimumHeight(footerMinHeight);
        }

        listView.setBlankSpaceClickListener(() -> {
            if (commentViewListener != null) {
                commentViewListener.onBlankSpaceClick();
            }
        });
    }

    private void removeNotice() {
        if (noticeView != null) {
            noticeHolder.removeView(noticeView);
            noticeHolder.setVisibility(View.GONE);
            footerView.setMinimumHeight(footerMinHeight);
            noticeView = null;
        }
    }

    private final Handler eventHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_CHECK_POLLING) {
                LOG.info("MSG_CHECK_POLLING: lastVisiblePosition=" + listView
                    .getLastVisiblePosition() + ", viewCount=" + listView.getCount());
                // The list counts as at the bottom when the last visible row, plus the footer
                // rows, reaches the final row; only then does the view go back to auto-following
                // new comments.
                if (listView.getLastVisiblePosition() + listView.getFooterViewsCount() >= listView
                    .getCount() - 1) {
                    scrollState = ScrollState.POLLING;
                    LOG.verbose("ScrollState=POLLING from MSG_CHECK_POLLING");

                    // Old comments are trimmed only while following the bottom, so rows the user
                    // may be reading are never dropped out from under them.
                    if (storage.trimOldComments()) {
                        refreshComments();
                    }
                }
            } else if (msg.what == MSG_SHOW_PERIOD_COMMENT) {
                LOG.info("MSG_SHOW_PERIOD_COMMENT: ScrollState=" + scrollState);
                updating = true;
                // Releases up to periodCount held-back comments into the visible list; the second
                // argument tells storage whether the user is currently reading older comments.
                if (storage
                    .flushOverflow(periodCount, scrollState == ScrollState.USER_SCROLLING)) {
                    adapter.setComments(storage.getAllComments(), storage.hasMoreComments());

                    if (scrollState == ScrollState.POLLING) {
                        postToMain(CommentViewWrapper.this::scrollToBottom);
                    }

                    // Clears the flag only after the list has run its next layout pass, so the
                    // scroll callbacks caused by this adapter update do not trigger a load-more.
                    listView.post(() -> updating = false);

                    // Re-arms itself every second for as long as flushOverflow reports it moved
                    // comments, so a burst drains in steps of periodCount and the loop stops on
                    // its own once nothing is left.
                    eventHandler.sendEmptyMessageDelayed(MSG_SHOW_PERIOD_COMMENT, 1000);
                } else {
                    updating = false;
                }
            } else if (msg.what == MSG_SET_USER_SCROLLING) {
                LOG.info("MSG_SET_USER_SCROLLING: ScrollState=" + scrollState);
                scrollState = ScrollState.USER_SCROLLING;
                LOG.debug("ScrollState=USER_SCROLLING");

                // Restarts the countdown on every new touch scroll so the jump back to the bottom
                // only happens after a full quiet period.
                eventHandler.removeMessages(MSG_POLLING_RESTART);
                // If the user stops touching and does not come back to the bottom, polling resumes
                // and the list jumps to the bottom after a remotely configured delay, 10000 ms by
                // default.
                eventHandler.sendEmptyMessageDelayed(MSG_POLLING_RESTART, GpopValue.optional_network_polling_restartscroll
                    .getInt(VApplication.getAppContext(), 10000));
            } else if (msg.what == MSG_POLLING_RESTART) {
                LOG.info("MSG_POLLING_RESTART: ScrollState=" + scrollState);
                // Scrolls before switching the state back so the jump is not treated as a user
                // scroll that reached the bottom.
                scrollToBottom();
                scrollState = ScrollState.POLLING;
                LOG.debug("ScrollState=POLLING");
            }
        }
    };

    private void refreshComments() {
        adapter.setComments(storage.getAllComments(), storage.hasMoreComments());
        scrollToBottom();
    }

    private final CommentListAdapter.OnCommentClickListener2 clickListener = new CommentListAdapter.OnCommentClickListener2() {

        @Override
        public void onCommentClick(CommentModel model) {
            if (model.mine) {
                if (model.isSentFailed) {
                    CommentBaseApiResponseModel.CommentCode errorCode = model.errorCode;
                    // For an expired login, the login dialog opens and the delete dialog is also
                    // shown right after it.
                    if (errorCode != null && CommentBaseApiResponseModel.CommentCode.EXPIRED_ACCESS_TOKEN == errorCode) {
                        showLoginExpiredDialog(model);
                    }
                    showDeleteDialog(model);
                } else if (!model.isSending) {
                    showDeleteDialog(model);
                }
            } else {
                if (commentViewListener != null && commentViewListener.isInputBlocked()) {
                    return;
                }
                // Tapping a comment from the current channel's own member does nothing; only other
                // commenters can be reported.
                boolean moveFanHome = model.getChannelSeq() > 0 && model.getChannelSeq() == channelSeq;
                if (moveFanHome) {
                    return;
                }
                reportComment(model);
                AnalyticsLogger.getInstance().logCommentProfileClick();
            }
        }

        @Override
        public void onCommentLongClick(CommentModel model) {
            if (model.mine && model.isSentFailed) {
                resendComment(model);
            }
        }

        @Override
        public void onStickerClick(StickerImageView stickerView, Sticker sticker) {
            if (commentViewListener != null && commentViewListener.isInputBlocked()) {
                return;
            }

            Drawable drawable = stickerView.getDrawable();
            if (drawable != null && drawable instanceof ApngDrawable) {
                ApngDrawable apng = (ApngDrawable) drawable;
                // Tapping an animated sticker that is not playing restarts the animation and goes
                // no further; the listener hears about the tap only when the animation is already
                // playing or the sticker is not animated.
                if (!apng.isRunning()) {
                    apng.stop();
                    apng.start();
                    return;
                }
            }

            if (commentViewListener != null) {
                commentViewListener.onStickerClick(sticker);
            }
        }

        @Override
        public void onCommentItemClick(CommentItemView commentItemView, CommentModel model) {
            if (commentViewListener != null) {
                commentViewListener.onItemClick(commentItemView, model);
            }
        }
    };

    private void notifyCelebUpdate() {
        if (celebUpdateListener != null) {
            celebUpdateListener.onCelebUpdate();
        }
    }

    private void requestCelebPush() {
        if (!isChatView) {
            return;
        }
        // The push is requested at most once until resetCelebLoaded is called.
        if (!celebLoaded) {
            if (pendingCelebRequest == null) {
                // marks a request in flight
                pendingCelebRequest = "";
                addDisposable(commentApi.sendPush(channelSeq, videoId, celebSeq).subscribe(broadcastResult -> {
                    pendingCelebRequest = null;
                    celebLoaded = true;
                }, throwable -> {
                    pendingCelebRequest = null;
                    LogManager.error(TAG, "requestChannelPushByCeleb error:" + throwable);
                }));
            }
        }
    }

    private void scrollToBottomIfNeeded() {
        if (listView != null) {
            scrollToBottom();
        }
    }

    private void showReportDone() {
        VDialogBuilder builder = new VDialogBuilder(context);
        builder.setMessage(R.string.report_done);
        builder.setPositiveButton2(R.string.ok, (dialog, whichButton) -> dialog.dismiss());
        builder.setCancelable(true);
        builder.show();
    }

    private void scrollToBottom() {
        // Nothing to scroll to when the list is empty; getCount() - 1 would be -1.
        if (listView == null || adapter.isEmpty()) {
            return;
        }
        int position = adapter.getCount() - 1;
        LOG.verbose("smoothScrollToBottom: position=" + position);
        if (smoothScroll) {
            listView.smoothScrollToPosition(position);
        } else {
            listView.setSelection(position);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
        int totalItemCount) {
        final boolean isAtBottom = firstVisibleItem + visibleItemCount >= totalItemCount;
        if (showGotoBottom) {
            AnimationUtils.animateVisibility(gotoBottomButton, !isAtBottom);
        }
        if (!isChatView) {
            fadingEdge.setFadeEdges(true, false, !isAtBottom, false);
        }
        // load more
        if (firstVisibleItem == 0 && hasPendingLoadMore) {
            View childView = view.getChildAt(firstVisibleItem);
            if (childView instanceof LoadMoreView) {
                loadMore((LoadMoreView) childView);
            }
        }
    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        String scrollStateStr;
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            scrollStateStr = "IDLE";
        } else if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            scrollStateStr = "TOUCH_SCROLL";
        } else {
            scrollStateStr = "FLING";
        }
        LOG.verbose("onScrollStateChanged: " + scrollStateStr);
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // Dropping any queued check before posting a fresh one means a quick run of
            // idle/scroll changes ends in exactly one check against the final position.
            eventHandler.removeMessages(MSG_CHECK_POLLING);
            eventHandler.removeMessages(MSG_SET_USER_SCROLLING);

            eventHandler.sendEmptyMessage(MSG_CHECK_POLLING);
        } else if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            // A new touch cancels the pending auto-return to the bottom as well as any state
            // change not yet handled.
            eventHandler.removeMessages(MSG_POLLING_RESTART);
            eventHandler.removeMessages(MSG_CHECK_POLLING);
            eventHandler.removeMessages(MSG_SET_USER_SCROLLING);

            eventHandler.sendEmptyMessage(MSG_SET_USER_SCROLLING);
            AnalyticsLogger.getInstance().logTouchScroll();
        }
        lastScrollState = scrollState;
    }

    public void setSmoothScroll(boolean smoothScroll) {
        this.smoothScroll = smoothScroll;
    }

    public void clearDisposables() {
        disposables.clear();
    }

    public void resetCelebLoaded() {
        celebLoaded = false;
    }

    public void setLoadMoreError() {
        adapter.setLoadMoreState(LoadMoreView.LoadMoreState.ERROR_WAITING);
        adapter.notifyDataSetChanged();
    }

    private void showRetryOrDeleteDialog(CommentModel model) {
        View retryDeleteView = LayoutInflater.from(context)
            .inflate(R.layout.inc_dialog_comment_retry_or_delete, null);
        View retry = retryDeleteView.findViewById(R.id.retry);
        View delete = retryDeleteView.findViewById(R.id.delete);

        VDialogBuilder builder = new VDialogBuilder(context);
        builder.setCustomView(retryDeleteView);

        Dialog dialog = builder.create();

        retry.setOnClickListener(view -> {
            resendComment(model);
            dialog.dismiss();
        });
        delete.setOnClickListener(view -> {
            storage.removeComment(model);
            refreshComments();
            dialog.dismiss();
        });
        dialog.setCancelable(true);
        dialog.show();
    }

    public void setShowMineOnly(boolean showMineOnly) {
        if (showMineOnly) {
            AnalyticsLogger.getInstance().logMineOnlyOn();
        } else {
            AnalyticsLogger.getInstance().logMineOnlyOff();
        }
        storage.setMineOnly(showMineOnly);
    }

    private void reportComment(CommentModel model) {
        VDialogBuilder builder = new VDialogBuilder(context);
        builder.setMessage(R.string.comment_report);
        builder.setPositiveButton2(R.string.report, (dialog, which) -> {
            addDisposable(commentApi.reportComment(videoId, model.commentNo)
                .subscribe(result -> {
                    showReportDone();
                    if (isChatView) {
                        GAClientManager.INSTANCE.sendEvent(
                            new Event("channel", "report_comment", null,
                                new CustomDimension.Builder()
                                    .channelSeq((long) channelSeq)
                                    .toList())
                        );
                    } else {
                        int video_seq = -1;
                        try {
                            // A videoId that is not numeric leaves video_seq at -1 in the
                            // analytics event instead of failing the report.
                            video_seq = Integer.parseInt(videoId);
                        } catch (Exception e) {
                        }
                        GAClientManager.INSTANCE.sendEvent(
                            new Event("video", "report_comment", null,
                                new CustomDimension.Builder()
                                    .channelSeq((long) channelSeq).videoSeq(
                                        (long) video_seq).toList())
                        );
                    }
                }, throwable -> {
                }));
            // Switching to REPORT_REFRESHING lets load-more run even though the user is not
            // scrolling, so the space left by the removed comments can be filled.
            scrollState = ScrollState.REPORT_REFRESHING;
            // Saves the current paging position before the reported user's comments are removed,
            // so loadMore can still page from it if the list ends up empty.
            storage.setCursorNo(storage.getPagingCommentNo());
            storage.removeCommentsByUser(model.writeUserSeq);
            refreshComments();
            dialog.dismiss();
        });
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());
        builder.setCancelable(true);
        builder.show();
    }

    private void loadMore(LoadMoreView loadingMoreView) {
        if (commentViewListener != null) {
            loadingMoreView.setState(LoadMoreView.LoadMoreState.REQUESTED);
            adapter.setLoadMoreState(LoadMoreView.LoadMoreState.REQUESTED);
            // After a report removed every comment, there is no paging number left, so paging
            // resumes from the cursor saved when the report was made.
            if (scrollState == ScrollState.REPORT_REFRESHING && storage.getAllComments().size() == 0) {
                commentViewListener.onLoadMore(storage.getCursorNo());
            } else {
                commentViewListener.onLoadMore(storage.getPagingCommentNo());
            }
        }
        hasPendingLoadMore = false;
    }

    private void showLoginExpiredDialog(CommentModel model) {
        VDialogBuilder builder = new VDialogBuilder(context);
        builder.setMessage(R.string.login_expired);
        builder.setPositiveButton2(R.string.ok, (dialog, which) -> {
            dialog.dismiss();
            LoginManager.startSnsLogin((Activity) context, result -> {
                if (result.isSuccess()) {
                    model.isSending = true;
                    model.isSentFailed = false;
                    model.notifyChanged();
                    storage.removeComment(model);
                    sendComment(channelSeq, videoId, model.getContents(), model.getSticker());
                } else {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        showLoginExpiredDialog(model);
                    });
                }
            });
        });
        builder.setNegativeButton(R.string.delete, (dialog, which) -> {
            storage.removeComment(model);
            refreshComments();
            dialog.dismiss();
        });
        builder.show();
    }

    public void setViewType(CommentViewType type) {
        if (adapter != null) {
            adapter.setViewType(type);
        }
    }

    public void setCelebUpdateListener(CelebCommentUpdateListener celebUpdateListener) {
        this.celebUpdateListener = celebUpdateListener;
    }

    private void postToMain(final Runnable runnable) {
        addDisposable(Observable.just(runnable)
            .observeOn(RxSchedulers.mainThreadScheduler())
            .filter(task -> listView != null)
            .subscribe(Runnable::run));
    }

    private void showDeleteDialog(CommentModel model) {
        VDialogBuilder builder = new VDialogBuilder(context);
        builder.setMessage(R.string.delete_desc);
        builder.setPositiveButton2(R.string.delete, (dialog, which) -> {
            addDisposable(commentApi.deleteComment(videoId, model.commentNo)
                .subscribe(result -> {
                    if (!result.isError()) {
                        // Message sequence is decreased only when the server confirms the delete.
                        // The local row is removed right away, whatever the outcome.
                        long messageSequence = storage.decreaseOffset();
                        if (commentViewListener != null) {
                            commentViewListener.onMessageSent(messageSequence);
                            commentViewListener.onMessageDeleted(model.commentNo);
                        }
                    }
                }, throwable -> {
                }));
            // Removed from storage before the request finishes, so the comment disappears at once.
            storage.removeComment(model);
            refreshComments();
            dialog.dismiss();
        });
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());
        builder.setCancelable(true);
        builder.show();
    }

    public void setCommentViewListener(CommentViewListener listener) {
        this.commentViewListener = listener;
    }

    public void applyResponse(CommentApiResponseModel response) {
        if (response == null || response.isError()) {
            return;
        }
        updateCommentResponse(response.result.commentList,
            response.result.pageModel.hasPrevious(),
            response.result.pageModel.totalRows);
    }

    public void setListPadding(int left, int top, int right, int bottom) {
        listView.setPadding(left, top, right, bottom);
    }

    public void setShowGotoBottom(boolean value) {
        showGotoBottom = value;
    }

    public void setChannelInfo(String videoId, int channelSeq, String title, boolean darkTheme,
        int celebSeq) {
        this.videoId = videoId;
        this.celebSeq = celebSeq;
        this.title = title;
        this.darkTheme = darkTheme;
        gotoBottomButton.setImageResource(
            darkTheme ? R.drawable.chat_down : R.drawable.chat_down_white);
        setDarkTheme(darkTheme);
        setChannelSeq(channelSeq);
    }

    public void setDarkTheme(boolean darkTheme) {
        if (adapter != null) {
            adapter.setChannelPlusTalk(darkTheme);
        }
    }

    private void resendComment(CommentModel model) {
        model.isSending = true;
        model.isSentFailed = false;
        model.notifyChanged();
        storage.removeComment(model);
        sendComment(channelSeq, videoId, model.getRawContents(), model.getSticker());
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void attachTo(ViewGroup viewParent, int footerMinHeight, CommentViewType type) {
        if (viewParent == null) {
            throw new NullPointerException("Parent view is null");
        }
        // A wrapper that is not currently attached anywhere is left unattached, and the footer and
        // view type are not updated either.
        ViewGroup oldParent = (ViewGroup) wrapperView.getParent();
        if (oldParent == null) {
            return;
        }
        oldParent.removeView(wrapperView);
        viewParent.addView(wrapperView);

        this.footerMinHeight = footerMinHeight;
        // While a notice is shown, the bottom spacing moves from the footer to padding under the
        // notice holder, so it is not applied twice.
        if (noticeHolder.getChildCount() > 0) {
            noticeHolder.setPadding(0, 0, 0, this.footerMinHeight);
            footerView.setMinimumHeight(0);
        } else {
            footerView.setMinimumHeight(this.footerMinHeight);
        }

        listView.setGradationOnTop(
            type == CommentViewType.PORTRATE || type == CommentViewType.LANDSCAPE);
        adapter.setViewType(type);
    }

    private void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public void updateCommentResponse(List<CommentModel> responseList, boolean hasMore, int totalRows) {
        final int addedCount = storage.addComments(initialUpdate, responseList, hasMore, totalRows);
        LOG.verbose("updateCommentResponse: updated=" + addedCount + ", initial=" + initialUpdate);
        if (initialUpdate) {
            initialUpdate = false;
            updating = true;
            adapter.setComments(storage.getAllComments(), storage.hasMoreComments());
            postToMain(() -> {
                updating = false;
                LOG.verbose("scrollToBottom: by initial update");
                scrollToBottomIfNeeded();
            });
        } else if (addedCount != 0) {
            // Spreads the new comments over the polling interval so they trickle in once per
            // second; e.g. 20 new comments with a 5000 ms interval gives 20 / 5 = 4 per tick. The
            // integer division makes an interval under 1000 ms divide by zero, and fewer added
            // comments than seconds in the interval gives 0.
            periodCount = (int) ((float) addedCount / (pollingManager.getInterval() / 1000));
            eventHandler.sendEmptyMessage(MSG_SHOW_PERIOD_COMMENT);
        }
    }

    public boolean isInitialDone() {
        return !initialUpdate;
    }

    public void prependComments(CommentResultModel resultModel) {
        if (storage.getAllComments() == null) {
            return;
        }
        updating = true;
        // One less than the current size, so prevSize is off by one row; below, position = newSize
        // - prevSize is the new row count plus 1. For example, 10 rows before and 15 after gives
        // 15 - 9 = 6.
        int prevSize = storage.getAllComments().size() - 1;
        float firstItemTop = 0;
        // Child 1 is taken as the first comment row, since child 0 is expected to be the load-more
        // row. Its top offset keeps the same comment in place after the older ones are added above
        // it.
        if (listView.getChildCount() > 1) {
            View firstView = listView.getChildAt(1);
            if (firstView != null) {
                firstItemTop = firstView.getY();
            }
        }
        storage.addCommentResult(resultModel);
        int position = storage.getAllComments().size() - prevSize;
        adapter.setComments(storage.getAllComments(), storage.hasMoreComments());
        adapter.setLoadMoreState(LoadMoreView.LoadMoreState.IDLE);
        // Restoring the scroll position is only done on API 21 and above; on older versions the
        // list stays where the adapter update leaves it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            listView.setSelectionFromTop(position, (int) firstItemTop);
        }
        listView.post(() -> updating = false);
    }

    public void replaceComments(List<CommentModel> comments, boolean hasMore) {
        if (storage.getAllComments() == null) {
            return;
        }
        updating = true;
        int prevSize = storage.getAllComments().size() - 1;
        float firstItemTop = 0;
        if (listView.getChildCount() > 1) {
            View firstView = listView.getChildAt(1);
            if (firstView != null) {
                firstItemTop = firstView.getY();
            }
        }
        storage.storeComments(comments);
        int position = storage.getAllComments().size() - prevSize;
        adapter.setComments(storage.getAllComments(), storage.hasMoreComments());
        // During a report refresh the view goes to the end of the replaced list instead of keeping
        // the old anchor.
        if (scrollState == ScrollState.REPORT_REFRESHING) {
            position = storage.getAllComments().size();
        }

        adapter.setLoadMoreState(LoadMoreView.LoadMoreState.IDLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            listView.setSelectionFromTop(position, (int) firstItemTop);
        }
        listView.post(() -> updating = false);
    }

    public void sendComment(int channelSeq, String videoSeq, String comment, Sticker sticker) {
        sendComment(channelSeq, videoSeq, comment, sticker, null);
    }

    public void sendComment(int channelSeq, String videoSeq, String comment, Sticker sticker, SendCommentListener listener) {
        // Membership is checked against this wrapper's channel, not the channelSeq argument. The
        // model is sent with this.channelSeq and this.videoId as well.
        final boolean isMember = LoginManager.isInAnyChannel(this.channelSeq);
        CommentModel model = new CommentModel(comment, sticker, LoginManager.getUserSeq());
        model.isSending = true;
        model.notifyChanged();
        if (isMember) {
            model.setChannelSeq(this.channelSeq);
        }
        // The comment is shown right away in a sending state. Each result path below either
        // removes it or marks it sent, sent-failed, or failed.
        storage.appendComment(model);
        refreshComments();

        // Channel comment info is fetched once and cached; it supplies the write level and the
        // prohibited-comment check used when sending.
        if (channelCommentInfo == null) {
            disposables.add(commentApi.getChannelCommentInfo(this.channelSeq).subscribe(channelCommentInfo -> {
                this.channelCommentInfo = channelCommentInfo;
                sendWithChannelInfo(model, isMember, this.channelSeq, this.videoId, listener);
            }, throwable -> {
                if (NetworkUtil.isNetworkAvailable()) {
                    LogManager.error(TAG, "requestChannelCommentInfo failed " + throwable);
                }
                model.isSending = false;
                model.isSentFailed = true;
                model.notifyChanged();
                refreshComments();
                if (listener != null) {
                    listener.onResult(ModelResult.E_FAIL, null);
                }
            }));
        } else {
            sendWithChannelInfo(model, isMember, this.channelSeq, this.videoId, listener);
        }
    }

    @SuppressLint("CheckResult")
    private void sendWithChannelInfo(CommentModel model, boolean isMember, int channelSeq, String videoId, SendCommentListener listener) {
        // When chat is blocked, the level and channel-plus mark are skipped and the comment goes
        // straight to the send request.
        if (commentViewListener != null && commentViewListener.isChatBlocked()) {
            sendCommentRequest(isChatView, isMember, channelSeq, videoId, model, listener);
        } else {
            model.setLevel(ChannelCommentInfoKt.getCommentWriteLevel(channelCommentInfo));

            // The channel-plus mark is looked up once per wrapper and reused for later sends.
            if (channelPlusComment != null) {
                model.setChannelPlusComment(channelPlusComment);
                sendCommentRequest(isChatView, isMember, channelSeq, videoId, model, listener);
            } else {
                ChannelManager.from(context).getCommentNeedChpsMark(
                        this.channelSeq,
                        ChannelCommentInfoKt.getRelatedChannelPlusList(channelCommentInfo)
                ).observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(channelPlusComment -> {
                            this.channelPlusComment = channelPlusComment;
                            model.setChannelPlusComment(channelPlusComment);
                            sendCommentRequest(isChatView, isMember, channelSeq, videoId, model, listener);
                        }, e -> {
                            model.isSending = false;
                            model.isSentFailed = true;
                            model.notifyChanged();
                            refreshComments();
                            if (listener != null) {
                                listener.onResult(ModelResult.E_FAIL, null);
                            }
                        });
            }
        }
    }

    private void sendCommentRequest(boolean isChatView, boolean isMember, int channelSeq, String videoId, CommentModel model, SendCommentListener listener) {
        // Rejected locally before any network call; the sending row is removed, not marked failed.
        if (ChannelCommentInfoKt.isProhibitedComment(channelCommentInfo, model)) {
            Toast.makeText(context, R.string.comment_block_toast, Toast.LENGTH_SHORT).show();
            storage.removeComment(model);
            refreshComments();
            if (listener != null) {
                listener.onResult(ModelResult.E_FAIL, null);
            }
            return;
        }
        addDisposable(commentApi.createComment(isChatView, isMember, channelSeq, videoId, model).subscribe(response -> {
            if (!response.isError()) {

                CommentUtil.applySendResultToCommentModel(true, model, response.result.comment);
                storage.updateComment(model, isMember);

                long messageSequence = storage.increaseOffset();
                if (commentViewListener != null) {
                    commentViewListener.onMessageSent(messageSequence);
                }

                refreshComments();
                if (isChatView && isMember) {
                    requestCelebPush();
                }
                if (listener != null) {
                    listener.onResult(ModelResult.S_OK, model);
                }
                return;
            }

            CommentBaseApiResponseModel.CommentCode commentCode = response.getCommentCode();
            model.errorCode = commentCode;

            if (commentCode != null) {
                // Blocked users lose the pending row entirely. Limit errors keep it as failed so
                // it can be resent by long-pressing it.
                if (commentCode.equals(CommentBaseApiResponseModel.CommentCode.BLOCKED_USER)
                    || commentCode.equals(CommentBaseApiResponseModel.CommentCode.BLOCKED_USER_AUTO)
                    || commentCode.equals(CommentBaseApiResponseModel.CommentCode.BLOCKED_USER_FOREVER)) {
                    if (commentViewListener != null) {
                        commentViewListener.onBlockedUser();
                    }
                    storage.removeComment(model);
                    refreshComments();
                } else if (commentCode.equals(CommentBaseApiResponseModel.CommentCode.LIMIT_COUNT)
                        || commentCode.equals(CommentBaseApiResponseModel.CommentCode.LIMIT_COUNT_NEW)
                        || commentCode.equals(CommentBaseApiResponseModel.CommentCode.PROHIBIT_SCRIBBLES)) {
                    if (commentViewListener != null) {
                        commentViewListener.onLimitExceeded();
                    }
                    model.isSending = false;
                    model.isSentFailed = true;
                    model.notifyChanged();
                    refreshComments();
                } else if (commentCode.equals(CommentBaseApiResponseModel.CommentCode.USED_PROHIBIT_WORDS)) {
                    Toast.makeText(context, R.string.comment_block_toast, Toast.LENGTH_SHORT).show();
                    storage.removeComment(model);
                    refreshComments();
                } else {
                    model.isSending = false;
                    model.isSentFailed = true;
                    model.notifyChanged();
                    refreshComments();

                    LogManager.error(TAG, "write comment fail - commentCode:" + commentCode
                            + " message:" + response.getMessage() + " idp:" + LoginManager.getNeoIdProvider());
                }
            } else {
                model.isSending = false;
                model.isSentFailed = true;
                model.notifyChanged();
                refreshComments();

                LogManager.error(TAG, "write comment fail - commentCode:null"
                        + " modelCode:" + response.getCode()
                        + " message:" + response.getMessage());
            }

            if (listener != null) {
                listener.onResult(ModelResult.E_FAIL, null);
            }
        }, throwable -> {
            DebugToast.show(listView.getContext(), "requestSendComment() - Result: null", Toast.LENGTH_LONG);
            // On a network error the model is updated with a failed result and the row is
            // refreshed; nothing is removed from storage.
            CommentUtil.applySendResultToCommentModel(false, model, null);
            refreshComments();
            LogManager.error(TAG, "write comment fail - model is null");
            if (listener != null) {
                listener.onResult(ModelResult.E_FAIL, null);
            }
        }));
    }

    public void setChannelSeq(int channelSeq) {
        this.channelSeq = channelSeq;
        adapter.setCelebMask(channelSeq);
    }

    public boolean hasComments() {
        return adapter.getCommentCount() > 0;
    }

    public void setNotice(NoticeLegacy notice) {
        if (notice == null) {
            removeNotice();
            return;
        }

        if (noticeView != null) {
            // An existing notice is swapped in place only when the key differs, so re-sending the
            // same notice causes no change callback.
            if (!noticeView.getNoticeModel().key.equals(notice.key)) {
                noticeView.setNoticeModel(notice);
                if (commentViewListener != null) {
                    commentViewListener.onNoticeChanged();
                }
            }
            return;
        }

        noticeView = new VNoticeView(context, R.layout.view_watch_notice,
                context.getResources().getDimensionPixelSize(R.dimen.view_watch_notice_maxheight));
        noticeView.setNoticeModel(notice);
        noticeView.setCloseBtnListener(view -> {
            if (commentViewListener != null) {
                commentViewListener.onNoticeClosed();
            }
            removeNotice();
        });
        noticeHolder.addView(noticeView);
        noticeHolder.setVisibility(View.VISIBLE);
        footerView.setMinimumHeight(0);
        noticeHolder.setPadding(0, 0, 0, footerMinHeight);
        if (commentViewListener != null) {
            commentViewListener.onNoticeChanged();
        }
    }

    public void requestScrollToBottom(boolean afterResize) {
        if (LOG.isEnabled()) {
            // Caller lookup runs only when logging is on, because walking the stack costs time.
            String from = Logger.callerTag(4);
            LOG.info("requestScrollToBottom: afterResize=" + afterResize + ", from=" + from);
        }
        if (afterResize) {
            scrollToBottomAfterResize = true;
        }
        LOG.verbose("scrollToBottom: by request");
        scrollToBottomIfNeeded();
    }
}
