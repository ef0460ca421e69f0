package tv.vlive.ui.viewmodel;

import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.vapp.R;
import com.naver.vapp.model.v.common.TagModel;
import com.naver.vapp.utils.NetworkUtil;
import com.naver.vapp.utils.NumberUtil;

import java.util.Locale;

import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.home.tag.KTagEndFragment;
import tv.vlive.util.Text;

public class TagViewModel extends ViewModel<TagModel> {

	public Spanned getHighlightedTagName(String keyword) {
		String tagName = String.format(context.getString(R.string.tag_sharp), model.getTagName());
		return Text.getHighlightedName(tagName, keyword);
	}

	public int getChannelVisibility() {
		return model.getChannelCount() == 0 ? View.GONE : View.VISIBLE;
	}

	public int getEmptyVisibility() {
		// GONE only when both counts are zero; one nonzero count makes it VISIBLE.
		return (model.getVideoCount() == 0 && model.getChannelCount() == 0) ? View.GONE : View.VISIBLE;
	}

	/**
	 * VISIBLE only when both the video count and the channel count are nonzero.
	 */
	public int getContentVisibility() {
		if (model.getVideoCount() == 0) {
			return View.GONE;
		}

		if (model.getChannelCount() == 0) {
			return View.GONE;
		}

		return View.VISIBLE;
	}

	public String getVideoCountText() {
		String label = context.getString(R.string.videos);
		return String.format(Locale.getDefault(), "%s %s", label, NumberUtil.formatNumber(model.getVideoCount()));
	}

	public void execute() {
		// With no model, nothing is logged and no screen opens.
		if (model == null) return;

		model.getTagType();

		// FIXED and TREND tags are logged separately, and a tag with an empty name is not logged.
		if (model.getTagType() == TagModel.Type.FIXED) {
			if (!TextUtils.isEmpty(model.getTagName())) {
				AnalyticsLogger.getInstance().logFixedTag(model.getTagName());
			}
		}

		if (model.getTagType() == TagModel.Type.TREND) {
			if (!TextUtils.isEmpty(model.getTagName())) {
				AnalyticsLogger.getInstance().logTrendTag(model.getTagName());
			}
		}

		// With no connection a toast is shown instead of opening the tag screen.
		if (NetworkUtil.isNetworkAvailable()) {
			Screen.Tag.pushWithBundle(context, KTagEndFragment.createArguments(model));
		} else {
			Toast.makeText(context, R.string.no_network_connection, Toast.LENGTH_SHORT).show();
		}
	}

	public int getVideoVisibility() {
		return model.getVideoCount() == 0 ? View.GONE : View.VISIBLE;
	}

	public String getChannelCountText() {
		String label = context.getString(R.string.channels);
		return String.format(Locale.getDefault(), "%s %s", label, NumberUtil.formatNumber(model.getChannelCount()));
	}
}
