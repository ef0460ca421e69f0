package com.peldatia.vfan.feature.board.write.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.peldatia.vfan.util.CurrentScreen;
import com.naver.vapp.R;

/**
 * A removable keyword chip with a close icon on the right, styled entirely in code.
 */
public class KeywordTextView extends AppCompatTextView {

    protected int backgroundResId = R.drawable.vfan_bg_item;
    protected int closeIconResId = R.drawable.vfan_btn_x_s;

    public KeywordTextView(Context context) {
        super(context);
        applyStyle(context);
    }

    public KeywordTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStyle(context);
    }

    public KeywordTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyStyle(context);
    }

    private void applyStyle(Context context) {
        setTextSize(14);
        setTypeface(Typeface.create("sans-serif-black", Typeface.BOLD));
        setTextColor(Color.parseColor("#46465a"));
        setCompoundDrawablePadding(CurrentScreen.getInstance().dpToPx(10));
        setCompoundDrawablesWithIntrinsicBounds(0, 0, closeIconResId, 0);
        setIncludeFontPadding(false);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.parseColor("#11000000"));

        // The layout params assume the chip is added to a LinearLayout.
        LinearLayout.LayoutParams keywordParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        keywordParams.setMargins(CurrentScreen.getInstance().dpToPx(5), CurrentScreen.getInstance().dpToPx(13), CurrentScreen.getInstance().dpToPx(5), CurrentScreen.getInstance().dpToPx(13));
        setLayoutParams(keywordParams);

        setPadding(CurrentScreen.getInstance().dpToPx(8), CurrentScreen.getInstance().dpToPx(8), CurrentScreen.getInstance().dpToPx(8), CurrentScreen.getInstance().dpToPx(8));
    }
}
