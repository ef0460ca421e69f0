package com.naver.vapp.model.v.play;

import com.naver.support.gpop.generated.GpopValue;
import com.naver.vapp.VApplication;
import com.naver.vapp.model.conninfo.ConnInfoManager;
import com.naver.vapp.utils.NetworkUtil;

import java.util.List;

import com.naver.vapp.shared.V;

/**
 * 플레이어 화질 선택 helper 클래스
 *
 */
public class VideoQualityPolicyHelper {

	/**
	 * 설정된 화질에 가장 가까운 PlayInfoModel을 찾아 반환한다. 화질 선택을 위한 가변 bitrate를 지원한다.
	 * 설정된 화질과 같은 경우 -> 설정된 화질보다 낮은 화질 중 가장 높은 경우 -> 목록의 첫 항목 순으로 찾는다.
	 */
	private static <T extends VideoQualityInfo> T findNearestPlayInfoModel(List<T> listItem, int setHeight, int setBitrate) {
		// Throws IndexOutOfBoundsException when listItem is empty and nothing matched, because the
		// fallback reads element 0.
		T nearest = null;
		int nearestHeight = 0;

		for (T item : listItem) {
			int itemHeight = item.getQualityHeight();

			if (itemHeight == setHeight) {
				// A same-height item whose bitrate is below the requested one is kept only as a
				// candidate, and a later same-height item can still win. Example: with setBitrate
				// 2000, items at 360 with 1200 and then 2500 return the 2500 one.
				if (setBitrate != -1 && setBitrate > item.getQualityBitrate()) {
					nearest = item;
					nearestHeight = itemHeight;
				} else {
					return item;
				}
			} else if (itemHeight < setHeight) {
				boolean find = false;

				// Among lower heights, ties at the best height so far are settled by the bitrate
				// nearest setBitrate. With setBitrate -1 this favours the lowest bitrate.
				if (itemHeight == nearestHeight) {
					if (nearest != null) {
						int itemBitrateDiff = Math.abs(item.getQualityBitrate() - setBitrate);
						int nearestBitrateDiff = Math.abs(nearest.getQualityBitrate() - setBitrate);
						find = itemBitrateDiff < nearestBitrateDiff;
					}
				} else {
					// Only a strictly taller height below setHeight replaces the current
					// candidate. Because nearestHeight starts at 0, an item of height 0 never
					// becomes a candidate.
					find = (itemHeight > nearestHeight);
				}

				if (find) {
					nearest = item;
					nearestHeight = itemHeight;
				}
			}
		}

		// Also reached when every item is taller than setHeight, so the first item is returned
		// whatever its height.
		return nearest != null ? nearest : listItem.get(0);
	}

	/**
	 * 네트워크 상태에 따른 기본 화질에 가장 가까운 화질을 반환함
	 */
	public static <T extends VideoQualityInfo> T getDefaultVideoQualityInfo(List<T> listItem) {
		// The setting is chosen from the Wi-Fi state at call time, and bitrate -1 turns off the
		// bitrate tie-break for exact heights.
		int policy = NetworkUtil.isWifiConnected() ?
				ConnInfoManager.INSTANCE.getCasualAutoWifiQuality() : ConnInfoManager.INSTANCE.getCasualAutoPlay3gQuality();
		return findNearestPlayInfoModel(listItem, policy, -1);
	}

	/**
	 * 사용자가 선택했던 비디오 화질 정보를 읽어 온다.
	 */
	public static <T extends VideoQualityInfo> T getLastSelectedQuality(List<T> listItem) {
		// -1 means no saved choice, which setVideoQuality(null) also writes.
		int quality = V.Preference.VIDEO_QUALITY_HEIGHT.get(V.getContext(), -1);
		int bitrate = V.Preference.VIDEO_QUALITY_BITRATE.get(V.getContext(), -1);

		if (quality == -1 || listItem == null || listItem.size() == 0) {
			return null;
		} else {
			return findNearestPlayInfoModel(listItem, quality, bitrate);
		}
	}

	/**
	 * 자동재생시 설정된 화질(기본 180)에 가장 가까운 화질의 모델을 돌려준다.
	 */
	public static <T extends VideoQualityInfo> T getPlayInfoModelForAutoPlay(List<T> listItem) {
		if (listItem == null || listItem.size() == 0) {
			return null;
		} else {
			// 180 applies only when the remote value is absent.
			int height = GpopValue.optional_player_quality_and_live_casual_auto_play.getInt(VApplication.getContext(), 180);
			return findNearestPlayInfoModel(listItem, height, -1);
		}
	}

	/**
	 * Passing null clears the saved choice, so getLastSelectedQuality returns null afterwards.
	 */
	public static <T extends VideoQualityInfo> void setVideoQuality(T item) {
		int height = -1;
		int bitrate = -1;

		if (item != null) {
			height = item.getQualityHeight();
			bitrate = item.getQualityBitrate();
		}

		V.Preference.VIDEO_QUALITY_HEIGHT.set(V.getContext(), height);
		V.Preference.VIDEO_QUALITY_BITRATE.set(V.getContext(), bitrate);
	}
}
