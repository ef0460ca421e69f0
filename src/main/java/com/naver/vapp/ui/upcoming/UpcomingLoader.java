package com.naver.vapp.ui.upcoming;

import android.view.View;
import android.widget.ImageView;

import com.naver.vapp.R;
import com.naver.vapp.model.v.common.UpcomingModel;
import com.naver.vapp.shared.V;
import com.naver.vapp.ui.common.model.UpcomingResult;
import com.naver.vapp.utils.NetworkUtil;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import tv.vlive.api.service.RxContent;
import tv.vlive.application.ApiManager;

/**
 * Loads the upcoming list page by page and sets an item's alarm. Each load ends with
 * onLoadSuccess (an UpcomingResult) or onLoadError (1: no network, 2: the server answered without
 * a list, 0: the request failed), then onRefresh.
 */
public class UpcomingLoader {

	public interface UpcomingLoadListener {
		void onLoadSuccess(Object result);

		void onLoadError(Object result);

		void onRefresh();
	}

	private static final int PAGE_SIZE = 30;

	public boolean loading = false;
	private UpcomingLoadListener listener;
	private int nextPage = 1;

	public void setListener(UpcomingLoadListener listener) {
		this.listener = listener;
	}

	public void load() {
		request(1);
	}

	public void loadMore() {
		request(nextPage);
	}

	private RxContent content() {
		return ApiManager.from(V.getContext()).getContentService();
	}

	private void request(final int page) {
		if (!NetworkUtil.isNetworkAvailable()) {
			deliverError(1);
			return;
		}
		loading = true;
		content().upcomingList(page, PAGE_SIZE)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(response -> {
				loading = false;
				if (response.result == null) {
					deliverError(2);
					return;
				}
				List<UpcomingModel> list = response.result.getUpcomingList();
				nextPage = page + 1;
				if (listener != null) {
					listener.onLoadSuccess(new UpcomingResult(list, list.size() < PAGE_SIZE));
					listener.onRefresh();
				}
			}, error -> {
				loading = false;
				deliverError(0);
			});
	}

	private void deliverError(int code) {
		if (listener != null) {
			listener.onLoadError(code);
			listener.onRefresh();
		}
	}

	/**
	 * Subscribes or unsubscribes the item's alarm; on success the model and the alarm button
	 * follow, on failure nothing changes.
	 */
	public void setSubscription(final boolean subscribe, final UpcomingAdapter.UpcomingItem item, final View view) {
		int videoSeq = item.model._videoSeq;
		(subscribe ? content().upcomingSubscription(videoSeq) : content().upcomingUnsubscription(videoSeq))
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(response -> {
				item.model._subscribed = subscribe;
				view.setSelected(subscribe);
				if (view instanceof ImageView) {
					((ImageView) view).setImageResource(subscribe ? R.drawable.alarm_on : R.drawable.alarm);
				}
			}, error -> {
			});
	}
}
