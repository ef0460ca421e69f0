package com.naver.media.nplayer.cast;

import static com.naver.media.nplayer.cast.CastManager.EVENT_DEVICE_ADDED;
import static com.naver.media.nplayer.cast.CastManager.EVENT_DEVICE_REMOVED;
import static com.naver.media.nplayer.cast.CastManager.EVENT_DEVICE_UPDATED;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.media.nplayer.Debug;
import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.cast.CastManager.DeviceInfo;
import com.naver.media.nplayer.cast.CastManager.DeviceProvider;
import com.naver.media.nplayer.cast.CastManager.EventType;
import com.naver.media.nplayer.cast.CastManager.Listener;
import com.naver.media.nplayer.source.Source;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public final class MergedDeviceProvider extends DeviceProvider {

	private static final String TAG = Debug.getTagName(MergedDeviceProvider.class);

	/**
	 * Merging requires an exact id match.
	 */
	private static final Comparator<DeviceInfo> ID_COMPARATOR = new NullSafeComparator<DeviceInfo>() {
		@Override
		public int compareNonNull(@NonNull DeviceInfo lhs, @NonNull DeviceInfo rhs) {
			return lhs.getId().compareTo(rhs.getId());
		}
	};

	private static final Comparator<DeviceInfo> PRIORITY_COMPARATOR = new NullSafeComparator<DeviceInfo>() {
		@Override
		public int compareNonNull(@NonNull DeviceInfo that, @NonNull DeviceInfo other) {
			// Subtraction can overflow for priorities of opposite sign far apart, for example
			// Integer.MAX_VALUE minus -1.
			return that.getPriority() - other.getPriority();
		}
	};

	private static final Comparator<DeviceInfo> NAME_COMPARATOR = new NullSafeComparator<DeviceInfo>() {
		@Override
		public int compareNonNull(@NonNull DeviceInfo that, @NonNull DeviceInfo other) {
			// Merging requires an exact name match; a null name throws.
			return that.getName().compareTo(other.getName());
		}
	};

	private final Listener providerListener;

	private final List<DeviceProvider> providers = new ArrayList<>();

	private final Comparator<DeviceInfo> comparator;

	public MergedDeviceProvider(@NonNull Comparator<DeviceInfo> comparator, DeviceProvider... providers) {
		this(comparator, Arrays.asList(providers));
	}

	public MergedDeviceProvider(@NonNull Comparator<DeviceInfo> comparator, @NonNull List<DeviceProvider> providers) {
		this.providers.addAll(providers);
		this.comparator = comparator;
		// Events from child providers go to onProviderEvent here, not to the CastManager listener.
		this.providerListener = (event, deviceInfo) -> onProviderEvent(event, deviceInfo);
	}

	private MergedDeviceInfo findMergedDevice(String deviceId) {
		for (MergedDeviceInfo info : getMergedDevices()) {
			if (info.containsDevice(deviceId)) {
				return info;
			}
		}
		return null;
	}

	private List<MergedDeviceInfo> getMergedDevices() {
		List<MergedDeviceInfo> devices = new ArrayList<>();
		for (DeviceInfo info : getDevices()) {
			if (info instanceof MergedDeviceInfo) {
				devices.add((MergedDeviceInfo) info);
			}
		}
		return devices;
	}

	private void onProviderEvent(@EventType int event, DeviceInfo changedDevice) {
		switch (event) {
			case EVENT_DEVICE_ADDED:
			case EVENT_DEVICE_UPDATED:
				// Add and update are handled alike: devices are merged first by child id, then by
				// the comparator, and otherwise a new merged entry is created.
				addOrMergeDevice(changedDevice);
				break;

			case EVENT_DEVICE_REMOVED:
				removeFromMerged(changedDevice);
				// Connect and disconnect events from children are ignored; selection is tracked on
				// the merged entries.
				break;
		}
	}

	private void addOrMergeDevice(DeviceInfo changedDevice) {
		List<MergedDeviceInfo> merged = getMergedDevices();

		// 기존에 같은 디바이스 아이디로, 예전에 추가된 디바이스와 비교한다.
		for (MergedDeviceInfo info : merged) {
			// The id match is checked against all merged entries before any comparator match, so a
			// known child always returns to the same entry.
			if (info.containsDevice(changedDevice.getId())) {
				// Update new device
				info.mergeDevice(changedDevice);

				// Notify to 'CastManager'
				updateDevice(info);
				return;
			}
		}

		// 주어진 비교자로, 예전에 추가된 디바이스와 비교한다.
		for (MergedDeviceInfo info : merged) {
			if (info.containsEquivalent(changedDevice, comparator)) {
				// Merge '새로운 디바이스'와 '예전에 추가된 디바이스'
				info.mergeDevice(changedDevice);

				// Notify to 'CastManager'
				updateDevice(info);
				return;
			}
		}

		// 새로운 디바이스를 추가한다.
		addDevice(new MergedDeviceInfo(changedDevice));
	}

	private void removeFromMerged(DeviceInfo removedDevice) {
		MergedDeviceInfo mergedDevice = findMergedDevice(removedDevice.getId());
		if (mergedDevice == null) return;

		// 'MergedDeviceInfo' 안에서 삭제된 디바이스를 삭제한다.
		String deviceId = mergedDevice.getId();
		if (mergedDevice.removeDeviceById(removedDevice.getId())) {
			if (mergedDevice.isEmpty()) {
				// 더 이상 병합된 디바이스가 존재하지 않을 경우, 'CastManager'에게는 이를 알린다.
				removeDeviceById(deviceId);
			} else {
				// 병합된 디바이스가 변경되었을 경우, 이를 'CastManager'에게 알린다.
				updateDevice(mergedDevice);
			}
		}
	}

	@Override
	public boolean acceptsDevice(DeviceInfo deviceInfo) {
		// Only merged entries can be selected here, never the raw child devices.
		return deviceInfo instanceof MergedDeviceInfo;
	}

	@Override
	public void onStart(Context context) {
		Debug.verbose(TAG, "onStart");
		for (DeviceProvider provider : providers) {
			provider.start(context, providerListener);
		}
	}

	@Override
	public void onStop(Context context) {
		Debug.verbose(TAG, "onStop");
		for (DeviceProvider provider : providers) {
			provider.stop();
		}
	}

	public static class MergedDeviceInfo extends DeviceInfo {

		/**
		 * Fixed to the first child's id, even after that child is removed.
		 */
		private final String id;

		private int priority;

		private String name;

		private final List<DeviceInfo> devices = new ArrayList<>(3);

		public MergedDeviceInfo(DeviceInfo deviceInfo) {
			id = deviceInfo.getId();
			priority = deviceInfo.getPriority();
			name = deviceInfo.getName();
			devices.add(deviceInfo);
		}

		@Override
		public String getName() {
			// The stored name and priority are used only when no children remain; otherwise the
			// current first child decides.
			if (devices.isEmpty()) return name;
			return devices.get(0).getName();
		}

		@Override
		public String getId() {
			return id;
		}

		@Override
		public int getPriority() {
			if (devices.isEmpty()) return priority;
			return devices.get(0).getPriority();
		}

		@Nullable
		@Override
		public NPlayer create(@NonNull Context context, @NonNull Source source) {
			DeviceInfo collectedDevice = null;
			// Starting at -1 lets a device scoring 0 still be chosen; on a tie the earlier child
			// wins.
			int highestScore = -1;
			for (DeviceInfo device : devices) {
				int score = device.score(source);
				if (score <= highestScore) continue;
				highestScore = score;
				collectedDevice = device;
			}
			return collectedDevice == null ? null : collectedDevice.create(context, source);
		}

		public boolean mergeDevice(DeviceInfo deviceInfo) {
			int position = indexOfDevice(deviceInfo.getId());
			if (position < 0) {
				devices.add(deviceInfo);
				return true;
			} else {
				// A device with a known id replaces the old entry in place, keeping its position
				// and so the first child's name and priority order; returns true only when it was
				// added.
				devices.set(position, deviceInfo);
				return false;
			}
		}

		@Override
		public boolean equals(Object that) {
			// A string matches any child id, not only the merged id.
			if (that instanceof String) {
				return containsDevice((String) that);
			}
			return super.equals(that);
		}

		public boolean containsDevice(String deviceId) {
			return indexOfDevice(deviceId) >= 0;
		}

		public int indexOfDevice(String deviceId) {
			int position = 0;
			for (DeviceInfo device : devices) {
				if (device.getId().equals(deviceId)) {
					return position;
				}
				++position;
			}
			return -1;
		}

		public boolean isEmpty() {
			return devices.isEmpty();
		}

		public boolean containsEquivalent(DeviceInfo deviceInfo, Comparator<DeviceInfo> comparator) {
			for (DeviceInfo device : devices) {
				if (comparator.compare(device, deviceInfo) == 0) {
					return true;
				}
			}
			return false;
		}

		public boolean removeDeviceById(String deviceId) {
			int foundPosition = indexOfDevice(deviceId);
			if (foundPosition >= 0) {
				devices.remove(foundPosition);
				return true;
			}
			return false;
		}

		@Override
		public int score(@NonNull Source source) {
			// Starting at 0 means negative child scores show up as 0.
			int maxScore = 0;
			for (DeviceInfo info : devices) {
				int score = info.score(source);
				if (score > maxScore) {
					maxScore = score;
				}
			}
			return maxScore;
		}

		@Override
		public String toString() {
			// A single child prints as itself, so logs look the same as for the unmerged device.
			if (devices.size() == 1) {
				return devices.get(0).toString();
			}
			StringBuilder builder = new StringBuilder("Merged (");
			for (DeviceInfo info : devices) {
				builder.append(info.getClass().getSimpleName());
				builder.append("/");
			}
			return builder.append(") ").append(devices.toString()).toString();
		}
	}

	public static abstract class NullSafeComparator<T> implements Comparator<T> {
		/**
		 * The private constructor allows subclasses only inside the enclosing class.
		 */
		private NullSafeComparator() {
		}

		@Override
		public int compare(T lhs, T rhs) {
			// Nulls sort first; two nulls, or the same object, compare equal without calling
			// compareNonNull.
			if (lhs == rhs) {
				return 0;
			} else if (lhs == null) {
				return -1;
			} else if (rhs == null) {
				return 1;
			} else {
				return compareNonNull(lhs, rhs);
			}
		}

		public abstract int compareNonNull(@NonNull T that, @NonNull T other);
	}
}
