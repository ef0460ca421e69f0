package com.naver.vapp.base.auth.snshelper;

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
import com.naver.vapp.shared.V;
import com.naver.vapp.shared.api.managers.ApiManager;
import com.naver.vapp.shared.auth.SnsAuthWrapper;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.rx.RxSchedulers;
import com.naver.vapp.wxapi.WXAccessTokenKeeper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps the WeChat SDK for login and sharing. Results go to SnsAuthListener as 0 for success, 1
 * for an error with details, and -1 for a cancel.
 */
public class WeChatAuthWrapper implements SnsAuthWrapper {

	private static final String TAG = WeChatAuthWrapper.class.getSimpleName();

	public static final String APP_ID = "YOUR_WECHAT_APP_ID";
	private static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";
	private IWXAPI api;
	private Activity activity;

	/**
	 * Lazily created singleton, built through double-checked locking on a volatile field.
	 */
	private static volatile WeChatAuthWrapper instance;

	private WeChatAuthWrapper() {
		// The API is created once with the application context and registered with APP_ID before
		// any request is sent.
		this.api = WXAPIFactory.createWXAPI(VApplication.getAppContext(), APP_ID);
		api.registerApp(APP_ID);
	}

	public static WeChatAuthWrapper getInstance() {
		if (instance == null) {
			synchronized (WeiboAuthWrapper.class) {
				if (instance == null) {
					instance = new WeChatAuthWrapper();
				}
			}
		}
		return instance;
	}

	@Override
	public void startLogin(Context context, final SnsAuthListener listener) {
		LogManager.debug(TAG, "leave");
		startConnect(context, listener);
	}

	/**
	 * Clears the stored WeChat token and reports success with no entity right away; startLogin
	 * simply delegates here.
	 */
	@Override
	public void startConnect(Context context, final SnsAuthListener listener) {
		LogManager.debug(TAG, "logout");
		WXAccessTokenKeeper.clear(VApplication.getAppContext());
		if (listener != null) {
			listener.onAuthResult(0, null);
		}
	}

	private void handleLoginResult(Intent intent, final SnsAuthListener listener) {
		LogManager.debug(TAG, "handleLoginResult");
		SnsAuthEntity res = new SnsAuthEntity();
		// A missing result extra defaults to -1, so it is reported as a cancel. Any value other
		// than 0 or -1 is an error.
		int result = intent.getIntExtra("com.naver.vapp.loginconstant.EXTRA_RESULT", -1);

		if (result == -1) {
			listener.onAuthResult(-1, null);
			return;
		} else if (result != 0) {
			// The error code defaults to 0 when the broadcast carries none.
			int errorCode = intent.getIntExtra("com.naver.vapp.loginconstant.EXTRA_ERROR_CODE", 0);
			String errorMessage = intent.getStringExtra("com.naver.vapp.loginconstant.EXTRA_ERROR_MESSAGE");
			res.errorCode = errorCode;
			res.errorMessage = errorMessage;
			listener.onAuthResult(1, res);
			return;
		}
		// Only a result of 0 reaches here; the auth code is exchanged for a token before the
		// listener hears anything.
		String authCode = intent.getStringExtra("com.naver.vapp.loginconstant.EXTRA_AUTH_CODE");
		requestAccessToken(authCode, listener);
	}

	@SuppressLint("CheckResult")
	private void requestAccessToken(String authCode, final SnsAuthListener listener) {

		LogManager.debug(TAG, "requestAccessCode");

		// Uses the pending activity's application context when a login is in progress, otherwise
		// the app context.
		Context context = VApplication.getAppContext();
		if (activity != null) {
			context = activity.getApplicationContext();
		}

		ApiManager.from(context).getHttpService().downloadText("https://api.weixin.qq.com/sns/oauth2/access_token?appid="
				+ WeChatAuthWrapper.APP_ID + "&secret="
				+ APP_SECRET + "&code="
				+ authCode + "&grant_type=authorization_code")
				.subscribeOn(RxSchedulers.getComputationScheduler()).observeOn(RxSchedulers.getMainScheduler())
				.subscribe((stringResponseJson) -> {
							// All four fields are required. A missing one throws JSONException,
							// which lands in the catch below and reparses the body for errcode and
							// errmsg.
							try {
								String token = null;
								String authCodeResult = null;
								long expiredTime = 0;
								JSONObject jsonObject = new JSONObject(stringResponseJson);
								token = jsonObject.getString("access_token");
								expiredTime = jsonObject.getLong("expires_in");
								String refreshToken = jsonObject.getString("refresh_token");
								authCodeResult = jsonObject.getString("openid");
								// The token is persisted before the listener is notified, so the
								// listener can read it back.
								WXAccessTokenKeeper.save(VApplication.getAppContext(), authCodeResult, token, expiredTime, refreshToken);
								SnsAuthWrapper.SnsAuthEntity authEntity = new SnsAuthWrapper.SnsAuthEntity();
								authEntity.providerToken = token;
								authEntity.authCode = authCodeResult;
								listener.onAuthResult(0, authEntity);
							} catch (Exception e) {
								// If the error body lacks errcode or errmsg, the code stays 0 and
								// the message stays null.
								String errorMsg = null;
								int errorCode = 0;
								try {
									JSONObject jsonObject = new JSONObject(stringResponseJson);
									errorCode = jsonObject.getInt("errcode");
									errorMsg = jsonObject.getString("errmsg");
								} catch (JSONException exc) {
									// keep whatever error fields could be read
								}
								SnsAuthWrapper.SnsAuthEntity authEntity = new SnsAuthWrapper.SnsAuthEntity();
								authEntity.errorCode = errorCode;
								authEntity.errorMessage = errorMsg;
								listener.onAuthResult(1, authEntity);
							}
						},
						throwable -> {
							String errorMsg = null;
							if (throwable != null) {
								errorMsg = "requestAccessTokenByCode errorMsg:" + throwable.getMessage();
							} else {
								errorMsg = "requestAccessTokenByCode error";
							}
							SnsAuthWrapper.SnsAuthEntity authEntity = new SnsAuthWrapper.SnsAuthEntity();
							// 4100 marks a request failure, as opposed to an error body from the
							// service.
							authEntity.errorCode = 4100;
							authEntity.errorMessage = errorMsg;
							listener.onAuthResult(1, authEntity);
						});
	}

	@Override
	public void startLoginWithActivity(Activity activity, final SnsAuthListener listener) {
		LogManager.debug(TAG, "login");
		this.activity = activity;
		// One-shot receiver: after the first result it unregisters itself and clears the activity.
		weChatReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				LogManager.debug(TAG, "weChatReceiver - onReceive");
				// A null activity means release() ran or a result was already handled, so late
				// broadcasts are dropped.
				if (WeChatAuthWrapper.this.activity == null) {
					return;
				}

				handleLoginResult(intent, listener);
				if (weChatReceiver != null) {
					WeChatAuthWrapper.this.activity.unregisterReceiver(this);
				}
				weChatReceiver = null;
				WeChatAuthWrapper.this.activity = null;
			}
		};

		IntentFilter intentFilter = new IntentFilter("com.naver.vapp.action.wechat_login");
		// From API 33, runtime receivers must declare an export flag. NOT_EXPORTED accepts only
		// broadcasts sent from within this app.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			activity.registerReceiver(weChatReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			activity.registerReceiver(weChatReceiver, intentFilter);
		}

		// The receiver must be registered before this request, because WeChat's answer comes back
		// through that broadcast.
		final SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		req.state = "none_weixin_login";
		api.sendReq(req);
	}


	private BroadcastReceiver weChatReceiver;

	/**
	 * With "text", this gives "text" followed by the current millisecond count. With null, it
	 * gives the count alone.
	 */
	private static String createTransactionId(final String type) {
		return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
	}

	public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
		LogManager.debug(TAG, "handleIntent");
		return api.handleIntent(intent, handler);
	}

	/**
	 * Any SDK exception counts as not installed.
	 */
	public boolean isWeChatInstalled() {
		try {
			return api.isWXAppInstalled();
		} catch (Exception e) {
			return false;
		}
	}

	public void shareToChatRoom(String descriptionText, String qrUrl) {
		LogManager.debug(TAG, "shareChatRoom " + descriptionText + qrUrl);
		// Debug builds show a notice and send nothing.
		if (V.Build.isDebug) {
			Toast.makeText(VApplication.getAppContext(), "Debug 버전에서는 Wechat share를 지원하지 않습니다.", Toast.LENGTH_LONG).show();
			return;
		}
		if (!isWeChatInstalled()) {
			Toast.makeText(VApplication.getAppContext(), "Wechat is not installed", Toast.LENGTH_SHORT).show();
			// Throws after the toast, so callers must handle IllegalStateException.
			throw new IllegalStateException("WeChat is not installed");
		}

		WXTextObject textObject = new WXTextObject();
		// A null description sends only the URL. An empty string is still prepended, unlike in
		// shareToMoment.
		if (descriptionText != null)
			textObject.text = descriptionText + qrUrl;
		else
			textObject.text = qrUrl;
		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = textObject;
		msg.description = descriptionText;

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = createTransactionId("text");
		req.message = msg;
		// Session scene sends to a chat. shareToMoment uses the timeline scene instead.
		req.scene = SendMessageToWX.Req.WXSceneSession;

		api.sendReq(req);
	}

	public void shareToMoment(final String descriptionText, final String qrUrl) {
		LogManager.debug(TAG, "shareMoment " + descriptionText + qrUrl);
		if (V.Build.isDebug) {
			Toast.makeText(VApplication.getAppContext(), "Debug 버전에서는 Wechat share를 지원하지 않습니다.", Toast.LENGTH_LONG).show();
			return;
		}
		if (!isWeChatInstalled()) {
			Toast.makeText(VApplication.getAppContext(), "Wechat is not installed", Toast.LENGTH_SHORT).show();
			throw new IllegalStateException("WeChat is not installed");
		}
		WXTextObject textObject = new WXTextObject();
		// Both null and empty descriptions send only the URL.
		if (!TextUtils.isEmpty(descriptionText)) {
			textObject.text = descriptionText + qrUrl;
		} else {
			textObject.text = qrUrl;
		}
		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = textObject;
		msg.description = descriptionText;

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = createTransactionId("text");
		req.message = msg;
		req.scene = SendMessageToWX.Req.WXSceneTimeline;

		api.sendReq(req);
	}

	/**
	 * No-op when no login is pending. Otherwise it unregisters the receiver so the activity does
	 * not leak it.
	 */
	public void release() {
		if (activity == null) {
			return;
		}
		if (weChatReceiver != null && activity != null) {
			activity.unregisterReceiver(weChatReceiver);
		}
		weChatReceiver = null;
		activity = null;
	}
}
