package com.naver.vapp.ui.common.popupnotice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.naver.vapp.R;
import com.nhn.android.minibrowser.MiniWebBrowser;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class PopupNoticeWebviewActivity extends MiniWebBrowser {
    private CheckBox closePeriodCheck;
    private PopupNotice.CloseType closePeriod;
    private String popupKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.closePeriod = PopupNotice.CloseType.fromString(getIntent().getStringExtra("EXTRA_CLOSE_PERIOD_TYPE"));
        this.popupKey = getIntent().getStringExtra("EXTRA_POPUP_NOTICE_KEY");
        // An empty or missing key disables the close-period option, since there would be nothing
        // to store the hidden-until time under.
        if (TextUtils.isEmpty(this.popupKey)) {
            this.closePeriod = PopupNotice.CloseType.NONE;
        }
    }

    @Override
    protected void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.web_holder);
        // The toolbar is appended to the web holder's parent, so that parent must be a
        // LinearLayout.
        LinearLayout linearLayout = (LinearLayout) frameLayout.getParent();
        View inflate = LayoutInflater.from(this).inflate(R.layout.view_popup_notice_webview_toolbar, linearLayout, false);
        View findViewById = inflate.findViewById(R.id.close_period_holder);
        if (this.closePeriod == PopupNotice.CloseType.NONE) {
            // With no close period the checkbox row is hidden and closePeriodCheck stays null.
            findViewById.setVisibility(View.GONE);
        } else {
            TextView textView = (TextView) findViewById.findViewById(R.id.close_period_text);
            this.closePeriodCheck = (CheckBox) findViewById.findViewById(R.id.close_period_check);
            switch (this.closePeriod) {
                case NEVER:
                    textView.setText(R.string.popup_notice_no_show_ever);
                    break;
                case TODAY:
                    textView.setText(R.string.popup_notice_not_show_today);
                    break;
                case WEELKY:
                    textView.setText(R.string.popup_notice_not_show_7_days);
                    break;
                default:
                    textView.setText(R.string.popup_notice_no_show_ever);
                    break;
            }
            findViewById.setVisibility(View.VISIBLE);
        }
        inflate.findViewById(R.id.webview_endkey).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checkbox state is saved before finishing, and only on this close button.
                PopupNoticeWebviewActivity.this.hidePopupIfChecked();
                PopupNoticeWebviewActivity.this.finish();
            }
        });
        linearLayout.addView(inflate);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) frameLayout.getLayoutParams();
        // Zero height with weight 1 lets the web holder fill the space left after the added
        // toolbar.
        layoutParams.height = 0;
        layoutParams.weight = 1.0f;
    }

    private void hidePopupIfChecked() {
        // closePeriodCheck is only assigned when closePeriod is not NONE, so this order avoids
        // touching a null checkbox.
        if (this.closePeriod != PopupNotice.CloseType.NONE && this.closePeriodCheck.isChecked()) {
            switch (this.closePeriod) {
                case NEVER:
                    // -2 marks the notice as never to be shown again
                    hidePopupUntil(this.popupKey, -2L);
                    return;
                case TODAY:
                    // Now in GMT+9 plus 24 hours, e.g. 1000 ms becomes 86,401,000 ms.
                    hidePopupUntil(this.popupKey, Calendar.getInstance(TimeZone.getTimeZone("GMT+9"), Locale.US).getTimeInMillis() + 86400000L);
                    return;
                case WEELKY:
                    // Now plus 604,800,000 ms, which is 7 × 86,400,000.
                    hidePopupUntil(this.popupKey, Calendar.getInstance(TimeZone.getTimeZone("GMT+9"), Locale.US).getTimeInMillis() + 604800000L);
                    return;
                default:
                    return;
            }
        }
    }

    private void hidePopupUntil(String str, long j) {
        PopupNoticePrefs.setHiddenUntil(this, str, j);
    }
}
