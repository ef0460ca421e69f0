package com.naver.vapp.shared.util

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import com.naver.vapp.shared.api.service.RxHttp
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.rx.RxSchedulers

class NetworkUtilHandler(
        looper: Looper,
        private val service: RxHttp
) : Handler(looper) {

    companion object {
        const val MSG_NETWORK_AVAILABLE = 0
        const val MSG_NETWORK_UNAVAILABLE = 1
        const val MSG_HEARTBEAT = 2
    }

    override fun handleMessage(msg: Message) {
        when (msg.what) {
            MSG_NETWORK_AVAILABLE -> {
                // Records the success time first, so onApiRequestFailed(true) can measure the
                // threshold from it.
                NetworkUtil.getInstance().lastHeartbeatTime = SystemClock.uptimeMillis()
                NetworkUtil.getInstance().setNetworkState(NetworkUtil.NetworkState.Available)
            }
            MSG_NETWORK_UNAVAILABLE -> {
                NetworkUtil.getInstance().setNetworkState(NetworkUtil.NetworkState.Unavailable)
            }
            // With no link, the state is marked Unavailable and the check is retried later. With a
            // link, the server is probed instead.
            MSG_HEARTBEAT -> {
                val isAvailable = NetworkUtil.getInstance().isNetworkAvailable()
                if (!isAvailable) {
                    if (!isAvailable) {
                        NetworkUtil.getInstance().setNetworkState(NetworkUtil.NetworkState.Unavailable)
                    }
                    // heartbeat 을 다시 예약한다.
                    NetworkUtil.getInstance().scheduleHeartbeat()
                } else {
                    doHeartBit()
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun doHeartBit() {
        service.heartBit()
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.getMainScheduler())
            .subscribe({ result ->
                if(result.isEmpty()) {
                    NetworkUtil.getInstance().onHeartbeatSuccess()
                } else {
                    // 응답이 비어있지 않으면 captive 네트워크로 보고 가용 상태로 보지 않는다.
                    NetworkUtil.getInstance().onApiRequestFailed(false)
                    LogManager.info(NetworkUtil.TAG, "Find Captive-WIFI")
                }
            }, {
                // A request error is treated as a failure subject to the heartbeat threshold, so
                // brief errors right after a success do not mark the network unavailable.
                NetworkUtil.getInstance().onApiRequestFailed(true)
            })
    }
}
