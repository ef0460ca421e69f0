package tv.vlive.ui.viewmodel.uke;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.peldatia.vfan.util.StringUtility;
import com.naver.support.zenrorex.UkeViewModel;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.TimeUtils;

import io.reactivex.internal.functions.Functions;

import java.util.Date;

import tv.vlive.application.ActivityManager;
import tv.vlive.application.PostManager;
import tv.vlive.feature.channelhome.VfanCompat;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.MyFanship;
import tv.vlive.model.Post;
import tv.vlive.model.PostSource;
import tv.vlive.ui.error.NoNetworkException;
import com.naver.vapp.shared.util.ToastUtil;

/**
 * Row view model for one pre-sale ticket; every getter reads the bound MyFanship.PreSaleTicket
 * through model(), so results change as soon as the clock passes a window boundary.
 */
public class FanshipPreSaleTicketViewModel extends UkeViewModel<MyFanship.PreSaleTicket> {

    private final static String logTag = "FanshipPreSaleTicketViewModel";

    /**
     * True only strictly between start and end; the exact start or end instant counts as neither
     * active nor upcoming, so it shows as ended.
     */
    private boolean isPreSaleActive() {
        Date preSaleStartDate = TimeUtils.parseDateTime(model().preSaleStartAt);
        Date preSaleEndDate = TimeUtils.parseDateTime(model().preSaleEndAt);
        Date today = new Date(System.currentTimeMillis());

        return preSaleStartDate != null && preSaleEndDate != null
                && today.after(preSaleStartDate) && today.before(preSaleEndDate);
    }

    /**
     * Upcoming means the start is still in the future; together with isPreSaleActive this decides
     * whether the ticket button is enabled.
     */
    private boolean isPreSaleUpcoming() {
        Date preSaleStartDate = TimeUtils.parseDateTime(model().preSaleStartAt);
        Date today = new Date(System.currentTimeMillis());

        return preSaleStartDate != null && today.before(preSaleStartDate);
    }

    /**
     * The Single returned by show is subscribed without keeping the Disposable, hence the
     * CheckResult suppression.
     */
    @SuppressLint("CheckResult")
    public void showPost() {
        Bundle bundle = new Bundle();
        // The post is opened as if reached through a scheme link, passed by enum ordinal, so
        // reordering PostSource changes what the receiver sees.
        bundle.putInt("from_where", PostSource.SCHEME.ordinal());

        Post post = new Post();
        // Only the postid query parameter of postAppUrl is used; a URL without it leaves
        // post.postId null.
        Uri uri = Uri.parse(model().postAppUrl);
        String postid = uri.getQueryParameter("postid");
        post.postId = postid;
        post.channelSeq = model().channelSeq;
        event().emit("CLICK_POST");
        final PostManager postManager = PostManager.from(context());
        postManager.show(
                ActivityManager.from(context()).getTopActivity(),
                post, null, bundle, true)
                .subscribe(Functions.emptyConsumer(), throwable -> {
                    // CLOSE_POST is sent on failure so listeners that reacted to CLICK_POST can
                    // undo their state.
                    event().emit("CLOSE_POST");
                    LogManager.error(logTag, throwable.toString());
                    if (throwable instanceof VfanCompat.VFanPermissionDeniedException) {
                        ToastUtil.showShortResourceToast(context(), R.string.access_chplus_denied);
                    } else if (throwable instanceof NoNetworkException) {
                        ToastUtil.showShortResourceToast(context(), R.string.no_network_connection);
                    } else {
                        // The application context is used for the generic toast, unlike the two
                        // cases above that use the view's context.
                        Toast.makeText(VApplication.getAppContext(), R.string.error_temporary, Toast.LENGTH_SHORT).show();
                    }
                });

        // The click is logged only when the pipe carries an entryPoint matching one of the two
        // screen names, compared case-insensitively; both branches log the same event.
        String entryPoint = pipe().get("entryPoint", String.class);
        if (StringUtility.isNotEmpty((CharSequence) entryPoint)) {
            if (entryPoint.equalsIgnoreCase(context().getString(R.string.my_fanship))) {
                AnalyticsLogger.getInstance().logPreSalePostClick(model().title, model().fanshipType.toString());
            } else if (entryPoint.equalsIgnoreCase(context().getString(R.string.myfanship_presale_tickets))) {
                AnalyticsLogger.getInstance().logPreSalePostClick(model().title, model().fanshipType.toString());
            }
        }
    }

    public String getTitle() {
        return TextUtils.isEmpty(model().title) ? "" : model().title;
    }

    /**
     * Button is dimmed when there is no ticket URL or the pre-sale window has passed; it uses the
     * same rules as getTicketTextColor and openTicket.
     */
    public int getTicketButtonColor() {
        if (TextUtils.isEmpty(model().ticketUrl)) {
            return ContextCompat.getColor(context(), R.color.white_opa10);
        } else if (isPreSaleActive() || isPreSaleUpcoming()) {
            return ContextCompat.getColor(context(), R.color.button_background);
        } else {
            return ContextCompat.getColor(context(), R.color.white_opa10);
        }
    }

    /**
     * The text ignores ticketUrl, so a missing URL still reads as reservable while the colours
     * show it disabled.
     */
    public String getTicketButtonText() {
        if (isPreSaleActive() || isPreSaleUpcoming()) {
            return context().getString(R.string.reserve_ticket);
        } else {
            return context().getString(R.string.end_reserve_ticket);
        }
    }

    public int getTicketTextColor() {
        if (TextUtils.isEmpty(model().ticketUrl)) {
            return ContextCompat.getColor(context(), R.color.white_opa20);
        } else if (isPreSaleActive() || isPreSaleUpcoming()) {
            return ContextCompat.getColor(context(), R.color.active_text_color);
        } else {
            return ContextCompat.getColor(context(), R.color.white_opa20);
        }
    }

    public boolean hasPreSale() {
        // True if either bound is set, while getPreSaleDate needs both, so this can be true with
        // an empty date string.
        return !TextUtils.isEmpty(model().preSaleStartAt) || !TextUtils.isEmpty(model().preSaleEndAt);
    }

    public String getPreSaleDate() {
        if (TextUtils.isEmpty(model().preSaleStartAt) || TextUtils.isEmpty(model().preSaleEndAt)) {
            return "";
        }

        Date preSaleStartDate = TimeUtils.parseDateTime(model().preSaleStartAt);
        Date preSaleEndDate = TimeUtils.parseDateTime(model().preSaleEndAt);

        if (!hasPreSale() || preSaleStartDate == null || preSaleEndDate == null) {
            return "";
        }

        // Raw strings are compared, so identical start and end collapse to a single timestamp
        // instead of a range, e.g. "A ~ A" becomes "A".
        if (model().preSaleStartAt.equalsIgnoreCase(model().preSaleEndAt)) {
            return TimeUtils.formatDateTime(preSaleStartDate);
        } else {
            return String.format("%s ~ %s",
                    TimeUtils.formatDateTime(preSaleStartDate),
                    TimeUtils.formatDateTime(preSaleEndDate)
            );
        }
    }

    public boolean hasCertificate() {
        return !TextUtils.isEmpty(model().certificateStartAt) || !TextUtils.isEmpty(model().certificateEndAt);
    }

    /**
     * Same rules as getPreSaleDate: both bounds required, parse failure gives "", and equal
     * strings give one timestamp.
     */
    public String getCertificateDate() {
        if (TextUtils.isEmpty(model().certificateStartAt) || TextUtils.isEmpty(model().certificateEndAt)) {
            return "";
        }

        Date certificateStartDate = TimeUtils.parseDateTime(model().certificateStartAt);
        Date certificateEndDate = TimeUtils.parseDateTime(model().certificateEndAt);

        if (!hasCertificate() || certificateStartDate == null || certificateEndDate == null) {
            return "";
        }

        if (model().certificateStartAt.equalsIgnoreCase(model().certificateEndAt)) {
            return TimeUtils.formatDateTime(certificateStartDate);
        } else {
            return String.format("%s ~ %s",
                    TimeUtils.formatDateTime(certificateStartDate),
                    TimeUtils.formatDateTime(certificateEndDate)
            );
        }
    }

    public boolean hasClientLogo() {
        return !TextUtils.isEmpty(model().clientLogoUrl);
    }

    public String getClientLogoUrl() {
        // An empty URL is turned into null so image loaders see no source rather than an empty
        // one.
        return TextUtils.isEmpty(model().clientLogoUrl) ? null : model().clientLogoUrl;
    }

    public boolean hasPerformance() {
        return !TextUtils.isEmpty(model().performanceStartAt) || !TextUtils.isEmpty(model().performanceEndAt);
    }

    /**
     * Shows dates only, no times; a performance starting and ending on the same calendar day shows
     * one date.
     */
    public String getPerformanceDate() {
        if (TextUtils.isEmpty(model().performanceStartAt) || TextUtils.isEmpty(model().performanceEndAt)) {
            return "";
        }

        Date performanceStartDate = TimeUtils.parseDateTime(model().performanceStartAt);
        Date performanceEndDate = TimeUtils.parseDateTime(model().performanceEndAt);

        if (!hasPerformance() || performanceStartDate == null || performanceEndDate == null) {
            return "";
        }

        // compare only the date part before the first space
        String performanceSubStartDate = model().performanceStartAt.substring(0, model().performanceStartAt.indexOf(" "));
        // Both strings are expected to contain a space between date and time; without one indexOf
        // returns -1 and substring throws.
        String performanceSubEndDate = model().performanceEndAt.substring(0, model().performanceEndAt.indexOf(" "));

        if (performanceSubStartDate.equalsIgnoreCase(performanceSubEndDate)) {
            return TimeUtils.formatDate(performanceStartDate);
        } else {
            return String.format("%s - %s",
                    TimeUtils.formatDate(performanceStartDate),
                    TimeUtils.formatDate(performanceEndDate)
            );
        }
    }

    public boolean hasPostUrl() {
        return !TextUtils.isEmpty(model().postAppUrl);
    }

    /**
     * Does nothing outside the active or upcoming window or without a ticket URL, matching the
     * disabled button look.
     */
    public void openTicket() {
        if (!isPreSaleActive() && !isPreSaleUpcoming()) {
            return;
        }

        if (TextUtils.isEmpty(model().ticketUrl)) {
            return;
        }

        ActivityUtils.openUrlExternally(context(), model().ticketUrl);

        // Unlike showPost, the two entry points log different events.
        String entryPoint = pipe().get("entryPoint", String.class);
        if (StringUtility.isNotEmpty((CharSequence) entryPoint)) {
            if (entryPoint.equalsIgnoreCase(context().getString(R.string.my_fanship))) {
                AnalyticsLogger.getInstance().logMyFanshipTicketClick(model().title, model().fanshipType.toString());
            } else if (entryPoint.equalsIgnoreCase(context().getString(R.string.myfanship_presale_tickets))) {
                AnalyticsLogger.getInstance().logPreSaleTicketClick(model().title, model().fanshipType.toString());
            }
        }
    }
}
