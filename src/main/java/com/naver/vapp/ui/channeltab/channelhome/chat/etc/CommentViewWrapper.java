package com.naver.vapp.ui.channeltab.channelhome.chat.etc;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.base.debug.DebugToast;
import com.naver.vapp.base.widget.StickerImageView;
import com.naver.vapp.base.widget.VNoticeView;
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder;
import com.naver.vapp.model.comment.ChannelCommentInfo;
import com.naver.vapp.model.comment.CommentModel;
import com.naver.vapp.model.comment.CommentPageModelKt;
import com.naver.vapp.model.comment.CommentResultModel;
import com.naver.vapp.model.comment.CommentType;
import com.naver.vapp.model.common.NoticeModel;
import com.naver.vapp.model.store.main.StickerModel;
import com.naver.vapp.shared.api.VApi;
import com.naver.vapp.shared.api.wrapper.CommentApi;
import com.naver.vapp.shared.extension.ChannelCommentInfoExKt;
import com.naver.vapp.shared.extension.CommentModelEx;
import com.naver.vapp.shared.extension.CommentModelExKt;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.manager.LoginManager;
import com.naver.vapp.shared.rx.RxSchedulers;
import com.naver.vapp.shared.util.AnimationUtils;
import com.naver.vapp.shared.util.CommentUtil;
import com.naver.vapp.shared.util.Logger;
import com.naver.vapp.shared.util.NetworkUtil;
import com.naver.vapp.ui.comment.mycomment.CommentViewType;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Objects;

import net.ellerton.japng.android.api.ApngDrawable;

public class CommentViewWrapper implements AbsListView.OnScrollListener {

    private static final Logger LOGGER = Logger.forTag("CommentViewWrapper");
    private static final String TAG = "CommentViewWrapper";

    private static final int MSG_CHECK_POLLING = 0;
    private static final int MSG_SHOW_PERIOD_COMMENT = 1;
    private static final int MSG_SET_USER_SCROLLING = 2;
    private static final int MSG_POLLING_RESTART = 3;

    private int pollingCount = 1;

    public enum ScrollState {
        POLLING, USER_SCROLLING, REPORT_REFRESHING
    }

    public interface SendCommentListener {
        void onSendResult(boolean success, CommentModel model);
    }

    public interface CommentViewListener {
        void onBlankSpaceClick();
        void onCommentCountChanged(long count);
        void onCommentItemClick(CommentItemView itemView, CommentModel model);
        void onLoadPrevious(long commentNo);
        void onStickerSelected(StickerModel model);
        void onNoticeCloseClick();
        boolean isBusy();
        void onCommentRemoved(long commentNo);
        void onNoticeShown();
        void onCommentBlocked();
        void onCommentWriteLimited();
    }

    private CommentViewListener viewListener;

    private boolean initialLoad = true;

    private int channelSeq = 0;
    private View rootView;
    private ImageView scrollToBottomButton;
    private FadingEdgeLayout fadingEdgeLayout;
    private CommentListView listView;
    private View footerView;
    private CommentListAdapter adapter;
    private CommentDataStorage dataStorage;
    private LinearLayout noticeContainer;
    private VNoticeView noticeView;
    private int bottomMargin;
    private Context context;
    private CommentApi commentApi;
    private CompositeDisposable disposables;
    private Object pushRequestToken;
    private boolean pushNotificationSent = false;
    private String chatObjectId;
    private boolean isFanship;

    private ChannelCommentInfo channelCommentInfo;

    private boolean scrollButtonEnabled = false;
    private boolean scrollToBottomAfterResize = false;
    private boolean ignoreScroll = false;
    private boolean loadMorePending;
    private ScrollState scrollState = ScrollState.POLLING;
    private int lastScrollState = SCROLL_STATE_IDLE;
    private PollingIntervalManager pollingIntervalManager;
    private CelebCommentUpdateListener celebUpdateListener;

    public interface CelebCommentUpdateListener {
        void onCelebCommentUpdated();
    }

    private final Handler pollingHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CHECK_POLLING:
                    log("MSG_CHECK_POLLING: lastVisiblePosition=" + listView.getLastVisiblePosition() + ", viewCount=" + listView.getCount());
                    // Treats the list as at the bottom when the last visible row, plus the footer,
                    // reaches the final index. Only then does polling resume and any held-back
                    // comments get flushed.
                    if (listView.getLastVisiblePosition() + listView.getFooterViewsCount() >= listView.getCount() - 1) {
                        scrollState = ScrollState.POLLING;
                        LOGGER.info("ScrollState=POLLING from MSG_CHECK_POLLING");
                        if (dataStorage.hasPendingComments()) {
                            updateAdapterAndScroll();
                        }
                    }
                    break;

                case MSG_SHOW_PERIOD_COMMENT:
                    log("MSG_SHOW_PERIOD_COMMENT: ScrollState=" + scrollState);
                    ignoreScroll = true;
                    // Reveals up to pollingCount pending comments per tick and reschedules itself
                    // every second while any were shown. When nothing is left, the loop stops and
                    // ignoreScroll is cleared at once.
                    if (dataStorage.flushPendingComments(pollingCount, scrollState == ScrollState.USER_SCROLLING)) {
                        adapter.updateComments(dataStorage.getAllComments(), dataStorage.isHasPrevious());
                        if (scrollState == ScrollState.POLLING) {
                            runWhenListReady(() ->
                                    scrollToLatestPosition(true)
                            );
                        }

                        // ignoreScroll is cleared only after the list has laid out the new rows,
                        // so scroll callbacks caused by setComments are not taken for user
                        // scrolling.
                        listView.post(() ->
                                ignoreScroll = false
                        );
                        pollingHandler.sendEmptyMessageDelayed(MSG_SHOW_PERIOD_COMMENT, 1000);
                    } else {
                        ignoreScroll = false;
                    }
                    break;

                case MSG_SET_USER_SCROLLING:
                    log("MSG_SET_USER_SCROLLING: ScrollState=" + scrollState);
                    scrollState = ScrollState.USER_SCROLLING;
                    LOGGER.warn("ScrollState=USER_SCROLLING");
                    // Each new user scroll restarts the countdown, so only the last scroll of a
                    // burst schedules a restart.
                    pollingHandler.removeMessages(MSG_POLLING_RESTART);
                    // After a touch scroll, polling restarts by itself after the configured delay
                    // (10000 ms by default), which jumps back to the latest comment.
                    pollingHandler.sendEmptyMessageDelayed(MSG_POLLING_RESTART, GpopValue.optional_network_polling_restartscroll.getInt(VApplication.getAppContext(), 10000));
                    break;

                case MSG_POLLING_RESTART:
                    log("MSG_POLLING_RESTART: ScrollState=" + scrollState);
                    scrollToLatestPosition(true);
                    scrollState = ScrollState.POLLING;
                    LOGGER.warn("ScrollState=POLLING");
                    break;
            }
        }
    };

    private static void log(String message) {
        LOGGER.debug(message);
    }

    private boolean isListReady(Runnable __) {
        return listView != null;
    }

    public CommentViewWrapper(final Context context, final ViewGroup parentView, final PollingIntervalManager pollingIntervalManager) {
        commentApi = CommentApi.from(context);
        disposables = new CompositeDisposable();

        this.context = context;
        this.pollingIntervalManager = pollingIntervalManager;
        LayoutInflater inflater = LayoutInflater.from(context);
        rootView = inflater.inflate(R.layout.te, parentView, false);
        scrollToBottomButton = (ImageView) rootView.findViewById(R.id.Vd);
        scrollToBottomButton.setOnClickListener(this::onScrollButtonClick);

        fadingEdgeLayout = rootView.findViewById(R.id.xl);

        listView = (CommentListView) rootView.findViewById(R.id.Wd);
        listView.setDrawingCacheEnabled(false);
        listView.setOnScrollListener(this);
        listView.addOnLayoutChangeListener(this::onLayoutChanged);
        footerView = new View(this.context);
        listView.addFooterView(footerView, null, false);
        adapter = new CommentListAdapter(clickListener);
        listView.setAdapter(adapter);

        dataStorage = new CommentDataStorage();

        adapter.setLoadMoreListener(this::handleLoadMore);

        noticeContainer = (LinearLayout) rootView.findViewById(R.id.Xd);

        parentView.addView(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        bottomMargin = this.context.getResources().getDimensionPixelSize(R.dimen.ob);
        footerView.setMinimumHeight(bottomMargin);

        listView.setBlankSpaceClickListener(this::notifyBlankSpaceClick);
    }

    private void handleLoadMore(final LoadMoreView moreView) {
        // Loading older comments is allowed only while the user is really scrolling (not during
        // programmatic scrolls flagged by ignoreScroll) or while refilling after a report.
        if (scrollState == ScrollState.USER_SCROLLING && !ignoreScroll || scrollState == ScrollState.REPORT_REFRESHING) {
            if (listView.getFirstVisiblePosition() == 0) {
                requestLoadMore(moreView);
            } else {
                // When the load-more row is bound but is not the first visible row, the request is
                // deferred; onScroll fires it once the row reaches position 0.
                loadMorePending = true;
            }
        }
    }

    private void requestLoadMore(final LoadMoreView moreView) {
        if (viewListener != null) {
            moreView.setState(LoadMoreView.LoadMoreState.REQUESTED);
            adapter.setLoadMoreState(LoadMoreView.LoadMoreState.REQUESTED);

            // After a report removes comments, the list can be empty, so paging starts from the
            // first comment number saved when the report was made.
            if (scrollState == ScrollState.REPORT_REFRESHING && dataStorage.getAllComments().size() == 0) {
                viewListener.onLoadPrevious(dataStorage.getFirstCommentNo());
            } else {
                viewListener.onLoadPrevious(dataStorage.findFirstPagingCommentNo());
            }
        }
        // Cleared even when no listener is set, so a deferred request is never retried endlessly
        // from onScroll.
        loadMorePending = false;
    }

    private void notifyBlankSpaceClick() {
        if (viewListener != null) {
            viewListener.onBlankSpaceClick();
        }
    }

    private final CommentListAdapter.OnCommentClickListener2 clickListener = new CommentListAdapter.OnCommentClickListener2() {
        @Override
        public void onCommentSelected(CommentModel model) {
            if (CommentModelExKt.isMine(model)) {
                retrySendComment(model);
            }
        }

        @Override
        public void onTranslateClick(CommentItemView itemView, CommentModel model) {
            if (viewListener != null) {
                viewListener.onCommentItemClick(itemView, model);
            }
        }

        @Override
        public void onStickerClick(StickerImageView imageView, StickerModel model) {
            if (viewListener != null && viewListener.isBusy()) {
                return;
            }

            Drawable drawable = imageView.getDrawable();
            if (drawable != null && drawable instanceof ApngDrawable) {
                ApngDrawable apngDrawable = (ApngDrawable) drawable;
                // A sticker animation that is not running is restarted in place, and the tap is
                // consumed without selecting the sticker.
                if (!apngDrawable.isRunning()) {
                    apngDrawable.stop();
                    apngDrawable.start();
                    return;
                }
            }

            if (viewListener != null) {
                viewListener.onStickerSelected(model);
            }
        }

        @Override
        public void onCommentClick(CommentModel model) {
            if (CommentModelExKt.isMine(model)) {
                // Own comments can be deleted when their send failed or when no send is in flight.
                // A comment still sending gets no dialog.
                if (model.isSentFailed()) {
                    showDeleteDialog(model);
                } else if (!model.isSending()) {
                    showDeleteDialog(model);
                }
            } else {
                if (viewListener != null && viewListener.isBusy()) {
                    return;
                }

                if (model.getManager() || CommentType.stk == model.getCommentType()) {
                    return;
                }

                showReportDialog(model);
            }
        }
    };

    private void retrySendComment(final CommentModel model) {
        model.setIsSending(true);
        model.setIsSentFailed(false);
        model.notifyChanged();
        // The failed entry is dropped, and postComment adds a fresh model with the same content.
        // The listener is null, so no caller is told about the result of a retry.
        dataStorage.removeComment(model);
        postComment(model.getRawContents(), model.getSticker(), null);
    }

    private void showDeleteDialog(final CommentModel model) {
        VDialogBuilder builder = new VDialogBuilder(context);
        builder.setMessageRes(com.naver.vapp.R.string.pe);
        builder.setPositiveButton(com.naver.vapp.R.string.ke, (dialog, which) -> onDeleteConfirmed(model, dialog, which));
        builder.setNegativeButton(com.naver.vapp.R.string.W6, (dialog, which) -> dialog.dismiss());
        builder.setCancelable(true);
        builder.show();
    }

    private void onDeleteConfirmed(final CommentModel model, DialogInterface dialog, int __) {
        addDisposable(commentApi.delete(chatObjectId, model.getCommentNo())
                .subscribe(
                        commentResponse -> onCommentDeleted(model, commentResponse),
                        throwable -> {}
                )
        );
        // The local removal happens at once without waiting for the server. On a server error the
        // comment stays removed locally, but the count is left unchanged.
        dataStorage.removeComment(model);
        updateAdapterAndScroll();
        dialog.dismiss();
    }

    private void showReportDialog(final CommentModel model) {
        VDialogBuilder builder = new VDialogBuilder(context);
        builder.setMessageRes(com.naver.vapp.R.string.Ac);
        builder.setPositiveButton(com.naver.vapp.R.string.mI, (dialog, which) -> onReportConfirmed(model, dialog, which));
        builder.setNegativeButton(com.naver.vapp.R.string.W6, (dialog, which) -> dialog.dismiss());
        builder.setCancelable(true);
        builder.show();
    }

    private void onReportConfirmed(final CommentModel model, DialogInterface dialog, int __) {
        addDisposable(commentApi.report(chatObjectId, model.getCommentNo())
                .subscribe(
                        commentResponse -> onCommentReported(commentResponse),
                        throwable -> {}
                ));
        // Entering REPORT_REFRESHING lets handleLoadMore page in older comments to refill the gap
        // left by removing all of that user's comments.
        scrollState = ScrollState.REPORT_REFRESHING;
        // Must be read before removeCommentsByUser, which may remove the first comment.
        dataStorage.setFirstCommentNo(dataStorage.findFirstPagingCommentNo());
        dataStorage.removeCommentsByUser(model.getWriteUserSeq());
        updateAdapterAndScroll();
        dialog.dismiss();
    }

    private void showCommentOptionsDialog(final CommentModel model) {
        LayoutInflater inflater = LayoutInflater.from(context);
        @SuppressLint("InflateParams")
        View dialogView = inflater.inflate(R.layout.T4, null);
        View resend = dialogView.findViewById(R.id.mK);
        View delete = dialogView.findViewById(R.id.jg);

        VDialogBuilder builder = new VDialogBuilder(context);
        builder.setCustomView(dialogView);
        final Dialog dialog = builder.create();

        resend.setOnClickListener(v -> onResendOptionClick(model, dialog, v));
        delete.setOnClickListener(v -> onDeleteOptionClick(model, dialog, v));

        dialog.setCancelable(true);
        dialog.show();
    }

    private void onResendOptionClick(final CommentModel model, final Dialog dialog, View __) {
        retrySendComment(model);
        dialog.dismiss();
    }

    private void onDeleteOptionClick(final CommentModel model, final Dialog dialog, View __) {
        dataStorage.removeComment(model);
        updateAdapterAndScroll();
        dialog.dismiss();
    }

    private void scrollToBottomInstant() {
        scrollToLatestPosition(false);
    }

    private void runWhenListReady(Runnable runnable) {
        // Defers the runnable to a later main-thread pass, so it runs after the pending adapter
        // update. It is dropped when listView is null or disposeAll has run first.
        addDisposable(Observable.just(runnable)
                .observeOn(RxSchedulers.mainThread())
                .filter(this::isListReady)
                .subscribe(Runnable::run));
    }

    private void onCommentDeleted(final CommentModel model, VApi.CommentResponse commentResponse) throws Exception {
        if (commentResponse.isError()) {
            return;
        }

        long remainComments = dataStorage.decrementTotalCount();
        if (viewListener != null) {
            viewListener.onCommentCountChanged(remainComments);
            viewListener.onCommentRemoved(model.getCommentNo());
        }
    }

    private void onCommentReported(VApi.CommentResponse commentResponse) throws Exception {
        showReportDoneDialog();
    }

    private void showReportDoneDialog() {
        VDialogBuilder builder = new VDialogBuilder(context);
        builder.setMessageRes(com.naver.vapp.R.string.wI);
        builder.setPositiveButton(com.naver.vapp.R.string.dB, (dialog, __) -> dialog.dismiss());
        builder.setCancelable(true);
        builder.show();
    }

    public void postComment(String commentString, StickerModel sticker, final SendCommentListener listener) {
        // Celeb status here comes from the cached channel info. On the first post it is still
        // null, so the new model is created as non-celeb.
        boolean isFanship = channelCommentInfo != null && ChannelCommentInfoExKt.isCeleb(channelCommentInfo);
        final CommentModel commentModel = CommentModelEx.create(commentString, sticker, LoginManager.getUserSeq(), isFanship);

        commentModel.setIsSending(true);
        commentModel.notifyChanged();
        // The comment is shown at once in a sending state, before the server call.
        dataStorage.appendComment(commentModel);
        updateAdapterAndScroll();

        // Channel comment info is fetched lazily on the first post and then cached. A failure
        // marks the comment as failed and leaves the cache null, so the next post retries the
        // fetch.
        if (channelCommentInfo == null) {
            addDisposable(commentApi.channelCommentInfo(channelSeq)
                    .subscribe(
                            info -> onChannelCommentInfoLoaded(commentModel, listener, info),
                            e -> onChannelCommentInfoError(commentModel, listener, e)
                    ));
        } else {
            sendCommentRequest(commentModel, channelSeq, chatObjectId, listener);
        }
    }

    private void onChannelCommentInfoLoaded(final CommentModel model, final SendCommentListener listener, ChannelCommentInfo info) throws Exception {
        channelCommentInfo = info;
        sendCommentRequest(model, channelSeq, chatObjectId, listener);
    }

    private void onChannelCommentInfoError(final CommentModel model, final SendCommentListener listener, Throwable e) throws Exception {
        if (NetworkUtil.getInstance().isNetworkAvailable()) {
            LogManager.d(TAG, "requestChannelCommentInfo failed " + e);
        }

        model.setIsSending(false);
        model.setIsSentFailed(true);
        model.notifyChanged();
        updateAdapterAndScroll();

        if (listener != null) {
            listener.onSendResult(false, null);
        }
    }

    @SuppressLint("CheckResult")
    private void sendCommentRequest(final CommentModel model, int channelSeq, String chatObjectId, final SendCommentListener listener) {
        model.updateUserInfo(channelCommentInfo);
        // This reads the isFanship field set by setChannelInfo, not the local variable of the same
        // name in postComment.
        if (isFanship) {
            model.removeBadge();
        }

        sendComment(ChannelCommentInfoExKt.isCeleb(channelCommentInfo), channelSeq, chatObjectId, model, listener);
    }

    private void sendComment(final boolean isCeleb, int channelSeq, final String chatObjectId, final CommentModel model, final SendCommentListener listener) {
        // Write-blocked comments never reach the server: they are removed from the list, and the
        // caller gets a failure.
        if (ChannelCommentInfoExKt.isProhibitedComment(channelCommentInfo, model)) {
            Toast.makeText(context, R.string.xc, Toast.LENGTH_SHORT).show();
            dataStorage.removeComment(model);
            updateAdapterAndScroll();
            if (listener != null) {
                listener.onSendResult(false, null);
            }
            return;
        }

        addDisposable(commentApi.create(true, channelSeq, chatObjectId, model, channelCommentInfo.getProfileId())
                .subscribe(
                        commentResponse -> onCommentSent(model, isCeleb, listener, commentResponse),
                        throwable -> onSendCommentError(model, listener, throwable)
                ));
    }

    private void onCommentSent(final CommentModel model, final boolean isCeleb, final SendCommentListener listener, VApi.CommentResponse commentResponse) throws Exception {
        if (!commentResponse.isError()) {
            CommentModel serverModel = ((CommentResultModel) commentResponse.result).getComment();
            CommentUtil.updateModelAfterSend(true, model, serverModel);
            // Must follow applySendResult, so that the storage sees the server-assigned fields.
            dataStorage.updateComment(model, isCeleb);

            long commentCount = dataStorage.incrementTotalCount();
            if (viewListener != null) {
                viewListener.onCommentCountChanged(commentCount);
            }
            updateAdapterAndScroll();

            if (isCeleb) {
                // At most one push per session: pushNotificationSent blocks further pushes until
                // resetPushNotificationState is called.
                requestPushNotification(model);
            }

            if (listener != null) {
                listener.onSendResult(true, model);
            }
        } else {
            int code = commentResponse.code;
            model.setErrorCode(code);
            // Write-limit codes keep the comment as failed, so the user can retry it. Blocked
            // codes and 5020 remove it entirely.
            switch (code) {
                case 5029:
                case 5009:
                case 5010:
                    if (viewListener != null) {
                        viewListener.onCommentWriteLimited();
                    }
                    model.setIsSending(false);
                    model.setIsSentFailed(true);
                    model.notifyChanged();
                    updateAdapterAndScroll();
                    break;

                case 3006:
                case 3003:
                case 3004:
                    if (viewListener != null) {
                        viewListener.onCommentBlocked();
                    }
                    dataStorage.removeComment(model);
                    updateAdapterAndScroll();
                    break;

                case 5020:
                    Toast.makeText(context, R.string.xc, Toast.LENGTH_SHORT).show();
                    dataStorage.removeComment(model);
                    updateAdapterAndScroll();
                    break;

                default:
                    model.setIsSending(false);
                    model.setIsSentFailed(true);
                    model.notifyChanged();
                    updateAdapterAndScroll();
                    LogManager.d(TAG, "write comment fail - commentCode:" + code + " message:" + commentResponse.message +
                            " idp:" + LoginManager.getIdProvider());
                    break;
            }

            if (listener != null) {
                listener.onSendResult(false, null);
            }
        }
    }

    private void onSendCommentError(final CommentModel model, final SendCommentListener listener, Throwable __) throws Exception {
        // Transport errors, as opposed to error responses, mark the comment as failed through
        // applySendResult.
        DebugToast.show(listView.getContext(), "requestSendComment() - Result: null");
        CommentUtil.updateModelAfterSend(false, model, null);
        updateAdapterAndScroll();
        LogManager.d(TAG, "write comment fail - model is null");

        if (listener != null) {
            listener.onSendResult(false, null);
        }
    }

    public void resetPushNotificationState() {
        pushNotificationSent = false;
    }

    private void onPushNotificationSent() throws Exception {
        pushRequestToken = null;
        pushNotificationSent = true;
    }

    private void onPushNotificationError(Throwable e) throws Exception {
        pushRequestToken = null;
        LogManager.d(TAG, "requestChannelPushByCeleb error:" + e);
    }

    public void requestScrollToBottom(boolean scrollOnResize) {
        if (LOGGER.isEnabled()) {
            log("requestScrollToBottom: afterResize=" + scrollOnResize + ", from=" + Logger.getCallerInfo(4));
        }

        if (scrollOnResize) {
            scrollToBottomAfterResize = true;
        }
        LOGGER.info("scrollToBottom: by request");

        // Delayed so the scroll happens after pending layout changes, such as the keyboard
        // resizing the list.
        listView.postDelayed(this::scrollToLatestNow, 200);
    }

    private void addDisposable(Disposable d) {
        disposables.add(d);
    }

    private void scrollToBottomAfterInitial() {
        ignoreScroll = false;
        LOGGER.info("scrollToBottom: by initial update");
        scrollToLatestPosition(true);
    }

    private void clearIgnoreScrollAfterLoad() {
        ignoreScroll = false;
    }

    private void clearIgnoreScrollAfterAdd() {
        ignoreScroll = false;
    }

    private void scrollToLatestPosition(boolean fromPolling) {
        // Nothing to scroll to while the adapter is empty. The last index excludes the footer,
        // because the adapter count does not include it.
        if (listView == null || adapter.isEmpty()) {
            return;
        }

        int position = adapter.getCount() - 1;
        LOGGER.info("smoothScrollToBottom: position=" + position);

        // Smooth scrolling is used for polling and button taps; every other path jumps instantly.
        if (fromPolling) {
            listView.smoothScrollToPosition(position);
        } else {
            listView.setSelection(position);
        }
    }

    private void onLayoutChanged(View v, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Reacts only to height changes. The one-shot flag set by requestScrollToBottom(true) is
        // consumed on the first resize.
        if (oldBottom - oldTop != bottom - top) {
            if (scrollToBottomAfterResize) {
                scrollToBottomAfterResize = false;
                LOGGER.info("scrollToBottom: by view resized");
                runWhenListReady(this::scrollToBottomInstant);
            }
        }
    }

    private void removeNotice() {
        if (noticeView != null) {
            noticeContainer.removeView(noticeView);
            noticeContainer.setVisibility(View.GONE);
            // Without a notice, the footer supplies the bottom margin. With a notice, the notice
            // container's padding does instead (see setNotice).
            footerView.setMinimumHeight(bottomMargin);
            noticeView = null;
        }
    }

    private void updateAdapterAndScroll() {
        adapter.updateComments(dataStorage.getAllComments(), dataStorage.isHasPrevious());
        scrollToLatestPosition(false);
    }

    public void setCelebCommentUpdateListener(CelebCommentUpdateListener listener) {
        celebUpdateListener = listener;
    }

    private void notifyCelebUpdate() {
        if (celebUpdateListener != null) {
            celebUpdateListener.onCelebCommentUpdated();
        }
    }

    private void requestPushNotification(CommentModel comment) {
        // The empty-string token marks a request in flight, so a second celeb comment sent before
        // the response cannot trigger a duplicate push.
        if (!pushNotificationSent && pushRequestToken == null) {
            pushRequestToken = "";
            addDisposable(commentApi.requestPushNotification(chatObjectId, comment.get_contents())
                    .subscribe(
                            this::onPushNotificationSent,
                            this::onPushNotificationError
                    ));
        }
    }

    public void setCelebMode(boolean celebMode) {
        dataStorage.setCelebMode(celebMode);
    }

    public void setChannelPlusTalk(boolean isPlusTalk) {
        if (adapter != null) {
            adapter.setChannelPlusTalk(isPlusTalk);
        }
    }

    public void setChannelSeq(int channelSeq) {
        this.channelSeq = channelSeq;
        adapter.setChannelSeq(channelSeq);
    }

    public void setScrollButtonEnabled(boolean enabled) {
        scrollButtonEnabled = enabled;
    }

    public void showLoadError() {
        adapter.setLoadMoreState(LoadMoreView.LoadMoreState.ERROR_WAITING);
        adapter.notifyDataSetChanged();
    }

    public void setNotice(NoticeModel noticeModel) {
        if (noticeModel == null) {
            removeNotice();
            return;
        }

        if (noticeView != null) {
            // An already shown notice is replaced only when its seq is nonzero and differs from
            // the new one. Otherwise the call does nothing, and onNoticeShown is not fired again.
            if (noticeView.getNoticeModel().getSeq() != 0 && noticeView.getNoticeModel().getSeq() != noticeModel.getSeq()) {
                noticeView.setNoticeModel(noticeModel);
                if (viewListener != null) {
                    viewListener.onNoticeShown();
                }
            }
            return;
        }

        noticeView = new VNoticeView(context, R.layout.Pi, context.getResources().getDimensionPixelSize(R.dimen.mb));
        noticeView.setNoticeModel(noticeModel);
        noticeView.setCloseBtnListener(this::onNoticeClosed);
        noticeContainer.addView(noticeView);
        noticeContainer.setVisibility(View.VISIBLE);
        // The bottom margin moves from the footer to the notice container, so it is not applied
        // twice.
        footerView.setMinimumHeight(0);
        noticeContainer.setPadding(0, 0, 0, bottomMargin);
        if (viewListener != null) {
            viewListener.onNoticeShown();
        }
    }

    private void onNoticeClosed(View __) {
        if (viewListener != null) {
            viewListener.onNoticeCloseClick();
        }
        removeNotice();
    }

    public void setCommentViewListener(CommentViewListener viewListener) {
        this.viewListener = viewListener;
    }

    public void setListPadding(int left, int top, int right, int bottom) {
        listView.setPadding(left, top, right, bottom);
    }

    private void onScrollButtonClick(View __) {
        scrollToLatestPosition(true);
    }

    private void scrollToLatestNow() {
        scrollToLatestPosition(false);
    }

    public void updateCommentResponse(VApi.CommentResponse<CommentResultModel> commentResponse) {
        if (commentResponse == null || commentResponse.isError()) {
            return;
        }

        updateComments(
                commentResponse.result.getCommentList(),
                CommentPageModelKt.hasPrevious(commentResponse.result.getPageModel()),
                commentResponse.result.getPageModel().getTotalRows()
        );
    }

    public void updateComments(List<CommentModel> items, boolean previous, int totalRows) {
        int newItemCount = dataStorage.updateRecentComments(initialLoad, items, previous, totalRows);
        LOGGER.info("updateCommentResponse: updated=" + newItemCount + ", initial=" + initialLoad);

        if (initialLoad) {
            initialLoad = false;
            // Suppresses load-more triggers until the first scroll to the bottom has run.
            ignoreScroll = true;
            adapter.updateComments(dataStorage.getAllComments(), dataStorage.isHasPrevious());
            runWhenListReady(this::scrollToBottomAfterInitial);
        } else {
            // Later loads are not applied at once: MSG_SHOW_PERIOD_COMMENT reveals them in
            // batches.
            if (newItemCount == 0) {
                return;
            }
            // new comments are revealed gradually, this many per second of the polling interval
            pollingCount = (int) ((float) newItemCount / (pollingIntervalManager.getCurrentInterval() / 1000));
            pollingHandler.sendEmptyMessage(MSG_SHOW_PERIOD_COMMENT);
        }
    }

    public void prependComments(CommentResultModel result) {
        if (dataStorage.getAllComments() == null) {
            return;
        }

        ignoreScroll = true;
        // Despite the name, this is the old size minus one, so newTopSeq is the number of added
        // rows plus one. For example, with 10 old and 15 new, 15 - 9 = 6.
        int oldTopSeq = dataStorage.getAllComments().size() - 1;
        float top = 0.0f;
        // Child 1 is used because child 0 is taken to be the load-more row. Its Y offset keeps the
        // same comment at the same spot after prepending.
        if (listView.getChildCount() > 1) {
            View child = listView.getChildAt(1);
            if (child != null) {
                top = child.getY();
            }
        }

        dataStorage.updateFromResult(result);

        int newTopSeq = dataStorage.getAllComments().size() - oldTopSeq;
        adapter.updateComments(dataStorage.getAllComments(), dataStorage.isHasPrevious());
        adapter.setLoadMoreState(LoadMoreView.LoadMoreState.IDLE);

        // On older API levels the position is not restored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            listView.setSelectionFromTop(newTopSeq, (int) top);
        }
        listView.post(this::clearIgnoreScrollAfterAdd);
    }

    public void appendComments(List<CommentModel> items, boolean previous) {
        if (dataStorage.getAllComments() == null) {
            return;
        }

        ignoreScroll = true;

        int oldCount = dataStorage.getAllComments().size() - 1;
        float top = 0.0f;
        if (listView.getChildCount() > 1) {
            View child = listView.getChildAt(1);
            if (child != null) {
                top = child.getY();
            }
        }

        dataStorage.updateComments(items);
        int newBottomSeq = dataStorage.getAllComments().size() - oldCount;
        adapter.updateComments(dataStorage.getAllComments(), dataStorage.isHasPrevious());

        // While refilling after a report, the selection goes to the last comment instead of
        // holding the old position.
        if (scrollState == ScrollState.REPORT_REFRESHING) {
            newBottomSeq = dataStorage.getAllComments().size();
        }

        adapter.setLoadMoreState(LoadMoreView.LoadMoreState.IDLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            listView.setSelectionFromTop(newBottomSeq, (int) top);
        }
        listView.post(this::clearIgnoreScrollAfterLoad);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // At the bottom when the last visible item reaches the total, which includes the footer.
        boolean atBottom = visibleItemCount + firstVisibleItem >= totalItemCount;

        if (scrollButtonEnabled) {
            AnimationUtils.setVisibleAnimated(scrollToBottomButton, !atBottom);
        }

        // Completes a load deferred by handleLoadMore once the load-more row is the first child.
        if (firstVisibleItem == 0 && loadMorePending) {
            View child = view.getChildAt(firstVisibleItem);
            if (child instanceof LoadMoreView) {
                requestLoadMore((LoadMoreView)child);
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        String stateString;
        if (scrollState == SCROLL_STATE_IDLE) {
            stateString = "IDLE";
        } else {
            stateString = scrollState == SCROLL_STATE_TOUCH_SCROLL ? "TOUCH_SCROLL" : "FLING";
        }

        LOGGER.info("onScrollStateChanged: " + stateString);

        // On idle, the bottom check runs at once. A touch scroll cancels a pending restart and
        // switches to user scrolling. Fling changes nothing.
        if (scrollState == SCROLL_STATE_IDLE) {
            pollingHandler.removeMessages(MSG_CHECK_POLLING);
            pollingHandler.removeMessages(MSG_SET_USER_SCROLLING);
            pollingHandler.sendEmptyMessage(MSG_CHECK_POLLING);
        } else if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            pollingHandler.removeMessages(MSG_POLLING_RESTART);
            pollingHandler.removeMessages(MSG_CHECK_POLLING);
            pollingHandler.removeMessages(MSG_SET_USER_SCROLLING);
            pollingHandler.sendEmptyMessage(MSG_SET_USER_SCROLLING);
        }
        lastScrollState = scrollState;
    }

    public void disposeAll() {
        disposables.clear();
    }

    public void moveToParent(ViewGroup parent, int bottomMargin, CommentViewType commentViewType) {
        Objects.requireNonNull(parent, "Parent view is null");

        ViewGroup currentParent = (ViewGroup)rootView.getParent();
        // The view is not moved when it has no current parent.
        if (currentParent == null) {
            return;
        }

        currentParent.removeView(rootView);
        parent.addView(rootView);

        this.bottomMargin = bottomMargin;
        // A child in the notice container means a notice is shown, so the new margin goes to the
        // container padding instead of the footer.
        if (noticeContainer.getChildCount() > 0) {
            noticeContainer.setPadding(0, 0, 0, bottomMargin);
            footerView.setMinimumHeight(0);
        } else {
            footerView.setMinimumHeight(bottomMargin);
        }
        listView.setGradationOnTop(
                commentViewType == CommentViewType.LIVE_MINIMIZED
                        || commentViewType == CommentViewType.LIVE_MAXIMIZED
        );
    }

    public boolean hasComments() {
        return adapter.getCommentCount() > 0;
    }

    public void setChannelInfo(String chatObjectId, int channelSeq, boolean isFanship) {
        this.chatObjectId = chatObjectId;
        this.isFanship = isFanship;

        scrollToBottomButton.setImageResource(isFanship ? R.drawable.F7 : R.drawable.G7);
        setChannelPlusTalk(isFanship);
        setChannelSeq(channelSeq);

    }

    public boolean isInitialLoadDone() {
        return !initialLoad;
    }
}
