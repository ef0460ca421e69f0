package com.naver.vapp.utils;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import com.naver.vapp.VApplication;
import com.naver.vapp.model.conninfo.ConnInfoManager;
import com.navercorp.vlive.uisupport.base.RxSchedulers;
import com.navercorp.vlive.uisupport.utils.RxBus;

import io.reactivex.Observable;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.http.conn.util.InetAddressUtils;

import com.naver.vapp.shared.V;
import tv.vlive.application.ApiManager;
import tv.vlive.application.Event;
import com.naver.vapp.shared.manager.PushManager;
import tv.vlive.ui.error.NoNetworkException;

/**
 * Tracks connectivity, confirms real reachability with server checks, and reports state changes to
 * listeners and the event bus.
 */
public class NetworkUtil {

	private static final String TAG = "COMMON_UTIL_NetworkUtil";

	public static final long DEFAULT_TIMEOUT = 600;


	private static final BroadcastReceiver connectivityReceiver;

	public enum NetworkState {
		Unknown, Available, Unavailable
	}

	public interface NetworkStateChangeListener {
		public void onNetworkStateChanged(NetworkState newState);
	}

	static void setNetworkState(NetworkState newState) {
		updateNetworkState(newState);

	}

	private static void updateNetworkState(NetworkState newState) {
		// A repeated Available still notifies when the device moved between Wi-Fi and cellular.
		if (networkState != newState || checkWifiHandover(newState)) {
			networkState = newState;
			LogManager.debug(TAG, "changeNetworkState new:" + networkState.name());

			notifyListeners();
		}
	}

	private static boolean checkWifiHandover(NetworkState newState) {
		if (newState == NetworkState.Available) {
			// Only a change in the Wi-Fi flag counts as a handover; the stored flag is updated so
			// the next same-state call does not fire again.
			if (wifiConnected != isWifiConnected()) {
				wifiConnected = isWifiConnected();
				LogManager.info(TAG, "HandsOver wifi:" + wifiConnected);
				return true;
			}
		} else if (newState == NetworkState.Unavailable) {
			// Losing the network resets the flag so the next Available compares against a
			// disconnected state.
			wifiConnected = false;
		}
		return false;
	}

	private static final int AVAILABLE = 0;
	private static final int UNAVAILABLE = 1;
	private static final int CHECK_CAPTIVE = 2;
	private static class NetworkUtilHandler extends Handler {

		public NetworkUtilHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case AVAILABLE:
				// Recorded so that proactive failures arriving shortly afterwards can be ignored.
				lastAvailableTime = SystemClock.uptimeMillis();
				setNetworkState(NetworkState.Available);
				break;
			case UNAVAILABLE:
				setNetworkState(NetworkState.Unavailable);
				break;
			case CHECK_CAPTIVE:
				boolean runCheck = VApplication.isForeground();
				boolean networkPresent = isNetworkAvailable();
				// The heartbeat runs only in the foreground with a link present; otherwise a
				// missing link is reported and the check is rescheduled only while foregrounded.
				if (runCheck && networkPresent) {
					checkHeartBit();
				} else {
					if (!networkPresent) {
						setNetworkState(NetworkState.Unavailable);
					}
					if (runCheck) {
						scheduleCaptiveCheck();
					}
				}
				break;
			}
		}

		@SuppressLint("CheckResult")
		private void checkHeartBit() {
			ApiManager.from(VApplication.getContext()).getHttpService().heartBit()
					.subscribeOn(RxSchedulers.backgroundScheduler())
					.observeOn(RxSchedulers.mainThreadScheduler())
					.subscribe(response -> {
						// A non-empty heartbeat response is treated as a captive portal, so the
						// network is marked unavailable.
						if (response.isEmpty() == false) {
							notifyApiRequestFailed(false);
                            LogManager.debug(TAG, "Find Captive-WIFI");
						} else
							notifyAvailable();
					}, error -> {
						// Heartbeat errors are proactive failures and are dropped inside the
						// threshold after the last Available.
						notifyApiRequestFailed(true);
					});
		}
	}
	private static long lastAvailableTime;
	private static Handler handler;
	/**
	 * Lazily created on the main looper, so every state change and listener callback runs on the
	 * main thread.
	 */
	private static Handler getHandler() {
		if (handler == null) {
			handler = new NetworkUtilHandler(Looper.getMainLooper());
		}
		return handler;
	}

	public static boolean isCellularConnected() {
		NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if (mobileInfo != null) {
			boolean connected = mobileInfo.isConnected();
			if (connected)
				return true;
		}
		mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIMAX);
		if (mobileInfo != null) {
			boolean connected = mobileInfo.isConnected();
			if (connected)
				return true;
		}
		return false;
	}
	public static boolean isNetworkAvailable() {
		// Wi-Fi here also covers Ethernet and Bluetooth links, as checked in isWifiConnected.
		return isCellularConnected() || isWifiConnected();
	}
	@SuppressLint("InlinedApi")
	public static boolean isWifiConnected() {
		NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (mobileInfo != null) {
			boolean connected = mobileInfo.isConnected();
			if (connected)
				return true;
		}

		mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
		if (mobileInfo != null) {
			boolean connected = mobileInfo.isConnected();
			if (connected)
				return true;
		}

		mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_BLUETOOTH);
		if (mobileInfo != null) {
			boolean connected = mobileInfo.isConnected();
			if (connected)
				return true;
		}

		return false;
	}

	private static NetworkState networkState = NetworkState.Unknown;

	private static CopyOnWriteArrayList<NetworkStateChangeListener> listeners = new CopyOnWriteArrayList<NetworkStateChangeListener>();

	private static boolean initialized = false;

	private static boolean wifiConnected = false;

	private static Context context = VApplication.getContext();

	/**
	 * Initialised when the class loads, so VApplication must already provide a context by then.
	 */
	public static ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);


	static {
		wifiConnected = isWifiConnected();
		connectivityReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {

				if (intent == null) {
					return;
				}
				String action = intent.getAction();
				if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
					// A connected link is not trusted directly; a ping confirms reachability
					// before Available is set.
					if (isNetworkAvailable()) {
						checkCaptiveNetwork();
						PushManager.from(V.getContext()).register();
					} else {
						setNetworkState(NetworkState.Unavailable);
					}
				}
			}
		};
		// the receiver has to exist before it is registered
		registerReceiver();

	}

	public static void notifyAvailable() {
		// Ignored until start() has run, so broadcasts before startup never change the state.
		if (!initialized) return;
		Handler handler = getHandler();
		// Removing the pending message first collapses bursts into a single queued update.
		if (handler.hasMessages(AVAILABLE)) {
			handler.removeMessages(AVAILABLE);
		}
		handler.sendEmptyMessage(AVAILABLE);
	}

	private static void notifyListeners() {
		LogManager.debug(TAG, "notifyNetworkStateChanged: " + networkState);
		RxBus.from(V.getContext()).send(new Event.NetworkEvent(networkState));
		// The copy-on-write list lets listeners remove themselves during this loop.
		for (NetworkStateChangeListener listener : listeners) {
			if (listener != null) {
				listener.onNetworkStateChanged(networkState);
			}
		}

		if (networkState == NetworkState.Available) {
			if (VApplication.shouldRegisterPush()) {
				PushManager.from(V.getContext()).register();
			}
		}
	}

	private static void registerReceiver() {
		if (context != null) {
			context.registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
		}
	}

	public static void scheduleCaptiveCheck() {
		if (!initialized) return;
		// Scheduling stops entirely when the server disables state checks; the delay comes from
		// the heartbeat interval setting.
		if (ConnInfoManager.INSTANCE.isNetworkStateEnabled() == false) return;
		Handler handler = getHandler();
		if (handler.hasMessages(CHECK_CAPTIVE)) {
			handler.removeMessages(CHECK_CAPTIVE);
		}
		handler.sendEmptyMessageDelayed(CHECK_CAPTIVE, ConnInfoManager.INSTANCE.getStateHeartbeatInterval());
	}

	private static void unregisterReceiver() {
		if (context != null) {
			context.unregisterReceiver(connectivityReceiver);
		}
	}

	public static void start(Context context) {
		// The flag is set before scheduling because scheduleCaptiveCheck returns early while it is
		// false.
		initialized = true;
		scheduleCaptiveCheck();
		wifiConnected = isWifiConnected();
	}

	public static void removeListener(NetworkStateChangeListener listener) {
		listeners.remove(listener);
	}

	public static void addListener(NetworkStateChangeListener listener) {
		listeners.add(listener);
	}

	public static Observable<Boolean> observeNetworkAvailable() {
		// Emits true and completes when a link exists, otherwise errors with NoNetworkException;
		// it does not wait for the network to return.
		return Observable.create(e -> {
			if (isNetworkAvailable()) {
				e.onNext(true);
				e.onComplete();
			} else {
				e.onError(new NoNetworkException());
			}
		});
	}

	public static void notifyApiRequestFailed(boolean proactive) {
		LogManager.debug(TAG, "notifyApiRequestFailed(checkDisconnectTime): "+proactive);
		// ignore the failure shortly after the network was last confirmed available
		if (proactive && (SystemClock.uptimeMillis() - lastAvailableTime < ConnInfoManager.INSTANCE.getStateHeartbeatThreshold())) {
			return;
		}
		Handler handler = getHandler();
		if (handler.hasMessages(UNAVAILABLE)) {
			handler.removeMessages(UNAVAILABLE);
		}
		handler.sendEmptyMessage(UNAVAILABLE);
	}

	public static String getNetworkTypeName() {

		if (!isNetworkAvailable()) {
			return "NONE";
		} else {
			if (isWifiConnected()) {
				return "WIFI";
			}
			// A WiMAX link is reported as "3G", checked before the mobile subtype.
			NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIMAX);
			if (mobileInfo != null && mobileInfo.isConnected()) {
				return "3G";
			}

			mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if (mobileInfo != null && mobileInfo.isConnected()) {
				switch (mobileInfo.getSubtype()) {
				case TelephonyManager.NETWORK_TYPE_1xRTT:
				case TelephonyManager.NETWORK_TYPE_CDMA:
				case TelephonyManager.NETWORK_TYPE_EDGE:
				case TelephonyManager.NETWORK_TYPE_EVDO_0:
				case TelephonyManager.NETWORK_TYPE_EVDO_A:
				case TelephonyManager.NETWORK_TYPE_IDEN:
				case TelephonyManager.NETWORK_TYPE_GPRS:
					return "2G";

				case TelephonyManager.NETWORK_TYPE_EVDO_B:
				case TelephonyManager.NETWORK_TYPE_HSDPA:
				case TelephonyManager.NETWORK_TYPE_HSPA:
				case TelephonyManager.NETWORK_TYPE_HSPAP:
				case TelephonyManager.NETWORK_TYPE_HSUPA:
				case TelephonyManager.NETWORK_TYPE_EHRPD:
				case TelephonyManager.NETWORK_TYPE_UMTS:
					return "3G";

				case TelephonyManager.NETWORK_TYPE_LTE:
					return "LTE";

				case TelephonyManager.NETWORK_TYPE_UNKNOWN:
					return "UNKNOWN";

				default:
					// Subtypes not listed fall back to their numeric code.
					return String.valueOf(mobileInfo.getSubtype());
				}
			} else {
				return "NONE";
			}
		}
	}

	@SuppressLint("CheckResult")
	public static void checkCaptiveNetwork() {
		if (!initialized) return;
		LogManager.debug(TAG, "checkCaptiveNetwork");
		ApiManager.from(VApplication.getContext()).getHttpService().ping()
				.subscribeOn(RxSchedulers.backgroundScheduler())
				.observeOn(RxSchedulers.mainThreadScheduler())
				.subscribe(empty -> notifyAvailable(),
						err -> notifyApiRequestFailed(true));
	}

	public static String getIpAddress(boolean useIPv4) {

		try {

			List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());

			for (NetworkInterface intf : interfaces) {
				List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
				for (InetAddress addr : addrs) {
					if (addr.isLoopbackAddress() == false) {
						String address = addr.getHostAddress().toUpperCase(Locale.US);
						boolean isIPv4 = InetAddressUtils.isIPv4Address(address);
						if (useIPv4) {
							if (isIPv4)
								return address;
						} else if (isIPv4 == false) {
							// IPv6 addresses may carry a "%zone" suffix, which is cut off before
							// returning.
							int delim = address.indexOf('%');

							return delim < 0 ? address : address.substring(0, delim);
						}
					}
				}
			}
		} catch (Exception ex) {
		} // exceptions are ignored, the loopback address is returned

		return "127.0.0.1";

	}

}
