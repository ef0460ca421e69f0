package com.naver.vapp.shared.util

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import com.naver.vapp.shared.api.conninfo.ConnInfoManager
import com.naver.vapp.shared.api.managers.ApiManager
import com.naver.vapp.shared.api.service.RxHttp
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.rx.RxSchedulers
import java.net.NetworkInterface
import org.apache.http.conn.util.InetAddressUtils
import java.util.Collections
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

class NetworkUtil private constructor(val context: Context, val connectivityManager: ConnectivityManager) {

    companion object {
        const val TAG = "COMMON_UTIL_NetworkUtil"

        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: NetworkUtil? = null

        /**
         * Double-checked creation. Only the first call's context and ConnectivityManager are kept,
         * and later arguments are ignored.
         */
        fun getOrCreate(context: Context, connectivityManager: ConnectivityManager): NetworkUtil {
            return instance ?: run {
                synchronized(this) {
                    instance ?: NetworkUtil(context, connectivityManager).also {
                        instance = it
                    }
                }
            }
        }

        /**
         * Throws if getOrCreate has not run yet.
         */
        @JvmStatic
        fun getInstance() : NetworkUtil = instance!!
        const val DEFAULT_CHECK_INTERVAL = 600L
    }

    interface NetworkStateChangeListener {
        fun onNetworkStateChanged(state: NetworkState)
    }

    private val listeners:MutableList<NetworkStateChangeListener> = CopyOnWriteArrayList()
    var lastHeartbeatTime = 0L

    enum class NetworkState {
        Unknown,
        Available,
        Unavailable
    }

    /**
     * Created lazily on the main looper, so all state messages are handled on the main thread.
     */
    private var handler: Handler? = null
        get() {
            field = field ?: NetworkUtilHandler(Looper.getMainLooper(), httpService)
            return field
        }

    private var networkState = NetworkState.Unknown

    fun networkState(): NetworkState = networkState

    val httpService: RxHttp

    private var wifiConnected = false

    private fun notifyListeners() {
        LogManager.info(TAG, "notifyNetworkStateChanged: $networkState")
        for (listener in listeners) {
            listener?.onNetworkStateChanged(networkState)
        }
    }

    init {
        // httpService must be set before the handler getter is first used, because the handler
        // captures it.
        httpService = ApiManager.from(context).httpService
        wifiConnected = isWifiConnected()
    }

    private val connectivityReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (ConnectivityManager.CONNECTIVITY_ACTION == intent.action) {
                // An available link is not reported as Available right away. A ping must succeed
                // first, which goes through the handler.
                if (isNetworkAvailable()) {
                    checkCaptivePortal()
                } else {
                    setNetworkState(NetworkState.Unavailable)
                }
            }
        }
    }

    init {
        // 수신기가 생성된 뒤에 등록한다.
        registerReceiver(context)
    }

    private fun registerReceiver(context: Context) {
        val connFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        context.registerReceiver(connectivityReceiver, connFilter)
    }

    fun addListener(listener: NetworkStateChangeListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: NetworkStateChangeListener) {
        listeners.remove(listener)
    }

    fun setNetworkState(newState: NetworkState) {
        // 네트워크 상태 변경 조건에 핸드 오버를 포함
        if (networkState != newState || updateWifiState(newState)) {
            networkState = newState

            LogManager.info(TAG, "changeNetworkState new:${networkState.name}")
            notifyListeners()
        }
    }

    @SuppressLint("CheckResult")
    fun checkCaptivePortal() {
        LogManager.info(TAG, "checkCaptiveNetwork");

        // The ping runs on the computation scheduler. Its result is handled on the main thread,
        // where the handler and the state live.
        httpService.ping()
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.getMainScheduler())
            .subscribe({
                onHeartbeatSuccess()
            }, {
                onApiRequestFailed(true)
            })
    }

    fun getLocalIpAddress(useIPv4: Boolean): String {
        try {
            val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (intf in interfaces) {
                val addrs = Collections.list(intf.inetAddresses)
                for (addr in addrs) {
                    if (!addr.isLoopbackAddress) {
                        // Upper-casing with Locale.US avoids locale-specific case changes in hex
                        // digits.
                        var sAddr = addr.hostAddress.toUpperCase(Locale.US)
                        val isIPv4 = InetAddressUtils.isIPv4Address(sAddr)
                        if (useIPv4) {
                            if (isIPv4) return sAddr
                        } else {
                            if (!isIPv4) {
                                // Strips a zone suffix, for example "FE80::1%WLAN0" becomes
                                // "FE80::1".
                                val delim = sAddr.indexOf('%') // drop ip6 zone suffix
                                return if (delim < 0) sAddr else sAddr.substring(0, delim)
                            }
                        }
                    }
                }
            }
        } catch (ignored: Exception) {
        }
        // Returned when no matching non-loopback address is found or the lookup throws.
        return "127.0.0.1"
    }

    fun getNetworkType(): String? {
        if (!isNetworkAvailable()) {
            return "NONE"
        }
        if (isWifiConnected()) {
            return "WIFI"
        }
        val wimaxInfo = connectivityManager.getNetworkInfo(6)
        if (wimaxInfo != null && wimaxInfo.isConnected) {
            return "3G"
        }
        val networkInfo = connectivityManager.getNetworkInfo(0) ?: return "NONE"
        if (!networkInfo.isConnected) {
            return "NONE"
        }
        val subtype = networkInfo.subtype
        return when (subtype) {
            0 -> "UNKNOWN"
            1, 2, 4, 5, 6, 7, 11 -> "2G"
            3, 8, 9, 10, 12, 14, 15 -> "3G"
            13 -> "LTE"
            else -> "" + subtype
        }
    }

    fun isAirplaneModeOn(): Boolean {
        // Returns 1 when airplane mode is on. A missing value counts as off.
        return Settings.System.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) == 1
    }


    fun isMobileConnected(): Boolean {
        val gpInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
        return if (gpInfo != null && gpInfo.isConnected) {
            true
        } else {
            val mobileUInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIMAX)
            mobileUInfo != null && mobileUInfo.isConnected
        }
    }

    fun isNetworkAvailable(): Boolean {
        // Ethernet and Bluetooth count as Wi-Fi here, through isWifiConnected.
        return isMobileConnected() || isWifiConnected()
    }

    @SuppressLint("InlinedApi")
    fun isWifiConnected(): Boolean {
        val wfInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        if (wfInfo != null && wfInfo.isConnected) {
            return true
        }
        val ethInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET)
        if (ethInfo != null && ethInfo.isConnected) {
            return true
        }
        val btInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_BLUETOOTH)
        return btInfo != null && btInfo.isConnected
    }

    /**
     * With checkDisconnectTime true, a failure is ignored while the last successful heartbeat is
     * younger than the threshold. With it false, a failure always marks the network unavailable.
     */
    fun onApiRequestFailed(checkDisconnectTime: Boolean) {
        LogManager.info(TAG, "notifyApiRequestFailed(checkDisconnectTime): $checkDisconnectTime");

        // 서버 접속에 실패 했을때 접속 해제로 판단 하는 조건 :
        // 1) checkDisconnectTime 이 없을 경우
        // 2) 최근 heartbeat 로 부터 heartbit threshold 이상 흐른 경우
        if (checkDisconnectTime &&
            SystemClock.uptimeMillis() - lastHeartbeatTime <
            ConnInfoManager.getInstance().getStateHeartbitThreshold(context)) {
            return
        }
        handler?.let {
            // Any pending message of the same kind is dropped first, so at most one stays queued.
            if (it.hasMessages(NetworkUtilHandler.MSG_NETWORK_UNAVAILABLE)) {
                it.removeMessages(NetworkUtilHandler.MSG_NETWORK_UNAVAILABLE);
            }
            it.sendEmptyMessage(NetworkUtilHandler.MSG_NETWORK_UNAVAILABLE)
        }
    }

    fun onHeartbeatSuccess() {
        handler?.let {
            if(it.hasMessages(NetworkUtilHandler.MSG_NETWORK_AVAILABLE)) {
                it.removeMessages(NetworkUtilHandler.MSG_NETWORK_AVAILABLE)
            }
            it.sendEmptyMessage(NetworkUtilHandler.MSG_NETWORK_AVAILABLE)
        }
    }

    /**
     * Returns true only when the state is Available and the Wi-Fi flag differs from the live
     * value. Unavailable always resets the flag without counting as a change.
     */
    private fun updateWifiState(state: NetworkState): Boolean {
        when(state){
            NetworkState.Available -> {
                if(wifiConnected != isWifiConnected()) {
                    wifiConnected = isWifiConnected()
                    LogManager.info(TAG,"HandsOver wifi:" + wifiConnected)
                    return true
                }
            }
            NetworkState.Unavailable -> {
                wifiConnected = false
            }
            else -> {}
        }

        return false
    }

    fun scheduleHeartbeat() {
        // Heartbeats are skipped entirely when disabled by connection info. The delay also comes
        // from there.
        if (!ConnInfoManager.getInstance().getStateHeartbitEnable(context)) {
            return
        }
        handler?.let {
            if (it.hasMessages(NetworkUtilHandler.MSG_HEARTBEAT)) {
                it.removeMessages(NetworkUtilHandler.MSG_HEARTBEAT)
            }

            it.sendEmptyMessageDelayed(NetworkUtilHandler.MSG_HEARTBEAT,
                    ConnInfoManager.getInstance().getStateHeartbitInterval(context).toLong())
        }
    }
}
