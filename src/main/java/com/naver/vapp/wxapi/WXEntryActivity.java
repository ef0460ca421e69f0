package com.naver.vapp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.naver.vapp.base.auth.snshelper.WeChatAuthWrapper;
import com.naver.vapp.shared.log.LogManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * Receives WeChat SDK callbacks and re-broadcasts the login outcome as ACTION_WECHAT_LOGIN inside
 * this app.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	private static final String TAG = "WXEntryActivity";

	public static final String ACTION_WECHAT_LOGIN = "com.naver.vapp.action.wechat_login";

	private void sendCancelResult() {
		LogManager.info(TAG, "Cancelled");
		Intent result = new Intent(ACTION_WECHAT_LOGIN);
		// Restricting the broadcast to this package keeps the auth code away from other apps'
		// receivers.
		result.setPackage(getPackageName());
		// EXTRA_RESULT codes used here are -1 for cancel, 1 for error and 0 for success.
		result.putExtra("com.naver.vapp.loginconstant.EXTRA_RESULT", -1);
		sendBroadcast(result);
	}

	private void sendErrorResult(int errorCode, String errorMessage) {
		LogManager.info(TAG, "Error");
		Intent result = new Intent(ACTION_WECHAT_LOGIN);
		result.setPackage(getPackageName());
		result.putExtra("com.naver.vapp.loginconstant.EXTRA_RESULT", 1);
		result.putExtra("com.naver.vapp.loginconstant.EXTRA_ERROR_CODE", errorCode);
		result.putExtra("com.naver.vapp.loginconstant.EXTRA_ERROR_MESSAGE", errorMessage);
		sendBroadcast(result);
	}

	private void sendSuccessResult(String code) {
		LogManager.info(TAG, "Success");
		Intent result = new Intent(ACTION_WECHAT_LOGIN);
		result.setPackage(getPackageName());
		result.putExtra("com.naver.vapp.loginconstant.EXTRA_RESULT", 0);
		result.putExtra("com.naver.vapp.loginconstant.EXTRA_AUTH_CODE", code);
		sendBroadcast(result);
	}

	/**
	 * (non-Javadoc)
	 *
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		LogManager.info(TAG, "onCreate " + hashCode());
		super.onCreate(savedInstanceState);
		WeChatAuthWrapper.getInstance().handleIntent(getIntent(), this);
	}

	/**
	 * (non-Javadoc)
	 *
	 * @see android.app.Activity#onNewIntent(android.content.Intent)
	 */
	@Override
	public void onNewIntent(Intent intent) {
		LogManager.info(TAG, "onNewIntent " + hashCode());
		super.onNewIntent(intent);
		// Without setIntent, getIntent would still return the intent that first started the
		// activity, and the old callback would be handled again.
		setIntent(intent);
		WeChatAuthWrapper.getInstance().handleIntent(getIntent(), this);
	}

	// -----------------------------------------------
	// IWXAPIEventHandler
	// -----------------------------------------------

	@Override
	public void onReq(BaseReq baseReq) {
		LogManager.info(TAG, "onReq " + baseReq);
	}

	@Override
	public void onResp(BaseResp resp) {
		LogManager.info(TAG, "onResp " + resp);
		if (resp == null) {
			return;
		}

		if (resp instanceof SendAuth.Resp) {
			switch (resp.errCode) {
				// A denied authorization is reported the same way as a user cancel.
				case BaseResp.ErrCode.ERR_AUTH_DENIED:
				case BaseResp.ErrCode.ERR_USER_CANCEL:
					sendCancelResult();
					break;
				case BaseResp.ErrCode.ERR_OK:
					sendSuccessResult(((SendAuth.Resp) resp).code);
					break;
				default:
					sendErrorResult(resp.errCode, resp.errStr);
					break;
			}
			// Exactly one broadcast is sent per auth response before the activity closes.
			finish();
		} else if (resp instanceof SendMessageToWX.Resp) {
			if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
				LogManager.info(TAG, "onResp - SendMessageToWX.Resp code:" + resp.errCode);
			}
			finish();
		}
	}
}
