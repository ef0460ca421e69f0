/*
 * Wraps CommentInputWrapper for the old player screen. The constructor seeds a ChatContext with
 * the video seq and gives the wrapper an inner listener, which turns wrapper callbacks into
 * CommentInputListener calls and tracks whether the user is editing. Callers drive visibility
 * (show, hide, dismiss), layout (panel mode, keyboard height, bottom margin) and an enabled flag;
 * while disabled, show() does nothing. A single pending text waits in a field and goes to
 * onSendRequested with no sticker when show, enable, or setPendingText with sendNow runs.
 * release() lets the wrapper drop its subscriptions when the screen ends.
 */
package com.naver.vapp.ui.end.watch;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.naver.vapp.model.store.main.StickerModel;
import com.naver.vapp.model.store.sticker.ObjectType;
import com.naver.vapp.sticker.model.Sticker;
import com.naver.vapp.ui.comment.CommentInputWrapper;
import com.naver.vapp.ui.comment.CommentPanel;

import tv.vlive.ui.comment.ChatContext;

/**
 * Comment input of the old player screen, shown through the app's CommentInputWrapper (text
 * field, sticker pane and preview). Input events go to a CommentInputListener.
 */
public class CommentInputView {
    public interface CommentInputListener {
        void onSendRequested(String message, Sticker sticker);

        void onInputStarted();

        void onInputFinished();

        void onInputModeChanged(boolean visible);
    }

    /**
     * Shared with the wrapper; this class writes the video seq, the portrait flag and the keyboard
     * height into it.
     */
    private final ChatContext chatContext = new ChatContext();
    private final RelativeLayout inputLayout;
    private final CommentInputWrapper wrapper;
    private final CommentInputListener listener;
    private CommentPanel panelMode = CommentPanel.PORTRATE;
    private boolean open;
    /**
     * Set true only by the wrapper listener on the first shown event, and cleared by hide,
     * closeInput, reset and the wrapper's dismiss and close callbacks, so onInputStarted fires
     * once per editing session.
     */
    private boolean editing;
    private boolean enabled = true;
    /**
     * Holds at most one text; a new setPendingText replaces any text not yet sent.
     */
    private String pendingText;

    public CommentInputView(RelativeLayout inputLayout, RelativeLayout stickerContainer, int videoSeq,
                            ObjectType objectType, CommentInputListener listener) {
        this.inputLayout = inputLayout;
        this.listener = listener;
        chatContext.videoSeq.setValue(videoSeq);
        // wrapperListener is a field initializer, and these run before the constructor body, so it
        // is already non-null here.
        wrapper = new CommentInputWrapper(inputLayout, stickerContainer, chatContext, objectType, wrapperListener);
    }

    public void setPanelMode(CommentPanel mode) {
        panelMode = mode;
        // Any mode other than PORTRATE counts as not portrait.
        chatContext.isPortraitVideo.setValue(mode == CommentPanel.PORTRATE);
    }

    public void setMode(CommentPanel mode) {
        setPanelMode(mode);
    }

    public void setKeyboardHeight(int height) {
        chatContext.keyboardHeight.setValue(height);
        // The sticker pane takes the keyboard's height, so the two occupy the same space.
        wrapper.setStickerPaneHeight(height);
    }

    public void setBottomMargin(int margin) {
        ViewGroup.LayoutParams params = inputLayout.getLayoutParams();
        // Only margin layout params carry bottomMargin; with any other kind the call changes
        // nothing. Setting the params again makes the view lay itself out with the new margin.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).bottomMargin = margin;
            inputLayout.setLayoutParams(params);
        }
    }

    public void show() {
        // When disabled, the input stays hidden, open stays false and any pending text is kept for
        // later.
        if (enabled) {
            wrapper.showInput();
            open = true;
            // The pending text is sent only after the input is open.
            sendPendingText();
        }
    }

    public void hide() {
        wrapper.hideInput();
        open = false;
        // Clears editing without calling onInputFinished; that callback comes only from the
        // wrapper.
        editing = false;
    }

    public boolean isOpen() {
        return open;
    }

    /** The keyboard or a panel is up over the input. */
    public boolean isExpanded() {
        return wrapper.isKeyboardShown() || wrapper.isStickerPaneShown();
    }

    public boolean isEditing() {
        return editing;
    }

    /** Closes the keyboard and the panels, keeping the input shown. */
    public void collapse() {
        wrapper.dismissKeyboard();
        wrapper.closePanels();
    }

    public void closeInput() {
        collapse();
        editing = false;
    }

    public void dismiss() {
        closeInput();
        // The input is collapsed first and then hidden.
        hide();
    }

    /** Lets go of the input's subscriptions when the screen ends. */
    public void release() {
        wrapper.onDestroy();
    }

    public void clearInput() {
        wrapper.clearInput();
    }

    public void reset() {
        clearInput();
        pendingText = null;
        editing = false;
    }

    /** Guide text shown in place of the input. */
    public void setGuide(int resId) {
        wrapper.showGuideText(resId);
    }

    public void showBlockGuide(int resId, int durationMs) {
        wrapper.showGuideTextForDuration(resId, durationMs);
    }

    public void showBlockedMessage(int resId) {
        wrapper.showGuideText(resId);
    }

    public void enable() {
        enabled = true;
        wrapper.setStickerPaneEnabled(true);
        // Flushes the pending text on enable even if the input is not shown.
        sendPendingText();
    }

    public void disable() {
        enabled = false;
        wrapper.setStickerPaneEnabled(false);
        // Disabling also hides, so open and editing both become false.
        hide();
    }

    /**
     * Keeps a text to send once input is possible; sendNow sends it at once.
     */
    public void setPendingText(String text, boolean sendNow) {
        pendingText = text;
        if (sendNow) {
            sendPendingText();
        }
    }

    private void sendPendingText() {
        if (pendingText != null) {
            String text = pendingText;
            // Cleared before the listener runs, so a listener that calls back into this class
            // cannot send the same text twice.
            pendingText = null;
            listener.onSendRequested(text, null);
        }
    }

    /** Sends a sticker by its id ("packCode/stickerSeq" as Sticker.getId gives it). */
    public void sendSticker(String stickerId) {
        // For "12/345" parts is ["12", "345"], giving a sticker with seq 345, pack seq 0 and pack
        // code "12". Null ids, ids with any other number of parts, and ids with a non-numeric seq
        // send nothing.
        String[] parts = stickerId == null ? new String[0] : stickerId.split("/");
        if (parts.length == 2) {
            try {
                listener.onSendRequested(null, Sticker.create(Integer.parseInt(parts[1]), 0, parts[0]));
            } catch (NumberFormatException ignored) {
                // not a sticker id
            }
        }
    }

    private final CommentInputWrapper.CommentInputWrapperListener wrapperListener =
            new CommentInputWrapper.CommentInputWrapperListener() {
        @Override
        public void onInputDismissed() {
            editing = false;
            listener.onInputFinished();
        }

        @Override
        public void onInputStateChanged(boolean shown) {
            // Only the first shown event of a session starts editing; later ones just report the
            // mode.
            if (shown && !editing) {
                editing = true;
                listener.onInputStarted();
            }
            // Sent on every state change, whether shown or hidden.
            listener.onInputModeChanged(shown);
        }

        @Override
        public void onCommentSubmitted(String text, StickerModel sticker) {
            // A submitted StickerModel is rebuilt as a Sticker; a text-only comment sends a null
            // sticker.
            listener.onSendRequested(text, sticker == null ? null
                    : Sticker.create(sticker.getStickerId(), sticker.getPackSeq(), sticker.getPackCode()));
        }

        @Override
        public void onClosed() {
            // Handled the same way as onInputDismissed.
            editing = false;
            listener.onInputFinished();
        }
    };
}
