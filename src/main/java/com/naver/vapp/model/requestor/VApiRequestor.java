package com.naver.vapp.model.requestor;

import android.net.Uri;
import android.text.TextUtils;

import com.naver.vapp.model.ModelManager;
import com.naver.vapp.model.common.CountryLanguageSettings;
import com.naver.vapp.model.common.VApiInfo;
import com.naver.vapp.model.conninfo.ConnInfoManager;
import com.naver.vapp.model.controller.Controller;
import com.naver.vapp.model.v.common.ActivityType;
import com.naver.vapp.network.ApiRequestor;
import com.naver.vapp.network.VolleyAPIRequestHelper;
import com.naver.vapp.network.VolleyAPIRequestHelper.APIHttpRequestListener;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.SecurityUtils;
import com.naver.vapp.volley.HttpParams;

import java.io.File;

/**
 * Builds URLs for VApiInfo endpoints as url + common query + action suffix, then dispatches them.
 */
public class VApiRequestor extends BaseApiRequestor {

	private static final String VERSION = "1";

	/**
	 * Starts with "?" so every action suffix appended after it must start with "&".
	 */
	private StringBuilder buildCommonQuery(String version, HttpParams params) {
		StringBuilder builder = new StringBuilder();

		final CountryLanguageSettings languageSettings = ModelManager.INSTANCE.getCountryLanguageSettings();
		final String language = languageSettings.getLanguage();
		final String mcc = languageSettings.getMcc();

		builder.append("?version=").append(ApiRequestor.encodeUrl(version));
		builder.append("&locale=").append(ApiRequestor.encodeUrl(language));
		if (!TextUtils.isEmpty(mcc)) {
			builder.append("&mcc=").append(ApiRequestor.encodeUrl(mcc));
		}

		if (Controller.getInitModel() != null) {
			// A gcc in params takes precedence, so the query never carries two gcc values.
			if (params == null || (params != null && !params.containsKey("gcc"))) {
				// gcc is appended without encodeUrl, unlike the values above.
				builder.append("&gcc=").append(Controller.getInitModel().getGcc());
			}
		}

		// The default ANDROID is added only when the caller did not supply platformType.
		if (params == null || !params.containsKey("platformType")) {
			builder.append("&platformType=ANDROID");
		}

		return builder;
	}

	public Object requestSnsLogin(String snsToken, String snsType, String step, String userAgent,
			VolleyAPIRequestHelper.APIHttpRequestListener httpRequestListener) {
		// The argument order is step, then userAgent, which sendWithInfo reads as its userAgent
		// and method parameters; only the log tag and the unused dispatch arguments see this.
		return sendWithInfo(step, userAgent, ConnInfoManager.INSTANCE.getSnsLoginApiInfo(),
				"&snsCd=" + snsType + "&snsToken=" + ApiRequestor.encodeUrl(snsToken), null, httpRequestListener);
	}

	public Object requestVideoDecoderCapability(String step, String userAgent, String decoderCapability,
			VolleyAPIRequestHelper.APIHttpRequestListener httpRequestListener) {
		VApiInfo vAPIInfo = ConnInfoManager.INSTANCE.getDecoderCapabilityApiInfo();

		HttpParams params = new HttpParams();
		params.add2("type", "videoDecoderCapability");
		params.add2("data", decoderCapability);

		return sendWithInfo(step, userAgent, vAPIInfo, null, params, httpRequestListener);
	}

	public Object requestChatObject(int channelSeq, String chatObjectId, String step, String userAgent,
			VolleyAPIRequestHelper.APIHttpRequestListener httpRequestListener) {
		VApiInfo vAPIInfo = ConnInfoManager.INSTANCE.getChannelChatObjectApiInfo();

		StringBuilder builder = new StringBuilder();
		builder.append("&channelSeq=").append(channelSeq);
		if (chatObjectId != null) {
			builder.append("&chatObjectId=").append(chatObjectId);
		}

		return sendWithInfo(step, userAgent, vAPIInfo, builder.toString(), null, httpRequestListener);
	}

	public Object requestWithLanguage(String jsonData, String step, String userAgent,
			VolleyAPIRequestHelper.APIHttpRequestListener httpRequestListener) {
		VApiInfo vApiInfo = ConnInfoManager.INSTANCE.getStorePostApiInfo();

		StringBuilder builder = new StringBuilder();
		builder.append("&language=").append(ModelManager.INSTANCE.getCountryLanguageSettings().getLanguage());
		// Throws NullPointerException if the init model has not been set yet.
		builder.append("&country=").append(Controller.getInitModel().getGcc());

		// Goes through the raw-body path, so vApiInfo must use POST or the call returns null.
		return sendApiRequest(step, userAgent, true, true, vApiInfo, builder.toString(), null, jsonData, httpRequestListener);
	}

	private Object sendApiRequest(String step, String userAgent, boolean isOld,
			boolean attachLoginState, VApiInfo vApiInfo, String action, HttpParams params, String jsonData,
			APIHttpRequestListener httpRequestListener) {
		StringBuilder builder = new StringBuilder();
		builder.append(vApiInfo.getUrl());
		builder.append(buildCommonQuery(VERSION, params).toString());
		if (action != null) {
			builder.append(action);
		}

		LogManager.d(step, userAgent + LogManager.getLogPrefix() + " URL: " + builder.toString());

		// step and userAgent are passed into the ignored userAgent and country slots, and isOld
		// becomes supportConnectSessionId.
		return dispatchWithBody(vApiInfo.getMethod(), step, userAgent, isOld, attachLoginState, builder.toString(), null,
				jsonData, ConnInfoManager.INSTANCE.getApiRetryPolicy(), httpRequestListener);
	}

	public Object requestDeviceInfo(int apiVersion, String step, String userAgent,
			APIHttpRequestListener httpRequestListener) {
		VApiInfo vApiInfo = ConnInfoManager.INSTANCE.getDeviceInfoApiInfo();
		// setFormatArgs mutates the VApiInfo shared through ConnInfoManager; it must be called
		// before getUrl is read in the send step.
		vApiInfo.setFormatArgs(String.valueOf(apiVersion));

		StringBuilder builder = new StringBuilder();
		builder.append("&device.key=");
		builder.append(SecurityUtils.getDeviceKey());
		builder.append("&device.name=");
		builder.append(SecurityUtils.getDeviceName());
		builder.append("&language=").append(ModelManager.INSTANCE.getCountryLanguageSettings().getLanguage());
		builder.append("&country=").append(Controller.getInitModel().getGcc());

		return sendWithInfo(step, userAgent, vApiInfo, builder.toString(), null, httpRequestListener);
	}

	private Object sendWithInfo(String userAgent, String method, VApiInfo vApiInfo, String action,
			HttpParams params, APIHttpRequestListener httpRequestListener) {
		return sendWithParams(userAgent, method, true, true, vApiInfo, action, params, httpRequestListener);
	}

	private Object sendWithParams(String userAgent, String method, boolean isNew, boolean attachLoginState,
			VApiInfo vApiInfo, String action, HttpParams params, APIHttpRequestListener httpRequestListener) {
		StringBuilder builder = new StringBuilder();
		builder.append(vApiInfo.getUrl());
		builder.append(buildCommonQuery(VERSION, params).toString());
		if (action != null) {
			builder.append(action);
		}

		LogManager.d(userAgent, method + LogManager.getLogPrefix() + " URL: " + builder.toString() + " param=" + params);

		// isNew becomes supportConnectSessionId, and the two strings only reach the ignored
		// dispatch parameters.
		return dispatchWithParams(vApiInfo.getMethod(), userAgent, method, isNew, attachLoginState, builder.toString(), params,
				ConnInfoManager.INSTANCE.getApiRetryPolicy(), httpRequestListener);
	}

	private Object sendWithStringFlag(String from, String userAgent, boolean attachLoginState, String path1,
			VApiInfo vApiInfo, String action, HttpParams params, APIHttpRequestListener httpRequestListener) {
		StringBuilder builder = new StringBuilder();
		builder.append(vApiInfo.getUrl());
		builder.append(buildCommonQuery(VERSION, params).toString());
		if (action != null) {
			builder.append(action);
		}

		LogManager.d(from, userAgent + LogManager.getLogPrefix() + " URL: " + builder.toString() + " param=" + params);

		// attachLoginState is passed as supportConnectSessionId; path1 selects the headers.
		return dispatchWithPaths(vApiInfo.getMethod(), from, userAgent, attachLoginState, path1, builder.toString(),
				params, ConnInfoManager.INSTANCE.getApiRetryPolicy(), httpRequestListener);
	}

	public Object requestEndVodPlaylist(int playListSeq, int apiVersion, boolean reqLikestate,
			String userAgent, String from, APIHttpRequestListener httpRequestListener) {
		VApiInfo vApiInfo = ConnInfoManager.INSTANCE.getEndVodInfoApiInfo();
		vApiInfo.setFormatArgs(String.valueOf(apiVersion));
		StringBuilder builder = new StringBuilder();

		// Only positive sequence numbers are sent; 0 or a negative value requests the info without
		// a playlist.
		if (playListSeq > 0) {
			builder.append("&playlistSeq=").append(playListSeq);
		}

		// device parameters are built but not sent
		new StringBuilder().append("&device.key=").append(SecurityUtils.getDeviceKey()).append("&device.name=")
				.append(SecurityUtils.getDeviceName());

		return sendWithInfo(userAgent, from, vApiInfo, builder.toString(), null, httpRequestListener);
	}

	public Object requestChannelSeq(String url, int channelSeq, String userAgent, String step,
			APIHttpRequestListener httpRequestListener) {
		VApiInfo vApiInfo = ConnInfoManager.INSTANCE.getVodPlayInfoApiInfo();
		vApiInfo.setFormatArgs(url);

		StringBuilder builder = new StringBuilder();
		builder.append("&device.key=");
		builder.append(SecurityUtils.getDeviceKey());
		builder.append("&device.name=");
		builder.append(SecurityUtils.getDeviceName());

		builder.append("&channelSeq=").append(channelSeq);

		return sendWithInfo(userAgent, step, vApiInfo, builder.toString(), null, httpRequestListener);
	}

	public Object uploadImageFile(String userAgent, File file, String step, String from,
			APIHttpRequestListener httpRequestListener) {
		return sendMultipartRequest(ConnInfoManager.INSTANCE.getImageUploadApiInfo().getUrl(), true, true,
				userAgent, "image", file, ConnInfoManager.INSTANCE.getUploadRetryPolicy(), httpRequestListener);
	}

	public Object requestDeviceActivity(String url, String userAgent,
			boolean withActivityInfo, String step, String appVersion, APIHttpRequestListener httpRequestListener) {
		VApiInfo vApiInfo = ConnInfoManager.INSTANCE.getUserInfoApiInfo();

		StringBuilder builder = new StringBuilder();
		if (userAgent != null && userAgent.length() > 0) {
			builder.append("&deviceId=").append(userAgent);
		}
		if (withActivityInfo) {
			builder.append("&withActivityInfo=true");
		}

		// The url argument becomes path1 for the headers, and the deviceId comes from the
		// userAgent parameter.
		return sendWithStringFlag(step, appVersion, true, url, vApiInfo, builder.toString(), null,
				httpRequestListener);
	}

	public Object registerPushToken(String deviceToken, String deviceId, String gcc, String userAgent, String step,
			APIHttpRequestListener httpRequestListener) {
		VApiInfo vApiInfo = ConnInfoManager.INSTANCE.getPushRegisterApiInfo();

		HttpParams httpParams = new HttpParams();
		httpParams.add2("deviceId", deviceId);
		httpParams.add2("deviceToken", deviceToken);
		// A token prefixed "nni." is registered as NNI and any other token as GCM; a null
		// deviceToken throws here.
		if (deviceToken.startsWith("nni.")) {
			httpParams.add2("type", "NNI");
		} else {
			httpParams.add2("type", "GCM");
		}
		if (!TextUtils.isEmpty(gcc)) {
			httpParams.add2("gcc", gcc);
		}

		return sendWithInfo(userAgent, step, vApiInfo, null, httpParams, httpRequestListener);
	}

	public Object requestDeviceId(String url, String userAgent, String from,
			String deviceId, APIHttpRequestListener httpRequestListener) {
		VApiInfo vApiInfo = ConnInfoManager.INSTANCE.getDeviceIdApiInfo();

		// The from argument goes into the path1 header slot, and url is used only as the log tag.
		return sendWithStringFlag(url, userAgent, true, from, vApiInfo, "&deviceId=" + deviceId, null,
				httpRequestListener);
	}

	public Object requestWithDefaultInfo(String url, String from, APIHttpRequestListener httpRequestListener) {
		VApiInfo vApiInfo = ConnInfoManager.INSTANCE.getDefaultApiInfo();

		return sendWithInfo(url, from, vApiInfo, null, null, httpRequestListener);
	}

	public Object requestChannelChatObject(int channelSeq, String chatObjectId,
			String userAgent, String country, APIHttpRequestListener httpRequestListener) {
		VApiInfo vApiInfo = ConnInfoManager.INSTANCE.getChannelChatApiInfo();

		StringBuilder builder = new StringBuilder();
		builder.append("&channelSeq=").append(channelSeq);
		if (chatObjectId != null) {
			builder.append("&chatObjectId=").append(chatObjectId);
		}

		return sendWithInfo(userAgent, country, vApiInfo, builder.toString(), null, httpRequestListener);
	}


	public Object requestActivityLog(ActivityType type, String actionFrom, int channelSeq,
			int videoSeq, String tag, String userAgent, APIHttpRequestListener httpRequestListener) {
		VApiInfo vApiInfo = ConnInfoManager.INSTANCE.getActivityApiInfo();

		StringBuilder builder = new StringBuilder();

		builder.append("&activityType=").append(type.value);

		if (!TextUtils.isEmpty(actionFrom)) {
			builder.append("&actionFrom=").append(actionFrom);
		}

		// Zero or negative sequence numbers are left out of the query.
		if (channelSeq > 0) {
			builder.append("&channelSeq=").append(channelSeq);
		}
		if (videoSeq > 0) {
			builder.append("&videoSeq=").append(videoSeq);
		}

		return sendWithInfo(tag, userAgent, vApiInfo, builder.toString(), null, httpRequestListener);
	}

	public Object updateProfile(String profileImg, Boolean removeProfileImg, Boolean paidTerms, Boolean adTerms,
	                            Boolean vTerms, Boolean personalTerms, String nickname, String name, String birthday,
	                            String gender, String address, String email, String reserved,
	                            Boolean legalRepresentativeTerms,
	                            String tag, String userAgent, APIHttpRequestListener httpRequestListener) {
		// The dummy base only lets Uri.Builder encode the query; only getEncodedQuery is used from
		// it.
		Uri.Builder builder = Uri.parse("http://dummy").buildUpon();

		// A new image takes precedence; removal is sent only when no profileImg is given.
		if (profileImg != null) {
			builder.appendQueryParameter("profileImg", profileImg);
		} else if (Boolean.TRUE.equals(removeProfileImg)) {
			builder.appendQueryParameter("removeProfileImg", "true");
		}

		if (paidTerms != null) {
			builder.appendQueryParameter("paidTerms", paidTerms.toString());
		}

		if (adTerms != null) {
			builder.appendQueryParameter("adTerms", adTerms.toString());
		}

		if (vTerms != null) {
			builder.appendQueryParameter("vTerms", vTerms.toString());
		}

		if (personalTerms != null) {
			builder.appendQueryParameter("personalTerms", personalTerms.toString());
		}

		if (nickname != null) {
			builder.appendQueryParameter("nickname", nickname);
		}

		if (name != null) {
			builder.appendQueryParameter("name", name);
		}

		if (birthday != null) {
			builder.appendQueryParameter("birthday", birthday);
		}

		if (gender != null) {
			builder.appendQueryParameter("gender", gender);
		}

		if (address != null) {
			builder.appendQueryParameter("address", address);
		}

		if (email != null) {
			builder.appendQueryParameter("email", email);
		}

		// reserved is accepted but never added to the query.
		if (legalRepresentativeTerms != null) {
			builder.appendQueryParameter("legalRepresentativeTerms", legalRepresentativeTerms ? "true" : "false");
		}

		// Is null when no field was set, which gives the suffix "&null".
		final String encodedQuery = builder.build().getEncodedQuery();
		return sendWithInfo(tag, userAgent, ConnInfoManager.INSTANCE.getProfileUpdateApiInfo(), "&"
				+ encodedQuery, null, httpRequestListener);
	}

	public Object requestCoinPurchase(String jsonData, String inappCd, String packageName, double price, String productId,
	                                  String userAgent, String step, APIHttpRequestListener httpRequestListener) {
		VApiInfo vApiInfo = ConnInfoManager.INSTANCE.getCoinReceiptApiInfo();

		StringBuilder builder = new StringBuilder();
		builder.append("&myPurchaseYn=Y");
		builder.append("&itemId=").append(inappCd);
		builder.append("&currency=").append(packageName);
		// Uses Double.toString, so 1200 is sent as "1200.0" and very large or small values switch
		// to exponent notation.
		builder.append("&price=").append(price);
		builder.append("&coinAmount=").append(productId);
		builder.append("&language=").append(ModelManager.INSTANCE.getCountryLanguageSettings().getLanguage());
		builder.append("&country=").append(Controller.getInitModel().getGcc());

		return sendApiRequest(userAgent, step, true, true, vApiInfo, builder.toString(), null, jsonData, httpRequestListener);
	}

	public Object requestCurrencyItems(String currency, String userAgent, String step,
			APIHttpRequestListener httpRequestListener) {
		VApiInfo vApiInfo = ConnInfoManager.INSTANCE.getCoinListApiInfo();

		StringBuilder builder = new StringBuilder();
		builder.append("&currency=").append(currency);
		builder.append("&language=").append(ModelManager.INSTANCE.getCountryLanguageSettings().getLanguage());
		builder.append("&country=").append(Controller.getInitModel().getGcc());

		return sendWithParams(userAgent, step, true, true, vApiInfo, builder.toString(), null, httpRequestListener);
	}

	public Object requestPurchaseCode(boolean myPurchaseYn, String apiVersion, String userAgent, String itemId,
			APIHttpRequestListener httpRequestListener) {
		VApiInfo vApiInfo = ConnInfoManager.INSTANCE.getTicketApiInfo();
		vApiInfo.setFormatArgs(apiVersion);

		String language = ModelManager.INSTANCE.getCountryLanguageSettings().getLanguage();

		StringBuilder builder = new StringBuilder();
		if (myPurchaseYn) {
			builder.append("&myPurchaseYn=Y");
		}
		builder.append("&language=").append(language);
		builder.append("&country=").append(Controller.getInitModel().getGcc());
		builder.append("&showPurchaseCode=").append(true);

		return sendWithParams(userAgent, itemId, true, true, vApiInfo, builder.toString(), null,
				httpRequestListener);
	}

	public Object requestDeviceChannel(int apiVersion, String userAgent, String itemId,
			APIHttpRequestListener httpRequestListener) {
		VApiInfo vApiInfo = ConnInfoManager.INSTANCE.getDeviceChannelApiInfo();
		vApiInfo.setFormatArgs(String.valueOf(apiVersion));

		StringBuilder builder = new StringBuilder();
		builder.append("&device.key=");
		builder.append(SecurityUtils.getDeviceKey());
		builder.append("&device.name=");
		builder.append(SecurityUtils.getDeviceName());
		builder.append("&language=").append(ModelManager.INSTANCE.getCountryLanguageSettings().getLanguage());
		builder.append("&country=").append(Controller.getInitModel().getGcc());

		return sendWithInfo(userAgent, itemId, vApiInfo, builder.toString(), null, httpRequestListener);
	}
}
