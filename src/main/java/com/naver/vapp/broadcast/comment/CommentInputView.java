/*
 * Adapts the shared comment input widget to the broadcast screen. It owns a ChatContext marked
 * live and seeded with the video seq, and passes that context to the CommentInputWrapper. The
 * video, layout and keyboard-height setters write into the context so the wrapper sees the new
 * values. Wrapper callbacks become Listener calls, and the listener must be non-null because each
 * callback calls it without a check.
 */
package com.naver.vapp.broadcast.comment;

import android.widget.RelativeLayout;

import com.naver.vapp.model.store.main.StickerModel;
import com.naver.vapp.model.store.sticker.ObjectType;
import com.naver.vapp.ui.comment.CommentInputWrapper;
import com.naver.vapp.ui.comment.CommentViewType;

import tv.vlive.ui.comment.ChatContext;

/**
 * Comment input of the broadcast screen, shown through the app's CommentInputWrapper (text field,
 * sticker pane and preview). Input events are passed to a Listener in the shape the broadcast
 * screen handles.
 */
public class CommentInputView {
    public interface Listener {
        void onStickerShown();

        void onSend(String message, StickerModel sticker);

        void onInputClosed();

        void onInputFocused(boolean emptyInput);
    }

    /**
     * Created here and handed to the wrapper in the constructor; the setters below change it in
     * place.
     */
    private final ChatContext chatContext = new ChatContext();
    private final CommentInputWrapper wrapper;
    private final Listener listener;

    public CommentInputView(RelativeLayout inputLayout, RelativeLayout stickerContainer, int videoSeq, ObjectType objectType, Listener listener) {
        this.listener = listener;
        this.chatContext.videoSeq.setValue(videoSeq);
        this.chatContext.isLive.setValue(true);
        // wrapperListener is a field initialised before the constructor body runs, so it is
        // already non-null here.
        this.wrapper = new CommentInputWrapper(inputLayout, stickerContainer, chatContext, objectType, wrapperListener);
    }

    public void setStickerEnabled(boolean enabled) {
        wrapper.setStickerPaneEnabled(enabled);
    }

    public void setVideoSeq(int videoSeq) {
        chatContext.videoSeq.setValue(videoSeq);
    }

    public void setLayout(CommentViewType layout) {
        // Only PORTRATE counts as portrait; every other layout sets false.
        chatContext.isPortraitVideo.setValue(layout == CommentViewType.PORTRATE);
    }

    /**
     * The sticker pane is given the same height as the keyboard.
     */
    public void setKeyboardHeight(int height) {
        chatContext.keyboardHeight.setValue(height);
        wrapper.setStickerPaneHeight(height);
    }

    public void show() {
        wrapper.showInput();
    }

    public void hide() {
        wrapper.hideInput();
    }

    /** Shows the block guide text in place of the input for durationMs. */
    public void showBlockGuide(int guideTextResId, int durationMs) {
        wrapper.showGuideTextForDuration(guideTextResId, durationMs);
    }

    public void showStickerPack(int packSeq) {
        // The wrapper identifies packs by a string, so the seq is converted.
        wrapper.showStickerPack(String.valueOf(packSeq));
    }

    private final CommentInputWrapper.CommentInputWrapperListener wrapperListener = new CommentInputWrapper.CommentInputWrapperListener() {
        @Override
        public void onInputDismissed() {
            // Dismissal and close both report onInputClosed, so the listener cannot tell them
            // apart.
            listener.onInputClosed();
        }

        @Override
        public void onInputStateChanged(boolean shown) {
            // Only showing is reported; emptyInput is true when no comment text is typed yet.
            if (shown) {
                listener.onInputFocused(!wrapper.hasCommentText());
            }
        }

        @Override
        public void onCommentSubmitted(String text, StickerModel sticker) {
            listener.onSend(text, sticker);
        }

        @Override
        public void onClosed() {
            listener.onInputClosed();
        }
    };
}
