package com.naver.vapp.store;

import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v2.store.Product;
import com.naver.vapp.model.v2.store.SaleStatus;

public class VideoProductModel extends VideoSeqBasedData {

	public interface OnNotifyStateListener {
	}

	private class NullVideoModel extends VideoModel {
		@Override
		public boolean isLive() {
			return false;
		}

		@Override
		public boolean isComingSoon() {
			return false;
		}
	}

	private class NullProduct extends Product {
		@Override
		public boolean isLive() {
			return false;
		}

		@Override
		public SaleStatus getSaleStatus() {
			return SaleStatus.SALE;
		}
	}

	public enum State {
		LIVE,
		VOD,
		AVAILABLE_TO_PURCHASE,
		ABLE_TO_DOWNLOAD,
		DOWNLOADING,
		DOWNLOAD_PAUSED,
		DOWNLOAD_WAITING,
		DOWNLOAD_ERROR,
		DOWNLOAD_COMPLETED,
		UPCOMING,
		UNAVAILABLE_TO_DOWNLOAD,
		ENDED
	}
}
