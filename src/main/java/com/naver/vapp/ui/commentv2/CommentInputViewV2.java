package com.naver.vapp.ui.commentv2;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.naver.vapp.R;
import com.naver.vapp.shared.rx.RxSchedulers;
import com.naver.vapp.shared.util.AnimationUtils;
import com.naver.vapp.shared.util.DeviceInfoUtil;
import com.naver.vapp.shared.util.DimensionUtils;
import com.naver.vapp.ui.comment.ChatContext;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Comment input bar. Built with a layout of edit area, options bar, toolbar and extra area; click
 * and text events go to one listener that may be null, in which case they are dropped.
 */
public class CommentInputViewV2 extends RelativeLayout {
    private boolean animated;
    private CommentInputViewListener listener;

    private final CompositeDisposable disposables = new CompositeDisposable();

    private int pendingCount = 0;
    private boolean active;

    private ViewGroup editContainer;
    private ViewGroup optionsContainer;
    private ViewGroup toolbarContainer;
    private ViewGroup extraContainer;

    private ImageView toggleIcon;
    private ImageView actionButton;
    private EditText editText;
    private TextView inputLabel;
    private ImageView sendButton;

    private String commentText;

    private boolean focused;

    /**
     * One handler for every clickable child, dispatched by view id. With no listener set, or after
     * release(), every click is ignored.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener == null) {
                return;
            }
            int id = v.getId();
            switch (id) {
                case R.id.r10:
                    // The toggle icon means attach while active and cancel while inactive, so its
                    // action follows the last activate() or deactivate() call.
                    if (active) {
                        listener.onAttachClick();
                    } else {
                        listener.onCancel();
                    }
                    break;
                case R.id.k10:
                    // Taps on the edit area are swallowed only when both the label and the edit
                    // text are disabled; if either one is still enabled, cancel is still reported.
                    if (!isInputDisabled()) {
                        listener.onCancel();
                    }
                    break;
                case R.id.m10:
                    listener.onAttachClick();
                    break;
                case R.id.t10:
                case R.id.n10:
                    listener.onCancel();
                    break;
                case R.id.s10:
                    listener.onExtraClick();
                    break;
            }
        }
    };
    private ChatContext chatContext;

    public CommentInputViewV2(Context context, boolean animated, ChatContext chatContext) {
        super(context);
        setId(R.id.xd);

        this.animated = animated;
        this.chatContext = chatContext;
        LayoutInflater.from(context).inflate(R.layout.Md, this, true);
        // The layout preview has no real views to wire, so setup stops here and the fields stay
        // null.
        if (isInEditMode()) {
            return;
        }

        editContainer = (ViewGroup) findViewById(R.id.k10);
        optionsContainer = (ViewGroup) findViewById(R.id.p10);
        toolbarContainer = (ViewGroup)  findViewById(R.id.l10);
        extraContainer = (ViewGroup) findViewById(R.id.q10);
        toggleIcon = (ImageView)  findViewById(R.id.r10);
        actionButton = (ImageView)  findViewById(R.id.m10);
        editText = (EditText) findViewById(R.id.n10);
        inputLabel = (TextView)  findViewById(R.id.t10);
        sendButton = (ImageView) findViewById(R.id.s10);

        editContainer.setOnClickListener(clickListener);
        toggleIcon.setOnClickListener(clickListener);
        actionButton.setOnClickListener(clickListener);
        editText.setOnClickListener(clickListener);
        inputLabel.setOnClickListener(clickListener);
        sendButton.setOnClickListener(clickListener);

        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only or empty input is reported as null rather than "", so callers
                // test for null only. For example, "  hi " becomes "hi" and "   " becomes null.
                String comment = null;
                if (s != null && s.length() > 0) {
                    comment = s.toString().trim();
                    if (comment.length() == 0) {
                        comment = null;
                    }
                }
                // The trimmed value is cached before the label and listener are updated, so
                // getCommentText() already matches inside onTextChanged2.
                commentText = comment;

                setInputTextMessage(comment);

                if (listener != null) {
                    listener.onTextChanged2(comment);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Starts in the active state, where the toggle icon means attach.
        activate();
    }

    private boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Subscriber target for the delayed timer in setLiveMaximizedMode; the tick value is not used.
     */
    private void applyInsetPadding(Long tick) throws Exception {
        setInputSidePaddingWithInset(this);
    }

    private void setPaddingHorizontal(View v, int startPadding, int endPadding) {
        v.setPadding(startPadding, v.getPaddingTop(), endPadding, v.getPaddingBottom());
    }

    private void setVisibleAnimated(View v, boolean visible) {
        if (animated) {
            if (visible) {
                AnimationUtils.fadeIn(v, (long) 200);
            } else {
                AnimationUtils.fadeOut(v, (long) 200);
            }
        } else {
            v.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private void setInputSidePaddingWithInset(View root) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Insets are null until the view is attached to a window; padding is then left
            // unchanged rather than zeroed.
            WindowInsets rootWindowInsets = getRootWindowInsets();
            if (rootWindowInsets == null) {
                return;
            }
            // The larger of the current and stable insets is used on each side so the input stays
            // clear of cutouts or navigation bars even while they are hidden. For example, a
            // system inset of 0 and a stable inset of 48 gives 48.
            int endPadding = Math.max(rootWindowInsets.getSystemWindowInsetRight(), rootWindowInsets.getStableInsetRight());
            setPaddingHorizontal(root, Math.max(rootWindowInsets.getSystemWindowInsetLeft(), rootWindowInsets.getStableInsetLeft()), endPadding);
        }
    }

    private void setInputTextMessage(String message) {
        inputLabel.setText(message);
    }

    private void activate() {
        toggleIcon.setImageResource(R.drawable.o4);
        active = true;
    }

    public void addDisposable(Disposable disposable) {
        this.disposables.add(disposable);
    }

    public boolean isInputDisabled () {
        // Counts as disabled only when both the label and the edit text are disabled, which is the
        // state disableInput() sets.
        return !inputLabel.isEnabled() && !editText.isEnabled();
    }

    public boolean isInputFocused() {
        return focused;
    }

    public String getCommentText() {
        return commentText;
    }

    public void release() {
        // Disposing a CompositeDisposable is final: later addDisposable() calls dispose their
        // argument at once, so the view cannot be reused after this.
        disposables.dispose();
        listener = null;
    }

    public void clearInput() {
        editText.setText(null);
        inputLabel.setText(null);
    }

    public void disableInput(int disabledMessageResId, int disabledRollbackDelay) {
        String message = null;
        // A non-positive id means no message, and the current label text and hint are kept.
        if (disabledMessageResId > 0) {
            message = getContext().getString(disabledMessageResId);
        }

        inputLabel.setEnabled(false);
        editText.setEnabled(false);
        if (!TextUtils.isEmpty(message)) {
            inputLabel.setText(message);
            editText.setHint(message);
        }
        this.actionButton.setEnabled(false);
        this.toggleIcon.setEnabled(false);
        this.sendButton.setEnabled(false);

        // With a positive delay in milliseconds, input is re-enabled automatically; a value of 0
        // or less leaves it disabled until enableInput() is called. The posted runnable is not
        // cancelled by release().
        if (disabledRollbackDelay > 0)
            inputLabel.postDelayed(new Runnable() {
                @Override public void run() {
                    enableInput();
                }
            }, disabledRollbackDelay);
    }

    public void applyCompactLayout() {
        // Compact mode drops side padding, unlike the maximized mode, which pads by the window
        // insets.
        setPaddingHorizontal(this, 0, 0);

        setVisibleAnimated(optionsContainer, false);
        setVisibleAnimated(toolbarContainer, true);
        toolbarContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.ce));
        inputLabel.setBackgroundResource(R.drawable.aC);
        inputLabel.setHintTextColor(ContextCompat.getColor(getContext(), R.color.pl));

        ViewGroup.MarginLayoutParams inputLayoutParams = ((ViewGroup.MarginLayoutParams) inputLabel.getLayoutParams());
        inputLayoutParams.leftMargin = DimensionUtils.dpToPx(getContext(), 10f);
        inputLayoutParams.rightMargin = DimensionUtils.dpToPx(getContext(), 10f);
        inputLabel.requestLayout();

        actionButton.setImageResource(R.drawable.o4);

        // Width is the screen width minus the space reserved for the side buttons: 100dp with the
        // extra button and 52dp without. On a 1080px, 3x-density screen that gives 780px or 924px.
        if (chatContext.extraButtonVisible.get()) {
            editContainer.getLayoutParams().width = DeviceInfoUtil.getScreenWidth(getContext()) - DimensionUtils.dpToPx(getContext(), 100f);
        } else {
            editContainer.getLayoutParams().width = DeviceInfoUtil.getScreenWidth(getContext()) - DimensionUtils.dpToPx(getContext(), 52f);
        }
    }

    public void enableInput() {
        // Guard for the preview case, where the constructor returned before the views were looked
        // up.
        if (inputLabel != null && editText != null) {
            inputLabel.setEnabled(true);
            editText.setEnabled(true);
            actionButton.setEnabled(true);
            toggleIcon.setEnabled(true);
            sendButton.setEnabled(true);
        }
    }

    public void setKeyboardVisible(boolean keyboardVisible) {
        if (keyboardVisible) {
            // The edit text is only touch-focusable while the keyboard is shown, so taps reach the
            // click handler while it is hidden.
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            focused = true;

            InputMethodManager imeManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imeManager.showSoftInput(editText, 0);

            activate();
        } else {
            editText.clearFocus();
            editText.setFocusableInTouchMode(false);
            focused = false;

            InputMethodManager imeManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imeManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);

            deactivate();
        }
    }

    public void setInputViewMarginLeft(int marginLeft){
        if(toolbarContainer != null && toolbarContainer.getLayoutParams() != null){
            ViewGroup.MarginLayoutParams inputLayoutParams = ((ViewGroup.MarginLayoutParams) toolbarContainer.getLayoutParams());
            // Only the params object is changed; nothing requests a layout here, so the new margin
            // applies on the next layout pass.
            inputLayoutParams.leftMargin = marginLeft;
        }
    }

    public void setListener(CommentInputViewListener listener) {
        this.listener = listener;
    }

    public void setLiveMaximizedMode(Boolean isPortraitB) {
        // A null argument falls back to the current configuration's orientation.
        final boolean isPortrait = isPortraitB == null ? !isLandscape() : isPortraitB;
        // Insets are read 300ms later on the main thread, likely after the mode change has been
        // laid out. The timer is tracked so release() cancels it.
        addDisposable(Observable.timer(300, TimeUnit.MILLISECONDS)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(tick -> applyInsetPadding(tick)));

        setVisibleAnimated(optionsContainer, false);
        setVisibleAnimated(toolbarContainer, true);
        toolbarContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.Ok));
        inputLabel.setBackgroundResource(R.drawable.XB);
        inputLabel.setHintTextColor(ContextCompat.getColor(getContext(), R.color.sl));

        ViewGroup.MarginLayoutParams inputLayoutParams = ((ViewGroup.MarginLayoutParams) inputLabel.getLayoutParams());
        inputLayoutParams.leftMargin = DimensionUtils.dpToPx(getContext(), 15f);
        inputLayoutParams.rightMargin = DimensionUtils.dpToPx(getContext(), 15f);
        inputLabel.requestLayout();

        actionButton.setImageResource(R.drawable.m4);


        // Landscape uses a fixed 230dp width. Portrait uses the screen width minus 120dp with the
        // extra button, or minus 60dp without it.
        if (!isPortrait) {
            editContainer.getLayoutParams().width = DimensionUtils.dpToPx(getContext(), 230f);
        } else if (chatContext.extraButtonVisible.get()) {
            editContainer.getLayoutParams().width = DeviceInfoUtil.getScreenWidth(getContext()) - DimensionUtils.dpToPx(getContext(), 120f);
        } else {
            editContainer.getLayoutParams().width = DeviceInfoUtil.getScreenWidth(getContext()) - DimensionUtils.dpToPx(getContext(), 60f);
        }
    }

    public void setSendButtonEnable(boolean enable){
        sendButton.setEnabled(enable);
    }

    public void deactivate() {
        toggleIcon.setImageResource(R.drawable.q4);
        active = false;
    }

    public void showOptionsBar() {
        setVisibleAnimated(optionsContainer, true);
        setVisibleAnimated(toolbarContainer, false);
    }

    public interface CommentInputViewListener {
        void onAttachClick();
        void onExtraClick();
        void onTextChanged2(String text);
        void onCancel();
    }

}
