package com.naver.vapp.ui.comment;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.naver.vapp.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Comment input bar. It reports user actions to the listener, and it can show a pending state that
 * locks the input.
 */
public class CommentInputView extends RelativeLayout {

    private final CompositeDisposable disposables = new CompositeDisposable();

    private ViewGroup container;
    private ImageView pendingIcon;
    private ImageView stickerPaneButton;
    private boolean stickerPaneShown;
    private EditText commentEditText;
    private TextView sendButton;
    private View dummyView;

    private String commentText;
    private boolean focused;

    private CommentInputViewListener listener;

    private boolean channelPlusTheme;

    public interface CommentInputViewListener {
        void onCommentTextChanged(String commentText);

        void onSendClick();

        void onCommentEditClick();

        void onStickerPaneOpen();

        void onStickerPaneClose();
    }

    public CommentInputView(Context context) {
        super(context);
        setId(R.id.Qd);
        LayoutInflater.from(context).inflate(R.layout.view_comment_input_bar, this, true);

        // Stop before the view lookups when rendered by layout tools. The fields stay null there
        // and the default style is not applied.
        if (isInEditMode()) return;

        container =  findViewById(R.id.q30);
        stickerPaneButton = findViewById(R.id.r30);
        commentEditText = findViewById(R.id.n30);
        sendButton = findViewById(R.id.s30);
        pendingIcon = findViewById(R.id.o30);

        stickerPaneButton.setOnClickListener(this::onStickerPaneButtonClick);
        commentEditText.setOnClickListener(this::onCommentEditClick);
        sendButton.setOnClickListener(this::onSendButtonClick);

        commentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // commentText holds the trimmed text, or null when the text is empty or only
                // whitespace. For example, "  hi " gives "hi" and "   " gives null.
                if (s != null && s.length() > 0) {
                    String str = s.toString().trim();
                    commentText = TextUtils.isEmpty(str) ? null : str;
                } else {
                    commentText = null;
                }

                // Whitespace-only input counts as empty and keeps the smaller 13dp size. Real text
                // switches to 16dp.
                if (commentText == null) {
                    commentEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                } else {
                    commentEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                }

                if (listener != null) {
                    listener.onCommentTextChanged(commentText);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        commentEditText.setOnEditorActionListener(this::onEditorAction);
        dummyView = findViewById(R.id.zi);
        applyDefaultStyle();
    }

    public void addDisposable(Disposable d) {
        disposables.add(d);
    }

    private void onStickerPaneButtonClick(View view) {
        // This view never flips stickerPaneShown itself. It changes only through
        // setStickerPaneIcon.
        if (listener == null) return;
        if (stickerPaneShown) {
            listener.onStickerPaneClose();
        } else {
            listener.onStickerPaneOpen();
        }
    }

    private void onCommentEditClick(View view) {
        if (listener != null) listener.onCommentEditClick();
    }

    private void onSendButtonClick(View view) {
        if (listener != null) listener.onSendClick();
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 4 is EditorInfo.IME_ACTION_SEND
        if (actionId == 4) {
            if (listener != null) {
                listener.onSendClick();
            }
            // Returning true marks the send action as handled.
            return true;
        }
        return false;
    }

    public boolean isInputDisabled(){
        return !commentEditText.isEnabled();
    }

    public boolean isSoftKeyboardShown() {
        // This reflects only the last toggleSoftKeyboard call, not the keyboard's actual state.
        return focused;
    }

    public String getCommentText() {
        return commentText;
    }

    /**
     * Later text changes and IME send actions reach no listener.
     */
    public void release() {
        disposables.dispose();
        listener = null;
    }

    public void clearText() {
        commentEditText.setText(null);
    }

    /**
     * A resId of 0 or less keeps the current hint. A duration of 0 or less keeps the pending state
     * until resetInput is called.
     */
    public void showPendingState(int resId, int duration) {
        String error = null;
        if (resId > 0) {
            error = getContext().getString(resId);
        }

        commentEditText.setEnabled(false);
        if (!TextUtils.isEmpty(error)) {
            commentEditText.setHint(error);
        }
        pendingIcon.setVisibility(View.VISIBLE);
        stickerPaneButton.setVisibility(View.GONE);
        sendButton.setVisibility(View.GONE);

        if (duration > 0) {
            commentEditText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // resetInput restores the default hint and replaces any error hint shown here.
                    resetInput();
                }
            }, duration);
        }
    }

    public void applyDefaultStyle() {
        pendingIcon.setImageResource(R.drawable.po);
        commentEditText.setHintTextColor(Color.parseColor("#66999999"));
    }

    public void setChannelPlusTheme(boolean isChannelPlusTalk) {
        // channelPlusTheme starts false, so calling with false on a new view changes no colors.
        if (channelPlusTheme == isChannelPlusTalk) return;
        channelPlusTheme = isChannelPlusTalk;
        container.setBackgroundColor(Color.parseColor(isChannelPlusTalk ? "#313137" : "#ffffff"));
        sendButton.setTextColor(isChannelPlusTalk ? ContextCompat.getColor(getContext(), R.color.ie) : ContextCompat.getColor(getContext(), R.color.gl));
        commentEditText.setHintTextColor(isChannelPlusTalk ? ContextCompat.getColor(getContext(), R.color.ie) : ContextCompat.getColor(getContext(), R.color.ia));
        commentEditText.setTextColor(isChannelPlusTalk ? ContextCompat.getColor(getContext(), R.color.ie) : Color.parseColor("#f2000000"));
    }

    public void setDummyHeight(int height) {
        // This compares the laid-out height, which is 0 before the first layout. So a request for
        // 0 is skipped then, even if the layout params differ.
        if (dummyView.getHeight() == height) {
            return;
        }
        dummyView.getLayoutParams().height = height;
        dummyView.requestLayout();
    }

    /** Sets the left margin of this input view in its parent (a RelativeLayout). */
    public void setInputViewMarginLeft(int margin) {
        ((ViewGroup.MarginLayoutParams) getLayoutParams()).leftMargin = margin;
        requestLayout();
    }

    public void setListener(CommentInputViewListener listener) {
        this.listener = listener;
    }

    public void setSendButtonEnable(boolean enable) {
        sendButton.setEnabled(enable);
        sendButton.setAlpha(enable ? 1.0f : 0.4f);
    }

    public void setStickerPaneIcon(boolean shown) {
        stickerPaneShown = shown;

        if (shown) {
            stickerPaneButton.setImageResource(R.drawable.w4);
        } else {
            stickerPaneButton.setImageResource(R.drawable.u4);
        }
    }

    public void resetInput() {
        // This is null only for edit-mode instances, where every view field was left unset.
        if (commentEditText != null) {
            commentEditText.setEnabled(true);
            commentEditText.setHint(R.string.Qg);
            pendingIcon.setVisibility(View.GONE);
            stickerPaneButton.setVisibility(View.VISIBLE);
            sendButton.setVisibility(View.VISIBLE);
        }
    }

    public void toggleSoftKeyboard(boolean toggle) {
        if (toggle) {
            // The view must be focusable in touch mode before requestFocus can succeed in touch
            // mode.
            commentEditText.setFocusableInTouchMode(true);
            commentEditText.requestFocus();
            focused = true;
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(commentEditText, 0);
        } else {
            commentEditText.clearFocus();
            // Turning this off again keeps taps from focusing the field. Taps then go only to the
            // click listener.
            commentEditText.setFocusableInTouchMode(false);
            focused = false;
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(commentEditText.getWindowToken(), 0);
        }
    }
}
