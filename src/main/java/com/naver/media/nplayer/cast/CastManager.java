package com.naver.media.nplayer.cast;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.media.nplayer.Debug;
import com.naver.media.nplayer.DecoratablePlayer;
import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.NPlayerException;
import com.naver.media.nplayer.source.Protocol;
import com.naver.media.nplayer.source.SingleTrackSource;
import com.naver.media.nplayer.source.Source;
import com.naver.media.nplayer.source.SourceList;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Suppresses the lint warning for switches over int-def values, since eventName switches over
 * EventType and falls back to a default case.
 */
@SuppressLint("SwitchIntDef")
public class CastManager {

	private static final String TAG = "CastManager";

	public static String getTag() {
		return TAG;
	}

	/////////////////////////////////////////////////////////////////////
	// DeviceProvider Class

	/**
	 * Defines a base class of device provider.
	 * <p>
	 * 디바이스를 검색하고, 해당 디바이스에서 Player를 생성하는 코드를 정의하는 곳이다.</p>
	 */
	public static abstract class DeviceProvider {
		/**
		 * Keyed by device id, so a device reported again with the same id replaces the earlier
		 * entry instead of being added twice.
		 */
		private final Map<String, DeviceInfo> devices = new HashMap<>();
		private Listener listener;
		private Context context;
		private String selectedDeviceId;
		private boolean started;
		private Exception startError;
		private CastPlayerFactory playerFactory;

		/**
		 * 주어진 {@link DeviceInfo}를 수용할 수 있는지 확인한다.
		 *
		 * @param deviceInfo 캐스트 디바이스 정보
		 * @return 수용가능할 경우, 'true' 그렇지 않을 경우 'false'
		 */
		public abstract boolean acceptsDevice(DeviceInfo deviceInfo);

		public final void addDevice(DeviceInfo deviceInfo) {
			// Map.put returns null only for a new id, which decides between the added and updated
			// events.
			boolean added = devices.put(deviceInfo.getId(), deviceInfo) == null;
			deviceInfo.setPlayerFactory(playerFactory);
			notifyListener(added ? EVENT_DEVICE_ADDED : EVENT_DEVICE_UPDATED, deviceInfo);
			// A device re-added under the id that is still selected counts as reconnected, because
			// removeDeviceById never clears selectedDeviceId.
			if (added && deviceInfo.getId().equals(selectedDeviceId)) {
				notifyListener(EVENT_CONNECTED, deviceInfo);
			}
		}

		public final List<DeviceInfo> getDevices() {
			return new ArrayList<>(devices.values());
		}

		/**
		 * 선택된 디바이스 정보를 반환한다.
		 *
		 * @return 선택된 디바이스
		 */
		public final DeviceInfo getSelectedDevice() {
			if (selectedDeviceId == null) {
				return null;
			}
			return devices.get(selectedDeviceId);
		}

		/**
		 * 지정된 {@link Listener}로 이벤트를 전송한다.
		 *
		 * @param event      발송할 디바이스 이벤트
		 * @param deviceInfo 변경된 디바이스 정보
		 */
		public final void notifyListener(@EventType int event, DeviceInfo deviceInfo) {
			if (listener != null) {
				listener.onDeviceEvent(event, deviceInfo);
			}
		}

		public final void removeDevice(DeviceInfo deviceInfo) {
			removeDeviceById(deviceInfo.getId());
		}

		public final void removeDeviceById(String deviceId) {
			DeviceInfo deviceInfo = devices.remove(deviceId);
			if (deviceInfo == null) return;
			notifyListener(EVENT_DEVICE_REMOVED, deviceInfo);
			// The selected id is kept after removal, so getSelectedDevice returns null until a
			// device with this id is added again and EVENT_CONNECTED is sent.
			if (deviceInfo.getId().equals(selectedDeviceId)) {
				notifyListener(EVENT_DISCONNECTED, deviceInfo);
			}
		}

		/**
		 * 주어진 디바이스를 선택한다.
		 * <p>
		 * 수용할 수 없는 디바이스가 주어지면 선택을 해지하고,
		 * 이전에 선택되었던 디바이스가 없었다면, <code>null</code>을 반환한다.
		 * 시작에 실패한 Provider는 항상 <code>null</code>을 반환한다.
		 * </p>
		 *
		 * @param deviceInfo 선택할 디바이스 정보, 즉 선택된 디바이스를 설정한다.
		 *                   그리고, 이것은 {@link #getSelectedDevice()}에 의해 반환된다.
		 * @return 선택된 디바이스를 반환한다.
		 */
		public final DeviceInfo selectDevice(DeviceInfo deviceInfo) {
			// A provider whose start or stop threw never selects anything, even after it is
			// stopped.
			if (startError != null) return null;

			// An unacceptable device is treated as a request to clear the selection.
			if (!acceptsDevice(deviceInfo)) {
				deviceInfo = null;
			}
			if (deviceInfo == null && selectedDeviceId == null) {
				// No device selected previously. And given null device.
				return null;
			}
			if (deviceInfo != null && selectedDeviceId != null &&
					deviceInfo.getId().equals(selectedDeviceId)) {
				// Given device equals to selected device
				return getSelectedDevice();
			}

			// The old device is disconnected before selectedDeviceId changes; afterwards
			// getSelectedDevice would return the new one.
			DeviceInfo oldDeviceInfo = getSelectedDevice();
			if (oldDeviceInfo != null) {
				notifyListener(EVENT_DISCONNECTED, oldDeviceInfo);
			}
			selectedDeviceId = (deviceInfo != null ? deviceInfo.getId() : null);
			// This can be null even when a device was given, if its id is not in the map yet; then
			// EVENT_CONNECTED waits for addDevice.
			DeviceInfo newDeviceInfo = getSelectedDevice();
			// Subclasses hear about selection changes only while started, but selectedDeviceId is
			// updated either way.
			if (started) {
				onSelectionChanged(deviceInfo);
			}
			if (newDeviceInfo != null) {
				notifyListener(EVENT_CONNECTED, newDeviceInfo);
			}
			return newDeviceInfo;
		}

		public void onSelectionChanged(@Nullable DeviceInfo deviceInfo) {
		}

		public DeviceProvider setPlayerFactory(CastPlayerFactory playerFactory) {
			this.playerFactory = playerFactory;
			return this;
		}

		/**
		 * 디바이스나 서비스 검색을 위해 Provider를 시작한다.
		 *
		 * @param context  시작하기 위한 {@link Context}.
		 * @param listener 디바이스 이벤트를 받는 Listener. {@linkplain #stop()}이 호출될 때까지 사용된다.
		 */
		public final void start(Context context, Listener listener) {
			// Start runs at most once per stop; after a failed onStart the provider stays
			// unusable, because startError is never cleared.
			if (started || startError != null) return;

			// started and listener are set before onStart, so devices reported synchronously from
			// onStart reach the listener.
			started = true;
			this.context = context;
			this.listener = listener;

			try {
				onStart(context);
			} catch (Exception e) {
				startError = e;
				started = false;
				Debug.warn(getTag(), "Failed to start: " + getClass().getSimpleName()
						+ ", e=" + e);
			}
		}

		/**
		 * 진행중인 디바이스나 서비스 검색을 중단한다.
		 */
		public final void stop() {
			if (!started) return;

			started = false;
			// The listener is cleared before onStop, so device events raised during shutdown are
			// dropped.
			listener = null;
			try {
				onStop(context);
			} catch (Exception e) {
				// A failure in onStop also blocks any later start and selection.
				startError = e;
				Debug.warn(getTag(), "Failed to stop: " + getClass().getSimpleName()
						+ ", e=" + e);
			}
			// The context is released only after onStop has used it.
			context = null;
		}

		public abstract void onStart(Context context);

		public abstract void onStop(Context context);

		/**
		 * 디바이스 정보와 같은 변경들이 일어났을 때, 호출된다.
		 *
		 * @param deviceInfo 변경된 디바이스 정보
		 */
		public final void updateDevice(DeviceInfo deviceInfo) {
			addDevice(deviceInfo);
		}
	}

	/////////////////////////////////////////////////////////////////////
	// DeviceInfo Class

	/**
	 * 캐스트 디바이스 정보를 지원하기 위한 기본 클래스
	 */
	public static abstract class DeviceInfo implements NPlayer.Factory {
		private CastPlayerFactory playerFactory;

		/**
		 * 이 디바이스를 사용하여 {@link NPlayer} 객체를 생성한다.
		 * <p>
		 * 이 메서드는 {@link #score(Source)}를 통해, 최고의 얻은 플레이어를
		 * 생성하기 위해 {@code 'MergedDeviceInfo'}에 의해 호출될 수 있다.
		 * </p>
		 * <p>
		 * 플레이어 팩토리가 없을 경우, 'null'을 반환한다.
		 * </p>
		 *
		 * @param context {@code DeviceInfo}에게 부여된 {@code Context}.
		 * @param source  재생할 원본 미디어
		 * @return 이 디바이스를 사용하여 생성된 {@code NPlayer} 객체
		 */
		@Nullable
		@Override
		public NPlayer create(@NonNull Context context, @NonNull Source source) {
			if (playerFactory != null) {
				return playerFactory.createPlayer(this, context, source);
			}
			Debug.debug(getTag(), "No such factories are provided");
			return null;
		}

		/**
		 * 캐스팅이나 렌더러를 위해 사용되는 디바이스의 식별자를 제공한다.
		 *
		 * @return 사용되고 있는 디바이스 식별자
		 */
		public abstract String getId();

		/**
		 * 캐스팅이나 렌터러를 위해 사용되는 디바이스의 이름을 제공한다.
		 * <p>
		 * This method provides a specific name of device that is used for casting or rendering.
		 * </p>
		 *
		 * @return device name
		 */
		public abstract String getName();

		/**
		 * 이 디바이스의 우선순위를 나타내는 정수값을 반환한다.
		 *
		 * @return 이 디바이스의 우선순위
		 */
		public abstract int getPriority();

		public DeviceInfo setPlayerFactory(CastPlayerFactory playerFactory) {
			this.playerFactory = playerFactory;
			return this;
		}

		/**
		 * Equality is by id only and also matches a bare id string; this is not symmetric with
		 * String.equals, and hashCode is not overridden to match.
		 */
		@Override
		public boolean equals(Object that) {
			if (that == this) {
				return true;
			} else if (that == null) {
				return false;
			} else if (that instanceof String) {
				return getId().equals((String) that);
			} else if (that instanceof DeviceInfo) {
				DeviceInfo thatInfo = (DeviceInfo) that;
				return getId().equals(thatInfo.getId());
			} else {
				return false;
			}
		}

		@Override
		public int score(@NonNull Source source) {
			// Without a player factory the device scores 0.
			return playerFactory != null ? playerFactory.getScore(this, source) : 0;
		}
	}

	@IntDef({EVENT_DEVICE_REMOVED, EVENT_DEVICE_UPDATED, EVENT_DEVICE_ADDED,
			EVENT_CONNECTED, EVENT_DISCONNECTED})
	@Retention(RetentionPolicy.SOURCE)
	public @interface EventType {
	}

	@IntDef({STATE_IDLE, STATE_PREPARING, STATE_READY, STATE_PLAYING, STATE_PAUSED,
			STATE_BUFFERING, STATE_ENDED, STATE_CONNECTED})
	@Retention(RetentionPolicy.SOURCE)
	public @interface DeviceType {
	}

	/**
	 * 디바이스 변경 사항에 대한 콜백을 정의하기 위핸 인터페이스
	 */
	public interface Listener {
		/**
		 * Called when a device event occurred.
		 *
		 * @param event 발생한 디바이스 이벤트
		 * @param info  디바이스 정보; {@link CastManager#EVENT_CONNECTED}와 {@link CastManager#EVENT_DISCONNECTED}의 경우 연결된 디바이스를 갠리키고, 다른 이벤트의 경우에는 변경된 디바이스를 가리킨다.
		 */
		void onDeviceEvent(@EventType int event, DeviceInfo info);
	}

	/** 디바이스가 추가된 이벤트 */
	public static final int EVENT_DEVICE_ADDED = 1;
	/** 디바이스가 삭제된 이벤트 */
	public static final int EVENT_DEVICE_REMOVED = -1;
	/** 디바이스가 갱신된 이벤트 */
	public static final int EVENT_DEVICE_UPDATED = 0;
	/** 디바이스가 연결된 이벤트 */
	public static final int EVENT_CONNECTED = 10;
	/** 디바이스가 해지된 이벤트 */
	public static final int EVENT_DISCONNECTED = 11;

	public static final int STATE_IDLE = 0;
	public static final int STATE_PREPARING = 1;
	public static final int STATE_READY = 2;
	public static final int STATE_PLAYING = 3;
	public static final int STATE_PAUSED = 4;
	public static final int STATE_BUFFERING = 5;
	public static final int STATE_ENDED = 6;
	public static final int STATE_CONNECTED = 10;

	public static final String CAST_START_ACTION =
			CastManager.class.getCanonicalName() + ".CAST_START";
	public static final String CAST_END_ACTION =
			CastManager.class.getCanonicalName() + ".CAST_END";
	/**
	 * Volatile, though every read and write happens inside the class lock in getInstance.
	 */
	private static volatile CastManager instance;
	/**
	 * Held weakly, so once the context is collected discovery changes and player creation quietly
	 * do nothing.
	 */
	private final WeakReference<Context> contextRef;
	private final List<DeviceProvider> providers = new ArrayList<>();
	private final CopyOnWriteArrayList<Listener> listeners;
	/**
	 * One shared listener instance is passed to every provider, and all provider events go through
	 * onProviderEvent.
	 */
	private final Listener providerListener =
			(event, deviceInfo) -> onProviderEvent(event, deviceInfo);
	private boolean enabled;
	private boolean started;
	private int discoveryCount;

	@Deprecated
	public static boolean isCastAvailable(Context context) {
		return isAvailable(context);
	}

	/**
	 * Discovery runs only while enabled and at least one acquireDiscovery call is still
	 * unreleased; the started check makes repeated calls idempotent.
	 */
	private void updateDiscovery() {
		boolean shouldStart = enabled && discoveryCount > 0;
		Debug.verbose(TAG, "checkDiscovery #" + discoveryCount
				+ ", enabled=" + enabled + ", shouldStart=" + shouldStart);
		if (shouldStart == started) return;

		Context context = contextRef.get();
		// With the context gone, nothing changes and started keeps its old value.
		if (context == null) return;

		if (shouldStart) {
			startProviders(context);
		} else {
			stopProviders(context);
		}
	}

	/**
	 * Finds the target uri to be played for the given {@link Protocol}.
	 *
	 * @param source   The source to find the uri
	 * @param cloud    The protocol required for a source having flag 2 (could be null)
	 * @param fallback The fallback protocol
	 * @return A found uri for the given protocol; null if not found
	 */
	public static Uri findUriForProtocol(Source source, Protocol cloud, Protocol fallback) {
		Uri uri = source.getUri();
		// Flag 2 sources keep their own uri, with extra queries added, and must match the cloud
		// protocol when one is given.
		if (source.hasFlags(2)) {
			if (cloud != null && source.getProtocol() != cloud) {
				// Returns null if the given protocol is not matched with the source's protocol
				return null;
			}

			// Appends the additional queries whose keys are not already in the uri
			Uri.Builder builder = uri.buildUpon();
			Map<String, String> adds = source.getAdditionalQueries();
			// Only keys not already in the uri are appended, so a key present as a=1 keeps its
			// value and is not duplicated.
			for (String k : adds.keySet()) {
				if (uri.getQueryParameter(k) == null) {
					builder.appendQueryParameter(k, adds.get(k));
				}
			}
			return builder.build();
		} else if (fallback != null && source.getProtocol() != fallback) {
			// Looks for a single track source of type 1 with the fallback protocol
			Source vod = SourceList.find(source, s -> {
				if (!(s instanceof SingleTrackSource)) return false;
				SingleTrackSource single = (SingleTrackSource) s;
				// Only single-track sources whose track type is 1 qualify.
				if (single.getTrackInfo().getType() != 1) return false;
				return s.getProtocol() == fallback;
			});
			if (vod == null) {
				// Returns null if does not exist the source of the given fallback protocol
				return null;
			}
			return vod.getUri();
		} else {
			// Returns the source's uri as it is
			return source.getUri();
		}
	}

	public static CastManager getInstance(Context context) {
		synchronized (CastManager.class) {
			if (instance == null) {
				// Stores the application context, so an Activity passed in is not held.
				instance = new CastManager(context.getApplicationContext());
			}
			return instance;
		}
	}

	/**
	 * The first provider with a selection wins, in the order the providers were added.
	 */
	private DeviceProvider getSelectedProvider() {
		for (DeviceProvider provider : providers) {
			if (provider.getSelectedDevice() != null) {
				return provider;
			}
		}
		return null;
	}

	/**
	 * 디바이스 검색을 위해, 주어진 {@link DeviceProvider}를 설치한다.
	 *
	 * @param app       {@code CastManager}를 초기화하기 위해 사용되는 {@link Context}
	 * @param providers 디바이스를 검색하기 위해 사용되는 {@link DeviceProvider}의 리스트
	 * @return 이 메서드는 'CastManager'의 인스턴스를 반환한다.
	 */
	public static CastManager install(Application app, DeviceProvider... providers) {
		CastManager manager = getInstance(app);
		// Providers are only registered here; discovery still needs setEnabled(true) and
		// acquireDiscovery.
		for (DeviceProvider provider : providers) {
			manager.addProvider(provider);
		}
		return manager;
	}

	/**
	 * 선택된 캐스트 디바이스가 있는지 판단한다.
	 * <p>
	 * 해당 디바이스 검색을 위해 {@link #setEnabled(boolean)}를 호출할 필요가 없다.
	 * </p>
	 *
	 * @param context 이 확인을 수행하기 위한 {@link Context}
	 * @return 선택된 캐스트 디바이스가 있다면, 'true'로 반환된다. 그렇지 않으면, 'false'를 반환.
	 */
	public static boolean isAvailable(Context context) {
		return getInstance(context).getSelectedDevice() != null;
	}

	private void onProviderEvent(@EventType int event, DeviceInfo deviceInfo) {
		Debug.verbose(TAG, eventName(event) + " " + deviceInfo);
		notifyListeners(event, deviceInfo);
	}

	private void notifyListeners(@EventType int event, DeviceInfo deviceInfo) {
		// CopyOnWriteArrayList lets listeners add or remove themselves during the callback without
		// breaking this loop.
		for (Listener listener : listeners) {
			listener.onDeviceEvent(event, deviceInfo);
		}
	}

	private void startProviders(Context context) {
		if (started) return;
		started = true;
		Debug.verbose(TAG, "start...");

		for (DeviceProvider provider : providers) {
			// Providers added after discovery starts are not started until the next stop and
			// start.
			provider.start(context, providerListener);
		}
	}

	private void stopProviders(Context context) {
		if (!started) return;
		started = false;
		Debug.verbose(TAG, "stop...");

		for (DeviceProvider provider : providers) {
			provider.stop();
		}
	}

	private CastManager(Context applicationContext) {
		contextRef = new WeakReference<>(applicationContext);
		listeners = new CopyOnWriteArrayList<>();
	}

	public static String eventName(@EventType int event) {
		switch (event) {
			case EVENT_DEVICE_REMOVED:
				return "EVENT_DEVICE_REMOVED";
			case EVENT_DEVICE_UPDATED:
				return "EVENT_DEVICE_UPDATED";
			case EVENT_DEVICE_ADDED:
				return "EVENT_DEVICE_ADDED";
			case EVENT_CONNECTED:
				return "EVENT_CONNECTED";
			case EVENT_DISCONNECTED:
				return "EVENT_DISCONNECTED";
			default:
				return "EVENT_UNKNOWN#" + event;
		}
	}

	/**
	 * 모든 {@linkplain DeviceProvider 디바이스 프로바이더}의 변경 사항을 받기 위한 리스너를 등록한다.
	 *
	 * @param listener 등록할 {@link Listener}
	 */
	public void addListener(Listener listener) {
		// 중복 등록을 막기 위해 먼저 제거한 후 다시 추가한다.
		listeners.remove(listener);
		// Removing first keeps at most one entry per listener and moves it to the end of the
		// notify order.
		listeners.add(listener);
	}

	/**
	 * 주어진 {@link DeviceProvider}를 디바이스 관리자에 등록한다.
	 * <p>
	 * 등록만으로는 디바이스 검색이 시작되지 않는다.
	 * </p>
	 *
	 * @param provider Non-null {@link DeviceProvider}
	 * @return 이 디바이스 관리자를 반환한다.
	 */
	public CastManager addProvider(DeviceProvider provider) {
		providers.add(provider);
		return this;
	}

	/**
	 * 주어진 {@link Source}를 재생할 {@link NPlayer}를 생성한다.
	 * <li> 선택된 디바이스가 존재할 경우,
	 * 그것의 {@link DeviceInfo#create(Context, Source)}에 의해 플레이어가 생성된다.
	 * <li> 그렇지 않으면, 이 메서드는 'null'를 반환한다.
	 *
	 * @param source {@code NPlayer}객체를 생성하기 위한 {@code Source} 객체
	 * @return 주어진 {@code Source}로 구성된 원격 캐스트 플레이어
	 */
	@Nullable
	public NPlayer createPlayer(Source source) {
		DeviceInfo selectedDevice = getSelectedDevice();
		if (selectedDevice == null) {
			Debug.verbose(TAG, "createPlayer: Device not selected");
			return null;
		}

		Context context = contextRef.get();
		if (context == null) {
			Debug.verbose(TAG, "createPlayer: 'Context' expired");
			return null;
		}

		// Returns null when the device cannot build a player, for example when it has no factory.
		NPlayer player = selectedDevice.create(context, source);
		if (player == null) {
			Debug.warn(TAG, "createPlayer: Failed to create player");
			return null;
		}

		// Wrapped so that CAST_START and CAST_END actions are sent around the remote playback.
		return new CastPlayer(player);
	}

	public DeviceInfo findDevice(String deviceId) {
		// Builds a new list of all providers' devices on each call, a linear search by exact id.
		for (DeviceInfo info : getDevices()) {
			if (info.getId().equals(deviceId)) {
				return info;
			}
		}
		return null;
	}

	/**
	 * 모든 디바이스 프로바이더에 의해 검색된 디바이스들을 반환한다.
	 *
	 * @return 검색된 디바이스
	 */
	public List<DeviceInfo> getDevices() {
		List<DeviceInfo> devices = new ArrayList<>();
		for (DeviceProvider provider : providers) {
			devices.addAll(provider.getDevices());
		}
		return devices;
	}

	/**
	 * 선택된 디바이스를 가진 첫 번째 {@linkplain DeviceProvider provider}의 선택된 디바이스를 얻는다.
	 *
	 * @return 선택된 디바이스
	 */
	public DeviceInfo getSelectedDevice() {
		DeviceProvider provider = getSelectedProvider();
		if (provider != null) {
			return provider.getSelectedDevice();
		}
		return null;
	}

	/**
	 * 디바이스 변경 사항을 위해 등록 해지한다.
	 *
	 * @param listener 제거할 {@link Listener}
	 */
	public void removeListener(Listener listener) {
		listeners.remove(listener);
	}

	/**
	 * 주어진 {@link DeviceInfo}를 모든 프로바이더에서 선택한다.
	 * <p>
	 * 선택된 디바이스는 지정된 {@link Source}를 재생하기 위해,
	 * {@linkplain CastManager#createPlayer(Source) 플레이어 생성}에 의해 사용된다.
	 * 하지만, 플레이어를 생성하지 못할 경우 {@code null} 플레이어가 반환될 수 있다.
	 * </p>
	 *
	 * @param deviceInfo 선택할 디바이스
	 */
	public void selectDevice(DeviceInfo deviceInfo) {
		Debug.info(TAG, "select: " + deviceInfo);
		// Every provider gets the device; providers that do not accept it clear their own
		// selection, so at most the accepting one stays selected.
		for (DeviceProvider provider : providers) {
			provider.selectDevice(deviceInfo);
		}
	}

	/**
	 * 디바이스 검색을 위해, cast provider를 동작 가능하도록 만든다.
	 * <li> 'disabled'되었을 때, 진행중인 검색이 중지된다.
	 * <li> 'disabled'일 때 검색이 시작되지 않더라도,
	 * {@linkplain CastManager#createPlayer(Source)}는 호출될 수 있다.
	 *
	 * @param enabled 'true'일 경우, 검색 요청이 있으면 검색이 시작된다;
	 *                'false'일 경우, 다음 활성화 전까지 진행중이던 모든 검색을 멈춘다.
	 */
	public void setEnabled(boolean enabled) {
		if (this.enabled == enabled) return;

		this.enabled = enabled;
		updateDiscovery();
	}

	/**
	 * cast 디바이스를 찾는 탐색을 요청한다.
	 * <p>
	 * Call this method to start cast device discovering.
	 * Providers must start discovering first, so devices may be found later.
	 * </p>
	 * <p>
	 * Each call should be balanced by a call to {@link #releaseDiscovery()}.
	 * </p>
	 */
	public void acquireDiscovery() {
		Debug.verbose(TAG, "startDiscovery #" + discoveryCount);
		discoveryCount++;
		updateDiscovery();
	}

	/**
	 * Signals that device discovery is no longer used.
	 * {@link #acquireDiscovery()} can restart it again.
	 */
	public void releaseDiscovery() {
		Debug.verbose(TAG, "stopDiscovery #" + discoveryCount);
		// Not clamped; an unbalanced release drives the count below zero, and discovery then needs
		// extra acquires to restart.
		discoveryCount--;
		updateDiscovery();
	}

	public interface CastPlayerFactory {
		int getScore(@NonNull DeviceInfo deviceInfo, @NonNull Source source);

		@Nullable
		NPlayer createPlayer(@NonNull DeviceInfo deviceInfo, @NonNull Context context, @NonNull Source source);
	}

	public static class ErrorPlayer extends DecoratablePlayer {
		public final NPlayerException error;

		public ErrorPlayer(NPlayerException error) {
			this.error = error;
		}

		@Override
		public void loadSource(Source source) {
			getEventDispatcher().dispatchError(error);
		}
	}

	/**
	 * 실제 player를 감싸고, 캐스트 action을 처리하기 위한 'DecoratablePlayer'
	 */
	public static class CastPlayer extends DecoratablePlayer {

		private boolean castStarted;
		/**
		 * Set by onError while super.loadSource runs, so loadSource can tell whether loading
		 * failed synchronously.
		 */
		private boolean errorOccurred;

		public CastPlayer(NPlayer player) {
			super(player);
		}

		@Override
		public boolean onError2(NPlayerException e) {
			errorOccurred = true;
			return super.onError2(e);
		}

		/**
		 * 소스를 로드하는 동안 에러가 발생하지 않았을 경우, {@link CastManager#CAST_START_ACTION}을 발송한다.
		 */
		@Override
		public void loadSource(Source source) {
			// Both flags are reset before loading so state from an earlier source cannot suppress
			// or duplicate CAST_START.
			errorOccurred = false;
			castStarted = false;
			super.loadSource(source);
			if (!errorOccurred) {
				castStarted = true;
				getEventDispatcher().dispatchEvent(CastManager.CAST_START_ACTION, null);
			}
		}

		@Override
		public void onEnterReady() {
			// Covers a load that failed at first but later reached ready; castStarted keeps
			// CAST_START to one dispatch per load.
			if (!castStarted) {
				castStarted = true;
				getEventDispatcher().dispatchEvent(CastManager.CAST_START_ACTION, null);
			}
		}

		@Override
		public void onReset() {
			// CAST_END is sent only if CAST_START was sent, keeping the two paired.
			if (castStarted) {
				getEventDispatcher().dispatchEvent(CastManager.CAST_END_ACTION, null);
			}

			errorOccurred = false;
			castStarted = false;
		}
	}
}
