package com.naver.vapp.ui.settings;

import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.naver.vapp.R;
import com.naver.vapp.shared.util.DimenCalculator;
import com.naver.vapp.utils.AssetUtil;

public class SettingsLegalNoticeActivity extends BaseSettingsActivity {

	private TextView noticeView;
	private ProgressBar progressBar;

	@Override
	protected void setupContent() {
		// The parent of the content layout gets the background, so the color also fills the space
		// around the content.
		final ViewGroup content = getContentLayout();
		((ViewGroup) content.getParent()).setBackgroundColor(getResources().getColor(R.color.settings_legal_notices_bg));
		ViewGroup mRoot = (ViewGroup) findViewById(android.R.id.content);

		// load the license text shortly after setup, showing a progress bar meanwhile
		new Handler(getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {

				// The license file is read on the main thread, so a large asset stalls the UI
				// while it loads. The progress bar stays visible until this runs.
				String notice = AssetUtil.readAsset(SettingsLegalNoticeActivity.this, "License_NaverGlobalV_Android.txt", "UTF-8");

				noticeView.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.GONE);
				noticeView.setText(notice);
				noticeView.setTextColor(getResources().getColor(R.color.settings_legal_notices_text));
			}
		}, 200L);

		noticeView = new TextView(this);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		params.gravity = Gravity.TOP;
		int margin = DimenCalculator.dpToPx(6.0F);
		params.setMargins(margin, 0, margin, 0);
		noticeView.setLayoutParams(params);
		// The view stays hidden until the text is loaded, so the progress bar is the only thing
		// shown meanwhile.
		noticeView.setVisibility(View.GONE);
		content.addView(noticeView);

		progressBar = new ProgressBar(this);
		progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress_medium_gray));
		RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		progressParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		progressBar.setLayoutParams(progressParams);

		RelativeLayout p = new RelativeLayout(this);
		RelativeLayout.LayoutParams pParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		p.setLayoutParams(pParams);
		p.addView(progressBar);

		// The spinner's container goes into the window root rather than the content layout, so it
		// centers over the whole screen. It is hidden, not removed, once the text arrives.
		mRoot.addView(p);
	}

	@Override
	public boolean isToolbarEnabled() {
		return false;
	}

	@Override
	public String getTitleText() {
		return getString(R.string.legal);
	}
}
