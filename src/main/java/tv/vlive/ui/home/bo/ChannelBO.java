package tv.vlive.ui.home.bo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.peldatia.vfan.entity.Channel;
import com.naver.vapp.R;
import com.naver.vapp.model.v.Fanship;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.common.ChannelModelKt;
import com.naver.vapp.utils.TimeUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.NumberFormat;

import tv.vlive.application.ChannelManager;
import tv.vlive.ui.channelhome.ChannelHome;
import tv.vlive.ui.home.navigation.Screen;

/**
 * Static helpers that turn channel models into display strings and open the channel home screen.
 */
public class ChannelBO {

  /**
   * Every count formatter here appends the follower label, whatever the count measures.
   */
  public static String formatFanCount(Context context, ChannelModel channel, boolean plural) {
    return formatFollowerCount(context, channel.getFanCount(), plural);
  }

  public static String formatVideoCommentCount(Context context, ChannelModel channel) {
    return formatFollowerCount(context, channel.getVideoCommentCount(), false);
  }

  public static String formatFanCountLabel(Context context, ChannelModel channel) {
    return formatFollowerCount(context, channel.getFanCount(), false);
  }

  public static Observable<String> getFollowLabel(Context context, ChannelModel channel) {
    return getFollowStateLabel(context, channel.getChannelSeq(), ChannelModelKt.isChannelPlus(channel));
  }

  public static String formatVideoLikeCount(Context context, ChannelModel channel) {
    return formatFollowerCount(context, channel.getVideoLikeCount(), false);
  }

  public static void openChannelHome(Context context, ChannelModel channel) {
    navigateToChannel(context, channel.getChannelSeq(), channel.getName(),
        ChannelModelKt.isChannelPlus(channel));
  }

  public static String formatVideoPlayCount(Context context, ChannelModel channel) {
    return formatFollowerCount(context, channel.getVideoPlayCount(), false);
  }

  public static String formatPostCount(Context context, ChannelModel channel) {
    return formatFollowerCount(context, channel.getPostCount(), false);
  }

  public static String formatVideoCount(Context context, ChannelModel channel) {
    return formatFollowerCount(context, channel.getVideoCount(), false);
  }

  public static String formatEntityFanCount(Context context, Channel channel) {
    return formatFollowerCount(context, channel.getFanCount(), false);
  }

  /**
   * The open_date resource may hold "%d" although the value is a date string; String.format would
   * throw on %d with a String argument, so that case uses textual replacement.
   */
  @SuppressLint("StringFormatMatches")
  public static String formatOpenDate(Context context, ChannelModel channel) {
    // No open time yields an empty string rather than a formatted placeholder.
    if (TextUtils.isEmpty(channel.getOpenAt())) {
      return "";
    }

    String formatString = context.getString(R.string.open_date);
    String upcomingDate = TimeUtils.formatLocalizedDateTime(channel.getOpenAt());

    // replaceFirst treats "%d" as a regex; it has no special characters, so it matches literally.
    if (formatString.contains("%d")) {
      return formatString.replaceFirst("%d", upcomingDate);
    }

    return String.format(formatString, upcomingDate);
  }

  public static void openFanshipChannel(Context context, Fanship fanship) {
    // Fanship channels always open as channel-plus.
    navigateToChannel(context, fanship.channelSeq, fanship.name, true);
  }

  /**
   * channelName and channelPlus are accepted but only channelSeq reaches the bundle.
   */
  @SuppressLint("CheckResult")
  public static void navigateToChannel(Context context, int channelSeq, String channelName, boolean channelPlus) {
    Bundle bundle = ChannelHome.createArguments(channelSeq);
		Screen.ChannelHome.pushWithBundle(context, bundle);
  }

	/**
	 * Localized grouping plus a label, e.g. 12345 in an English locale gives "12,345 " followed by
	 * the followers string; plural picks the lower-case resource.
	 */
	private static String formatFollowerCount(Context context, long followers, boolean plural) {
		String label = NumberFormat.getInstance().format(followers);
		label += " ";
		label += context.getString(plural ? R.string.followers_lower : R.string.followers);
		return label;
	}

	/**
	 * Channel-plus channels show subscribe state, others show follow state; the lookup runs on a
	 * background scheduler and the label is delivered on the main thread.
	 */
	private static Observable<String> getFollowStateLabel(Context context, int channelSeq, boolean channelPlus) {
		if (channelPlus) {
			return ChannelManager.from(context).isSubscribed(channelSeq)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.flatMap(subscribed -> {
						if (subscribed) {
							return Observable.just(context.getString(R.string.subscribed_btn));
						} else {
							return Observable.just(context.getString(R.string.subscribe));
						}
					});
		} else {
			return ChannelManager.from(context).isFollowing(channelSeq)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.flatMap(following -> {
						if (following) {
							return Observable.just(context.getString(R.string.menu_following));
						} else {
							return Observable.just(context.getString(R.string.follow));
						}
					});
		}
	}
}
