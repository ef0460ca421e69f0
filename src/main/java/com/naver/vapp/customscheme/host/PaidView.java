package com.naver.vapp.customscheme.host;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.naver.vapp.customscheme.annotation.VLogin;
import com.naver.vapp.customscheme.util.VSchemeWrapper;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v2.store.Product;
import com.naver.vapp.model.v2.store.Ticket;
import com.naver.vapp.network.analytics.google.CustomDimension;
import com.naver.vapp.network.analytics.google.Event;
import com.naver.vapp.network.analytics.google.GAClientManager;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.ui.common.SplashActivity;
import com.naver.vapp.vscheme.annotation.VSchemeAction;
import com.naver.vapp.utils.CurrencyUtils;
import com.naver.vapp.vscheme.annotation.VSchemeHost;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import tv.vlive.api.VApi;
import tv.vlive.api.service.RxContent;
import tv.vlive.feature.playback.AntiSingletonCompat;
import tv.vlive.feature.playback.source.VideoSource;
import tv.vlive.feature.playback.zentemex.PlayerSource;
import tv.vlive.ui.home.HomeActivity;
import tv.vlive.ui.home.HomeTab;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.home.product.ProductFragment;

/**
 * {@link VSchemeHost} implementation for paid vod form vscheme url.
 */
@VSchemeHost
@VLogin(necessary = true)
public class PaidView {
	/**
	 * -1 means not given; without videoseq the action returns at once.
	 */
	public int videoseq = -1;
	public int playlistseq = -1;
	public String productid = null;
	public String packageid = null;
	public VideoModel.VideoType type = null;
	public VideoModel.VideoType videotype = null;
	public VideoModel.StoreProductType storetype = null;
	/**
	 * Start position in seconds; video() converts it to milliseconds, so 90 becomes 90000.
	 */
	public int timestamp = -1; // second

	@VSchemeAction
	void action(String scheme, Context context) {
		if (videoseq == -1) {
			return;
		}

		BaseActivity currentActivity = ActivityUtils.getCurrentActivity();
		if (currentActivity != null && currentActivity instanceof SplashActivity) {
			currentActivity = ActivityUtils.getPreviousActivity();
		}
		if (currentActivity instanceof HomeActivity) {
			// The HomeActivity itself is passed on, which product() later casts back to
			// HomeActivity.
			select(currentActivity);
		} else {
			Intent intent = new Intent(context, HomeActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			VSchemeWrapper.putSchemeIfExist(intent, scheme);
			context.startActivity(intent);
		}
	}

	/**
	 * packageid is checked before productid, so when both are set the package rights decide.
	 * Without either the video plays straight away.
	 */
	void select(Context context) {
		final RxContent content = VApi.create(context, RxContent.class);
		final String country = AntiSingletonCompat.getCountryCode(context);
		final String language = AntiSingletonCompat.getLanguageCode(context);

		if (packageid != null) {
			// Rights are fetched off the main thread and the result handled on the main thread,
			// where UI calls are made.
			content.ticket(packageid, "Y", country, language, true, CurrencyUtils.getInstance().getDefaultCurrencyCode())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(contentWrapper -> {
					// Only the first ticket and its first related product are checked; an empty
					// list throws inside the callback.
					Ticket ticket = contentWrapper.results.get(0);
					if (ticket.relatedProducts.get(0).hasRights()) {
						video(context);
					} else {
						product((HomeActivity) context);
					}
				}, throwable -> {
				});
		} else if (productid != null) {
			content.products(productid, "Y", country, language)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(contentWrapper -> {
					Product product = contentWrapper.results.get(0);
					if (product.hasRights()) {
						video(context);
					} else {
						product((HomeActivity) context);
					}
				}, throwable -> {
				});
		} else {
			video(context);
		}
	}

	void video(Context context) {
		VideoModel v = new VideoModel();
		v.setVideoSeq(videoseq);
		v.setType(type);
		// type wins over videotype; videotype is used only when type is absent.
		if (type == null) {
			v.setType(videotype);
		}
		v.setProductId(productid);
		v.setPackageProductId(packageid);
		v.setStoreProductType(storetype);
		v.setProductType(VideoModel.ProductType.PAID);

		VideoSource vs = VideoSource.from(v);
		// Zero or negative values, including the -1 default, leave the playlist and position
		// unset.
		if (playlistseq > 0) {
			vs.setPlaylistSeq(playlistseq);
		}
		if (timestamp > 0) {
			vs.setPosition(timestamp * 1000);
		}

		// Playback only starts for an Activity context, but the click event below is tracked
		// either way.
		if (context instanceof Activity) {
			ActivityUtils.playSource(((Activity) context), PlayerSource.create(v, vs.getPlaylistSeq(), vs.getPosition()));
		}

		List<CustomDimension> area = new CustomDimension.Builder().videoSeq(videoseq).setLive(v.getType() == VideoModel.VideoType.LIVE).toList();
		GAClientManager.INSTANCE.sendEvent(new Event("video", "click", null, area), true);
	}

	void product(HomeActivity activity) {
		// Either id may be null here; both are passed on as given.
		activity.navigateTo(HomeTab.Store, Screen.Product, ProductFragment.newArguments(productid, packageid));
	}

	interface OnLaunchedListener {
		void onWatchLaunch();
		void onProductDetailLaunch();
	}
}
