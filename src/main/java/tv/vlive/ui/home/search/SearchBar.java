package tv.vlive.ui.home.search;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.StringRes;

import com.naver.vapp.R;

/**
 * Search field widget that toggles the clear and search icons on text, forwards input to one
 * OnSearchBarListener and drives the soft keyboard from focus changes.
 */
public class SearchBar extends RelativeLayout implements TextWatcher, View.OnFocusChangeListener, View.OnKeyListener {
    private OnSearchBarListener listener;
    private EditText queryEditText;
    private ImageView searchIconView;
    private ImageView backImageView;
    private ImageView clearImageView;
    private Keyboard keyboard;
    private boolean iconVisible = true;

    public SearchBar(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_search_bar, this, true);
        backImageView = (ImageView) findViewById(R.id.back_image_view);
        queryEditText = (EditText) findViewById(R.id.query_edit_text);
        searchIconView = (ImageView) findViewById(R.id.search_icon_image_view);
        clearImageView = (ImageView) findViewById(R.id.clear_image_view);
        keyboard = new Keyboard();
        // Starts with a no-op listener so every callback below can be invoked without a null check
        // before setListener is called.
        listener = new EmptyListener();

        queryEditText.setOnFocusChangeListener(this);
        queryEditText.setOnKeyListener(this);
        queryEditText.addTextChangedListener(this);
        backImageView.setOnClickListener(v -> listener.onBack());
        // setText("") fires onTextChanged first, so onQueryChanged("") reaches the listener before
        // onClear.
        clearImageView.setOnClickListener(v -> {
            queryEditText.setText("");
            listener.onClear();
        });
    }

    public String getQuery() {
        return queryEditText.getText().toString();
    }

    public void showKeyboard() {
        keyboard.show();
    }

    /**
     * Focus is the single switch for the keyboard: gaining it shows the keyboard, losing it hides
     * it, then the listener is told.
     */
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            keyboard.show();
        } else {
            keyboard.hide();
        }
        listener.onFocusChanged(hasFocus);
    }

    /**
     * Only the ENTER key-down searches; returning true consumes it, while the key-up and every
     * other key fall through as unhandled.
     */
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // if the event is a key down event on the enter button
        if ((keyCode == KeyEvent.KEYCODE_ENTER) &&
                (event.getAction() == KeyEvent.ACTION_DOWN)) {

            // perform action on key press
            final String quary = queryEditText.getText().toString().trim();

            // A query of only spaces trims to empty: the field is wiped and re-tapped instead of
            // searching, and the key is left unconsumed.
            if(TextUtils.isEmpty(quary)){
                queryEditText.setText("");
                simulateTap();
                return false;
            }
            listener.onSearch(quary);
            return true;
        }
        return false;
    }

    /**
     * Posts a synthetic DOWN then UP touch at (0,0) on the field after 200 ms on the main looper,
     * to put it back into an editing state after it is cleared.
     */
    public void simulateTap() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            queryEditText.dispatchTouchEvent(MotionEvent.obtain(
                    SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0f, 0f, 0));
            queryEditText.dispatchTouchEvent(MotionEvent.obtain(
                    SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0f, 0f, 0));
        }, 200);
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Typed text switches to the clear button and 18dip size; empty text restores 15dip and shows
     * the search icon only if setIconVisible allowed it.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (queryEditText.length() > 0) {
            clearImageView.setVisibility(View.VISIBLE);
            searchIconView.setVisibility(View.GONE);
            queryEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        } else {
            clearImageView.setVisibility(View.GONE);
            if (iconVisible) {
                searchIconView.setVisibility(View.VISIBLE);
            }
            queryEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        }
        listener.onQueryChanged(s.toString());
    }

    public void setHint(@StringRes int resId) {
        queryEditText.setHint(resId);
    }

    /**
     * Stored so that clearing the text later does not bring back an icon the caller hid.
     */
    public void setIconVisible(boolean visible) {
        iconVisible = visible;
        searchIconView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setIsChannelplus(boolean b) {
        final String black = "#000000";
        final String white = "#ffffff";
        final String radseGray = "#4dffffff";
        final String mdrseBlack = "#66000000";
        // Any parse failure is swallowed, so a bad colour string leaves the bar partly restyled
        // instead of crashing.
        try {
            setBackgroundColor(Color.parseColor(b ? "#28282e" : white));
            backImageView.setImageResource(b ? R.drawable.nbar_back_white : R.drawable.nbar_back_navy);
            queryEditText.setTextColor(Color.parseColor(b ? white : black));
            queryEditText.setHintTextColor(Color.parseColor(b ?  radseGray : mdrseBlack));
        } catch (Exception e) {
        }
    }

    public void hideKeyboard() {
        keyboard.hide();
    }

    private static class EmptyListener implements OnSearchBarListener {
        public void onClear() {
        }

        public void onSearch(String query) {
        }

        public void onQueryChanged(String query) {
        }

        public void onFocusChanged(boolean isOnFocus) {
        }

        public void onBack() {
        }

        public void onKeyboardHidden() {
        }

        public void onKeyboardShown() {
        }
    }

    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SearchBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Null restores the no-op listener, keeping the current one if it is already a no-op, so
     * callbacks never see null.
     */
    public void setListener(OnSearchBarListener listener) {
        if (listener == null) {
            if (!(this.listener instanceof EmptyListener)) {
                this.listener = new EmptyListener();
            }
        } else {
            this.listener = listener;
        }
    }

    public void setQuery(String query) {
        queryEditText.setText(query);
    }

    /**
     * The shared search layouts now hold the newer bar, com.naver.vapp.ui.home.search.SearchBar.
     * This hands a listener of this bar to it: a submitted query is onSearch, back is onBack, and a
     * focus change also reports the keyboard, which the newer bar shows when the field gains focus
     * and hides when it loses it. The newer bar reports its clear button only as an empty query.
     */
    public static com.naver.vapp.ui.home.search.SearchBar.OnSearchBarListener asNewBarListener(final OnSearchBarListener listener) {
        return new com.naver.vapp.ui.home.search.SearchBar.OnSearchBarListener() {
            @Override
            public void onQueryChanged(String query) {
                listener.onQueryChanged(query);
            }

            @Override
            public void onQuerySubmitted(String query) {
                listener.onSearch(query);
            }

            @Override
            public void onFocusChanged(boolean hasFocus) {
                listener.onFocusChanged(hasFocus);
                if (hasFocus) {
                    listener.onKeyboardShown();
                } else {
                    listener.onKeyboardHidden();
                }
            }

            @Override
            public void onBackPressed() {
                listener.onBack();
            }
        };
    }

    public void setHint(String hint) {
        queryEditText.setHint(hint);
    }

    public void setQueryText(String query) {
        queryEditText.setText(query);
    }

    public interface OnSearchBarListener {
        void onBack();

        void onClear();

        void onSearch(String query);

        void onQueryChanged(String query);

        void onFocusChanged(boolean isOnFocus);

        void onKeyboardHidden();

        void onKeyboardShown();
    }

    public class Keyboard {
        InputMethodManager inputMethodManager;

        Keyboard() {
            inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        }

        /**
         * The input-method calls and listener callbacks are posted so they run after the focus
         * change has been processed by the view.
         */
        public void hide() {
            queryEditText.clearFocus();
            queryEditText.post(() -> {
                inputMethodManager.hideSoftInputFromWindow(queryEditText.getWindowToken(), 0);
                listener.onKeyboardHidden();
            });
        }

        public void show() {
            queryEditText.requestFocus();
            queryEditText.setSelection(queryEditText.getText().length());
            queryEditText.post(() -> {
                inputMethodManager.showSoftInput(queryEditText, InputMethodManager.SHOW_FORCED);
                listener.onKeyboardShown();
            });
        }
    }
}
