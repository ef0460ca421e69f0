package tv.vlive.ui.home.fanship.about;

import android.view.View;

import com.naver.support.zenrorex.UkeViewModel;
import com.naver.support.util.ListUtils;
import com.naver.vapp.model.v.common.ChannelModel;

import tv.vlive.ui.fanship.FanshipColorTheme;

public class FanshipAboutFollowRank {
	public final ChannelModel channel;
	public final FanshipColorTheme theme;

	public FanshipAboutFollowRank(ChannelModel channel, FanshipColorTheme theme) {
		this.channel = channel;
		this.theme = theme;
	}

	public static class ViewModel extends UkeViewModel<FanshipAboutFollowRank> {
		/**
		 * Returns an empty string when ListUtils reports the list empty or index is past the last
		 * entry. For example, index 2 with two countries returns "". Index must be non-negative.
		 */
		public String getPopularCountry(int index) {

			if (ListUtils.isEmpty(model().channel.getPopularCountryList()) ||
							model().channel.getPopularCountryList().size() - 1 < index)
				return "";

			return model().channel.getPopularCountryList().get(index);
		}

		/**
		 * Uses the same test as getPopularCountry, so a slot with no country is hidden rather than
		 * left blank.
		 */
		public int getPopularCountryVisibility(int index) {
			if (ListUtils.isEmpty(model().channel.getPopularCountryList()) ||
					model().channel.getPopularCountryList().size() - 1 < index)
				return View.GONE;

			return View.VISIBLE;
		}

		public FanshipColorTheme getTheme() {
			return model().theme;
		}
	}
}
