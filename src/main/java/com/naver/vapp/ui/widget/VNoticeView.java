package com.naver.vapp.ui.widget;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.naver.vapp.R;
import com.naver.vapp.model.v.common.NoticeLegacy;

/**
 * 공지 내용이 최대 높이를 넘으면 스크롤 영역의 높이를 최대 높이로 제한한다.
 */
public class VNoticeView extends RelativeLayout {
    private TextView noticeContent;
    private LinearLayout textHolder;

    private View closeButton;

    private ScrollView scrollView;
    private int maxHeight;
    private boolean layoutDone;

    private NoticeLegacy noticeModel;

    public VNoticeView(Context context) {
        this(context, null);
    }

    public VNoticeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VNoticeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The layout must be inflated before any child lookup, and every layout used must contain
        // the four ids read in inflateLayout.
        inflateLayout(context, R.layout.view_watch_notice);
        maxHeight = context.getResources().getDimensionPixelSize(R.dimen.view_watch_notice_maxheight);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public VNoticeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateLayout(context, R.layout.view_watch_notice);
        maxHeight = context.getResources().getDimensionPixelSize(R.dimen.view_watch_notice_maxheight);
    }

    public VNoticeView(Context context, int noticeLayoutRes, int maxHeight) {
        super(context);
        inflateLayout(context, noticeLayoutRes);
        this.maxHeight = maxHeight;
    }

    private void inflateLayout(Context context, int layoutRes) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(layoutRes, this);
        noticeContent = (TextView) findViewById(R.id.notice_content);
        closeButton = findViewById(R.id.notice_close);
        scrollView = (ScrollView) findViewById(R.id.notice_scroll);
        textHolder = (LinearLayout) findViewById(R.id.notice_text_holder);
    }

    private void setNoticeText(String noticeStr) {
        // Web links are turned into links only when the text holds an http or https prefix;
        // otherwise auto-linking is turned off again, since the TextView is reused.
        if (TextUtils.isEmpty(noticeStr) == false && (noticeStr.contains("http://") || noticeStr.contains("https://"))) {
            noticeContent.setAutoLinkMask(Linkify.WEB_URLS);
        } else {
            noticeContent.setAutoLinkMask(0);
        }
        noticeContent.setText(noticeStr);
        layoutDone = false;
    }

    public NoticeLegacy getNoticeModel() {
        return noticeModel;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The first layout always runs, so the scroll area gets a height even when layout reports
        // no change.
        if (changed || layoutDone == false) {
            layoutDone = true;
            // The scroll area takes the text's height, capped at maxHeight; for example text of
            // 300px with a 200px cap gives 200px and the rest scrolls.
            if (noticeContent.getHeight() < maxHeight) {
                scrollView.getLayoutParams().height = noticeContent.getHeight();
            } else {
                scrollView.getLayoutParams().height = maxHeight;
            }
            // Changing layout params alone does not relayout, so another pass is requested.
            scrollView.requestLayout();
        }
    }

    public void setCloseBtnListener(OnClickListener closeBtnListener) {
        closeButton.setOnClickListener(closeBtnListener);
    }

    public void setNoticeModel(NoticeLegacy noticeModel) {
        this.noticeModel = noticeModel;
        // A null model is stored, but the shown text is left as it was.
        if (noticeModel != null) {
            setNoticeText(noticeModel.label);
        }
    }
}
