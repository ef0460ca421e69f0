package tv.vlive.ui.viewmodel.uke;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.naver.support.zenrorex.UkeViewModel;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.utils.LogManager;

import io.reactivex.internal.functions.Functions;

import tv.vlive.application.ActivityManager;
import tv.vlive.application.PostManager;
import tv.vlive.feature.channelhome.VfanCompat;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.MyFanship;
import tv.vlive.model.Post;
import tv.vlive.model.PostSource;
import tv.vlive.ui.error.NoNetworkException;
import tv.vlive.ui.home.account.FanshipTicketFragment;
import tv.vlive.ui.home.navigation.Screen;
import com.naver.vapp.shared.util.ToastUtil;

/**
 * Binds one fanship event row, routing a click by win status and logging the click against the
 * screen it came from.
 */
public class FanshipEventViewModel extends UkeViewModel<MyFanship.FanEvent> {
    private static final String TAG = "FanshipEventViewModel";

    @SuppressLint("CheckResult")
    private void showPost() {
        Bundle bundle = new Bundle();
        // Marks the post as opened from a scheme source so the post screen can tell where the
        // request came from.
        bundle.putInt("from_where", PostSource.SCHEME.ordinal());

        Post post = new Post();
        post.postId = model().postId;
        post.channelSeq = model().channelSeq;

        // CLICK_POST goes out before the post loads; a failure sends CLOSE_POST, so listeners
        // should expect that pair.
        event().emit("CLICK_POST");

        PostManager.from(context())
            .show(ActivityManager.from(context()).getTopActivity(), post, null, bundle, true)
            .subscribe(Functions.emptyConsumer(), throwable -> {
                event().emit("CLOSE_POST");
                LogManager.error(TAG, throwable.toString());

                if (throwable instanceof VfanCompat.VFanPermissionDeniedException) {
                    ToastUtil.showShortResourceToast(context(), R.string.access_chplus_denied);
                } else if (throwable instanceof NoNetworkException) {
                    ToastUtil.showShortResourceToast(context(), R.string.no_network_connection);
                } else {
                    Toast.makeText(VApplication.getAppContext(), R.string.error_temporary, Toast.LENGTH_SHORT).show();
                }
            });
    }

    private boolean isAnnouncePending() {
        // DELAY and UNKNOWN both count as not yet announced, so the date text is replaced with a
        // TBD message.
        return model().announceStatus == MyFanship.AnnounceStatus.DELAY
          || model().announceStatus == MyFanship.AnnounceStatus.UNKNOWN;
    }

    private void showCongratsDialog() {
        new VDialogBuilder(context())
                .setTitle(R.string.congrats)
                .setMessage(String.format(context().getString(R.string.congrats_description), model().title))
                .setNegativeButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                .setPositiveButton2(R.string.ticket_view_post, (dialog, which) -> {
                    showPost();
                    dialog.dismiss();
                })
                .create()
                .show();
    }

    public void onEntryClicked() {
        // WIN and WAIT are handled alike: QR events open the ticket screen, other events show the
        // congratulations dialog. Every other status opens the event post.
        switch (model().winStatus) {
            case WIN: {
                if (model().useQR) {
                    Screen.FanshipTicket.openModalWithBundle(context(), FanshipTicketFragment.createArguments(model().channelSeq, model().eventSeq));
                } else {
                    showCongratsDialog();
                }
                break;
            }
            case WAIT: {
                if (model().useQR) {
                    Screen.FanshipTicket.openModalWithBundle(context(), FanshipTicketFragment.createArguments(model().channelSeq, model().eventSeq));
                } else {
                    showCongratsDialog();
                }
                break;
            }
            default:
                showPost();
                break;
        }

        // Click logging runs after navigation and only when the pipe holds an entry point matching
        // one of the two known screen titles, compared case-insensitively. Other entry points are
        // not logged.
        String entryPoint = pipe().get("entryPoint", String.class);
        if (!TextUtils.isEmpty(entryPoint)) {
            if (entryPoint.equalsIgnoreCase(context().getString(R.string.my_fanship))) {
                AnalyticsLogger.getInstance().logMyFanshipEventClick(model().title, model().eventSeq, model().fanshipType.toString());
            } else if (entryPoint.equalsIgnoreCase(context().getString(R.string.benefit_event))) {
                AnalyticsLogger.getInstance().logBenefitEventClick(model().title, model().eventSeq, model().fanshipType.toString());
            }
        }
    }

    @NonNull
    public String getAnnounceText() {
        if (isAnnouncePending()) {
            return context().getString(R.string.event_result_announce_tbd);
        }

        return TextUtils.isEmpty(model().announceAt) ? "" : model().announceAt;
    }

    @NonNull
    public String getTitle() {
        return TextUtils.isEmpty(model().title) ? "" : model().title;
    }

    @NonNull
    public String getEventDate() {
        return TextUtils.isEmpty(model().eventAt) ? "" : model().eventAt;
    }

    @ColorInt
    public int getStatusColor() {
        // WAIT uses the not-winning color, while its icon is the distinct waiting drawable.
        // Unknown statuses fall back to the in-progress color.
        switch (model().winStatus) {
            case WIN: {
                return ContextCompat.getColor(context(), R.color.fanship_win_color);
            }
            case FAIL: {
                return ContextCompat.getColor(context(), R.color.fanship_notwinning_color);
            }
            case WAIT: {
                return ContextCompat.getColor(context(), R.color.fanship_notwinning_color);
            }
            case PROGRESS: {
                return ContextCompat.getColor(context(), R.color.fanship_proceed_color);
            }
            default:
                return ContextCompat.getColor(context(), R.color.fanship_proceed_color);
        }
    }

    public Drawable getStatusDrawable() {
        switch (model().winStatus) {
            case FAIL:
                return ContextCompat.getDrawable(context(), R.drawable.myfanship_notwinning);
            case WIN:
                return ContextCompat.getDrawable(context(), R.drawable.myfanship_win);
            case PROGRESS:
                return ContextCompat.getDrawable(context(), R.drawable.myfanship_proceed);
            case WAIT:
                return ContextCompat.getDrawable(context(), R.drawable.myfanship_waiting);
            default:
                return ContextCompat.getDrawable(context(), R.drawable.myfanship_proceed);
        }
    }

    @NonNull
    public String getStatusText() {
        switch (model().winStatus) {
            case FAIL:
                return context().getString(R.string.event_fail);
            case WIN:
                return context().getString(R.string.event_success);
            case PROGRESS:
                return context().getString(R.string.event_in_progress);
            case WAIT:
                // The wait number is inserted into the localized format string.
                return String.format(context().getString(R.string.event_wait_number), model().waitNo);
            default:
                return context().getString(R.string.event_in_progress);
        }
    }

    public boolean isAnnounceInProgress() {
        // True only when an announce date exists and the status is still PROGRESS.
        return !TextUtils.isEmpty(model().announceAt) && model().winStatus == MyFanship.WinStatus.PROGRESS;
    }

    public boolean hasEventDate() {
       return !TextUtils.isEmpty(model().eventAt);
    }
}
