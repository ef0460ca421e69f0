package com.naver.vapp.model.controller;

import com.naver.vapp.downloader.model.VodDownInfoModel;
import com.naver.vapp.model.ModelListener;
import com.naver.vapp.model.ModelManager;
import com.naver.vapp.model.conninfo.ConnInfoModel;
import com.naver.vapp.model.v.VAuthRawModel;
import com.naver.vapp.model.v.VEmptyModel;
import com.naver.vapp.model.v.VResponseModelListener;
import com.naver.vapp.model.v.channel.ChannelChatModel;
import com.naver.vapp.model.v.common.ActivityType;
import com.naver.vapp.model.v.common.Gender;
import com.naver.vapp.model.v.common.UserInfoModel;
import com.naver.vapp.model.v.init.InitModel;
import com.naver.vapp.model.v2.StoreResponseListener;
import com.naver.vapp.model.v2.store.Coin;
import com.naver.vapp.model.v2.store.CoinReceipt;
import com.naver.vapp.model.v2.store.Subscription;
import com.naver.vapp.model.v2.store.Ticket;
import com.naver.vapp.ui.common.model.ImageUploadModel;
import com.naver.vapp.ui.end.model.EndVodInfoModel;
import com.naver.vapp.ui.end.model.EndVodPlayInfoModel;

import java.io.File;

/**
 * Static facade over ModelManager.INSTANCE; every method forwards its arguments unchanged and
 * returns whatever handle the manager returns.
 */
public class Controller {

	/**
	 * Can return null before an init model has been set; VApiRequestor checks this only in
	 * buildCommonQuery and dereferences it directly elsewhere.
	 */
	public static InitModel getInitModel() {
		return ModelManager.INSTANCE.getInitModel();
	}

	public static void setInitModel(InitModel model) {
		ModelManager.INSTANCE.setInitModel(model);
	}

	/**
	 * Always passes false as the second argument to requestUserInfo; callers cannot choose that
	 * flag through this facade.
	 */
	public static Object requestUserInfo(String tag, VResponseModelListener<UserInfoModel> listener) {
		return ModelManager.INSTANCE.requestUserInfo(tag, false, listener);
	}

	public static Object requestStatusUpdate(String status, String connectSessionId,
			VResponseModelListener<VEmptyModel> modelListener) {
		return ModelManager.INSTANCE.requestStatusUpdate(status, connectSessionId, modelListener);
	}

	public static Object requestChannelAction(int channelSeq, String modelAction,
			VResponseModelListener<VEmptyModel> modelListener) {
		return ModelManager.INSTANCE.requestChannelAction(channelSeq, modelAction, modelListener);
	}

	public static Object requestConnInfo(String userAgent, String country, long zoneOffset, String appVersion,
			String language, String gcc, String mcc, ModelListener<ConnInfoModel> modelListener) {
		return ModelManager.INSTANCE.requestConnInfo(userAgent, country, zoneOffset, appVersion, language, gcc, mcc,
				modelListener);
	}

	public static Object requestSubscription(String subscriptionPlanId, StoreResponseListener<Subscription> listener) {
		return ModelManager.INSTANCE.requestSubscription(subscriptionPlanId, listener);
	}

	public static Object requestEndVodInfo(int channelSeq, int videoSeq, boolean reqLikestate,
			VResponseModelListener<EndVodInfoModel> modelListener) {
		return ModelManager.INSTANCE.requestEndVodInfo(channelSeq, videoSeq, reqLikestate, modelListener);
	}

	public static Object requestVodDownInfo(int videoSeq, VResponseModelListener<VodDownInfoModel> modelListener) {
		return ModelManager.INSTANCE.requestVodDownInfo(videoSeq, modelListener);
	}

	public static Object requestEndVodPlayInfo(String vodUrl, int videoSeq,
			VResponseModelListener<EndVodPlayInfoModel> modelListener) {
		return ModelManager.INSTANCE.requestEndVodPlayInfo(vodUrl, videoSeq, modelListener);
	}

	public static Object uploadImage(String purpose, File file, VResponseModelListener<ImageUploadModel> listener) {
		return ModelManager.INSTANCE.uploadImage(purpose, file, listener);
	}

	public static Object postStringTriple(String path, String arg1, String arg2,
			VResponseModelListener<VEmptyModel> listener) {
		return ModelManager.INSTANCE.postStringTriple(path, arg1, arg2, listener);
	}

	public static Object requestEmptyModel(final ModelListener<VEmptyModel> modelListener) {
		return ModelManager.INSTANCE.requestEmptyModel(modelListener);
	}

	public static Object requestAuthRaw(String path, String type, VResponseModelListener<VAuthRawModel> listener) {
		return ModelManager.INSTANCE.requestAuthRaw(path, type, listener);
	}

	public static Object requestChannelChat(final int channelSeq, final String chatObjectId,
			final VResponseModelListener<ChannelChatModel> modelListener) {
		return ModelManager.INSTANCE.requestChannelChat(channelSeq, chatObjectId, modelListener);
	}

	public static Object sendActivity(final ActivityType type, final String actionFrom, final int channelSeq,
			final int videoSeq, final VResponseModelListener<VEmptyModel> listener) {
		return ModelManager.INSTANCE.sendActivity(type, actionFrom, channelSeq, videoSeq, listener);
	}

	/**
	 * Profile-only update: the first six updateProfile slots (image, image removal and the four
	 * term flags) are passed as null so that none of them is sent.
	 */
	public static Object updateUserProfile(final String nickname, String name, final String birthday, final Gender gender,
	                                       final String address, final String email, final String reserved,
	                                       Boolean legalRepresentativeTerms,
	                                       final VResponseModelListener<VEmptyModel> listener) {
		// Argument order must match VApiRequestor.updateProfile; shifting one null moves every
		// following value into the wrong query parameter.
		return ModelManager.INSTANCE.updateProfile(null, null, null, null, null, null, nickname, name, birthday,
				gender, address, email, reserved, legalRepresentativeTerms, listener);
	}

	/**
	 * Terms-only update: only slots three to six carry values, and every profile field stays null
	 * so it is left out of the query.
	 */
	public static Object updateTermsAgreement(Boolean paidTerms, Boolean adTerms,
	                                          Boolean userTerms, Boolean personalTerms,
	                                          final VResponseModelListener<VEmptyModel> listener) {
		// profileImg and removeProfileImg are null here, so no image change is sent alongside the
		// terms.
		return ModelManager.INSTANCE.updateProfile(null, null, paidTerms, adTerms, userTerms, personalTerms,
				null, null, null, null, null, null, null, null, listener);
	}

	public static Object requestStringAction(final String modelAction,
			final VResponseModelListener<VEmptyModel> modelListener) {
		return ModelManager.INSTANCE.requestStringAction(modelAction, modelListener);
	}

	public static Object requestCoin(final String coinItemSeq, StoreResponseListener<Coin> listener) {
		return ModelManager.INSTANCE.requestCoin(coinItemSeq, listener);
	}

	/**
	 * price is a double and is forwarded unrounded; VApiRequestor appends it with Java's default
	 * double formatting.
	 */
	public static Object requestCoinReceipt(final String orderId, final String packageName, final String productId,
											double price, final String receipt, StoreResponseListener<CoinReceipt> listener) {
		return ModelManager.INSTANCE.requestCoinReceipt(orderId, packageName, productId, price, receipt, listener);
	}

	public static Object requestTicket(boolean checkTicketAvailableMode, final String channelSeq, StoreResponseListener<Ticket> listener) {
		return ModelManager.INSTANCE.requestTicket(checkTicketAvailableMode, channelSeq, listener);
	}

	/**
	 * Takes the handle returned by one of the request methods above.
	 */
	public static void releaseModel(Object objModelRequest) {
		ModelManager.INSTANCE.releaseModel(objModelRequest);
	}

	public static Object requestVodDownInfoBySeq(int videoSeq, VResponseModelListener<VodDownInfoModel> listener) {
		return ModelManager.INSTANCE.requestVodDownInfoBySeq(videoSeq, listener);
	}
}
