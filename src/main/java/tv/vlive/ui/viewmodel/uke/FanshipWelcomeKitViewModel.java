package tv.vlive.ui.viewmodel.uke;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.naver.support.zenrorex.UkeViewModel;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.TimeUtils;

import io.reactivex.internal.functions.Functions;

import java.util.Date;

import tv.vlive.application.ActivityManager;
import tv.vlive.application.PostManager;
import tv.vlive.feature.channelhome.VfanCompat;
import tv.vlive.model.MyFanship;
import tv.vlive.model.Post;
import tv.vlive.model.PostSource;
import tv.vlive.ui.error.NoNetworkException;
import tv.vlive.ui.home.account.MyFanshipDetailFragment;
import tv.vlive.ui.home.delivery.DeliveryInputFragment;
import tv.vlive.ui.home.navigation.Screen;
import com.naver.vapp.shared.util.ToastUtil;

/**
 * Row view model for a welcome-kit delivery, driven by the application window, the isApply flag
 * and deliveryStatus.
 */
public class FanshipWelcomeKitViewModel extends UkeViewModel<MyFanship.GoodsDelivery> {

    private final static String logTag = "FanshipWelcomeKitViewModel";

    /**
     * Despite the name, true while the application period has not yet started; an empty start date
     * counts as started.
     */
    private boolean isApplyOpen() {
        if (TextUtils.isEmpty(model().applyStartAt)) {
            return false;
        }

        Date today = new Date(System.currentTimeMillis());
        // The window checks parse with parseDate while getApplyPeriod uses parseDateTime for the
        // same fields.
        Date applyStartAt = TimeUtils.parseDate(model().applyStartAt);

        return today.before(applyStartAt);
    }

    /**
     * True once the end date has passed; an empty end date never closes.
     */
    private boolean isApplyClosed() {
        if (TextUtils.isEmpty(model().applyEndAt)) {
            return false;
        }

        Date today = new Date(System.currentTimeMillis());
        Date applyEndAt = TimeUtils.parseDate(model().applyEndAt);

        return today.after(applyEndAt);
    }

    /**
     * The due period stays visible after the window closes only for users who already applied, and
     * is hidden once delivery is completed.
     */
    public boolean isDueVisible() {
        return !isCompleted() &&
                !TextUtils.isEmpty(model().dueStartAt) &&
                !TextUtils.isEmpty(model().dueEndAt) &&
                (!isApplyClosed() || model().isApply);
    }

    @SuppressLint("CheckResult")
    public void showPost() {
        Bundle bundle = new Bundle();
        bundle.putInt("from_where", PostSource.SCHEME.ordinal());

        Post post = new Post();
        post.postId = model().postId;
        post.channelSeq = model().channelSeq;
        event().emit("CLICK_POST");
        final PostManager postManager = PostManager.from(context());
        postManager.show(
                ActivityManager.from(context()).getTopActivity(),
                post, null, bundle, true)
                .subscribe(Functions.emptyConsumer(), throwable -> {
                    event().emit("CLOSE_POST");
                    LogManager.error(logTag, throwable.toString());
                    if (throwable instanceof VfanCompat.VFanPermissionDeniedException) {
                        ToastUtil.showShortResourceToast(context(), R.string.access_chplus_denied);
                    } else if (throwable instanceof NoNetworkException) {
                        ToastUtil.showShortResourceToast(context(), R.string.no_network_connection);
                    } else {
                        Toast.makeText(VApplication.getAppContext(), R.string.error_temporary, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void openDelivery() {
        // Users who applied see the delivery detail page; others go to the address input screen.
        // The -1 and null fill the detail page's other arguments.
        if (model().isApply) {
            Screen.MyFanshipDetail.pushWithBundle(context(), MyFanshipDetailFragment.createArguments(MyFanshipDetailFragment.PageType.WELCOME_KIT, model().fanshipKitDeliverySeq, -1, null));
        } else {
            Screen.Delivery.pushWithBundle(context(), DeliveryInputFragment.createArgs(model().fanshipKitDeliverySeq));
        }
    }

    public boolean hasPostId() {
        return !TextUtils.isEmpty(model().postId);
    }

    public String getTitle() {
        return TextUtils.isEmpty(model().title) ? "" : model().title;
    }

    public boolean isApplyActive() {
        // Applied and the window has started.
        return model().isApply && !isApplyOpen();
    }

    public boolean isNotApplied() {
        return !model().isApply;
    }

    public boolean isDelivering() {
        return (MyFanship.DeliveryStatus.DELIVERING == model().deliveryStatus);
    }

    public boolean isCompleted() {
        return (MyFanship.DeliveryStatus.COMPLETED == model().deliveryStatus);
    }

    public void toggleTooltip() {
        event().emit("CLICK_TOOLTIP");
        // Flips the observable flag so the bound tooltip shows or hides.
        model()._showTooltip.set(!model()._showTooltip.get());
    }

    public boolean isMaking() {
        return (MyFanship.DeliveryStatus.MAKING == model().deliveryStatus);
    }

    public String getApplyPeriod() {
        Date applyStartAt = TimeUtils.parseDateTime(model().applyStartAt);
        Date applyEndAt = TimeUtils.parseDateTime(model().applyEndAt);

        if (applyStartAt == null || applyEndAt == null) {
            return "";
        }

        return String.format("%s ~ %s",
                TimeUtils.formatDateTime(applyStartAt),
                TimeUtils.formatDateTime(applyEndAt)
        );
    }

    public String getApplyStatusMessage() {
        // The closed message takes precedence over the motivation text, even for users who have
        // not applied.
        if (isApplyClosed()) {
            return context().getString(R.string.application_delivery_closed);
        }

        if (!model().isApply) {
            return context().getString(R.string.welcomekit_application_motivation);
        } else {
            return "";
        }
    }

    public boolean isApplyEditable() {
        // Editable once the window has started, and after it closes only if the user has already
        // applied.
        return !isApplyOpen() && (model().isApply || !isApplyClosed());
    }

    public int getApplyButtonColor() {
        int colorId = isApplyClosed() ? R.color.white_opa40 : R.color.button_background;
        return ContextCompat.getColor(context(), colorId);
    }

    public boolean hasApplyPeriod() {
        return !TextUtils.isEmpty(model().applyStartAt) && !TextUtils.isEmpty(model().applyEndAt);
    }

    public String getDuePeriod() {
        Date dueStartAt = TimeUtils.parseDateTime(model().dueStartAt);
        Date dueEndAt = TimeUtils.parseDateTime(model().dueEndAt);

        if (dueStartAt == null || dueEndAt == null) {
            return "";
        }

        return String.format("%s ~ %s",
                TimeUtils.formatDate(dueStartAt),
                TimeUtils.formatDate(dueEndAt)
        );
    }

    public String getActionText() {
        if (model().isApply) {
            return context().getString(R.string.tracking_delivery);
        } else {
            return context().getString(R.string.application_delivery);
        }
    }
}
