package com.naver.vapp.ui.globaltab.more.store.stick;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;

import androidx.annotation.Keep;

import com.naver.support.zenrorex.UkeViewModel;
import com.naver.vapp.R;

@Keep
public class StickActive {
    public static class UkeBinder extends UkeViewModel<StickActive> {
        /**
         * Title part gets its own style and colour; the two spaces and right title keep default
         * styling.
         */
        public CharSequence buildTitle() {
            final String title = context().getString(R.string.stick_active_title);
            final String rightTitle = context().getString(R.string.stick_active_right_title);

            final SpannableString spannableString = new SpannableString(title + "  " + rightTitle);
            spannableString.setSpan(
                    new TextAppearanceSpan(context(), R.style.StickActiveTitle),
                    0,
                    title.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            // Flags of 0 on this second span cover only the title range, matching the first span.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#8d54e6")), 0, title.length(), 0);

            return spannableString;
        }
    }
}
