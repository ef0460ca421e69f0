package com.nhn.android.minibrowser;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import com.nhn.android.system.RuntimePermissions;
import com.nhn.android.serviceapi.R;

/**
 * In-app browser screen: shows the Intent's data URL in a MiniWebViewFragment placed in the
 * R.id.web_holder frame. The frame sits in a vertical LinearLayout under a progress bar, so
 * subclasses may add their own bars to that parent after onPostCreate.
 */
public class MiniWebBrowser extends FragmentActivity {

	public String mURL;
	public MiniWebViewFragment mWebViewFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		onCreateLayout();
	}

	/**
	 * Builds the screen and the web view fragment and sets mURL; subclasses with their own
	 * layout override this.
	 */
	public void onCreateLayout() {
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);

		ProgressBar progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
		progressBar.setId(R.id.progress_bar);
		progressBar.setMax(100);
		root.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		FrameLayout webHolder = new FrameLayout(this);
		webHolder.setId(R.id.web_holder);
		root.addView(webHolder, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
		setContentView(root);

		Intent intent = getIntent();
		Uri data = intent.getData();
		mURL = data != null ? data.toString() : null;

		MiniWebViewFragment webViewFragment = new MiniWebViewFragment();
		webViewFragment.setIntentData(intent);
		webViewFragment.mProgressBar = progressBar;
		getSupportFragmentManager().beginTransaction().replace(R.id.web_holder, webViewFragment).commit();
		mWebViewFragment = webViewFragment;
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// The fragment's web view exists once the activity has started; the load is posted
		// through the fragment's runnable, which the fragment stops when it is destroyed.
		if (mWebViewFragment != null && mURL != null) {
			mWebViewFragment.mUrlLoadRunnable = mWebViewFragment.new UrlLoadingRunnable(mURL);
			getWindow().getDecorView().post(mWebViewFragment.mUrlLoadRunnable);
		}
	}

	/** Close buttons of the browser's bars end the screen with RESULT_CLOSE_BUTTON. */
	public void onClick(View v) {
		setResult(MiniWebViewFragment.RESULT_CLOSE_BUTTON);
		finish();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		RuntimePermissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public void onBackPressed() {
		if (mWebViewFragment != null && mWebViewFragment.getWebView() != null && mWebViewFragment.onBackKeyPressed()) {
			return;
		}
		setResult(MiniWebViewFragment.RESULT_BACK_BUTTON);
		super.onBackPressed();
	}
}
