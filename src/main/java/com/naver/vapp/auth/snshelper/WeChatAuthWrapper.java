/*
 * Wraps the WeChat SDK as a lazily created singleton for login and text sharing. login registers a
 * receiver for the com.naver.vapp.action.wechat_login broadcast on the caller's activity and sends
 * an auth request. The receiver reads the result extras, and a success code is exchanged for an
 * access token over HTTP in requestAccessToken; the token is saved with WXAccessTokenKeeper and
 * then reported. The activity field holds the caller's activity from login until that broadcast,
 * so the receiver can unregister itself. shareMoment and shareChatRoom build the same text
 * message, but they send it to different scenes and treat null text differently.
 */
package com.naver.vapp.auth.snshelper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.naver.vapp.VApplication;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.wxapi.WXAccessTokenKeeper;
import com.navercorp.vlive.uisupport.base.RxSchedulers;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.SendAuth;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXTextObject;

import org.json.JSONException;
import org.json.JSONObject;

import tv.vlive.application.ApiManager;

public class WeChatAuthWrapper implements SnsAuthWrapper {
	private static final String TAG = "WeChatAuthWrapper";

	public static final String APP_ID = "YOUR_WECHAT_APP_ID";

	private static volatile WeChatAuthWrapper instance;
	/**
	 * Set by login and cleared after the receiver unregisters; requestAccessToken also reads it to
	 * choose a context.
	 */
	private Activity activity;
    private IWXAPI api;

    private WeChatAuthWrapper() {
        api = WXAPIFactory.createWXAPI(VApplication.getAppContext(), APP_ID);
        api.registerApp(APP_ID);
    }

	public static WeChatAuthWrapper getInstance() {
		if (instance == null) {
			synchronized (WeChatAuthWrapper.class) {
				if (instance == null) {
					instance = new WeChatAuthWrapper();
				}
			}
		}

		return instance;
	}

	@Override
	public void leave(SnsAuthListener listener) {
		LogManager.info(TAG, "leave");
		logout(listener);
	}

	@Override
	public void login(final Activity activity, final SnsAuthListener listener) {
		LogManager.info(TAG, "login");
		this.activity = activity;
		// A new receiver is made for each login and captures that call's listener, so each login
		// gets its own result.
		BroadcastReceiver weChatReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				LogManager.info(TAG, "weChatReceiver - onReceive");
				WeChatAuthWrapper.this.handleLoginResult(intent, listener);
				// Unregistering on the first broadcast makes the receiver fire only once.
				// handleLoginResult runs before the field is cleared, so requestAccessToken still
				// sees the activity.
				if (WeChatAuthWrapper.this.activity != null) {
					WeChatAuthWrapper.this.activity.unregisterReceiver(this);
					WeChatAuthWrapper.this.activity = null;
				}
			}
		};
		IntentFilter weChatFilter = new IntentFilter("com.naver.vapp.action.wechat_login");
		// From TIRAMISU on, the receiver is registered as RECEIVER_NOT_EXPORTED, so broadcasts
		// from other apps do not reach it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			this.activity.registerReceiver(weChatReceiver, weChatFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			this.activity.registerReceiver(weChatReceiver, weChatFilter);
		}

		final SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		req.state = "none_weixin_login";
		api.sendReq(req);
	}

	public void shareMoment(String text, String url) {
		LogManager.info(TAG, "shareMoment " + text + url);
		// Debug builds show a toast and return without sending anything.
		if (VApplication.isDebug()) {
			Toast.makeText(VApplication.getAppContext(), "Debug 버전에서는 Wechat share를 지원하지 않습니다.", Toast.LENGTH_LONG).show();
			return;
		}
		// When WeChat is missing, a toast is shown and then IllegalStateException is thrown, so
		// callers must catch it.
		if (!isInstalled()) {
			Toast.makeText(VApplication.getAppContext(), "Wechat is not installed", Toast.LENGTH_SHORT).show();
			throw new IllegalStateException("WeChat is not installed");
		}

		String wechatMomentSendData = text;
		// The text and url are joined without a separator: text "Hi " with url "U" gives "Hi U".
		// Null or empty text sends the url alone.
		if (!TextUtils.isEmpty(wechatMomentSendData)) {
			wechatMomentSendData = wechatMomentSendData + url;
		} else {
			wechatMomentSendData = url;
		}
		WXTextObject textObj = new WXTextObject();
		textObj.text = wechatMomentSendData;
		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = textObj;
		msg.description = text;

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = createTransaction("text");
		req.message = msg;
		// Scene 1 posts to the timeline; shareChatRoom uses scene 0.
		req.scene = 1; // timeline

		api.sendReq(req);
	}

	@Override
	public void logout(final SnsAuthListener listener) {
		LogManager.info(TAG, "logout");
		// Only the locally stored tokens are cleared; success is reported with a null entity.
		WXAccessTokenKeeper.clear(VApplication.getAppContext());
		if (listener != null) {
			listener.onResult(0, null);
		}
	}

	private void handleLoginResult(Intent data, SnsAuthListener listener) {
		LogManager.info(TAG, "handleLoginResult");
		SnsAuthEntity authEntity = new SnsAuthEntity();
		// A missing EXTRA_RESULT defaults to -1 and is treated as a cancel. A value of 0 means an
		// auth code arrived; any other value is an error whose code and message come from the
		// extras.
		int result = data.getIntExtra("com.naver.vapp.loginconstant.EXTRA_RESULT", -1);
		if (result == -1) {
			listener.onResult(-1, null);
		} else if (result == 0) {
			String authCode = data.getStringExtra("com.naver.vapp.loginconstant.EXTRA_AUTH_CODE");
			// Nothing is reported here; the listener is called later, when the token request
			// finishes.
			requestAccessToken(authCode, listener);
		} else {
			int errorCode = data.getIntExtra("com.naver.vapp.loginconstant.EXTRA_ERROR_CODE", 0);
			String errorMsg = data.getStringExtra("com.naver.vapp.loginconstant.EXTRA_ERROR_MESSAGE");
			authEntity.errorCode = errorCode;
			authEntity.errorMessage = errorMsg;
			listener.onResult(1, authEntity);
		}
	}

	@SuppressLint("CheckResult")
	private void requestAccessToken(final String code, final SnsAuthListener listener) {
		LogManager.info(TAG, "requestAccessCode");
		// The activity is still set when this runs from the receiver, so its application context
		// is used; the app context is the fallback.
		final Context context = (this.activity != null) ? this.activity.getApplicationContext() : VApplication.getAppContext();
		String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + APP_ID + "&secret=" +
				"YOUR_WECHAT_APP_SECRET" + "&code=" + code + "&grant_type=authorization_code";

		// The download runs on the io scheduler and the result is observed on the main thread, so
		// the listener is called there.
		ApiManager.from(context).getHttpService().downloadText(url)
				.subscribeOn(RxSchedulers.io())
				.observeOn(RxSchedulers.mainThread())
				.subscribe(result -> {
					// A missing field or a body that is not JSON drops into the catch. There the
					// body is parsed again as an error object with errcode and errmsg; if that
					// also fails, the error is reported with code 0 and a null message.
					try {
						JSONObject wechatJSONObject = new JSONObject(result);
						String accessToken = wechatJSONObject.getString("access_token");
						long expiresIn = wechatJSONObject.getLong("expires_in");
						String refreshToken = wechatJSONObject.getString("refresh_token");
						String uid = wechatJSONObject.getString("openid");

						// The tokens are stored before the listener is told, so they are already
						// available when it runs.
						WXAccessTokenKeeper.save(VApplication.getAppContext(), uid, accessToken, expiresIn, refreshToken);
						SnsAuthEntity authEntity = new SnsAuthEntity();
						authEntity.accessToken = accessToken;
						authEntity.userId = uid;
						listener.onResult(0, authEntity);
					} catch (Exception e) {
						int errorCode = 0;
						String errorMessage = null;
						try {
							JSONObject errJson = new JSONObject(result);
							errorCode = errJson.getInt("errcode");
							errorMessage = errJson.getString("errmsg");
						} catch (JSONException e1) {
						}
						SnsAuthEntity authEntity = new SnsAuthEntity();
						authEntity.errorCode = errorCode;
						authEntity.errorMessage = errorMessage;
						listener.onResult(1, authEntity);
					}
				}, e -> {
					// Transport failures are reported with error code 4100 and the exception
					// message when there is one.
					String errorMsg = null;
					if (e != null) {
						errorMsg = "requestAccessTokenByCode errorMsg:" + e.getMessage();
					} else {
						errorMsg = "requestAccessTokenByCode error";
					}
					SnsAuthEntity authEntity = new SnsAuthEntity();
					authEntity.errorCode = 4100;
					authEntity.errorMessage = errorMsg;

					listener.onResult(1, authEntity);
				});
	}


	/**
	 * Passes an incoming intent to the SDK, which dispatches it to the given handler; returns the
	 * SDK's result.
	 */
	public boolean handleIntent(Intent intent, IWXAPIEventHandler wxAPIEventHandler) {
		LogManager.info(TAG, "handleIntent");
		return api.handleIntent(intent, wxAPIEventHandler);
	}

	/**
	 * Any exception from the SDK check counts as not installed.
	 */
	public boolean isInstalled() {
		try {
			return api.isWXAppInstalled();
		} catch (Exception e) {
		}
		return false;
	}

	public void shareChatRoom(String text, String url) {
		LogManager.info(TAG, "shareChatRoom " + text + url);
		if (VApplication.isDebug()) {
			Toast.makeText(VApplication.getAppContext(), "Debug 버전에서는 Wechat share를 지원하지 않습니다.", Toast.LENGTH_LONG).show();
			return;
		}
		if (!isInstalled()) {
			Toast.makeText(VApplication.getAppContext(), "Wechat is not installed", Toast.LENGTH_SHORT).show();
			throw new IllegalStateException("WeChat is not installed");
		}

		String wechatChatSendData = text;
		// Unlike shareMoment, null text leaves the message text null, so the url is not sent.
		// Empty text "" sends the url alone.
		if (wechatChatSendData != null) {
			wechatChatSendData = wechatChatSendData + url;
		}

		WXTextObject textObj = new WXTextObject();
		textObj.text = wechatChatSendData;

		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = textObj;
		msg.description = text;

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = createTransaction("text");
		req.message = msg;
		req.scene = 0; // chat session

		api.sendReq(req);
	}

	/**
	 * Appends the current milliseconds to the type: "text" at 12345 ms gives "text12345", and a
	 * null type gives only the number. Two calls in the same millisecond produce the same value.
	 */
	private static String createTransaction(final String type) {
		return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
	}
}
