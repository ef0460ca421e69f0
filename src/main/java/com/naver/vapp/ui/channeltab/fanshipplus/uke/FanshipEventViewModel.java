package com.naver.vapp.ui.channeltab.fanshipplus.uke;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import app.analytics.tracking.GaTracker;

import com.naver.support.zenrorex.UkeViewModel;
import com.naver.vapp.R;
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder;
import com.naver.vapp.model.MyFanship;
import com.naver.vapp.model.store.fanshipplus.FanEvent;
import com.naver.vapp.shared.util.TimeUtils;
import com.naver.vapp.ui.channeltab.fanshipplus.MyFanshipEvent;

import java.util.Date;

/**
 * Exposes one FanEvent to the layout: the win status drives its text, colour and icon, and a click
 * goes to a ticket, a dialog or the post.
 */
public class FanshipEventViewModel extends UkeViewModel<FanEvent> {

    @SuppressWarnings("unused")
    private static final String TAG = FanshipEventViewModel.class.getSimpleName();

    /**
     * The post is opened before the dialog is dismissed, so it opens from this confirm button.
     */
    private void onConfirmClicked(final DialogInterface dialog, final int button) {
        openPost();
        dialog.dismiss();
    }

    private void showConfirmDialog() {
        new VDialogBuilder(context())
                .setTitleRes(R.string.event_notice_title)
                .setMessageWrapper(String.format(context().getString(R.string.event_notice_message), model().getTitle()))
                .setPositiveButton(R.string.event_notice_close, (di, i) -> di.dismiss())
                .setActionButtonRes(R.string.event_notice_view_post, this::onConfirmClicked)
                .create()
                .show();
    }

    @SuppressLint("CheckResult")
    private void openPost() {
        // A plain string event is sent ahead of the navigation event, so listeners see the click
        // before the navigation.
        event().emit("CLICK_POST");
        event().emit(new MyFanshipEvent.GoToPost(model().getPostId()));
    }

    private boolean isAnnouncePending() {
        // DELAY and UNKNOWN both count as pending and show the delayed text in place of a time.
        return model().getAnnounceStatus() == MyFanship.AnnounceStatus.DELAY
                || model().getAnnounceStatus() == MyFanship.AnnounceStatus.UNKNOWN;
    }

    public void onEntryClick() {

        // Winners and waitlisted entrants go to the QR ticket when the event uses QR, and
        // otherwise see the notice dialog; every other status opens the post directly.
        switch (model().getWinStatus()) {
            case WIN:
            case WAIT:
                if (model().getUseQR()) {
                    event().emit(new MyFanshipEvent.GoToTicket(model().getChannelCode(), model().getEventSeq()));
                    break;
                }
                showConfirmDialog();
                break;
            case FAIL:
            case PROGRESS:
            default:
                openPost();
                break;
        }

        // Analytics are recorded only when the "entryPoint" value in the pipe matches one of the
        // two known entry points, case-insensitively; other values record nothing.
        String entryPoint = pipe().get("entryPoint", String.class);
        if (!TextUtils.isEmpty(entryPoint)) {
            if (entryPoint.equalsIgnoreCase(context().getString(R.string.entry_point_my_fanship))) {
                GaTracker.getEvent().myFanshipClickEvent(model().getTitle(), model().getEventSeq(), model().getFanshipType().toString());
            } else if (entryPoint.equalsIgnoreCase(context().getString(R.string.entry_point_event_menu))) {
                GaTracker.getEvent().appliedEventClickEvent(model().getTitle(), model().getEventSeq(), model().getFanshipType().toString());
            }
        }
    }

    public String getAnnounceText() {
        if (isAnnouncePending()) {
            return context().getString(R.string.announce_delayed);
        }
        // The model requires an announce time, so it is read as a plain long.
        final long announceAt = model().getAnnounceAt();
        return announceAt <= 0 ? "" : TimeUtils.formatDateTimeMinute(context(), new Date(announceAt));
    }

    public String getEventDateText() {
        final Long enterAt = model().getEventAt();
        // A missing or non-positive event time shows as an empty string and not as the epoch.
        return enterAt == null || enterAt <= 0 ? "" : TimeUtils.formatDateTimeMinute(context(), new Date(enterAt));
    }

    public int getWinStatusColor() {
        switch (model().getWinStatus()) {
            case FAIL:
            // Waitlisted shares the inactive colour with failed, though its icon and text differ.
            case WAIT:
                return ContextCompat.getColor(context(), R.color.win_status_inactive);
            case WIN:
                return ContextCompat.getColor(context(), R.color.win_status_win);
            case PROGRESS:
            default:
                return ContextCompat.getColor(context(), R.color.win_status_progress);
        }
    }

    public Drawable getWinStatusIcon() {
        switch (model().getWinStatus()) {
            case FAIL:
                return AppCompatResources.getDrawable(context(), R.drawable.ic_win_status_fail);
            case WIN:
                return AppCompatResources.getDrawable(context(), R.drawable.ic_win_status_win);
            case WAIT:
                return AppCompatResources.getDrawable(context(), R.drawable.ic_win_status_wait);
            case PROGRESS:
            default:
                return AppCompatResources.getDrawable(context(), R.drawable.ic_win_status_progress);
        }
    }

    public String getTitle() {
        return TextUtils.isEmpty(model().getTitle()) ? "" : model().getTitle();
    }

    public String getWinStatusText() {
        switch (model().getWinStatus()) {
            case FAIL:
                return context().getString(R.string.win_status_fail);
            case WIN:
                return context().getString(R.string.win_status_win);
            case WAIT:
                // The wait number fills the placeholder in the localized waiting string.
                return String.format(context().getString(R.string.win_status_wait), model().getWaitNo());
            case PROGRESS:
            default:
                return context().getString(R.string.win_status_progress);
        }
    }

    public boolean isAnnounceInProgress() {
        Long announceAt = model().getAnnounceAt();
        // Both a positive announce time and PROGRESS status are required.
        return (announceAt != null && announceAt > 0) && model().getWinStatus() == MyFanship.WinStatus.PROGRESS;
    }

    public boolean hasEventDate() {
        Long eventAt = model().getEventAt();
        return eventAt != null && eventAt > 0;
    }

    public boolean isWin() {
        return model().getWinStatus() == MyFanship.WinStatus.WIN;
    }
}
