package com.peldatia.vfan.feature.board.write.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.IBinder;
import android.text.Editable;
import android.text.Layout;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.peldatia.vfan.util.StringUtility;
import com.naver.vapp.R;
import com.naver.vapp.utils.DimenCalculator;

/**
 * An EditText that reports shift+enter and back presses, and computes the cursor's on-screen Y
 * position.
 */
public class PostEditText extends AppCompatEditText {
    public interface OnKeyboardEventListener {
        public boolean onBackPressed();
        public boolean onShiftEnter();
    }

    public interface PostEditTextListener {
        public int getTopOffset();
        public int getExtraOffset();
        public boolean shouldAdjust();
    }

    OnKeyboardEventListener keyboardListener;
    PostEditTextListener editTextListener = null;
    String styleType = null;

    private int currentPositionKey = 0;

    public PostEditText(Context context) {
        super(context);
        init(context, null);
    }

    public PostEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PostEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    @SuppressLint("CustomViewStyleable")
    private void init(Context context, AttributeSet attrs) {
        addTextChangedListener(textWatcher);
        if (attrs != null) {
            // Only index 0 of the styleable is read; a value of "post" changes how getOffsetY
            // computes scroll.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PostEditTextType);
            styleType = typedArray.getString(0);
        }
        setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done hides the keyboard and consumes the action, so no default handling follows.
                if (actionId == EditorInfo.IME_ACTION_DONE) {

                    IBinder binder = v.getWindowToken();
                    ((InputMethodManager)context.getSystemService(
                            Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(binder,
                            0 /* hide without flag */);
                    return true;
                }
                return false;
            }
        });
    }

    private int getSingleLineHeight() {
        int height = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            height = DimenCalculator.dpToPxCached(getLineSpacingExtra());
        } else {
            height = DimenCalculator.dpToPxCached(0.5f);
        }
        return (int) (getTextSize() + height);
    }

    public void setCurrentPositionKey(int currentPositionKey) {
        this.currentPositionKey = currentPositionKey;
    }

    public int getCursorY() {
        return getOffsetY(getSelectionStart());
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        Log.d("", "STICKER:onKeyPreIme=" + keyCode);
        // On back key-down the listener's result decides whether the event is consumed. Without a
        // listener, the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyboardListener != null) {
                if (keyboardListener.onBackPressed()) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        // Shift+enter key-down is always swallowed so no newline is inserted. The listener fires
        // on key-up only when one is set; otherwise key-up falls through.
        if (event.isShiftPressed() && keyCode == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (keyboardListener != null) {
                    keyboardListener.onShiftEnter();
                    return true;
                }
            } else {
                return true;
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public void setOnKeyboardEventListener(OnKeyboardEventListener listener) {
        this.keyboardListener = listener;
    }

    public void setPostEditTextListener(PostEditTextListener listener) {
        this.editTextListener = listener;
    }

    /**
     * Incoming text is HTML-unescaped before it is shown; null clears the field.
     */
    public void setText(String text) {
        if (text == null) {
            super.setText(null);
            return;
        }
        super.setText(StringUtility.unescapeHtmlString(text));
    }

    /**
     * Returns the top of the line holding offset, since the ascent is negative: baseline plus
     * ascent. Returns 0 before layout.
     */
    public int getOffsetY(int offset) {
        Layout layout = getLayout();
        if (layout == null) {
            return 0;
        }
        int line = layout.getLineForOffset(offset);
        int baseline = layout.getLineBaseline(line);
        int ascent = layout.getLineAscent(line);
        int y = 0;

        if (editTextListener == null) {
            if ("post".equals(styleType)) {
                // Sum the scroll offsets of the enclosing scroll views
                try {
                    // Assumes a fixed view hierarchy of nested ScrollViews. If a cast or lookup
                    // fails, the catch falls back to this view's own scroll.
                    ScrollView scrollView = (ScrollView) getParent().getParent();
                    ScrollView parentScrollView = (ScrollView) scrollView.getParent().getParent().getParent();
                    y = 0;
                    y += scrollView.getScrollY();
                    y += parentScrollView.getScrollY();
                } catch (Exception e) {
                    y = getScrollY();
                }
            } else {
                y = getScrollY();
            }
            return baseline + ascent - y;
        } else {
            int topOffset = editTextListener.getTopOffset();
            int extraOffset = editTextListener.getExtraOffset();

            // With a listener, the caller's offsets replace scroll compensation, and the view's
            // top is added.
            return topOffset + getTop() + baseline + ascent + extraOffset;
        }
    }



    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

}
