package com.nhn.nni.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.nhn.nni.Logger;
import com.nhn.nni.NNIConstant;
import com.nhn.nni.NNIProtocol;
import com.nhn.nni.library.PermissionManager;
import com.nhn.nni.library.RsaCrypto;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON packets sent to the servers. Each has "command" and "transid", and most have a
 * "parameter" array that is read by position, so the order of the put calls matters.
 */
public class NNIRequestApi {
	private static final int CATEGORY_ID = 0;

	/**
	 * lookup 서버 연결 요청.
	 * MCC가 존재하면 MCC를, 없으면 "--" 를 파라미터로 전달한다.
	 */
	public static int connectLookupServer() throws JSONException {
		JSONObject lookupObject = new JSONObject();

		lookupObject.put("command", 3400);

		// The transaction id is returned so the caller can match the server's reply to this
		// request.
		int id = NNIProtocol.getTransId();
		lookupObject.put("transid", id);

		JSONArray parameters = new JSONArray();

		// 1
		PermissionManager.OperatorWrapper wrapper = PermissionManager.OperatorWrapper.getInstance(NNINetworkController.getInstance().getServiceContext());
		// A negative country code means none is available, so the string "--" is sent in its
		// place.
		if (wrapper.getCountryCode() >= 0) {
			parameters.put(wrapper.getCountryCode());
		} else {
			parameters.put("--");
		}

		lookupObject.put("parameter", parameters);

		// lookup서버 연결요청
		NNINetworkController nniService = NNINetworkController.getInstance();
		Logger.i("NNIRequestApi.connectLookupServer(): " + lookupObject);

		nniService.connectLookupServer(lookupObject);
		return id;
	}

	/**
	 * npush 서버 접속 요청
	 */
	public static int connectNPushServer() throws JSONException {
		JSONObject nPushObject = new JSONObject();
		nPushObject.put("command", 3585);
		final int id = NNIProtocol.getTransId();
		nPushObject.put("transid", id);

		JSONArray parameters = new JSONArray();

		// 1
		parameters.put(1);

		// 2
		parameters.put(2);

		// 3
		parameters.put(200);

		// 4 : NetworkStatus 1 : WiFi / 0 : 그 외
		NetworkInfo networkInfo = ((ConnectivityManager) NNINetworkController
				.getInstance().getServiceContext().getSystemService(
						Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// With no active network (null) the device counts as not on WiFi, so 0 is sent.
		if (networkInfo != null
				&& networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
			parameters.put(1);
		} else {
			parameters.put(0);
		}

		// 5 : [MCC];[operator];[network type]
		PermissionManager.OperatorWrapper wrapper = PermissionManager.OperatorWrapper.getInstance(NNINetworkController.getInstance().getServiceContext());
		if (wrapper.getCountryCode() >= 0) {
			// With country code 450, operator code 5 and network type 13, this sends "450;5;13".
			parameters.put(wrapper.getCountryCode() + ";" + wrapper.getOperatorCode() + ";" + wrapper.getNetworkType());
		} else {
			parameters.put("--");
		}

		// 6
		parameters.put(NNIConstant.VERSION_NAME);

		// 7
		String packageName = NNINetworkController.getInstance().getServiceContext().getPackageName();
		// Only the text after the last dot is sent, so "com.example.app" gives "app". A name with
		// no dot is sent whole, because lastIndexOf returns -1.
		parameters.put(packageName.substring(packageName.lastIndexOf(".") + 1));

		nPushObject.put("parameter", parameters);

		Logger.i("NNIRequestApi.connectNPushServer(): " + nPushObject);
		NNINetworkController.getInstance().connectNPushServer(nPushObject);
		return id;
	}

	public static void sessionKeyExchange() throws JSONException {
		JSONObject sessionObj = new JSONObject();
		sessionObj.put("command", 3595);
		sessionObj.put("transid", NNIProtocol.getTransId());
		// A new key pair is made for every exchange. If making it throws, the error is only
		// logged, and the modulus and exponent are read from whatever RsaCrypto holds at that
		// point.
		try {
			RsaCrypto.getInstance().createKey();
		} catch (Exception e) {
			Logger.e(e);
		}
		sessionObj.put("mod", RsaCrypto.getInstance().getPublicKeyModulus());
		sessionObj.put("exp", RsaCrypto.getInstance().getPublicKeyExponent());
		sessionObj.put("radix", RsaCrypto.getInstance().getStringRadix());

		Logger.i("NNIRequestApi.sessionKeyExchange(): " + sessionObj);
		NNINetworkController.getInstance().requestApi(sessionObj);
	}

	public static void useNewSessionKey() throws JSONException {
		JSONObject sessionObj = new JSONObject();
		sessionObj.put("command", 3566);
		sessionObj.put("transid", NNIProtocol.getTransId());

		Logger.i("NNIRequestApi.useNewSessionKey(): " + sessionObj);
		NNINetworkController.getInstance().requestApi(sessionObj);
	}

	public static void subscribeAllService() throws JSONException {
		JSONObject object = new JSONObject();
		object.put("command", 3587);
		final int transId = NNIProtocol.getTransId();
		object.put("transid", transId);

		JSONArray paramArray = new JSONArray();
		paramArray.put(1);
		paramArray.put(2);
		paramArray.put(200);

		// Without a connection id nothing is sent and no subscription entry is changed.
		if (NNIConnectedData.getInstance().getConnectionId() == null
				|| NNIConnectedData.getInstance().getConnectionId().length() == 0) {
			return;
		}
		paramArray.put(NNIConnectedData.getInstance().getConnectionId());

		JSONArray subscribeArray = new JSONArray();
		int subscribeCount = 0;
		// Only type 0 entries not yet marked successful go into this request. Each one is tagged
		// with this transid and marked successful before the packet is sent, so a later call does
		// not include it again.
		for (final NNIConnectedData.SubscribeInfo subscribeInfo : NNIConnectedData.getInstance()
				.getSubscribeMap().values()) {
			if (subscribeInfo.getType() == 0
					&& subscribeInfo.isSuccess() == false) {
				final JSONArray param = new JSONArray();
				param.put(subscribeInfo.getTargetId());
				param.put(subscribeInfo.getServiceId());
				param.put(0);
				subscribeArray.put(param);
				subscribeInfo.setTransId(transId);
				subscribeInfo.setSuccess(true);
				subscribeCount++;
			}
		}
		paramArray.put(subscribeArray);

		// When no entry is pending, the method returns without sending, and the array built so far
		// is dropped.
		if (subscribeCount == 0) {
			return;
		}

		paramArray.put(System.currentTimeMillis());

		// The device string is model;manufacturer;display;SDK level;package name, in that order.
		final String versionCode = Build.MODEL
				+ ";" + Build.MANUFACTURER
				+ ";" + Build.DISPLAY
				+ ";" + Build.VERSION.SDK_INT
				+ ";" + NNINetworkController.getInstance().getServiceContext().getPackageName();
		paramArray.put(versionCode);

		object.put("parameter", paramArray);

		Logger.i("NNIRequestApi.subscribeAllService(): " + object);
		// Packets held in preparedPackets are discarded before this request is queued.
		NNINetworkController.getInstance().preparedPackets.clear();
		NNINetworkController.getInstance().requestApi(object);
	}

	public static void unsubscribeAllService() throws JSONException {
		JSONObject object = new JSONObject();
		object.put("command", 3588);
		final int transId = NNIProtocol.getTransId();
		object.put("transid", transId);

		JSONArray paramArray = new JSONArray();
		paramArray.put(1);
		paramArray.put(2);
		paramArray.put(200);

		if (NNIConnectedData.getInstance().getConnectionId() == null
				|| NNIConnectedData.getInstance().getConnectionId().length() == 0) {
			return;
		}
		paramArray.put(NNIConnectedData.getInstance().getConnectionId());

		JSONArray subscribeArray = new JSONArray();
		int subscribeCount = 0;
		for (final NNIConnectedData.SubscribeInfo subscribeInfo : NNIConnectedData.getInstance()
				.getSubscribeMap().values()) {
			// Only type 1 entries are picked here. Unlike subscribeAllService, success is not set,
			// so these entries are picked again on every call.
			if (subscribeInfo.getType() == 1
					&& subscribeInfo.isSuccess() == false) {
				final JSONArray param = new JSONArray();
				param.put(subscribeInfo.getTargetId());
				param.put(subscribeInfo.getServiceId());
				param.put(0);
				subscribeArray.put(param);
				subscribeInfo.setTransId(transId);
				subscribeCount++;
			}
		}
		paramArray.put(subscribeArray);

		if (subscribeCount == 0) {
			return;
		}
		object.put("parameter", paramArray);

		Logger.i("NNIRequestApi.unsubscribeAllService(): " + object);
		NNINetworkController.getInstance().requestApi(object);
	}

	/**
	 * health check 에 대해 response한다.
	 */
	public static int responseHealthCheck() throws JSONException {
		// Answers a server health check. It sends only command and transid, with no parameter
		// array and no log line.
		JSONObject pingObj = new JSONObject();
		pingObj.put("command", 34896);

		int id = NNIProtocol.getTransId();

		pingObj.put("transid", id);

		NNINetworkController.getInstance().requestApi(pingObj);
		return id;
	}

	public static int requestClientHealthCheck() throws JSONException {
		JSONObject pingObj = new JSONObject();
		pingObj.put("command", 2129);

		int id = NNIProtocol.getTransId();

		pingObj.put("transid", id);

		NNINetworkController nniService = NNINetworkController.getInstance();
		Logger.i("NNIRequestApi.requestClientHealthCheck(): " + pingObj);
		nniService.requestApi(pingObj);
		return id;
	}

	/**
	 * 단말에서 메세지 수신 처리에 대한 response
	 */
	public static int responseNotiPushEvent(final String packageName,
			final String senderId, final int msgNoticeId, final String msgId)
			throws JSONException {
		JSONObject eventObj = new JSONObject();
		eventObj.put("command", 36357);

		final int id = NNIProtocol.getTransId();
		eventObj.put("transid", id);

		JSONArray parameters = new JSONArray();
		// The order is fixed: 1, package, sender, notice id, message id.
		parameters.put(1);
		parameters.put(packageName);
		parameters.put(senderId);
		parameters.put(msgNoticeId);
		parameters.put(msgId);
		eventObj.put("parameter", parameters);

		NNINetworkController.getInstance().requestApi(eventObj);
		return id;
	}

	public static int responseBroadCastEvent(final String senderId,
			final String packageName, final String msgId) throws JSONException {
		JSONObject eventObj = new JSONObject();
		eventObj.put("command", 36631);

		final int id = NNIProtocol.getTransId();
		eventObj.put("transid", id);

		JSONArray parameters = new JSONArray();
		// "br" comes first, and the sender comes before the package, the reverse of the order in
		// responseNotiPushEvent.
		parameters.put("br");
		parameters.put(senderId);
		parameters.put(packageName);
		parameters.put(msgId);
		eventObj.put("parameter", parameters);

		Logger.i("NNIRequestApi.responseBroadCastEvent(): " + eventObj);
		NNINetworkController.getInstance().requestApi(eventObj);
		return id;
	}
}
