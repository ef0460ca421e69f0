package com.naver.vapp.ui.channeltab.fanshipplus.uke;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import app.analytics.tracking.GaTracker;

import com.naver.logrider.android.ba.BAAction;
import com.naver.logrider.android.ba.BALog;
import com.naver.support.zenrorex.UkeViewModel;
import com.naver.vapp.R;
import com.naver.vapp.model.store.fanshipplus.PreSaleTicket;
import com.naver.vapp.shared.util.StringUtility;
import com.naver.vapp.shared.util.TimeUtils;
import com.naver.vapp.ui.channeltab.fanshipplus.MyFanshipEvent;

import java.util.Date;

/**
 * Exposes one PreSaleTicket to the layout; the dates arrive as strings and are parsed on each
 * call, so the state of the reservation button follows the current clock.
 */
public class FanshipPreSaleTicketViewModel extends UkeViewModel<PreSaleTicket> {

    @SuppressWarnings("unused")
    private static final String TAG = FanshipPreSaleTicketViewModel.class.getSimpleName();

    public boolean hasPerformanceDate() {
        return !TextUtils.isEmpty(model().getPerformanceStartAt()) || !TextUtils.isEmpty(model().getPerformanceEndAt());
    }

    public boolean hasPreSaleDate() {
        return !TextUtils.isEmpty(model().getPreSaleStartAt()) || !TextUtils.isEmpty(model().getPreSaleEndAt());
    }

    /**
     * This getter also logs an exposure each time it returns true, so it fires on every rebind.
     */
    public boolean hasPostAppUrl() {
        boolean available = !TextUtils.isEmpty(model().getPostAppUrl());
        if (available) {
            logExposure("presale_ticket_detail");
        }
        return available;
    }

    public boolean hasClientLogo() {
        return !TextUtils.isEmpty(model().getClientLogoUrl());
    }

    public void onReservationClick() {
        boolean isOngoing = isPreSaleOngoing();
        boolean isUpcoming = isPreSaleUpcoming();
        // Reservations are open both before and during the pre-sale; after the end, or with dates
        // that do not parse, a click does nothing.
        if (!isOngoing && !isUpcoming)
            return;

        String ticketUrl = model().getTicketUrl();
        if (TextUtils.isEmpty(ticketUrl))
            return;

        event().emit(new MyFanshipEvent.GoToWebView(ticketUrl));

        String entryPoint = pipe().get("entryPoint", String.class);
        if (StringUtility.isNotEmpty(entryPoint)) {
            if (entryPoint.equalsIgnoreCase(context().getString(R.string.entry_point_my_fanship))) {
                GaTracker.getEvent().trackMyFanshipTicketReservation(model().getTitle(), model().getFanshipType().toString());
            } else if (entryPoint.equalsIgnoreCase(context().getString(R.string.entry_point_ticket_menu))) {
                GaTracker.getEvent().trackTicketMenuTicketReservation(model().getTitle(), model().getFanshipType().toString());
            }
        }
        logClick("presale_ticket_reservation");
    }

    @SuppressLint("CheckResult")
    public void onDetailClick() {
        // A post id is preferred over a plain URL; with neither, no navigation happens but the
        // analytics are still recorded.
        Uri uri = Uri.parse(model().getPostAppUrl());
        String postId = uri.getQueryParameter("postidv2");
        String postUrl = uri.getQueryParameter("url");

        if (!TextUtils.isEmpty(postId)) {
            event().emit(new MyFanshipEvent.GoToPost(postId));
        } else if (!TextUtils.isEmpty(postUrl)) {
            event().emit(new MyFanshipEvent.GoToWebView(postUrl));
        }

        String entryPoint = pipe().get("entryPoint", String.class);
        if (StringUtility.isNotEmpty(entryPoint)) {
            if (entryPoint.equalsIgnoreCase(context().getString(R.string.entry_point_my_fanship))) {
                GaTracker.getEvent().trackTicketDetailClick(model().getTitle(), model().getFanshipType().toString());
            } else if (entryPoint.equalsIgnoreCase(context().getString(R.string.entry_point_ticket_menu))) {
                GaTracker.getEvent().trackTicketDetailClick(model().getTitle(), model().getFanshipType().toString());
            }
        }
        logClick("presale_ticket_detail");
    }

    /**
     * Enabled only when there is a ticket URL and the sale is upcoming or ongoing; getButtonColor
     * follows the same rule.
     */
    public Drawable getButtonIcon() {
        if (TextUtils.isEmpty(model().getTicketUrl()))
            return AppCompatResources.getDrawable(context(), R.drawable.bg_ticket_button_disabled);

        boolean isUpcoming = isPreSaleUpcoming();
        boolean isOngoing = isPreSaleOngoing();
        if (!isOngoing && !isUpcoming)
            return AppCompatResources.getDrawable(context(), R.drawable.bg_ticket_button_disabled);

        return AppCompatResources.getDrawable(context(), R.drawable.bg_ticket_button_enabled);
    }

    public String getButtonText() {
        boolean isUpcoming = isPreSaleUpcoming();
        boolean isOngoing = isPreSaleOngoing();
        if (!isOngoing && !isUpcoming)
            return context().getString(R.string.ticket_reservation_closed);

        // Logged only when the open label is shown, and again on every call.
        logExposure("presale_ticket_reservation");
        return context().getString(R.string.ticket_reservation);
    }

    public String getTitle() {
        return TextUtils.isEmpty(model().getTitle()) ? "" : model().getTitle();
    }

    public int getButtonColor() {
        if (TextUtils.isEmpty(model().getTicketUrl()))
            return ContextCompat.getColor(context(), R.color.ticket_button_disabled);

        boolean isUpcoming = isPreSaleUpcoming();
        boolean isOngoing = isPreSaleOngoing();
        if (!isOngoing && !isUpcoming)
            return ContextCompat.getColor(context(), R.color.ticket_button_disabled);

        return ContextCompat.getColor(context(), R.color.ticket_button_enabled);
    }

    public String getCertificatePeriodText() {
        String startAt = model().getCertificateStartAt();
        String endAt = model().getCertificateEndAt();
        // A missing certificate end hides the whole period; equal raw strings give a single date.
        if (startAt == null || endAt == null) {
            return "";
        }
        Date startDate = parseDate(startAt);
        Date endDate = parseDate(endAt);
        if (startDate == null || endDate == null || !hasCertificateDate()) {
            return "";
        } else if (startAt.equals(endAt)) {
            return TimeUtils.formatDateWithWeekday(context(), startDate);
        } else {
            return String.format("%s ~ %s", TimeUtils.formatDateWithWeekday(context(), startDate), TimeUtils.formatDateWithWeekday(context(), endDate));
        }
    }

    public String getClientLogoUrl2() {
        return TextUtils.isEmpty(model().getClientLogoUrl()) ? null : model().getClientLogoUrl();
    }

    public String getPerformancePeriodText() {
        Date start = parseDate(model().getPerformanceStartAt());
        Date end = parseDate(model().getPerformanceEndAt());
        if (start == null || end == null) {
            return "";
        } else if (model().getPerformanceEndAt().equals(model().getPerformanceStartAt())) {
            return TimeUtils.formatDotDateLocale(context(), start);
        } else {
            return String.format("%s - %s", TimeUtils.formatDotDateLocale(context(), start), TimeUtils.formatDotDateLocale(context(), end));
        }
    }

    public String getPreSalePeriodText() {

        String startAt = model().getPreSaleStartAt();
        String endAt = model().getPreSaleEndAt();

        Date startDate = parseDate(startAt);
        Date endDate = parseDate(endAt);
        // Both dates must parse, so hasPreSaleDate below can no longer be false at this point.
        if (startDate == null || endDate == null) {
            return "";
        } else if (!hasPreSaleDate()) {
            return "";
        } else if (startAt.equals(endAt)) {
            return TimeUtils.formatDateWithWeekday(context(), startDate);
        } else {
            return String.format("%s ~ %s", TimeUtils.formatDateWithWeekday(context(), startDate), TimeUtils.formatDateWithWeekday(context(), endDate));
        }
    }

    public boolean hasCertificateDate() {
        return !TextUtils.isEmpty(model().getCertificateStartAt()) || !TextUtils.isEmpty(model().getCertificateEndAt());
    }

    private boolean isPreSaleUpcoming() {
        Date preSaleStartDate = parseDate(model().getPreSaleStartAt());
        if (preSaleStartDate == null) {
            return false;
        }
        // Returns false when the start is missing, even if an end is present.
        Date now = new Date(System.currentTimeMillis());
        return now.before(preSaleStartDate);
    }

    private boolean isPreSaleOngoing() {
        String startAt = model().getPreSaleStartAt();
        String endAt = model().getPreSaleEndAt();

        Date startDate = parseDate(startAt);
        Date endDate = parseDate(endAt);
        if (startDate == null || endDate == null)
            return false;

        Date now = new Date(System.currentTimeMillis());
        // Both bounds are exclusive, so a sale whose start equals now is neither upcoming nor
        // ongoing.
        return now.after(startDate) && now.before(endDate);
    }

    /**
     * Tries the ticket model's converter first and falls back to the dot date-time format with
     * seconds; an empty input gives null.
     */
    private Date parseDate(String dateTime) {
        if (TextUtils.isEmpty(dateTime))
            return null;

        Long dateTimeLong = PreSaleTicket.convertTimeStringToLong(dateTime);
        if (dateTimeLong != null)
            return new Date(dateTimeLong);
        return TimeUtils.parseDotDateTimeSeconds(dateTime);
    }

    private void logClick(String classifier) {
        new BALog()
                .setSceneId("ch_my_fanship_menu")
                .setAction(BAAction.CLICK)
                .setClassifier(classifier)
                .send();
    }

    private void logExposure(String classifier) {
        new BALog()
                .setSceneId("ch_my_fanship_menu")
                .setAction(BAAction.EXPOSURE)
                .setClassifier(classifier)
                .send();
    }
}
