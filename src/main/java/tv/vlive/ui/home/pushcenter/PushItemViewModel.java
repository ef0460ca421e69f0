package tv.vlive.ui.home.pushcenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import com.naver.support.zenrorex.UkeViewModel;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.TimeUtils;

import io.reactivex.internal.functions.Functions;

import tv.vlive.database.PushDaoWrapper;
import tv.vlive.feature.scheme.util.VSchemeWrapper;
import tv.vlive.log.analytics.AnalyticsLogger;

public class PushItemViewModel extends UkeViewModel<PushItem> {

	public String getFullMessage() {
		final String title = model().getTitle();
		if (!TextUtils.isEmpty(title)) {
			return title + '\n' + model().getBody();
		}
		return model().getBody();
	}
	
	public String getTimeText() {
		return TimeUtils.formatTime(model().getTime());
	}
	
	public String getLink() {
		return model().getLink();
	}
	
	public boolean isUnconfirmed() {
		// A confirm time of 0 means the item was never opened.
		return model().getConfirmTime() == 0;
	}
	
	public int getLinkVisibility() {
		// Only null hides the link; an empty string still shows it.
		if (getLink() == null) {
			return View.GONE;
		}
		return View.VISIBLE;
	}

	@SuppressLint("CheckResult")
	public void onItemClick() {
		// The database update runs asynchronously and its errors are only logged. The in-memory
		// confirm right after it lets the UI reflect the change without waiting.
		PushDaoWrapper.updateConfirmTime(model().getId())
				.subscribe(Functions.emptyConsumer(), e -> {
					LogManager.debug("PushItemViewModel", "push confirm error:" + e.getMessage(), e);
				});
		model().confirm();
		event().emit(new PushItemEvent.PushItemClickEvent(model()));
		VSchemeWrapper.run(model().getScheme(), context());
		AnalyticsLogger.getInstance().logPushItemClick();
	}

	public void onMoreClick() {
		event().emit(new PushItemEvent.PushItemMoreClickEvent(model()));
	}
}
