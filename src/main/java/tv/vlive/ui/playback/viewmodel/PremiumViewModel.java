package tv.vlive.ui.playback.viewmodel;

import android.app.Activity;
import android.app.Dialog;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.common.VideoModelKt;
import com.naver.vapp.model.v2.store.Product;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.utils.NetworkUtil;
import com.navercorp.vlive.uisupport.base.RxLifecycle;

import io.reactivex.Single;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;

import tv.vlive.feature.playback.PlaybackApi;
import tv.vlive.feature.store.Market;
import tv.vlive.feature.store.MarketError;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.error.NoNetworkException;
import tv.vlive.ui.home.fanship.detail.FanshipDetailFragment;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.v2Playback.V2PlaybackContext;

/**
 * Keeps every dialog it shows so all can be dismissed when the lifecycle stops.
 */
public class PremiumViewModel extends BaseViewModel {

    private final List<Dialog> dialogs = new ArrayList<>();

    public PremiumViewModel(Activity activity, RxLifecycle lifecycle) {
        super(activity, lifecycle);
        lifecycle.stopEvents().subscribe(e -> {
            for (Dialog dialog : dialogs) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    private String getResourceString(@StringRes int res) {
        return activity.getString(res);
    }

    /**
     * Rental videos get the buy label; all others get the premium button label.
     */
    public String getRentButtonText() {
        if (playbackContext.video.getValue().getRentalYn()) {
            return getResourceString(R.string.buy);
        }

        return getResourceString(R.string.no_results_premium_button);
    }

    /**
     * Does nothing when the video or product is missing. Non-rental videos go straight to the
     * product screen; only rentals send the rent request.
     */
    public void rentVideo(PlaybackApi api, boolean openDetailPopup) {
        Product product = playbackContext.product.getValue();
        VideoModel videoModel = playbackContext.video.getValue();
        if (videoModel == null || product == null) {
            return;
        }

        if (!videoModel.getRentalYn()) {
            openProductScreen(videoModel, product, openDetailPopup);
            return;
        }

        AnalyticsLogger.getInstance().logRentClick(
            product.productName, product.productId);

        // Buffering is hidden in both the success and the failure handler, so it never stays up
        // once the request ends.
        addDisposables(
            Single.fromObservable(NetworkUtil.observeNetworkAvailable())
                .doOnSuccess(ignored -> {
                    // Playback is paused and buffering shown while renting.
                    playbackContext.pause();
                    playbackContext.showComponent(V2PlaybackContext.UiComponent.BUFFERING);
                })
                .flatMap(ignored -> new Market((BaseActivity) activity)
                    .rentProduct(videoModel, product))
                .subscribe(result -> {
                    playbackContext.setComponentHidden(V2PlaybackContext.UiComponent.BUFFERING);
                    subscribeOrPurchase(api);
                }, e -> {
                    playbackContext.setComponentHidden(V2PlaybackContext.UiComponent.BUFFERING);
                    // Rent errors other than codes 1 and 3 fall back to the product screen; codes
                    // 1 and 3 end with no further action.
                    if (e instanceof MarketError.RentError) {
                        int code = ((MarketError.RentError) e).getErrorCode();
                        if (code != 1 &&
                            code != 3) {
                            openProductScreen(videoModel, product, openDetailPopup);
                        }
                    } else if (e instanceof NoNetworkException) {
                        // Dialogs go through addDialog so the stop handler can dismiss them.
                        addDialog(VDialogHelper.showNetworkErrorNoFinishDialog(activity));
                    } else {
                        addDialog(VDialogHelper.showTemporaryErrorNoFinishDialog(activity));
                    }
                })
        );
    }

    protected void addDialog(Dialog dialog) {
        dialogs.add(dialog);
    }

    /**
     * openDetailPopup only selects which analytics event is logged; both cases open the same
     * product screen.
     */
    private void openProductScreen(@NonNull VideoModel videoModel,
                                   @NonNull Product product,
                                   boolean openDetailPopup) {
        if (openDetailPopup) {
            AnalyticsLogger.getInstance().logPurchasePopupClick(product.productName, product.productId);
        } else {
            AnalyticsLogger.getInstance().logPurchaseClick(product.productName, product.productId);
        }
        Screen.Product.openModalWithData(activity, product);
    }

    /**
     * Called after a successful rent to re-check rights and restart playback. Errors go to an
     * empty consumer, so a failed check leaves playback as it is. Videos that are neither
     * channel-plus-public nor paid do nothing.
     */
    public void subscribeOrPurchase(PlaybackApi api) {
        VideoModel videoModel = playbackContext.video.getValue();
        if (videoModel.getChannelPlusPublicYn()) {
            addDisposables(api.getFanshipRightsCode(videoModel, false)
                .flatMap(api::checkRightsCode)
                .subscribe(o -> playbackContext.startPlayback(playbackContext.getPlayerSource()),
                    Functions.emptyConsumer()));
        } else if (VideoModelKt.isPaidVideo(videoModel)) {
            addDisposables(api.checkSecurityForPaidVideo(videoModel)
                .flatMap(api::getVideoProduct)
                .subscribe(product -> {
                    // Playback restarts only with a streaming right, and the product is stored
                    // before the restart.
                    if (product.hasStreamingRight()) {
                        playbackContext.product.setValue(product);
                        playbackContext.startPlayback(playbackContext.getPlayerSource());
                    }
                }, Functions.emptyConsumer()));
        }
    }

    /**
     * Channel-plus-public videos open the fanship detail instead of renting.
     */
    public void playOrRent(PlaybackApi api, boolean detailPopup) {
        VideoModel videoModel = playbackContext.video.getValue();
        if (videoModel.getChannelPlusPublicYn()) {
            // Open Fanship Detail
            Screen.FanshipDetail.openModalWithBundle(activity,
                FanshipDetailFragment.createArgs(videoModel));
            AnalyticsLogger.getInstance().logFanshipClick("PreviewOverlayFragment",
                videoModel.getChannelName());
        } else {
            rentVideo(api, detailPopup);
        }
    }
}
