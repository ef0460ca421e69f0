package com.nhn.android.navernotice;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nhn.android.minibrowser.MiniWebViewFragment;
import com.nhn.android.serviceapi.R;
import com.nhn.webkit.WebSettings;
import com.nhn.webkit.WebView;

/**
 * Notice web page that in EVENT_PANEL mode shows a toolbar with close and don't-show-again buttons
 * driven by closeOption.
 */
public class NaverNoticeWebViewFragment extends MiniWebViewFragment {

	public static final int WEBNOTICE_CONFIRM = 0; 
	
	public static final int EVENT_PANEL = 2;
	public String closeOption;
	public boolean isEventType;
	private String linkUrl;
	private TextView dayCheckTextView;
	private int noticeSeq;
	private Button closeBtn = null;
	
	private Button noticerPomotionText = null;
	
	@Override
	public View getTailView(View root) {
		if( mMode == 0 ) {	
			return super.getTailView(root);
		}
		return null;
	}

	/**
	 * Posting defers the confirm message so it is not sent inside the current back or close
	 * handling.
	 */
	private void postConfirm(){
		Handler handler = new Handler();
		handler.post(confirmHandler);
	}

	@Override
	public boolean onBackKeyPressed() {
		postConfirm();
		return super.onBackKeyPressed();
	}

	public void onCloseClick() {
		postConfirm();
		getActivity().finish();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig){
		super.onConfigurationChanged(newConfig);

		if(mWebView != null)
			mWebView.requestLayout();
	}

	@Override
	public void onCreatedWebViewLayout(ViewGroup layoutContainer, WebView webView) {
		super.onCreatedWebViewLayout(layoutContainer, webView);

		WebSettings settings = webView.getSettingsEx();
		if(NaverNoticeManager.sWebViewUserAgent != null) {
			String origUserAgent = settings.getUserAgentString();
			settings.setUserAgentString(origUserAgent + " " + NaverNoticeManager.sWebViewUserAgent);
		}
		
		settings.setBuiltInZoomControls(false);
		
		if (mMode == EVENT_PANEL) {
			setEventPanel();
		}
	}

	@Override
	public boolean onRequestLogin(String strJsonResult, boolean reloadUrl, boolean backupWaitExist) {
		NaverNoticeManager.LoginRequestHandler handler = NaverNoticeManager.getInstance().mLoginRequestHandler;
		if(handler != null) {
			handler.onRequestLogin();
			return true;
		} else {
			return super.onRequestLogin(strJsonResult, reloadUrl, backupWaitExist);
		}
	}

	@Override
	public boolean onRequestLogout(String currentUrl) {
		NaverNoticeManager.LoginRequestHandler handler = NaverNoticeManager.getInstance().mLoginRequestHandler;
		if(handler != null) {
			handler.onRequestLogout();
			return true;
		} else {
			return super.onRequestLogout(currentUrl);
		}
	}

	/**
	 * Tells the manager's confirm handler that the notice was dismissed.
	 */
	private final Runnable confirmHandler = new Runnable(){
		@Override
		public void run() {
			NaverNoticeManager manager = NaverNoticeManager.getInstance();
			Handler confirmHanlder = manager.getConfirmHandler();
			Message msg = Message.obtain(confirmHanlder, WEBNOTICE_CONFIRM);
			confirmHanlder.sendMessage(msg);
		}
	};
	
	
	private void registerCloseButtonEvent (final String closeOption) {
		
		closeBtn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				onCloseClick();
				// Treats null as "never", "NULL" or empty as a plain close, "0" as "never", and
				// any other value as days.
				if (closeOption != null && (closeOption.equals("NULL") || "".equals(closeOption))) {
					NClickSender.send("evt.X");
				} else if (closeOption != null && !"0".equals(closeOption)) {
					NClickSender.send("evt.00dayX");
				} else {
					NClickSender.send("evt.neverX");
				}
			}
		});
				
	}
	
	private void registerPromotionButtonEvent (final String closeOption){

		noticerPomotionText.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {

				boolean bNeverType = false;

				if (closeOption == null) {

					bNeverType = true;
				}
				else if (closeOption.equals("0")) {

					bNeverType = true;
				}
				
				// parseInt only runs for values other than null and "0"; "NULL" or empty never
				// reach here because no promotion listener is registered for them.
				NaverNoticeUtil.setSaveCloseOption(getActivity(), noticeSeq, bNeverType ? -1 : Integer.parseInt(closeOption));
				onCloseClick();
				
				if (bNeverType) {

					NClickSender.send("evt.never");
				} else {

					NClickSender.send("evt.00day");
				}
			}
		});
				
	}

	private void setEventClick(boolean iEventType, String closeOption) {
		if (iEventType == true) {
			if (closeOption == null) {

				registerPromotionButtonEvent(closeOption);
				registerCloseButtonEvent(closeOption);
			}
			else if (closeOption.equals("NULL") || "".equals(closeOption))
			{
				registerCloseButtonEvent(closeOption);
			}
			else if (closeOption.equals("0")) {

				registerPromotionButtonEvent(closeOption);
				registerCloseButtonEvent(closeOption);
			} else {

				registerPromotionButtonEvent(closeOption);
				registerCloseButtonEvent(closeOption);
			}
		}
	}

	private void showEventTypeLayout (boolean iEventType, String closeOption) {
		if (iEventType == true) {
			if (closeOption == null) {

				dayCheckTextView.setText(R.string.notice_dont_show_agin_text);
				((RelativeLayout.LayoutParams)closeBtn.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT, R.id.notice_close);
			}
			else if (closeOption.equals("NULL") || "".equals(closeOption)){

				dayCheckTextView.setVisibility(View.GONE);
				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)closeBtn.getLayoutParams();
				lp.addRule(RelativeLayout.CENTER_IN_PARENT, R.id.notice_close);
				closeBtn.setLayoutParams(lp);
			}
			else if (closeOption.equals("0")) {

				dayCheckTextView.setText(R.string.notice_dont_show_agin_text);
				((RelativeLayout.LayoutParams)closeBtn.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT, R.id.notice_close);
			} else {

				// Puts the day count into the promotion text. Example: "3" yields the three-day
				// message.
				dayCheckTextView.setText(getString(R.string.notice_promotion_text, closeOption));
				((RelativeLayout.LayoutParams)closeBtn.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT, R.id.notice_close);
			}
		}
	}
	
	public void setEventPanel() {
		dayCheckTextView = ((TextView)mMiniToolbar.findViewById(R.id.notice_promotion_text));
		closeBtn = (Button)mMiniToolbar.findViewById(R.id.notice_close);
		// The same view id is fetched twice, so dayCheckTextView and noticerPomotionText refer to
		// one view.
		noticerPomotionText = (Button)mMiniToolbar.findViewById(R.id.notice_promotion_text);
		
		if (closeOption == null) {
			showEventTypeLayout(isEventType, closeOption);	
			setEventClick(isEventType, closeOption);
		}
		else if (closeOption.equals("NULL") || "".equals(closeOption))
		{
			setEventClick(isEventType, closeOption);
			showEventTypeLayout(isEventType, closeOption);	
		}
		else if (closeOption.equals("0")) {
			
			showEventTypeLayout(isEventType, closeOption);	
			setEventClick(isEventType, closeOption);
			
		} else {
			
			showEventTypeLayout(isEventType, closeOption);
			setEventClick(isEventType, closeOption);
		}
	}
	
	@Override
	public void setIntentData(Intent intent) {
		// The seq defaults to -1 and the mode to 0 when the extras are absent.
		mMode = intent.getIntExtra("mode", 0);
		noticeSeq = intent.getIntExtra("seq", -1);
		closeOption = intent.getStringExtra("closeOption");
		isEventType = intent.getBooleanExtra("eventtype", false);
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(final WebView webView, String strUrl) {
		// A registered listener takes every URL and its result replaces the default handling.
		NaverNoticeManager.OnUriLinkListener listener = NaverNoticeManager.getInstance().mOnCustomSchemeListener;
		if(listener != null) 
			return listener.onRequest(strUrl, this.getActivity());
		return super.shouldOverrideUrlLoading(webView, strUrl);
	}
}
