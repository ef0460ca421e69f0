package com.naver.vapp.ui.main.model;

import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.model.v.common.BaseItemModel;
import com.naver.vapp.model.v.common.VideoModel;

import java.util.List;

public class RecentPresenter {
	private final static String TAG = RecentPresenter.class.getSimpleName();
	private RecentContentModel contentModel;
	private int mCurrentPageIndex = 0;
	/**
	 * -1 means the row count must be recomputed; applyModel resets it whenever content changes.
	 */
	private int mCachedCount = -1;
	private boolean mDataLoaded = false;

	public int getCount() {
		if (contentModel == null) {
			return 0;
		}
		if(mCachedCount >= 0){
			return mCachedCount;
		}

		int count = 0;

		count += (contentModel.getBannerModel() != null) ? 1 : 0;
		count += (contentModel.getTagList() != null) ? 1 : 0;
		count += (contentModel.getRisingList() != null) ? 1 : 0;
		count += (contentModel.getDailyPopularList() != null) ? 1 : 0;
		// Each video is one row, plus one trailing row for loading more while the feed is not the
		// last page; e.g. 10 videos with more to come gives 11 rows.
		count += (contentModel.getVideoList() != null) ? contentModel.getVideoList().size() + (contentModel.isLast() ? 0 : 1) : 0;
		mCachedCount = count;
		return count;
	}

	public int getPageIndex() {
		return mCurrentPageIndex;
	}

	public boolean hasLoadMore() {
		// Needs applyModel to have run first; contentModel is null before that.
		return !contentModel.isLast();
	}

	public BaseItemModel getItem(int pos) {
		if (pos < 0) {
			return null;
		}
		if (getCount() == 0) {
			return null;
		}

		List<VideoModel> videoList = contentModel.getVideoList();
		int videoCount = (videoList != null) ? videoList.size() : 0;


		if (pos == 0 && contentModel.getBannerModel() != null) {
			return contentModel.getBannerModel();
		} else {
			int adjValue = (contentModel.getBannerModel() != null) ? 1 : 0;

			if (pos == contentModel.getTagPosition() && contentModel.getTagList() != null) {
				return contentModel.getTagList();
			} else {
				adjValue += (pos > contentModel.getTagPosition() && contentModel.getTagList() != null) ? 1 : 0;
			}

			if (pos == contentModel.getRankingPosition() && contentModel.getDailyPopularList() != null) {
				return contentModel.getDailyPopularList();
			} else {
				adjValue += (pos > contentModel.getRankingPosition() && contentModel.getDailyPopularList() != null) ? 1 : 0;
			}

			if (pos == contentModel.getRisingPosition() && contentModel.getRisingList() != null) {
				return contentModel.getRisingList();
			} else {
				adjValue += (pos > contentModel.getRisingPosition() && contentModel.getRisingList() != null) ? 1 : 0;
			}


			// Subtracting every section row placed before pos maps a feed position to a video
			// index; positions past the videos, such as the load-more row, fall through to null.
			if (videoList != null && videoCount > (pos - adjValue) && (pos - adjValue) >= 0) {
				return videoList.get(pos - adjValue);
			} else {
				LogManager.log(TAG, "RecentPresenter pos:" + pos + " adjValue:" + adjValue);
			}
		}

		return null;
	}

	/**
	 * Page 1 or a first load replaces the content; later pages are merged into it.
	 */
	public void applyModel(RecentContentModel model, int pageIndex) {
		mDataLoaded = true;
		// The cached count is stale once content changes.
		mCachedCount = -1;

		mCurrentPageIndex = pageIndex;
		if (pageIndex == 1 || contentModel == null) {
			contentModel = model;
		} else {
			contentModel.applyModel(model);
		}
	}

	public boolean isDataLoaded() {
		return mDataLoaded;
	}
}
