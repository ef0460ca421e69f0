package com.naver.zentemex.upnp

import android.os.HandlerThread
import com.naver.zentemex.logger.Logger
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.net.ServerSocket
import java.util.concurrent.atomic.AtomicBoolean
import org.cybergarage.net.HostInterface
import org.cybergarage.upnp.ControlPoint
import org.cybergarage.upnp.Device
import org.cybergarage.upnp.Service
import org.cybergarage.upnp.device.DeviceChangeListener

/**
 * Discovers UPnP media renderers on its own HandlerThread and reports each through the callback:
 * true when added, false when removed.
 */
class DiscoveryManager {
    private companion object {
        const val TAG = "DiscoveryManager"
    }

    private var controlPoint: ControlPoint? = null
    private var callback: ((Device, Boolean) -> Unit)? = null
    private val disposables = CompositeDisposable()
    private val started = AtomicBoolean(false)
    /**
     * Created on first use and reused by later start/stop cycles.
     */
    private val discoverThread by lazy {
        HandlerThread("DiscoveryManager.DiscoverThread").apply { start() }
    }
    private val discoverScheduler by lazy {
        AndroidSchedulers.from(discoverThread.looper)
    }
    private val deviceChangeListener = object : DeviceChangeListener {
        override fun deviceRemoved(device: Device) {
            if (isMediaRenderer(device)) {
                onDeviceRemoved(device)
            }
        }

        override fun deviceAdded(device: Device) {
            if (isMediaRenderer(device)) {
                onDeviceAdded(device)
            }
        }
    }

    /**
     * Only MediaRenderer:1 devices that have a service found by findAvTransportService are
     * reported, on both add and remove.
     */
    private fun isMediaRenderer(device: Device?): Boolean {
        return device != null &&
                device.deviceType == "urn:schemas-upnp-org:device:MediaRenderer:1" &&
                device.findAvTransportService() != null
    }

    private fun onDeviceAdded(device: Device) {
        Logger.error(TAG, "deviceAdded: ${device.friendlyName} ${device.deviceType} ${device.location}")
        device.serviceList.map { it as Service }.forEachIndexed { index, service ->
            Logger.verbose(TAG, "   #$index ${describeService(service)}")
        }
        callback?.invoke(device, true)
    }

    private fun onDeviceRemoved(device: Device) {
        Logger.error(TAG, "deviceRemoved: ${device.friendlyName}")
        callback?.invoke(device, false)
    }

    private fun startControlPoint() {
        // Both sockets are open at once so the two ports differ
        val ports = arrayOf(ServerSocket(0), ServerSocket(0)).map { server ->
            val port = server.localPort
            // Ports are released so ControlPoint can bind them itself.
            server.close()
            port
        }
        // Without a host interface controlPoint stays null, so stop has nothing to release.
        val host = HostInterface.getInetAddress(HostInterface.IPV4_BITMASK, null) ?: run {
            Logger.warn(TAG, "Failed to get host interface")
            return
        }
        controlPoint = ControlPoint(ports[0], ports[1], host).apply {
            addDeviceChangeListener(deviceChangeListener)
            start()
            search()
        }
    }

    private fun stopControlPoint() {
        controlPoint?.let {
            it.removeDeviceChangeListener(deviceChangeListener)
            it.stop()
            controlPoint = null
        }
    }

    /**
     * The block is skipped if disposed before it runs on the discover thread; errors go to an
     * empty handler.
     */
    private fun runOnDiscoverThread(block: () -> Unit) = Completable.create { e ->
        if (!e.isDisposed) block()
        if (!e.isDisposed) e.onComplete()
    }.subscribeOn(discoverScheduler).subscribe({}, {})

    private fun describeService(service: Service) =
        "${service.serviceType} ${service.serviceID} ${service.controlURL}"

    fun start(callback: (Device, Boolean) -> Unit) {
        // Calls while already started are ignored and keep the first callback.
        if (started.getAndSet(true)) {
            return
        }
        this.callback = callback
        // Startup failures are swallowed; started remains true until stop.
        disposables.add(runOnDiscoverThread {
            try {
                startControlPoint()
            } catch (e: Throwable) {
            }
        })
    }

    fun stop() {
        // Disposes a start not yet run; a start already running finishes before stopControlPoint,
        // since both run on the same thread.
        disposables.clear()
        started.set(false)
        callback = null
        // Not added to disposables, so a later stop's clear cannot cancel it.
        runOnDiscoverThread { stopControlPoint() }
    }
}
