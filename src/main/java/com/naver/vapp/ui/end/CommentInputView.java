package com.naver.vapp.ui.end;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.naver.vapp.R;
import com.naver.vapp.model.common.ScreenOrientationType;

/**
 * Comment entry bar with two layouts: open mode shows the edit field and send button, closed mode
 * shows a tappable message line. Writing can be blocked, which disables both and shows block
 * icons.
 */
public class CommentInputView extends LinearLayout {

    private ViewGroup openModeControls;
    private ViewGroup closeModeControls;
    private ImageView openModeSticker;
    private ImageView closeModeSticker;
    private EditText editText;
    private TextView messageText;
    private Button sendButton;
    private View editBlockIcon;
    private View textBlockIcon;

    private ScreenOrientationType orientation;
    private boolean openMode;
    private boolean withSeekBar;
    private boolean minimized;

    private CommentInputListener listener;

    private boolean stickerEnabled;

    /**
     * One listener serves every clickable child, dispatched by view id; listener callbacks are
     * skipped while no listener is set.
     */
    private OnClickListener clickListener = new OnClickListener() {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.view_comment_input_open_mode_sticker:
                case R.id.view_comment_input_close_mode_sticker: {
                    if (listener != null) {
                        listener.onStickerRequested();
                    }
                    break;
                }
                case R.id.view_comment_input_edit:
                case R.id.view_comment_input_text: {
                    if (listener != null) {
                        listener.onEditRequested();
                    }
                    break;
                }
                case R.id.view_comment_input_send: {
                    submitComment();
                    break;
                }
                default: {
                    break;
                }
            }
        }
    };

    public CommentInputView(Context context) {
        this(context, null);
    }

    public CommentInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initViews(context, attrs);
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * Both sticker buttons toggle together, so the choice holds across a later switch between open
     * and closed mode.
     */
    public void setStickerEnable(boolean enable) {
        this.stickerEnabled = enable;
        openModeSticker.setVisibility(stickerEnabled ? VISIBLE : GONE);
        closeModeSticker.setVisibility(stickerEnabled ? VISIBLE : GONE);
    }

    /**
     * This only stores the flag; the layout changes at the next setOpenMode, setLayoutConfig or
     * hide call.
     */
    public void setMinimizedMode(boolean minimized) {
        this.minimized = minimized;
    }

    public void setLayoutConfig(ScreenOrientationType orientation, boolean withSeekBar) {
        this.orientation = orientation;
        this.withSeekBar = withSeekBar;
        this.updateLayout();
    }

    public void setListener(CommentInputListener listener) {
        this.listener = listener;
    }

    /**
     * Calling this also makes the view visible again after hide().
     */
    public void setOpenMode(boolean openMode) {
        this.openMode = openMode;
        this.setVisibility(VISIBLE);
        this.updateLayout();
    }

    /**
     * updateLayout still runs while hidden so the margins match the current mode once the view is
     * shown again.
     */
    public void hide() {
        this.setVisibility(GONE);
        this.updateLayout();
    }

    public void setMessage(String message) {
        this.messageText.setText(message);
    }

    // write block and auto unblock postDelay ms
    public void setBlockWriteComment(int type, int postDelay) {
        // Blocks now and schedules the same reset as unblockWriteComment after postDelay
        // milliseconds. The runnable is not cancelled, so a later block within the delay is undone
        // when it fires.
        setBlockWriteComment(type);

        this.messageText.postDelayed (new Runnable() {
            @Override
            public void run () {
                if (CommentInputView.this.messageText == null || CommentInputView.this.editText == null) {
                    return;
                }
                CommentInputView.this.messageText.setEnabled(true);
                CommentInputView.this.messageText.setText(R.string.end_comment_message);
                CommentInputView.this.editText.setEnabled(true);
                CommentInputView.this.editText.setHint(R.string.end_comment_message);
                CommentInputView.this.editBlockIcon.setVisibility(View.GONE);
                CommentInputView.this.textBlockIcon.setVisibility(View.GONE);
            }
        }, postDelay);
    }

    // write block
    public void showBlockMessage(String message) {
        // An empty or null message keeps the previous text and hint and only disables input and
        // shows the icons.
        this.messageText.setEnabled(false);
        this.editText.setEnabled(false);
        if(!TextUtils.isEmpty(message)) {
            this.messageText.setText(message);
            this.editText.setHint(message);
        }
        this.editBlockIcon.setVisibility(View.VISIBLE);
        this.textBlockIcon.setVisibility(View.VISIBLE);
    }

    // write block
    public void setBlockWriteComment(int type) {
        // type is a string resource id; zero or a negative value blocks without changing the text.
        if(type > 0) {
            showBlockMessage(getResources().getString(type));
        } else {
            showBlockMessage("");
        }
    }

    // show Block Guide
    public void showBlockGuide() {
        setBlockWriteComment(R.string.block_guidetext);
    }

    //write unblock
    public void unblockWriteComment() {
        if (this.messageText == null || this.editText == null) {
            return;
        }
        // Restores the default prompt text as both message and hint, replacing any block message.
        this.messageText.setEnabled(true);
        this.messageText.setText(R.string.end_comment_message);
        this.editText.setEnabled(true);
        this.editText.setHint(R.string.end_comment_message);
        this.editBlockIcon.setVisibility(View.GONE);
        this.textBlockIcon.setVisibility(View.GONE);
    }

    /**
     * openMode takes priority over minimized. Minimized reuses the open controls without the send
     * button. Only closed mode gets a bottom margin, picked by orientation and seek bar. This
     * needs layout params set by a parent with margins, or the cast fails.
     */
    private void updateLayout() {

        ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();

        if (this.openMode) {
            this.openModeControls.setVisibility(View.VISIBLE);
            this.closeModeControls.setVisibility(View.GONE);
            this.sendButton.setVisibility(View.VISIBLE);
            layoutParams.bottomMargin = 0;
        } else if (this.minimized) {
            this.openModeControls.setVisibility(View.VISIBLE);
            this.closeModeControls.setVisibility(View.GONE);
            this.sendButton.setVisibility(View.GONE);
            layoutParams.bottomMargin = 0;
        } else {
            this.openModeControls.setVisibility(View.GONE);
            this.closeModeControls.setVisibility(View.VISIBLE);
            // Any orientation other than VERTICAL, including null, uses the landscape margins.
            if (this.orientation == ScreenOrientationType.VERTICAL) {
                layoutParams.bottomMargin = getResources()
                        .getDimensionPixelSize(this.withSeekBar ? R.dimen.view_comment_input_margin_bottom_portrait_with_seekbar
                                : R.dimen.view_comment_input_margin_bottom_portrait);
            } else {
                layoutParams.bottomMargin = getResources()
                        .getDimensionPixelSize(this.withSeekBar ? R.dimen.view_comment_input_margin_bottom_landscape_with_seekbar
                                : R.dimen.view_comment_input_margin_bottom_landscape);
            }
        }
        requestLayout();
    }

    private void initViews(Context context, AttributeSet attrs) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_comment_input, this);
        // In the layout editor the children are inflated but the fields stay null, so every other
        // method must not be called there.
        if (isInEditMode()) {
            return;
        }
        this.openModeControls = (ViewGroup) rootView.findViewById(R.id.view_comment_input_open_mode_controls);
        this.closeModeControls = (ViewGroup) rootView.findViewById(R.id.view_comment_input_close_mode_controls);
        this.openModeSticker = (ImageView) rootView.findViewById(R.id.view_comment_input_open_mode_sticker);
        this.closeModeSticker = (ImageView) rootView.findViewById(R.id.view_comment_input_close_mode_sticker);
        this.editText = (EditText) rootView.findViewById(R.id.view_comment_input_edit);
        this.messageText = (TextView) rootView.findViewById(R.id.view_comment_input_text);
        this.sendButton = (Button) rootView.findViewById(R.id.view_comment_input_send);
        this.editBlockIcon = rootView.findViewById(R.id.view_comment_input_edit_block_icon);
        this.textBlockIcon = rootView.findViewById(R.id.view_comment_input_text_block_icon);
        this.openModeSticker.setOnClickListener(clickListener);
        this.closeModeSticker.setOnClickListener(clickListener);
        this.editText.setOnClickListener(clickListener);
        this.messageText.setOnClickListener(clickListener);
        this.sendButton.setOnClickListener(clickListener);
        this.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean action = false;
                // Only the IME send action is consumed; other actions go on to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    submitComment();
                    action = true;
                }
                return action;
            }
        });
    }

    private void submitComment() {
        Editable editable = this.editText.getText();
        if (TextUtils.isEmpty(editable)) {
            return;
        }
        // Whitespace-only text is ignored and left in the field.
        if (TextUtils.getTrimmedLength(editable) <= 0) {
            return;
        }

        if (this.listener != null) {
            this.listener.onCommentSubmitted(editable.toString());
        }
        // The field is cleared even with no listener, so the text is dropped.
        this.editText.setText("");
    }

    public interface CommentInputListener {
        void onEditRequested();
        void onCommentSubmitted(String comment);
        void onStickerRequested();
    }
}
