package com.naver.vapp.ui.comment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.core.tracking.log.event.common.EventLogger;

import com.naver.vapp.base.util.Keyboard;
import com.naver.vapp.ui.sticker.StickerPane;
import com.naver.vapp.model.store.main.StickerModel;
import com.naver.vapp.model.store.sticker.ObjectType;
import com.naver.vapp.shared.RxActivity;
import com.naver.vapp.shared.V;
import com.naver.vapp.shared.rx.RxSchedulers;
import com.naver.vapp.shared.util.Logger;
import com.naver.vapp.sticker.model.Sticker;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class CommentInputWrapper {
    private static final Logger logger = Logger.forClass(CommentInputWrapper.class);

    private Context context;
    private ChatContext chatContext;
    private View container;
    private CommentInputView commentInputView;
    private RelativeLayout stickerPreviewHolder;
    private StickerPreview stickerPreview;
    private StickerPane stickerPane;
    private CommentInputWrapperListener2 listener;
    /**
     * Set when the keyboard is opened for editing, cleared by dismissPanels and hideInput, and
     * passed to stickerPane.open.
     */
    private boolean stickerOpen = false;
    private boolean destroyed;

    private long sendIntervalMillis;
    private long lastSendTime;

    private CompositeDisposable disposables = new CompositeDisposable();

    public CommentInputWrapper(final RelativeLayout viewParent,
                               RelativeLayout holder,
                               long channelSeq,
                               CommentInputWrapperListener listener,
                               ChatContext chatContext) {
        context = viewParent.getContext();
        if (context instanceof RxActivity) {
            ((RxActivity) context).lifecycle().doOnDestroy(this::onDestroy);
        }

        container = viewParent;
        this.chatContext = chatContext;

        commentInputView = new CommentInputView(viewParent.getContext());
        commentInputView.setListener(commentInputListener);
        viewParent.addView(commentInputView);

        stickerPreviewHolder = holder;
        stickerPreview = new StickerPreview(context);
        stickerPreview.setOnStickerClickListener(stickerPreviewListener);
        stickerPreviewHolder.addView(stickerPreview);

        stickerPane = new StickerPane(context, viewParent, commentInputView.getId(), (int) channelSeq, ObjectType.CHANNEL);
        stickerPane.setStickerPaneListener(stickerPaneListener);

        // Listeners that implement only CommentInputWrapperListener are wrapped in
        // ListenerAdapter, so this.listener is never null after construction.
        if (listener != null && listener instanceof CommentInputWrapperListener2) {
            this.listener = (CommentInputWrapperListener2)listener;
        } else {
            this.listener = new ListenerAdapter(listener);
        }

        // One second between sends. This only takes effect when commentThrottleEnabled is set.
        sendIntervalMillis = TimeUnit.SECONDS.toMillis(1L);
        // The input stays hidden until showInput is called.
        container.setVisibility(View.GONE);
        stickerPreview.init();

        // Posted rather than called directly, so the first send-button state is computed after
        // construction has finished.
        postIfAttached(this::updateSendButton);
    }

    /**
     * For the chat over a video (tv.vlive ChatFragment): the sticker pane lists the packs of the
     * chat's video, or of its channel for ObjectType.CHANNEL. That chat context has no comment
     * gating, so none is applied.
     */
    public CommentInputWrapper(RelativeLayout viewParent,
                               RelativeLayout holder,
                               tv.vlive.ui.comment.ChatContext chatContext,
                               ObjectType objectType,
                               CommentInputWrapperListener listener) {
        this(viewParent, holder, objectType == ObjectType.VIDEO
                ? chatContext.videoSeq.getValue() : chatContext.channelSeq.getValue(), listener, null);
        stickerPane.setObjectType(objectType);
    }

    /**
     * Teardown the all object.
     **/
    public void onDestroy() {
        // This runs before the destroyed guard, so every call reaches it, not just the first.
        disposables.clear();
        if (destroyed) {
            return;
        }

        destroyed = true;
        stickerPane.release();
        if (commentInputView.getParent() != null) {
            ((ViewGroup) commentInputView.getParent()).removeView(commentInputView);
        }

        commentInputView.release();

        if (stickerPreview.getParent() != null) {
            ((ViewGroup) stickerPreview.getParent()).removeView(stickerPreview);
        }
        stickerPreview.clearReferences();

        // Nulling these is what makes isAttached and updateSendButton skip work that was posted
        // before destruction.
        stickerPreview = null;
        commentInputView = null;
        stickerPreviewHolder = null;
        container = null;
        listener = null;
        context = null;
    }

    public void enableStickerPane() {
        stickerPane.setBroadcastDisabled(false);
    }

    public void disableStickerPane() {
        stickerPane.setBroadcastDisabled(true);
    }

    /**
     * Show default guide strString
     * @param strResId string resource id that wants to show
     */
    public void showGuideText(int strResId) {
        showGuideTextForDuration(strResId, 0);
    }

    public void showGuideTextForDuration(int guideTextResId, int duration) {
        dismissPanels();
        commentInputView.showPendingState(guideTextResId, duration);
    }

    public void setChannelPlusTheme(boolean isChannelPlusTalk) {
        commentInputView.setChannelPlusTheme(isChannelPlusTalk);
    }

    /**
     * Method that overrides sticker pane height. This value overrides get sticker pane height
     *
     * @param height to apply sticker pane height
     */
    public void setStickerPaneHeight(int height){
        this.stickerPane.setHeight(height);
    }

    public void clearInput() {
        commentInputView.resetInput();
    }

    public void hideInput() {
        container.setVisibility(View.GONE);
        stickerOpen = false;
    }

    public void showInput() {
        dismissPanels();
        updatePanelVisibility(true);
    }

    /** Opens the keyboard on the comment field, as a tap on the field does. */
    public void showKeypad() {
        commentInputListener.onCommentEditClick();
    }

    public void refreshInput() {
        commentInputListener.onStickerPaneOpen();
    }

    public void showStickerPack(String id) {
        showStickerPackForced(id, false);
    }

    public void showStickerPackForced(String id, boolean inChannelOnly) {
        stickerPane.selectSticker(id);
        commentInputListener.onStickerPaneOpen();
    }

    public void setStickerPaneEnabled(boolean enabled) {
        stickerPane.setBroadcastDisabled(!enabled);
    }

    public CommentInputView getCommentInput() {
        return commentInputView;
    }

    /** This returns sticker pane's height.
     */
    public int getStickerPaneHeight() {
        return stickerPane.getPaneHeight();
    }

    private void updateSendButton() {
        if (commentInputView != null) {
            boolean enable = isSendEnable();
            commentInputView.setSendButtonEnable(enable);
        }
    }

    private boolean isSendEnable() {
        long delay = getSendDelayRemaining();
        if (delay > 0) {
            logger.debug("isSendEnable: NO, not now... " + (delay / 1000f) + " seconds left");
            return false;
        } else {
            return !TextUtils.isEmpty(commentInputView.getCommentText()) || stickerPreview.hasSticker();
        }
    }

    private long getSendDelayRemaining() {
        if (V.Config.commentThrottleEnabled) {
            long now = System.currentTimeMillis();
            // Worked example with the 1000 ms interval: a send at t and a check at t+300 give 700
            // ms left, and a check at t+1500 gives -500, which is clamped to 0. Because
            // lastSendTime starts at 0, the first send is never held back.
            long remaining = sendIntervalMillis - (now - lastSendTime);
            return remaining > 0 ? remaining : 0;
        }
        return 0;
    }

    /**
     * The runnable argument is ignored; only the wrapper's own state decides whether the post goes
     * ahead.
     */
    private boolean isAttached(Runnable r) throws Exception {
        return commentInputView != null && !destroyed;
    }

    private void onDelayElapsed(Long delay) throws Exception {
        updateSendButton();
    }

    /**
     * Defers the runnable to the main thread and drops it if destruction has happened by the time
     * it runs.
     */
    private void postIfAttached(Runnable runnable) {
        disposables.add(Observable.just(runnable)
                                .observeOn(RxSchedulers.mainThread())
                                .filter(this::isAttached)
                                .subscribe(Runnable::run));
    }

    public void dismissKeyboard() {
        if (commentInputView != null && commentInputView.isSoftKeyboardShown()) {
            commentInputView.toggleSoftKeyboard(false);
        }
    }

    public boolean hasCommentText(){
        return !TextUtils.isEmpty(commentInputView.getCommentText());
    }

    public boolean closePanels() {
        return dismissPanels();
    }

    private CommentInputView.CommentInputViewListener commentInputListener = new CommentInputView.CommentInputViewListener() {

        @Override
        public void onCommentTextChanged(String text) {
            refreshSendButtonOnShow();
        }

        @Override
        public void onSendClick() {
            final StickerModel sticker = stickerPreview.getSticker();
            doSendComment(sticker);
        }

        @Override
        public void onCommentEditClick() {
            onStickerPaneClose();
            EventLogger.getInstance().logCommentInputOpen();

            listener.onKeyboardVisibilityChanged(true);
            postIfAttached(this::refreshSendButtonOnShow);
            commentInputView.toggleSoftKeyboard(true);
            stickerOpen = true;
            listener.onInputStateChanged(true);
        }

        @Override
        public void onStickerPaneOpen() {
            // The soft keyboard is hidden before the pane opens, so the two are never shown
            // together.
            if (commentInputView.isSoftKeyboardShown()) {
                commentInputView.toggleSoftKeyboard(false);
            }
            EventLogger.getInstance().logCommentInputOpen();

            listener.onKeyboardVisibilityChanged(false);
            postIfAttached(this::refreshSendButtonOnHide);
            stickerPane.showPane(stickerOpen);
            // The dummy height follows the pane height while the pane is open, and
            // hideStickerPaneIfShown sets it back to 0.
            commentInputView.setDummyHeight(getStickerPaneHeight());
            commentInputView.setStickerPaneIcon(true);
            listener.onInputStateChanged(false);
        }

        @Override
        public void onStickerPaneClose() {
            hideStickerPaneIfShown();
        }


        private void refreshSendButtonOnShow() {
            updateSendButton();
        }

        private void refreshSendButtonOnHide() {
            updateSendButton();
        }
    };

    private StickerPane.StickerPaneListener stickerPaneListener = new StickerPane.StickerPaneListener() {

        @Override
        public void onPackClick(int id) {
            if (commentInputView.isSoftKeyboardShown()) {
                commentInputView.toggleSoftKeyboard(false);
            }

            if (!listener.isStickerPackAvailable(id)) {
                Keyboard.goSuggestionStickerEnd(context, id);
            }
        }

        /**
         * The pane hands over its own sticker type. The same sticker as the one in the preview
         * maps to the previewed instance, so that tapping it again sends it.
         */
        @Override
        public void onStickerClick(Sticker sticker) {
            StickerModel data = null;
            if (sticker != null) {
                data = new StickerModel(sticker.stickerSeq, sticker.animated);
                data.setPackSeq(sticker.packSeq);
                data.setPackCode(sticker.packCode);
                if (data.equals(stickerPreview.getSticker())) {
                    data = stickerPreview.getSticker();
                }
            }
            onStickerClick(data);
        }

        private void onStickerClick(StickerModel data) {
            // A null selection clears and hides the preview.
            if (data == null) {
                hideStickerPreviewIfShown();
                return;
            }

            EventLogger.getInstance().logStickerSelect();
            // Reference equality: tapping the same sticker instance that is already previewed
            // sends it. A different sticker replaces the preview instead.
            if (stickerPreview.hasSticker() && data == stickerPreview.getSticker()) {
                doSendComment(data);
            } else {
                data.setLocalSticker(true);
                stickerPreview.setSticker(data);
                showStickerPreviewIfHidden();

                postIfAttached(this::refreshSendButton);
            }
        }

        /** Sent by the pane's "my stickers" button, which opens the sticker settings. */
        @Override
        public void onPaneClosed() {
            if (commentInputView.isSoftKeyboardShown()) {
                commentInputView.toggleSoftKeyboard(false);
            }

            if (!listener.isKeyboardOpen()) {
                Keyboard.goStickerPurchasedList(context);
            }
        }

        @Override
        public void onStoreClick() {
            if (commentInputView.isSoftKeyboardShown()) {
                commentInputView.toggleSoftKeyboard(false);
            }

            EventLogger.getInstance().logStickerStoreClick();
            if (!listener.isPanelOpen()) {
                Keyboard.goStickerStore(context);
            }
        }

        @Override
        public void onButtonAction(int code, Object obj) {
        }

        @Override
        public void onPackOpened(int categoryId) {
        }

        @Override
        public void onStateChanged(StickerPane.StickerPaneState state) {
        }

        private void refreshSendButton() {
            updateSendButton();
        }
    };

    private StickerPreview.StickerPreviewListener stickerPreviewListener = new StickerPreview.StickerPreviewListener() {

        @Override
        public void onStickerClick(StickerModel data) {
            final StickerModel sticker = stickerPreview.getSticker();
            doSendComment(sticker);
        }

        @Override
        public void onClose() {
            hideStickerPreviewIfShown();
            postIfAttached(this::refreshSendButton);
        }

        private void refreshSendButton() {
            updateSendButton();
        }
    };

    /**
     * Bridges a plain CommentInputWrapperListener. A null wrapped listener is allowed, and every
     * callback becomes a no-op.
     */
    public static class ListenerAdapter implements CommentInputWrapperListener2 {
        public CommentInputWrapperListener listener;

        public ListenerAdapter(CommentInputWrapperListener listener) {
            this.listener = listener;
        }

        @Override
        public void onKeyboardVisibilityChanged(boolean visible) {
            if (listener != null && !visible) {
                listener.onInputDismissed();
            }
        }

        @Override
        public void onInputDismissed() {
            if (listener != null) {
                listener.onInputDismissed();
            }
        }

        @Override
        public void onInputStateChanged(boolean shown) {
            if (listener != null) {
                listener.onInputStateChanged(shown);
            }
        }

        @Override
        public void onCommentSubmitted(String text, StickerModel sticker) {
            if (listener != null) {
                listener.onCommentSubmitted(text, sticker);
            }
        }

        @Override
        public void onClosed() {
            if (listener != null) {
                listener.onClosed();
            }
        }

        /**
         * The three queries below always return false. With this adapter, the store, setting and
         * pack screens therefore always open from the pane.
         */
        @Override
        public boolean isPanelOpen() {
            return false;
        }

        @Override
        public boolean isStickerPackAvailable(int id) {
            return false;
        }

        @Override
        public boolean isKeyboardOpen() {
            return false;
        }
    }

    private void notifyClosed() {
        listener.onClosed();
    }

    private void doSendComment(StickerModel sticker) {
        final String text = commentInputView.getCommentText();
        // The early return happens only when the text is null and there is no sticker. Any
        // non-null text, including an empty one, goes on to the throttle check.
        if (text == null && sticker == null) {
            return;
        }

        // Sends that arrive inside the interval are dropped, not queued, and lastSendTime is left
        // untouched.
        if (getSendDelayRemaining() > 0) {
            return;
        }

        // The time is stamped before the listener is called, so the check just below returns the
        // full interval. It is stamped even when commentEnabled blocks the submission.
        lastSendTime = System.currentTimeMillis();

        // A null chatContext means there is no gating, so the comment is always submitted.
        if (chatContext == null || chatContext.commentEnabled.get()) {
            listener.onCommentSubmitted(text, sticker);
        }

        // With throttling on, the send button stays disabled until this timer fires and
        // re-evaluates it. The timer is added to disposables so it is cleared with them in
        // onDestroy.
        long remaining = getSendDelayRemaining();
        if (remaining > 0) {
            logger.error("can send comment after... " + (remaining / 1000f) + " seconds");
            Disposable timer = Observable.timer(remaining, TimeUnit.MILLISECONDS)
                                         .observeOn(RxSchedulers.mainThread())
                                         .subscribe(this::onDelayElapsed);
            disposables.add(timer);
        }

        if (sticker != null) {
            hideStickerPreviewIfShown();
        }

        // The field is cleared only if it still holds exactly the text that was sent, so anything
        // entered during the submit callback is kept.
        if (text != null
            && commentInputView.getCommentText() != null
            && text.equals(commentInputView.getCommentText())) {
            commentInputView.clearText();
        }

        updateSendButton();

        // With throttling on, any open keyboard or sticker pane is closed after a send, and the
        // input bar is kept visible.
        if (V.Config.commentThrottleEnabled && (isKeyboardShown() || isStickerPaneShown())) {
            showInput();
        }


    }

    /**
     * Returns true if the keyboard, the sticker preview or the sticker pane was actually closed,
     * and only then notifies onClosed. The container is never hidden here; only hideInput does
     * that.
     */
    private boolean dismissPanels() {
        boolean result = false;

        boolean shouldNotifyClose = false;
        if (commentInputView.isSoftKeyboardShown()) {
            commentInputView.toggleSoftKeyboard(false);
            shouldNotifyClose = true;
        }

        // Each hide call is placed before the || so it always runs. Putting the flag first would
        // short-circuit and leave the preview or pane open.
        shouldNotifyClose = hideStickerPreviewIfShown() || shouldNotifyClose;
        result = hideStickerPaneIfShown() || shouldNotifyClose;
        stickerOpen = false;

        updatePanelVisibility(false);

        if (result) {
            notifyClosed();
        }

        return result;
    }

    private boolean hideStickerPaneIfShown() {
        if (stickerPane.isShowing()) {
            stickerPane.hidePane(stickerOpen);
            commentInputView.setDummyHeight(0);
            commentInputView.setStickerPaneIcon(false);
            return true;
        }
        return false;
    }

    private boolean showStickerPreviewIfHidden() {
        if (!stickerPreview.isPreviewVisible()) {
            stickerPreview.showPreview();
            return true;
        }
        return false;
    }

    private boolean hideStickerPreviewIfShown() {
        if (stickerPreview.isPreviewVisible()) {
            // Clearing the sticker makes hasSticker false, so a later updatePanelVisibility keeps
            // the preview hidden.
            stickerPreview.setSticker(null);
            stickerPreview.hidePreviewAnimated();
            return true;
        }
        return false;
    }

    /**
     * Passing false never hides the container; it only brings the preview in line with whether a
     * sticker is set.
     */
    private void updatePanelVisibility(boolean shown) {
        if (shown) {
            if (container.getVisibility() != View.VISIBLE) {
                container.setVisibility(View.VISIBLE);
            }
        }

        if (stickerPreview.hasSticker()) {
            showStickerPreviewIfHidden();
        } else {
            hideStickerPreviewIfShown();
        }
    }

    /**
     * After onDestroy, debug builds throw here and other builds return false.
     */
    public boolean isKeyboardShown() {
        if (commentInputView == null && V.Build.DEBUG) {
            throw new NullPointerException("수정필요");
        }
        return commentInputView != null && commentInputView.isSoftKeyboardShown();
    }

    public boolean isStickerPreviewShown() {
        return stickerPreview.isPreviewVisible();
    }

    public boolean isStickerPaneShown() {
        return stickerPane.isShowing();
    }

    public interface CommentInputWrapperListener {
        void onInputDismissed();

        /**
         * 입력창과 관련된 컴포넌트가 보여질 때 호출되는 메소드
         */
        void onInputStateChanged(boolean shown);

        void onCommentSubmitted(String text, StickerModel sticker);

        void onClosed();
    }

    public interface CommentInputWrapperListener2 extends CommentInputWrapperListener {
        void onKeyboardVisibilityChanged(boolean visible);
        boolean isPanelOpen();
        boolean isKeyboardOpen();
        boolean isStickerPackAvailable(int id);
    }
}
