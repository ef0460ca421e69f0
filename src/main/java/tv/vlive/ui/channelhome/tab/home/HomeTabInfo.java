package tv.vlive.ui.channelhome.tab.home;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.naver.support.text.style.CenteredImageSpan;
import com.naver.support.zenrorex.UkeViewModel;
import com.naver.support.util.ListUtils;
import com.naver.vapp.R;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.model.v.PeopleModel;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.utils.DimenCalculator;
import com.naver.vapp.utils.NetworkUtil;

import io.reactivex.disposables.Disposable;

import java.util.List;

import tv.vlive.application.ChannelManager;
import tv.vlive.feature.channelhome.VfanCompat;
import com.naver.vapp.shared.analytics.google.GA;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.Chemi;
import tv.vlive.ui.channelhome.ChannelHome;
import tv.vlive.ui.channelhome.ChannelTopFanFragment;
import tv.vlive.ui.dialog.SelectChannelDialog;
import tv.vlive.ui.error.NoNetworkException;
import tv.vlive.ui.home.account.MyFanshipFragment;
import tv.vlive.ui.home.bo.ChannelBO;
import tv.vlive.ui.home.chemi.ChemiFragment;
import tv.vlive.ui.home.navigation.Screen;

import static com.naver.vapp.model.v.common.ChannelModelKt.isChannelPlus;

/**
 * Row model for the channel home header; fields are read by the nested ViewModel through model()
 * when bound.
 */
@Keep
public class HomeTabInfo {

    public final ChannelModel channel;
    public final Chemi        chemi;
    /**
     * Mutable so a follow toggle can flip it in place without rebuilding the row.
     */
    public       boolean      isFollowing;
    /**
     * May be null; hasBirthdayPerson treats null and empty alike.
     */
    @Nullable
    public       List<PeopleModel> birthdayPerson;

    public HomeTabInfo(ChannelModel channel, Chemi chemi, boolean isFollowing, @Nullable List<PeopleModel> birthdayPerson) {
        this.channel = channel;
        this.chemi = chemi;
        this.isFollowing = isFollowing;
        this.birthdayPerson = birthdayPerson;

    }

    /**
     * Called after an unfollow so the chemi badge and ranking no longer show the old level.
     */
    private void resetChemi() {
        chemi.detailLevel = 0;
        chemi.ranking = 0;
    }

    /**
     * Binds the header row: channel name with an optional chemi badge, visibility flags, colors
     * and follow toggling.
     */
    public static class ViewModel extends UkeViewModel<HomeTabInfo> {

        /**
         * Non-null and not disposed while a follow or unfollow is in flight; toggleFollow ignores
         * taps during that time.
         */
        private Disposable subscription;

        public final      ObservableField<CharSequence> channelName = new ObservableField<>();
        /**
         * Kept so a second showChannelSelector call can dismiss the open dialog first; cleared on
         * dismiss.
         */
        private SelectChannelDialog channelDialog;

        /**
         * Falls back to the first related channel when no entry matches channelSeq; does nothing
         * when the list is null or empty.
         */
        private void openRelatedChannel(int channelSeq) {
            if (ListUtils.isEmpty(model().channel.getRelatedChannelList())) {
                return;
            }
            ChannelModel target = null;
            for (ChannelModel model : model().channel.getRelatedChannelList()) {
                if (model.getChannelSeq() == channelSeq) {
                    target = model;
                    break;
                }
            }

            if (target == null) {
                target = model().channel.getRelatedChannelList().get(0);
            }
            Screen.ChannelHome.pushWithBundle(
                    context(),
                    ChannelHome.createArguments(target)
            );

            AnalyticsLogger.get().logRelatedChannelMove(target.getName(), true);
        }

        /**
         * Plain name when the user is in the channel, isn't following, or no chemi drawable
         * exists. Otherwise it returns a span with the badge after the name.
         */
        private CharSequence getChannelName() {
            if (LoginManager.isInAnyChannel(model().channel.getChannelSeq())
                    || !model().isFollowing) {
                return model().channel.getName();
            }
            Drawable drawable = getChemiDrawable();
            if (drawable != null) {
                // name, a small spacer, then a clickable chemi badge
                int length = model().channel.getName().length();
                SpannableString span = new SpannableString(model().channel.getName() + "  ");
                Drawable emptyDrawable = ContextCompat.getDrawable(context(), R.drawable.empty_rectangle);
                // Zero height keeps the spacer from changing the line height; only its width
                // counts.
                emptyDrawable.setBounds(0, 0, DimenCalculator.dpToPxCached(4), 0);
                span.setSpan(new ImageSpan(emptyDrawable, ImageSpan.ALIGN_BOTTOM), length, length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // An ImageSpan draws nothing unless its drawable has bounds.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                span.setSpan(new CenteredImageSpan(drawable), length + 1, length + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // Only the badge character is clickable. The TextView needs a movement method for
                // this to receive taps.
                span.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        openChemi();
                    }
                }, length + 1, length + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                return span;
            }
            return model().channel.getName();
        }

        public void openMyFanship() {
            Screen.MyFanship.pushWithBundle(context(), MyFanshipFragment.newArguments(model().channel.getChannelSeq()));
        }

        /**
         * Only members of the channel with at least one related channel get the selector.
         */
        public void showChannelSelector() {
            if (!LoginManager.isInAnyChannel(model().channel.getChannelSeq())) {
                return;
            }

            if (ListUtils.size(model().channel.getRelatedChannelList()) < 1) {
                return;
            }
            if (channelDialog != null && channelDialog.isShowing()) {
                channelDialog.dismiss();
            }

            channelDialog = (SelectChannelDialog) new SelectChannelDialog.Builder(context())
                    .setChannels(0, model().channel.getRelatedChannelList())
                    .setCancelable(true)
                    .setTitleRes(R.string.select_ch_move)
                    .setDimAmount(0f)
                    .setPositiveButton(R.string.ok, (dialog, which) -> {
                        dialog.dismiss();

                        // Read through the field because the dialog is still referenced here; -1
                        // means nothing was chosen.
                        int position = channelDialog.getSelectedIndex();
                        if (position == -1) return;
                        openRelatedChannel(model().channel.getRelatedChannelList().get(position).getChannelSeq());
                    })
                    .setNegativeButton(context().getString(R.string.cancel), (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .setDismissListener(dialog -> {
                        channelDialog = null;
                    })
                    .showDialog();
        }

        /**
         * Returns "" for a null list or an index past the end, so the layout can bind fixed slots.
         * Negative indexes aren't guarded.
         */
        public String getSubscriber(int index) {
            List<String> subscriberList = model().channel.getSubscriberList();
            if (subscriberList == null || index >= subscriberList.size()) {
                return "";
            }
            return subscriberList.get(index);
        }

        /**
         * Matches getSubscriber: a slot with no entry is GONE instead of showing an empty string.
         */
        public int getSubscriberVisibility(int index) {
            List<String> subscriberList = model().channel.getSubscriberList();
            if (subscriberList == null || index >= subscriberList.size()) {
                return View.GONE;
            }
            return View.VISIBLE;
        }

        public String getImageUrl() {
            return model().channel.getCoverImg();
        }

        public String getProfileImageUrl() {
            return model().channel.getProfileImg();
        }

        public Drawable getChemiDrawable() {
            Chemi.BO chemi = new Chemi.BO(context(), model().chemi);
            return chemi.getDrawable();
        }

        public String getSubtitle() {
            return ChannelBO.formatFanCount(context(), model().channel, false);
        }

        public int getPlusBadgeVisibility() {
            return isChannelPlus(model().channel) ? View.VISIBLE : View.GONE;
        }

        public int getFollowVisibility() {
            return LoginManager.isInAnyChannel(model().channel.getChannelSeq()) ? View.GONE : View.VISIBLE;
        }

        public int getSubscriberListVisibility() {
            return ListUtils.isEmpty(model().channel.getSubscriberList()) ? View.GONE : View.VISIBLE;
        }

        public int getNonPlusVisibility() {
            return isChannelPlus(model().channel) ? View.GONE : View.VISIBLE;
        }

        public Drawable getNoImageDrawable() {
            return ContextCompat.getDrawable(context(), isChannelPlus(model().channel) ? R.drawable.fanship_channel_noimage : R.drawable.basic_channel_noimage);
        }

        /**
         * The name is computed once per bind and pushed into the observable; toggleFollow
         * recomputes it after follow state changes.
         */
        @Override
        public void onBind() {
            super.onBind();
            channelName.set(getChannelName());
        }

        public int getSelectChannelVisibility() {
            return ListUtils.isEmpty(model().channel.getRelatedChannelList()) || !LoginManager.isInAnyChannel(model().channel.getChannelSeq()) ? View.GONE : View.VISIBLE;
        }

        public int getAccentColor() {
            return Color.parseColor(isChannelPlus(model().channel) ? "#54f7ff" : "#7c7c82");
        }

        public int getPlusVisibility() {
            return isChannelPlus(model().channel) ? View.VISIBLE : View.GONE;
        }

        public boolean hasBirthdayPerson() {
            return !ListUtils.isEmpty(model().birthdayPerson);
        }

        public boolean isFollowing() {
            return model().isFollowing;
        }

        public void openChemi() {
            Screen.Chemi.pushWithBundle(
                    context(),
                    ChemiFragment.createArguments(model().channel.getChannelSeq())
            );
            AnalyticsLogger.get().logChemiClick(isChannelPlus(model().channel), model().channel.getName());
        }

        public void openTopFan() {
            Bundle args = ChannelTopFanFragment.newArguments(
                    model().channel.getChannelSeq(),
                    model().channel.getName(),
                    model().channel.getRepresentativeColor()
            );
            Screen.ChannelTopFan.pushWithBundle(
                    context(),
                    args
            );
            AnalyticsLogger.get().logTopFanClick(isChannelPlus(model().channel), model().channel.getName());
        }

        public int getTextColor() {
            return Color.parseColor(isChannelPlus(model().channel) ? "#ffffff" : "#464659");
        }

        public boolean canSelectChannel() {
            return !ListUtils.isEmpty(model().channel.getRelatedChannelList()) && LoginManager.isInAnyChannel(model().channel.getChannelSeq());
        }

        /**
         * v must be a TextView; the result handler casts it to restyle the button.
         */
        public void toggleFollow(View v) {
            if (subscription != null && !subscription.isDisposed()) return;

            // Captured before the request so the outcome is based on the state at tap time, not on
            // later changes.
            final boolean wasFollowing = model().isFollowing;
            // Waits for the network first. When it is unavailable, NoNetworkException reaches the
            // error handler and a toast is shown.
            subscription = NetworkUtil.observeNetworkAvailable().flatMap(aVoid -> {
                Activity activity = (Activity) context();
                if (wasFollowing) {
                    AnalyticsLogger.get().logFollowing(isChannelPlus(model().channel), model().channel.getName(), GA.Following.Follower);
                    return ChannelManager.from(context())
                            .unfollowWithGuide(activity, model().channel.getName(), model().channel.getChannelSeq());
                } else {
                    AnalyticsLogger.get().logFollowing(isChannelPlus(model().channel), model().channel.getName(), GA.Following.Unfollower);
                    return ChannelManager.from(activity)
                            .followWithGuide(activity, model().channel.getChannelSeq());
                }
            }).subscribe(channel -> {
                // The state is flipped only after the request succeeds, so a failure leaves model
                // and button unchanged.
                model().isFollowing = !wasFollowing;
                TextView tv = (TextView) v;
                tv.setBackgroundColor(model().isFollowing ? Color.parseColor("#f1f1f4") : Color.parseColor("#464659"));
                tv.setTextColor(model().isFollowing ?
                        Color.parseColor("#66464659") : Color.parseColor("#ffffff"));
                tv.setText(model().isFollowing ? context().getString(R.string.menu_following) : context().getString(R.string.follow));

                if (!model().isFollowing) {
                    model().resetChemi();
                }
                // Rebuilt because the chemi badge depends on isFollowing.
                channelName.set(getChannelName());
                VfanCompat.evictCache(channel.getChannelSeq());
                // Cleared on both success and error so the next tap can start a new request.
                subscription = null;
            }, e -> {
                if (e instanceof NoNetworkException) {
                    Toast.makeText(context(), R.string.no_network_connection, Toast.LENGTH_SHORT).show();
                }
                subscription = null;
            });
        }
    }
}
