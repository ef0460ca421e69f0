package tv.vlive.ui.channelhome;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;

import com.peldatia.vfan.feature.membership.MembershipActivity;
import com.naver.logrider.android.ba.BAAction;
import com.naver.logrider.android.ba.BALog;
import com.naver.support.util.ListUtils;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.common.ChannelModelKt;
import com.naver.vapp.ui.common.model.ChemiLevel;
import com.navercorp.vlive.uisupport.base.RxActivity;
import com.navercorp.vlive.uisupport.utils.RxBus;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;

import java.text.NumberFormat;

import tv.vlive.application.ChannelManager;
import tv.vlive.application.Event;
import tv.vlive.feature.channelhome.VfanCompat;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.Chemi;
import tv.vlive.ui.binding.Converter;
import tv.vlive.ui.dialog.SelectChannelDialog;
import tv.vlive.ui.fanship.FanshipColor;
import tv.vlive.ui.home.chemi.ChemiFragment;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.util.Logger;

/**
 *
 * 오피셜 - Channel Home - 채널 정보 ViewModel
 *
 */
public class ChannelHomeViewModel {

    /**
     * Holds the header state of a channel home screen; every field is set once in the constructor
     * and then kept in step with follow events.
     */
    private static final Logger logger = Logger.forTag("Channel.ViewModel");

    public final ObservableField<String> coverImage = new ObservableField<>();
    public final ObservableInt backgroundColor = new ObservableInt(Color.WHITE);
    public final ObservableField<String> profileImage = new ObservableField<>();
    public final ObservableFloat chemiDetailLevel = new ObservableFloat(0);
    public final ObservableInt chemiLevel = new ObservableInt(ChemiLevel.LEVEL_0.getLevel());
    public final ObservableInt chemiBadgeResId = new ObservableInt(0);
    public final ObservableBoolean chemiEnabled = new ObservableBoolean();
    public final ObservableBoolean following = new ObservableBoolean();
    public final ObservableBoolean followInProgress = new ObservableBoolean();
    public final ObservableBoolean channelPlus = new ObservableBoolean();
    public final ObservableBoolean expanded = new ObservableBoolean();
    public final ObservableField<String> channelName = new ObservableField<>();
    public final ObservableInt fanCount = new ObservableInt();
    public final ObservableArrayList<String> subscriberNames = new ObservableArrayList<>();
    public final ObservableBoolean hasRelatedChannels = new ObservableBoolean();
    public final ObservableArrayList<ChannelModel> relatedChannels = new ObservableArrayList<>();
    public final ObservableBoolean hasNotice = new ObservableBoolean();
    public final ObservableField<CharSequence> titleText = new ObservableField<>();
    public final ObservableField<String> subtitle = new ObservableField<>();
    public final ObservableField<Boolean> followState = new ObservableField<>();
    public final Drawable backIcon;
    public final Drawable optionIcon;
    public final Drawable chatIcon;
    public final Drawable searchIcon;
    public final Drawable upcomingIcon;

    private final RxActivity activity;
    private final ChannelModel channel;
    private final CompositeDisposable requestDisposables = new CompositeDisposable();
    private final CompositeDisposable busDisposables = new CompositeDisposable();
    public final int fanshipColor;
    public final boolean fanWriteEnabled;

    private SelectChannelDialog channelDialog;

    /**
     * The chemi fields are filled only when a chemi is given and the user follows; otherwise they
     * keep their level 0 defaults.
     */
    public ChannelHomeViewModel(RxActivity activity, ChannelModel channel, Chemi chemi,
            boolean following, boolean chemiEnabled, boolean fanWriteEnabled) {
        this.activity = activity;
        this.channel = channel;
        this.fanWriteEnabled = fanWriteEnabled;
        // 팝업 or 네트워크비동기 요청이 있을경우 종료
        activity.lifecycle().doOnStop(() -> {
            if (channelDialog != null && channelDialog.isShowing()) {
                channelDialog.dismiss();
                channelDialog = null;
            }
            requestDisposables.clear();
            followInProgress.set(false);
        });
        activity.lifecycle().doOnDestroy(busDisposables::dispose);

        coverImage.set(channel.getCoverImg());
        String repColor = channel.getRepresentativeColor();
        // Channel plus channels, and channels with no representative color, always use the fixed
        // dark color; a malformed non-empty color string makes parseColor throw.
        backgroundColor.set(Color.parseColor(
                ChannelModelKt.isChannelPlus(channel) || TextUtils.isEmpty(repColor) ? "#24242e" : repColor));
        profileImage.set(channel.getProfileImg());
        if (chemi != null && following) {
            float detailLevel = chemi.detailLevel;
            // Ranking 1 is pushed one step past the top level and ranking 0 is pinned to the
            // lowest, so the stored detail level ignores the server value in both cases.
            if(chemi.ranking == 1) {
                detailLevel = ChemiLevel.MAX.getLevel() + 1;
            } else if(chemi.ranking == 0) {
                detailLevel = ChemiLevel.MIN.getLevel();
            }
            chemiDetailLevel.set(detailLevel);
            // The integer part picks the level; for example a detail level of 3.7 gives level 3.
            ChemiLevel chemiLevelInfo = ChemiLevel.getChemiLevel((int)detailLevel);
            chemiLevel.set(chemiLevelInfo.getLevel());
            chemiBadgeResId.set(chemiLevelInfo.getBadgeRedId());
        }
        this.chemiEnabled.set(chemiEnabled);
        this.following.set(following);
        this.channelPlus.set(ChannelModelKt.isChannelPlus(channel));
        expanded.set(false);

        channelName.set(channel.getName());
        fanCount.set(channel.getFanCount());
        if (!ListUtils.isEmpty(channel.getSubscriberList())) {
            subscriberNames.addAll(channel.getSubscriberList());
        }
        boolean hasRelatedChannels = !ListUtils.isEmpty(channel.getRelatedChannelList());
        this.hasRelatedChannels.set(hasRelatedChannels);
        if (hasRelatedChannels) {
            relatedChannels.addAll(channel.getRelatedChannelList());
        }
        hasNotice.set(channel.getNoticeYn());
        if (channel.getNoticeYn()) {
            // The channel name is placed into HTML without escaping, so markup characters in a
            // name are rendered as markup.
            titleText.set(Html.fromHtml(
                    "<font color='#ffffff'>" + channel.getName() + "</font>" + " "
                            + "<font color='#00edf9'>" + activity.getString(R.string.ch_plus) + "</font>"));
        }

        // This and the icons below choose a white set for channel plus, whose background is dark,
        // and a navy set for the rest.
        fanshipColor = FanshipColor.getBgColor2(activity, ChannelModelKt.isChannelPlus(channel));

        backIcon = ContextCompat.getDrawable(activity, ChannelModelKt.isChannelPlus(channel) ? R.drawable.nbar_back_white : R.drawable.nbar_back_navy);
        optionIcon = ContextCompat.getDrawable(activity, ChannelModelKt.isChannelPlus(channel) ? R.drawable.nbar_option_white : R.drawable.nbar_option_navy);
        chatIcon = ContextCompat.getDrawable(activity, ChannelModelKt.isChannelPlus(channel) ? R.drawable.chhome_chat : R.drawable.chhome_chat_navy);
        searchIcon = ContextCompat.getDrawable(activity, ChannelModelKt.isChannelPlus(channel) ? R.drawable.nbar_search_white : R.drawable.nbar_search);
        upcomingIcon = ContextCompat.getDrawable(activity, ChannelModelKt.isChannelPlus(channel) ? R.drawable.nbar_upcoming_white : R.drawable.nbar_upcoming);

        // Only follow events for this channel that change the current state pass through, so a
        // repeated event neither logs twice nor resets the chemi fields.
        busDisposables.add(RxBus.observe(VApplication.getContext())
                .filter(o -> o instanceof Event.ChannelFollowingEvent)
                .cast(Event.ChannelFollowingEvent.class)
                .filter(followingEvent -> followingEvent.channelSeq == channel.getChannelSeq())
                .filter(followingEvent -> followingEvent.following != this.following.get())
                .subscribe(followingEvent -> {
                    this.following.set(followingEvent.following);
                    logFollowClick(followingEvent.following);
                    // A fresh follow starts at detail level 1.0 and an unfollow at 0, while the
                    // level itself is reset to level 0 either way.
                    if(followingEvent.following) {
                        chemiDetailLevel.set(1.0f);
                    } else {
                        chemiDetailLevel.set(0);
                    }
                    chemiLevel.set(ChemiLevel.LEVEL_0.getLevel());
                    chemiBadgeResId.set(ChemiLevel.getChemiLevel(chemiLevel.get()).getBadgeRedId());
                })
        );
    }

    public void onRelatedChannelClick() {
        openFirstRelatedChannel();
    }

    public void showSelectChannelDialog() {
        // Does nothing when there are no related channels.
        if (ListUtils.size(channel.getRelatedChannelList()) < 1) {
            return;
        }

        // Only one selection dialog is kept; an older one is closed before the new one replaces
        // the field.
        if (channelDialog != null && channelDialog.isShowing()) {
            channelDialog.dismiss();
        }
        channelDialog = (SelectChannelDialog) new SelectChannelDialog.Builder(activity)
                .setChannels(0, channel.getRelatedChannelList())
                .setTitleRes(R.string.select_channel)
                .setDimAmount(0.0f)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    // The dialog field is read here, before the dismiss listener clears it.
                    int selectindex = channelDialog.getSelectedIndex();
                    openRelatedChannel(channel.getRelatedChannelList().get(selectindex).getChannelSeq());
                })
                .setNegativeButton(activity.getString(R.string.cancel), (dialog, which) -> {
                    dialog.dismiss();
                })
                .setDismissListener((DialogInterface.OnDismissListener) dialog -> channelDialog = null)
                .showDialog();
    }

    public void openChemi() {
        Screen.Chemi.pushWithBundle(activity, ChemiFragment.createArguments(channel.getChannelSeq()));
    }

    /**
     * Ignores taps while a request is running; the flag is cleared on success, error and
     * completion so the button never stays locked.
     */
    public void toggleFollow() {
        if (followInProgress.get()) return;
        followInProgress.set(true);
        requestDisposables.add(
                Observable.just(following.get())
                        .flatMap(aBoolean -> {
                            // The follow state at tap time decides the direction: followed means
                            // unfollow, otherwise follow.
                            if (aBoolean) {
                                return ChannelManager.from(activity)
                                        .unfollowWithGuide(activity, channel.getName(), channel.getChannelSeq());
                            }
                            return ChannelManager.from(activity)
                                    .followWithGuide(activity, channel.getChannelSeq());
                        })
                        .subscribe(followedChannelModel -> {
                            followInProgress.set(false);
                            // After a successful change the cached fan data for that channel is
                            // cleared.
                            VfanCompat.evictCache(followedChannelModel.getChannelSeq());
                        }, throwable -> {
                            followInProgress.set(false);
                        }, () -> {
                            followInProgress.set(false);
                        }));
    }

    public void openTopFans() {
        Bundle args = ChannelTopFanFragment.newArguments(channel.getChannelSeq(), channel.getName(), channel.getRepresentativeColor());
        Screen.ChannelTopFan.pushWithBundle(activity, args);
    }

    public void openMembership() {
        // Waits for both the channel and the user's own info before opening the membership screen;
        // an error from either is ignored.
        busDisposables.add(Observable.zip(
                VfanCompat.getChannel2(channel.getChannelSeq()),
                VfanCompat.getMyInfo2(channel.getChannelSeq()),
                Pair::create)
                .subscribe(pair -> {
                    Intent intent = new Intent(activity, MembershipActivity.class);
                    intent.putExtra("channel", (Parcelable) pair.first);
                    intent.putExtra("my_info", (Parcelable) pair.second);
                    activity.startActivity(intent);
                }, Functions.emptyConsumer()));
    }

    @SuppressLint("SwitchIntDef")
    @NonNull
    public Drawable getWriteIcon(int validState) {
        // Only state 3 can show the fan write icon, and only when fan writing is enabled; every
        // other state shows the channel write icon.
        return validState != 3
                ? ContextCompat.getDrawable(activity, R.drawable.ch_write)
                : ContextCompat.getDrawable(activity, fanWriteEnabled ? R.drawable.fan_write : R.drawable.ch_write);
    }

    /**
     * Opens the related channel with the given seq, or the first related channel when none
     * matches; does nothing when the list is empty.
     */
    public void openRelatedChannel(int seq) {
        if (ListUtils.isEmpty(channel.getRelatedChannelList())) return;

        ChannelModel targetChannel = null;
        for (ChannelModel subChannel : channel.getRelatedChannelList()) {
            if (subChannel.getChannelSeq() == seq) {
                targetChannel = subChannel;
                break;
            }
        }

        if (targetChannel == null) {
            targetChannel = channel.getRelatedChannelList().get(0);
        }
        Screen.ChannelHome.pushWithBundle(activity, ChannelHome.createArguments(targetChannel));
        AnalyticsLogger.getInstance().logChannelSelect(targetChannel.getName(), true);
    }

    public void openFirstRelatedChannel() {
        // -1 is expected to match no channel, so the first related channel is opened.
        openRelatedChannel(-1);
    }

    @BindingAdapter("channelName")
    public static void bindChannelName(TextView nameView, ChannelHomeViewModel channelViewModel) {
        if (nameView == null || channelViewModel == null) {
            return;
        }
        // Channel plus shows a channel icon after the name; the pulldown arrow appears only when
        // chemi is enabled and related channels exist.
        if (channelViewModel.channelPlus.get()) {
            Converter.bindTextWithDrawables(nameView, channelViewModel.channelName.get(), null, null, R.drawable.list_ch_s, 0, null, 2);
        } else if (!channelViewModel.chemiEnabled.get() || channelViewModel.relatedChannels.isEmpty()) {
            nameView.setText(channelViewModel.channelName.get());
        } else {
            Converter.bindTextWithDrawables(nameView, channelViewModel.channelName.get(), null, null, 0, R.drawable.pulldown_white, null, 2);
        }
    }

    @BindingAdapter("chemiLevelText")
    public static void setChemiLevelText(TextView textView, int level) {
        if(textView == null) return;
        // Level 0 has its own "none" text instead of a level name.
        if(level == 0) {
            textView.setText(R.string.level_none);
        } else {
            textView.setText(ChemiLevel.getChemiLevelText(textView.getContext(), level));
        }
    }

    @BindingAdapter(value = {"followers", "topFollowers"}, requireAll = true)
    public static void setFollowers(TextView textView, int followers, int topFollowers) {
        if(textView == null) return;
        Converter.bindTextWithDrawables(
                textView,
                NumberFormat.getInstance().format(followers),
                null, null, 0,
                topFollowers > 0 ? R.drawable.chhome_link_white : 0,
                null,
                1
        );
    }

    private void logFollowClick(boolean following) {
        String action = following ? "channel_home_follow" : "channel_home_unfollow";
        new BALog()
                .setSceneId("channel_home")
                .setAction(BAAction.CLICK)
                .setClassifier(action)
                .putExtra("channel_id", channel.getChannelSeq())
                .send();
    }
}
