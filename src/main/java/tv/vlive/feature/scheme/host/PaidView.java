package tv.vlive.feature.scheme.host;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.network.analytics.google.CustomDimension;
import com.naver.vapp.network.analytics.google.Event;
import com.naver.vapp.network.analytics.google.GAClientManager;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.ui.common.SplashActivity;
import com.naver.vapp.utils.CurrencyUtils;
import com.naver.vapp.vscheme.annotation.VSchemeAction;
import com.naver.vapp.vscheme.annotation.VSchemeHost;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import tv.vlive.api.service.RxContent;
import tv.vlive.application.ApiManager;
import tv.vlive.feature.playback.AntiSingletonCompat;
import tv.vlive.feature.playback.zentemex.PlayerManager;
import tv.vlive.feature.playback.zentemex.PlayerSource;
import tv.vlive.feature.scheme.annotation.VLogin;
import tv.vlive.feature.scheme.util.VSchemeWrapper;
import tv.vlive.ui.home.HomeActivity;
import tv.vlive.ui.home.HomeLazyRequest;
import tv.vlive.ui.home.HomeTab;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.home.product.ProductFragment;

/**
 * Starts a paid video, checking purchase rights first when a package or product id is given.
 */
@VSchemeHost
@VLogin(necessary = true)
public class PaidView {
    /**
     * All -1 and null values mark parameters the scheme left out.
     */
    public int videoseq = -1;
    public int playlistseq = -1;
    public String productid = null;
    public String packageid = null;
    public VideoModel.VideoType type = null;
    public VideoModel.VideoType videotype = null;
    public VideoModel.StoreProductType storetype = null;
    /**
     * Given in seconds; it is multiplied by 1000 when the source is built.
     */
    public int timestamp = -1;

    @VSchemeAction
    void action(String rawUrl, Context context) {
        // With no video, pending home requests run in its place and nothing plays.
        if (videoseq == -1) {
            HomeLazyRequest.INSTANCE.consume();
            return;
        }
        BaseActivity activity = ActivityUtils.getCurrentActivity();
        if (activity != null && activity instanceof SplashActivity) {
            activity = ActivityUtils.getPreviousActivity();
        }
        if (activity instanceof HomeActivity) {
            select(activity);
        } else {
            Intent intent = new Intent(context, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            VSchemeWrapper.putSchemeIfExist(intent, rawUrl);
            context.startActivity(intent);
        }
    }

    // Plays the video when the user holds rights to the package or product, otherwise opens its store page
    void select(Context context) {
        RxContent contentService = ApiManager.from(context).getContentService();
        String region = AntiSingletonCompat.getPlaybackRegion(context);
        String locale = AntiSingletonCompat.getPlaybackLocale(context);
        // A package id takes precedence over a product id when both are set.
        if (packageid != null) {
            contentService
                    .ticket(packageid, "Y", region, locale, true, CurrencyUtils.getInstance().getDefaultCurrencyCode())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((response) -> {
                        // Only the first result and its first related product decide the rights,
                        // and an empty list throws.
                        if (response.results.get(0).relatedProducts.get(0).hasRights()) {
                            video(context);
                        } else {
                            // Rights are missing, so the store page opens instead; the context
                            // must be a HomeActivity.
                            product((HomeActivity) context);
                        }
                    }, (e) -> {
                    });
        } else if (productid != null) {
            contentService
                    .product(productid, "Y", region, locale, CurrencyUtils.getInstance().getDefaultCurrencyCode())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((response) -> {
                        if (response.results.get(0).hasRights()) {
                            video(context);
                        } else {
                            product((HomeActivity) context);
                        }
                    }, (e) -> {
                    });
        } else {
            // With neither id there is nothing to check, so the video plays directly.
            video(context);
        }
    }

    /**
     * Switches to the Store tab and opens the product page for the ids given.
     */
    void product(HomeActivity activity) {
        activity.navigateTo(HomeTab.Store,
                Screen.Product,
                ProductFragment.newArguments(productid, packageid));
    }

    /**
     * Builds a paid model from the scheme fields and plays it, then logs a click event.
     */
    void video(Context context) {
        VideoModel model = new VideoModel();
        model.setVideoSeq(videoseq);
        model.setType(type);
        // type wins; videotype is used only when type is absent.
        if (type == null) {
            model.setType(videotype);
        }
        model.setProductId(productid);
        model.setPackageProductId(packageid);
        model.setStoreProductType(storetype);
        model.setProductType(VideoModel.ProductType.PAID);
        model.setEnteredScheme(true);
        // Example: timestamp 90 gives 90000 milliseconds; the -1 default gives -1000.
        PlayerSource source = PlayerSource.create(model, playlistseq, timestamp * 1000);

        if (ActivityUtils.getPlaybackActivity() == null) {
            ActivityUtils.playSource((Activity) context, source);

        } else {
            // When a player already exists, current playback is stopped before the new source
            // starts.
            if (PlayerManager.getHasActivePlayers()) {
                PlayerManager.stopPlayer();
            }
            ActivityUtils.playSource((Activity) context, source);
        }
        // The live flag follows the type finally set on the model.
        List<CustomDimension> customDimensions = new CustomDimension.Builder()
                .videoSeq(videoseq)
                .setLive(model.getType() == VideoModel.VideoType.LIVE)
                .toList();
        GAClientManager.INSTANCE.sendEvent(new Event("video", "click", null, customDimensions), true);
    }

    interface OnLaunchedListener {
        void onProductDetailLaunch();

        void onWatchLaunch();
    }
}
