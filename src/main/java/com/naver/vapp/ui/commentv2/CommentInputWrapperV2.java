package com.naver.vapp.ui.commentv2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.naver.vapp.base.util.Keyboard;
import com.naver.vapp.base.widget.sticker.StickerPane;
import com.naver.vapp.model.store.main.StickerModel;
import com.naver.vapp.model.store.sticker.ObjectType;
import com.naver.vapp.shared.RxActivity;
import com.naver.vapp.shared.V;
import com.naver.vapp.shared.rx.RxSchedulers;
import com.naver.vapp.shared.util.ContextUtil;
import com.naver.vapp.shared.util.Logger;
import com.naver.vapp.ui.comment.ChatContext;
import com.naver.vapp.ui.comment.StickerPreview;
import com.naver.vapp.ui.comment.mycomment.CommentViewType;

import tracking.event.log.client.comment.input.EventTracker;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

/**
 * 댓글 입력창과 스티커 미리보기, 스티커 패널을 묶어 관리하는 클래스
 */
public class CommentInputWrapperV2 {
    /**
     * Runs after the first release() call, even on repeated calls, because it comes before the
     * released check.
     */
    private static final Logger LOG = Logger.of(CommentInputWrapperV2.class);

    private Context context;
    private View rootView;
    private RelativeLayout previewContainer;
    private CommentInputViewV2 inputView;        // 텍스트 입력 창
    private StickerPreview stickerPreview;       // 스티커 미리보기 창
    private StickerPane stickerPane;             // 스티커 패널
    private CommentInputWrapperListener2 listener;
    private boolean stickerRequested = false;

    private ChatContext chatContext;

    private CommentViewType viewType = null;

    private CompositeDisposable disposables = new CompositeDisposable();

    private long lastSendTime;
    private long minSendIntervalMillis;
    private boolean released;

    /**
     * The input view, sticker preview and sticker pane are built and attached here. The input row
     * starts hidden (GONE) until updateInputVisibility(true) shows it. A listener that is not a
     * CommentInputWrapperListener2, including null, is wrapped in a ListenerAdapter, so the
     * listener field is non-null until release().
     */
    public CommentInputWrapperV2(RelativeLayout rootView, RelativeLayout previewContainer,
            long uiSessionId, CommentInputWrapperListener listener, ChatContext chatContext,
            LifecycleOwner owner) {
        this.context = rootView.getContext();
        // Only an RxActivity host gets release() tied to its destroy event; any other host must
        // call release() itself.
        if (this.context instanceof RxActivity) {
            ((RxActivity) this.context).lifecycle().doOnDestroy(this::release);
        }
        this.rootView = rootView;
        this.chatContext = chatContext;

        inputView = new CommentInputViewV2(rootView.getContext(), false, chatContext);
        inputView.setListener(inputListener);
        rootView.addView(inputView);

        this.previewContainer = previewContainer;
        stickerPreview = new StickerPreview(this.context);
        stickerPreview.setOnStickerClickListener(stickerPreviewListener);
        this.previewContainer.addView(stickerPreview);

        stickerPane = new StickerPane(this.context, rootView, inputView.getId(), uiSessionId, ObjectType.VIDEO);
        stickerPane.setListener(stickerPaneListener);

        Activity activity = ContextUtil.INSTANCE.getActivity(this.context);
        // The back callback is registered disabled. It is only enabled while the sticker pane is
        // open, so back presses pass through otherwise.
        if (activity != null && activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getOnBackPressedDispatcher().addCallback(owner,
                    backPressedCallback);
        }

        if (listener != null && listener instanceof CommentInputWrapperListener2) {
            this.listener = (CommentInputWrapperListener2) listener;
        } else {
            this.listener = new ListenerAdapter(listener);
        }

        minSendIntervalMillis = TimeUnit.SECONDS.toMillis(1);

        rootView.setVisibility(View.GONE);

        stickerPreview.initialize();

        // Posted rather than called directly, so the first send-button state is computed on the
        // main thread after construction finishes.
        postIfAlive(this::updateSendButton);
    }

    public CommentInputViewV2 getInputView() {
        return inputView;
    }

    private CommentInputViewV2.CommentInputViewListener inputListener =
            new CommentInputViewV2.CommentInputViewListener() {
                @Override
                public void onTextChanged2(String text) {
                    updateSendButton();
                }

                @Override
                public void onExtraClick() {
                    EventTracker.getInstance().trackInputSwitch();

                    // stickerRequested is set only after the pane is dismissed. The close here
                    // therefore still uses the earlier flag, and the next dismissStickerPane
                    // passes true.
                    listener.onInputVisibilityChanged(true);
                    inputView.prepareInputSwitch();
                    postIfAlive(() -> updateSendButton());
                    dismissStickerPane();
                    inputView.setKeyboardVisible(true);
                    stickerRequested = true;
                    listener.onInputShown(true);
                }

                @Override
                public void onSendClick() {
                    StickerModel sticker = stickerPreview.getSticker();
                    sendComment(sticker);
                }

                @Override
                public void onAttachClick() {
                    EventTracker.getInstance().trackInputSwitch();

                    listener.onInputVisibilityChanged(false);
                    inputView.prepareInputSwitch();
                    postIfAlive(() -> updateSendButton());
                    // Opening the pane enables the back callback. dismissStickerPane is the only
                    // place that disables it again.
                    stickerPane.open(true);
                    inputView.onStickerPaneShown();
                    backPressedCallback.setEnabled(true);
                    listener.onInputShown(false);
                }
            };

    private StickerPreview.StickerPreviewListener stickerPreviewListener =
            new StickerPreview.StickerPreviewListener() {
                @Override
                public void onStickerClick(StickerModel sticker) {
                    // The argument is replaced, so the sticker sent is always the one the preview
                    // currently holds.
                    sticker = stickerPreview.getSticker();
                    sendComment(sticker);
                }

                @Override
                public void onClose() {
                    clearStickerPreview();
                    postIfAlive(() -> updateSendButton());
                }
            };

    private StickerPane.StickerPaneListener stickerPaneListener = new StickerPane.StickerPaneListener() {
        @Override
        public void onKeyboardRequested() {
            if (inputView.isKeyboardVisible()) {
                inputView.setKeyboardVisible(false);
            }

            // The wrapped listener gets first refusal. A ListenerAdapter always returns false, so
            // the default keyboard action runs.
            if (!listener.consumeKeyboardRequest()) {
                Keyboard.show(context);
            }
        }

        @Override
        public void onInputTapped() {
            if (inputView.isKeyboardVisible()) {
                inputView.setKeyboardVisible(false);
            }

            EventTracker.getInstance().trackInputTap();

            if (!listener.consumeInputTap()) {
                Keyboard.focus(context);
            }
        }

        @Override
        public void onStickerSelected(StickerModel sticker) {
            // A null selection clears the preview and sends nothing.
            if (sticker == null) {
                clearStickerPreview();
                return;
            }

            EventTracker.getInstance().trackStickerSelect();

            // 미리보기 중인 스티커를 다시 고르면 바로 전송
            if (stickerPreview.hasSticker() && sticker == stickerPreview.getSticker()) {
                // The check is reference equality, so only the same StickerModel instance counts
                // as a reselection, not an equal copy.
                sendComment(sticker);
                return;
            }

            // Marked local before preview, so a sticker sent from the preview carries the flag.
            sticker.setLocalSticker(true);
            stickerPreview.setSticker(sticker);
            showStickerPreview();
            postIfAlive(() -> updateSendButton());
        }

        @Override
        public void onHeightChanged(int height) {
        }

        @Override
        public void onStateChanged(StickerPane.StickerPaneState state) {
        }

        @Override
        public void onCustomEvent(int type, Object arg) {
        }

        @Override
        public void onKeyPressed(int keyCode) {
            if (inputView.isKeyboardVisible()) {
                inputView.setKeyboardVisible(false);
            }
            if (!listener.consumeKey(keyCode)) {
                Keyboard.sendKey(context, keyCode);
            }
        }
    };

    private OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            onBackPressed();
        }
    };

    public boolean isInputDisabled() {
        return inputView.isInputDisabled();
    }

    public boolean isInputOpen() {
        // In debug builds a call after release() fails loudly. In other builds it reports the
        // input as closed.
        if (inputView == null) {
            if (V.Build.DEBUG) {
                throw new NullPointerException("수정필요");
            }
        }
        if (inputView != null && inputView.isKeyboardVisible()) {
            return true;
        }
        return false;
    }

    public boolean isStickerPreviewShown() {
        return stickerPreview.isPreviewShown();
    }

    public boolean isStickerPaneShown() {
        return stickerPane.isOpened();
    }

    public boolean onBackPressed() {
        return dismissAll();
    }

    /**
     * Safe to call more than once. Only the first call releases children and nulls the fields.
     * After that, canPost makes every still-queued post a no-op. Any other public method that
     * touches inputView or stickerPreview will then hit null fields.
     */
    public void release() {
        disposables.e();

        if (released) return;
        released = true;

        stickerPane.release();

        if (inputView.getParent() != null) {
            ((ViewGroup) inputView.getParent()).removeView(inputView);
        }
        inputView.release();
        if (stickerPreview.getParent() != null) {
            ((ViewGroup) stickerPreview.getParent()).removeView(stickerPreview);
        }

        stickerPreview.release();

        stickerPreview = null;
        inputView = null;
        previewContainer = null;
        rootView = null;
        listener = null;
        context = null;
    }

    public void enableStickerPane() {
        stickerPane.setStickerEnabled(true);
    }

    public void disableStickerPane() {
        stickerPane.setStickerEnabled(false);
    }

    public void disableInput(int minHeight) {
        disableInput(minHeight, 0);
    }

    public void disableInput(int minHeight, int index) {
        dismissAll();
        inputView.disableInput(minHeight, index);
    }

    public void setViewType(CommentViewType viewType, boolean show) {
        // Setting the same type again is ignored, even when show differs from the previous call.
        if (this.viewType == viewType) {
            return;
        }
        this.viewType = viewType;
        applyViewType(show);
    }

    public void setStickerPaneOffset(int offset) {
        stickerPane.setOffset(offset);
    }

    public void resetInput() {
        inputView.enableInput();
    }

    public void hideInput() {
        rootView.setVisibility(View.GONE);
        // Resetting the flag means the next pane close after re-showing does not reuse an old
        // request.
        stickerRequested = false;
    }

    public void reopenInput() {
        dismissAll();
        resetViewMode();
        updateInputVisibility(true);
    }

    public void refreshInput() {
        updateInputVisibility(true);

        postIfAlive(() -> updateSendButton());
    }

    public void notifyInputHidden() {
        // Routes through the attach path, so the sticker pane opens and the back callback is
        // enabled.
        inputListener.onAttachClick();
    }

    public void setCommentText(String text) {
        setCommentTextWithFlag(text, false);
    }

    public void setCommentTextWithFlag(String text, boolean replaceAll) {
        stickerPane.setCommentText(text, replaceAll);
        // The text is handed to the sticker pane, and then the pane is opened as if attach were
        // tapped.
        inputListener.onAttachClick();
    }

    public void setStickerPaneEnabled(boolean enabled) {
        stickerPane.setPaneEnabled(enabled);
    }

    private void updateSendButton() {

        if (inputView != null) {
            boolean enabled = isSendEnabled();
            inputView.setSendButtonEnable(enabled);
        }
    }

    /**
     * This is the time left before another send is allowed, or 0 when the interval check is off.
     * Example: with a 1000 ms interval and the last send 300 ms ago, it returns 700. lastSendTime
     * starts at 0, so the first send is never blocked.
     */
    private long remainingCooldownMillis() {
        if (V.Config.sendIntervalEnabled) {
            long now = System.currentTimeMillis();
            long remaining = minSendIntervalMillis - (now - lastSendTime);
            if (remaining > 0) {
                return remaining;
            }
        }
        return 0;
    }

    private boolean isSendEnabled() {
        long remainingTime = remainingCooldownMillis();
        if (remainingTime > 0) {
            LOG.info("isSendEnable: NO, not now... " + (remainingTime / 1000f) + " seconds left");
            return false;
        }
        // Send is enabled only when the text is non-empty or a sticker is previewed. A null text
        // counts as empty here.
        return !TextUtils.isEmpty(inputView.getCommentText()) || stickerPreview.hasSticker();
    }

    // 메인 스레드에서 실행하되, 해제된 뒤에는 건너뜀
    private void postIfAlive(Runnable task) {

        // The filter runs on the main thread just before the task. A task posted before release()
        // is skipped if release() happens first.
        disposables.c(Observable.just(task).observeOn(RxSchedulers.mainThread())
                .filter(this::canPost)
                .subscribe(r -> r.run()));
    }

    private boolean canPost(Runnable runnable) throws Exception {
        return inputView != null && !released;
    }

    /**
     * Order matters. stickerRequested is cleared only after dismissStickerPane has passed it to
     * close(). The return value is true when any of the keyboard, preview or pane was actually
     * closed, and onClosed fires only in that case.
     */
    private boolean dismissAll() {
        boolean keyboardDismissed = false;
        boolean stickerPreviewDismissed = false;
        boolean stickerPaneDismissed = false;
        if (inputView.isKeyboardVisible()) {
            inputView.setKeyboardVisible(false);
            keyboardDismissed = true;
        }
        if (clearStickerPreview()) {
            stickerPreviewDismissed = true;
        }
        stickerPaneDismissed = dismissStickerPane();
        boolean dismissed = keyboardDismissed || stickerPreviewDismissed || stickerPaneDismissed;
        stickerRequested = false;

        resetViewMode();
        // Passing false never hides the input row. It only syncs the preview with whether a
        // sticker is held.
        updateInputVisibility(false);
        if (dismissed) {
            notifyClosed();
        }
        return dismissed;
    }

    private boolean dismissStickerPane() {
        if (stickerPane.isOpened()) {
            stickerPane.close(stickerRequested);
            backPressedCallback.setEnabled(false);
            return true;
        }
        return false;
    }

    private boolean showStickerPreview() {
        if (!stickerPreview.isPreviewShown()) {
            stickerPreview.showPreview();
            return true;
        }
        return false;
    }

    private boolean clearStickerPreview() {
        if (stickerPreview.isPreviewShown()) {
            stickerPreview.setSticker(null);
            stickerPreview.hidePreview();
            return true;
        }
        return false;
    }


    private void updateInputVisibility(boolean inputOpen) {
        if (inputOpen) {
            if (rootView.getVisibility() != View.VISIBLE) {
                rootView.setVisibility(View.VISIBLE);
            }
        }
        if (stickerPreview.hasSticker()) {
            showStickerPreview();
        } else {
            clearStickerPreview();
        }
    }

    private void sendComment(StickerModel sticker) {

        String msg = inputView.getCommentText();
        // Only a null text together with no sticker returns early. An empty text still reaches the
        // listener.
        if (msg == null && sticker == null) {
            return;
        }

        if (remainingCooldownMillis() > 0) {
            return;
        }

        // The timestamp is recorded before the chat check. A send suppressed because chat is
        // disabled still starts the cooldown and still clears the input below.
        lastSendTime = System.currentTimeMillis();
        if (chatContext == null || chatContext.chatEnabled.get().booleanValue()) {
            listener.onCommentSend(msg, sticker);
        }

        // This is read right after lastSendTime was set, so with the interval check on it is about
        // the full interval. Example: 1000 ms, so the timer re-enables the button after about 1 s.
        long remainingTime = remainingCooldownMillis();
        if (remainingTime > 0) {
            LOG.debug("can send comment after... " + (remainingTime / 1000f) + " seconds");
            disposables.c(Observable.timer(remainingTime, TimeUnit.MILLISECONDS)
                    .observeOn(RxSchedulers.mainThread())
                    .subscribe(this::onSendTimerFired));
        }

        if (sticker != null) {
            clearStickerPreview();
        }

        // 입력 내용이 그 사이 바뀌지 않았을 때만 지움
        if (msg != null && inputView.getCommentText() != null && msg.equals(inputView.getCommentText())) {
            inputView.clearInput();
        }

        // 전송성공과 무관하게 보내기 요청 하였을 때.
        updateSendButton();

        // With the interval check on, a send while the keyboard or pane is visible closes
        // everything and then re-shows the input row.
        if (V.Config.sendIntervalEnabled && (isInputOpen() || isStickerPaneShown())) {
            reopenInput();
        }
    }

    private void onSendTimerFired(Long aLong) throws Exception {

        updateSendButton();
    }

    private void notifyClosed() {
        listener.onClosed();
    }

    private void resetViewMode() {
        // A null mode is passed down. For LIVE_MAXIMIZED, the input view receives null rather than
        // true or false.
        applyViewType(null);
    }

    private void applyViewType(Boolean fullScreen) {
        if (this.viewType == null) {
            return;
        }
        switch (this.viewType) {
            case LIVE_MAXIMIZED:
                inputView.setLiveMaximizedMode(fullScreen);
                break;
            case LIVE_MINIMIZED:
                inputView.applyCompactLayout();
                break;
        }
    }

    /**
     * Adapts a plain listener to the extended interface. The consume methods always return false,
     * so default keyboard handling applies. Every forward is skipped when wrapped is null.
     */
    public static class ListenerAdapter implements CommentInputWrapperListener2 {
        public CommentInputWrapperListener wrapped;

        public ListenerAdapter(CommentInputWrapperListener wrapped) {
            this.wrapped = wrapped;
        }

        @Override
        public boolean consumeKey(int keyCode) {
            return false;
        }

        @Override
        public boolean consumeInputTap() {
            return false;
        }

        @Override
        public boolean consumeKeyboardRequest() {
            return false;
        }

        @Override
        public void onInputDismissed() {
            if (wrapped != null) {
                wrapped.onInputDismissed();
            }
        }

        @Override
        public void onInputShown(boolean keyboard) {
            if (wrapped != null) {
                wrapped.onInputShown(keyboard);
            }
        }

        @Override
        public void onInputVisibilityChanged(boolean open) {
            if (wrapped != null && !open) {
                wrapped.onInputDismissed();
            }
        }

        @Override
        public void onCommentSend(String text, StickerModel sticker) {
            if (wrapped != null) {
                wrapped.onCommentSend(text, sticker);
            }
        }

        @Override
        public void onClosed() {
            if (wrapped != null) {
                wrapped.onClosed();
            }
        }
    }

    public interface CommentInputWrapperListener2 extends CommentInputWrapperListener {
        boolean consumeInputTap();

        boolean consumeKeyboardRequest();

        boolean consumeKey(int keyCode);

        void onInputVisibilityChanged(boolean shown);
    }

    public interface CommentInputWrapperListener {
        void onInputDismissed();

        void onInputShown(boolean asInputView);

        void onCommentSend(String comment, StickerModel sticker);

        void onClosed();
    }

    public int getStickerPaneHeight() {
        return stickerPane.getPaneHeight();
    }

}
