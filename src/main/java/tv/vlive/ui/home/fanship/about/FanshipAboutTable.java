package tv.vlive.ui.home.fanship.about;

import android.view.View;

import com.naver.support.zenrorex.UkeViewModel;
import com.naver.vapp.model.v.common.ChannelModel;

import tv.vlive.feature.playback.CaptionTextFormatter;
import tv.vlive.ui.fanship.FanshipColorTheme;
import tv.vlive.ui.home.bo.ChannelBO;
import tv.vlive.util.Number;

/**
 * Pairs a channel with the color theme for the about page statistics table.
 */
public class FanshipAboutTable {
	public final ChannelModel channel;
	public final FanshipColorTheme theme;

	public FanshipAboutTable(ChannelModel channel, FanshipColorTheme theme) {
		this.channel = channel;
		this.theme = theme;
	}

	public static class ViewModel extends UkeViewModel<FanshipAboutTable> {
		/**
		 * The language is read once, when the view model is created, and formats every count
		 * below.
		 */
		String language = CaptionTextFormatter.getLanguage(context());

		public String getChannelLabel() {
			return ChannelBO.formatOpenDate(context(), model().channel);
		}

		public String getVideoCommentCountText() {
			return Number.formatCount(language, model().channel.getVideoCommentCount());
		}

		public String getVideoCountText() {
			return Number.formatCount(language, model().channel.getVideoCount());
		}

		public String getFanCountText() {
			return Number.formatCount(language, model().channel.getFanCount());
		}

		/**
		 * Hidden for plus channels and shown otherwise. The flag comes from the theme, not from
		 * the channel model.
		 */
		public int getPlusVisibility() {
			return getTheme().isChannelplus ? View.GONE : View.VISIBLE;
		}

		public String getVideoLikeCountText() {
			return Number.formatCount(language, model().channel.getVideoLikeCount());
		}

		public String getVideoPlayCountText() {
			return Number.formatCount(language, model().channel.getVideoPlayCount());
		}

		public String getPostCountText() {
			return Number.formatCount(language, model().channel.getPostCount());
		}

		public FanshipColorTheme getTheme() {
			return model().theme;
		}
	}
}
