package com.naver.vapp.base.auth.snshelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.naver.vapp.VApplication;
import com.naver.vapp.base.auth.snshelper.weibo.AccessTokenKeeper;
import com.naver.vapp.shared.V;
import com.naver.vapp.shared.auth.SnsAuthWrapper;
import com.naver.vapp.shared.log.LogManager;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Wraps the Weibo SDK login. Results use the same codes as the other wrappers: 0 for success, 1
 * for an error, -1 for a cancel.
 */
public class WeiboAuthWrapper implements SnsAuthWrapper {
	private static final String TAG = WeiboAuthWrapper.class.getSimpleName();
	private static volatile WeiboAuthWrapper instance;
	private SnsAuthListener listener;

	private IWBAPI wbApi;
	/**
	 * 微博开放平台应用申请到的app key
	 */
	public static final String APP_KEY = "YOUR_WEIBO_APP_KEY";
	/**
	 * 微博开放平台应用设置的回调页
	 */
	private static final String REDIRECT_URL = "https://app.example/auth/callback";
	/**
	 * 微博开放平台应用申请的高级权限
	 */
	private static final String SCOPE = "email";

	public static WeiboAuthWrapper getInstance() {
		if (instance == null) {
			synchronized (WeiboAuthWrapper.class) {
				if (instance == null) {
					instance = new WeiboAuthWrapper();
				}
			}
		}
		return instance;
	}

	private WeiboAuthWrapper() {

	}

	private void initSdk(Activity activity) {
		AuthInfo authInfo = new AuthInfo(activity, APP_KEY, REDIRECT_URL, SCOPE);
		wbApi = WBAPIFactory.createWBAPI(activity);
		wbApi.registerApp(activity.getApplicationContext(), authInfo);
	}

	/**
	 * Builds a throwaway API only to probe for the app. Any exception means unsupported and is
	 * logged outside release builds.
	 */
	public static boolean isWeiboSupported(Activity activity) {
		try {
			IWBAPI api = WBAPIFactory.createWBAPI(activity);
			return api.isWBAppInstalled();
		} catch (Exception e) {
			if (V.Build.isRelease == false)
				LogManager.error(WeiboAuthWrapper.class.getSimpleName(), "isWeiboSupported error", e);
			return false;
		}
	}

	/**
	 * Each of the send methods clears the listener afterwards, so one login reports at most one
	 * result.
	 */
	private void sendCancel() {
		if (listener != null) {
			listener.onAuthResult(-1, null);
		}
		listener = null;
	}

	private void sendError(int errorCode, String errorMessage) {
		if (listener != null) {
			SnsAuthWrapper.SnsAuthEntity entity = new SnsAuthWrapper.SnsAuthEntity();
			entity.errorCode = errorCode;
			entity.errorMessage = errorMessage;
			listener.onAuthResult(1, entity);
		}
		listener = null;
	}

	private void sendSuccess(String authCode, String providerToken) {
		if (listener != null) {
			SnsAuthWrapper.SnsAuthEntity entity = new SnsAuthWrapper.SnsAuthEntity();
			entity.authCode = authCode;
			entity.providerToken = providerToken;
			listener.onAuthResult(0, entity);
		}
		listener = null;
	}

	/**
	 * Clears any saved token, then always reports 0 with no entity, whether or not a token
	 * existed.
	 */
	private void handleAccessToken(Oauth2AccessToken accessToken, SnsAuthListener finishListener) {
		if (accessToken != null) {
			AccessTokenKeeper.clear(VApplication.getAppContext());
		}

		if (finishListener != null) {
			finishListener.onAuthResult(0, null);
		}
	}

	private void authorize() {
		wbApi.authorize(new WbAuthListener() {
			@Override
			public void onCancel() {
				LogManager.debug(TAG, "Cancelled");
				sendCancel();
			}

			@Override
			public void onComplete(Oauth2AccessToken accessToken) {
				LogManager.info(TAG, "login done");
				// A null token or an invalid session is reported as error 4099.
				if (accessToken != null && accessToken.isSessionValid()) {
					String token = accessToken.getAccessToken();
					SimpleDateFormat dateLabel = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US);
					String date = dateLabel.format(new Date(accessToken.getExpiresTime()));
					LogManager.debug(TAG, "onComplete uid : " + accessToken.getUid() + ", expires :" + date);
					// The token is saved before success is reported. The uid is passed as the auth
					// code.
					AccessTokenKeeper.writeAccessToken(VApplication.getAppContext(), accessToken);
					sendSuccess(accessToken.getUid(), token);
				} else {
					sendError(4099, "WeiboAuthWrapper login error complete");
				}
			}

			@Override
			public void onError(UiError e) {
				LogManager.debug(TAG, "onWeiboException" + e.errorDetail);
				String message = "WeiboAuthWrapper login WeiboException:code:" + e.errorCode + " message:" + e.errorMessage;
				// 4355 marks errors raised by the SDK's authorization UI.
				sendError(4355, message);
			}
		});
	}

	@Override
	public void startLogin(Context context, final SnsAuthListener listener) {
		startConnect(context, listener);
	}

	@Override
	public void startConnect(Context context, final SnsAuthListener listener) {
		Oauth2AccessToken token = AccessTokenKeeper.readAccessToken(context);
		handleAccessToken(token, listener);
	}

	@Override
	public void startLoginWithActivity(Activity activity, final SnsAuthListener listener) {
		this.listener = listener;
		// The SDK is recreated for each login and bound to the given activity.
		initSdk(activity);
		authorize();
	}

	public Oauth2AccessToken getSavedToken() {
		return AccessTokenKeeper.readAccessToken(VApplication.getAppContext());
	}

	/**
	 * Must be forwarded from the activity's onActivityResult. It is ignored if no login has
	 * created the SDK yet.
	 */
	public void onAuthorizeResult(int requestCode, int resultCode, Intent data) {
		if (wbApi != null)
			wbApi.authorizeCallback(requestCode, resultCode, data);

	}

}
