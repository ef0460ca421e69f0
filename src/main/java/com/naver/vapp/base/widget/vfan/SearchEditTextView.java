package com.naver.vapp.base.widget.vfan;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.naver.vapp.R;

public class SearchEditTextView extends RelativeLayout {

    public SearchEditTextView(Context context) {
        super(context);
        initView(null);
    }

    public SearchEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public SearchEditTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(attrs);
    }

    public EditText editText;
    public View clearButton;
    public View rootView;
    private OnClickListener cancelClickListener;

    public void addTextWatcher(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    public int getLayoutRes() {
        // The content layout must contain the views dj and Q8; initView casts dj to EditText.
        return R.layout.Ld;
    }

    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Reads the XML attributes by raw name. textSize is applied only for dp/dip values, taken as
     * sp. textColor values must be parseable color strings, and maxLength must be an integer, or
     * parsing throws.
     */
    public void initView(AttributeSet attrs) {
        int count;

        rootView = inflate(getContext(), getLayoutRes(), this);

        editText = (EditText) rootView.findViewById(R.id.dj);
        clearButton = rootView.findViewById(R.id.Q8);

        if (null != attrs) {
            count = attrs.getAttributeCount();
            for (int i = 0; i < count; i++) {
                String attr = attrs.getAttributeName(i);
                String value = attrs.getAttributeValue(i);

                if ("textSize".equals(attr)) {
                    if (true == value.endsWith("dp") || true == value.endsWith("dip")) {
                        // "dp" is removed first, so "12dip" becomes "12i" before the "dip"
                        // replace. Only plain "dp" values parse.
                        value = value.replace("dp", "");
                        value = value.replace("dip", "");
                        editText.setTextSize(Float.parseFloat(value));
                    }
                } else if ("textColor".equals(attr)) {
                    editText.setTextColor(Color.parseColor(value));
                } else if ("textColorHint".equals(attr)) {
                    editText.setHintTextColor(Color.parseColor(value));
                } else if ("hint".equals(attr)) {
                    // hint must be a string resource reference; otherwise R.string.hU is used.
                    editText.setHint(attrs.getAttributeResourceValue(i, R.string.hU));
                } else if ("maxLength".equals(attr)) {
                    // Replaces any filters set by the layout with this single length filter.
                    editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(Integer.parseInt(value)), });
                }
            }
        }

        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = "";

                if (null != s) {
                    text = s.toString();
                }

                // The clear button is shown and clickable only while there is text.
                if (text.length() > 0) {
                    clearButton.setClickable(true);
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    clearButton.setClickable(false);
                    clearButton.setVisibility(View.GONE);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text runs the watcher above first, which hides the button before
                // the cancel listener is called.
                editText.setText("");

                if (null != cancelClickListener) {
                    cancelClickListener.onClick(v);
                }
            }
        });
    }

    public void showKeyboard() {
        // Waits 500 ms so the field can take focus; the keyboard is requested only if requestFocus
        // succeeds.
        editText.postDelayed(new Runnable() {

            @Override
            public void run() {

                InputMethodManager inputMethodManager = (InputMethodManager) getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);

                if ((null != editText) && (true == editText.requestFocus())) {
                    inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }, 500);
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setImeOptions(int imeOptions) {
        editText.setImeOptions(imeOptions);
    }

    public void setOnCancelButtonClickListener(OnClickListener listener) {
        cancelClickListener = listener;
    }

    public void setOnEditTextClickListener(OnClickListener listener) {
        if (null == editText) {
            return;
        }

        editText.setOnClickListener(listener);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        editText.setOnEditorActionListener(listener);
    }

    /**
     * Focus listeners go to the inner EditText, not to this layout.
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        editText.setOnFocusChangeListener(listener);
    }

    public void setSelection(int i) {
        editText.setSelection(i);
    }

    public void setText(String string) {
        editText.setText(string);
    }

}
