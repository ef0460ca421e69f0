package com.naver.vapp.base.widget;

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
import com.naver.vapp.model.common.NoticeModel;

/**
 * Notice banner whose scroll area grows with its text up to maxHeight and then scrolls.
 */
public class VNoticeView extends RelativeLayout {
	private TextView noticeTextView;

	private View closeButton;
	private ScrollView scrollView;
	private LinearLayout noticeContainer;

	private NoticeModel noticeModel;

	private int maxHeight;
	private boolean laidOut;


	public VNoticeView(Context context) {
		this(context, null);
	}

	public VNoticeView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public VNoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		inflateLayout(context, R.layout.tj);

		maxHeight = context.getResources().getDimensionPixelSize(R.dimen.gc);
	}

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	public VNoticeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		inflateLayout(context, R.layout.tj);

		maxHeight = context.getResources().getDimensionPixelSize(R.dimen.gc);
	}

	/**
	 * Lets callers supply their own layout, which must contain the same view ids as the default
	 * layout.
	 */
	public VNoticeView(Context context, int layoutResId, int maxHeight) {
		super(context);
		inflateLayout(context, layoutResId);
		this.maxHeight = maxHeight;
	}

	private void inflateLayout(Context context, int layoutId) {
		LayoutInflater.from(context).inflate(layoutId, this);
		noticeTextView = (TextView) findViewById(R.id.IE);
		closeButton = findViewById(R.id.GE);
		scrollView = (ScrollView) findViewById(R.id.ME);
		noticeContainer = (LinearLayout) findViewById(R.id.NE);

	}

	private void setNoticeText(final String text) {

		// Web links are made clickable only when the text holds an http or https scheme. Otherwise
		// auto-linking is turned off.
		if (!TextUtils.isEmpty(text) && (text.contains("http://") || text.contains("https://"))) {
			noticeTextView.setAutoLinkMask(Linkify.WEB_URLS);
		} else {
			noticeTextView.setAutoLinkMask(0);
		}

		noticeTextView.setText(text);
		laidOut = false;
	}

	public NoticeModel getNoticeModel() {
		return noticeModel;
	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);

		// The scroll height is set on the first layout after new text and on every bounds change. It matches the
		// text height, capped at maxHeight.
		if (changed || !laidOut) {
			laidOut = true;
			if (noticeTextView.getHeight() < maxHeight) {
				scrollView.getLayoutParams().height = noticeTextView.getHeight();
			} else {
				scrollView.getLayoutParams().height = maxHeight;
			}
			scrollView.requestLayout();
		}
	}

	public void setCloseBtnListener(OnClickListener listener) {
		closeButton.setOnClickListener(listener);
	}

	public void setNoticeModel(NoticeModel noticeModel) {
		this.noticeModel = noticeModel;

		// A null model is stored but leaves the shown text unchanged.
		if (noticeModel != null) setNoticeText(noticeModel.getLabel());
	}
}
