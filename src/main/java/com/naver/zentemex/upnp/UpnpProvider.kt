package com.naver.zentemex.upnp

import android.content.Context
import android.net.Uri
import android.os.Looper
import com.naver.zentemex.MediaStream
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.cast.CastProvider
import com.naver.zentemex.utils.resolveUri
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import org.cybergarage.upnp.Device
import org.cybergarage.upnp.Service

/**
 * A [CastProvider] that discovers devices through UPnP
 */
class UpnpProvider @JvmOverloads constructor(
        private val context: Context,
        private val streamSelector: ((List<MediaStream>) -> MediaStream?)? = null)
    : CastProvider {

    override val factory: Player.Factory? = null

    override val extra: Any? = null

    override val type: String = TYPE

    override var eventListener: CastProvider.CastEventListener? = null

    override val devices = ConcurrentHashMap<String, CastProvider.CastDevice>()

    override val scanning = AtomicBoolean(false)

    private val discoveryManager = DiscoveryManager()

    private var scheduler: Scheduler = AndroidSchedulers.mainThread()

    private val disposables = CompositeDisposable()

    override fun setSelectedDevice(castDevice: CastProvider.CastDevice?) {
        Logger.error("UpnpProvider", "select: ${castDevice?.name}")
        if (castDevice == null) {
            // With no device given, the current selection is deselected and selected again
            // instead of being cleared. Nothing happens if nothing is selected.
            selectedDevice?.let {
                deselect(it)
                select(it)
            }
        } else if (devices.containsKey(castDevice.id)) {
            // Devices not in the discovered map are ignored. A known device is always
            // disconnected before connecting, even if it is already the selection.
            disconnect(castDevice)
            connect(castDevice)
        }
    }

    private fun createCastDevice(device: Device): CastProvider.CastDevice? {
        val id = device.udn
        return CastProvider.CastDevice(id, type).apply {
            var location: String = device.location ?: return null
            // Devices with an empty location yield no cast device and so are never added or
            // removed.
            if (location.isEmpty()) return null
            if (!location.startsWith("http://") && !location.startsWith("https://")) {
                location = "http://$location"
            }
            // Only devices that offer an AVTransport service are exposed.
            val service = device.findAvTransportService() ?: return null
            val address = location.resolveUri(service.controlURL)
            label = location
            // Description prefers the friendly name over the model name, while name uses the reverse order. Both fall back
            // to the location when each value is empty.
            description = listOf(device.friendlyName, device.modelName).firstOrNull { it.isNotEmpty() }
                    ?: location
            name = listOf(device.modelName, device.friendlyName).firstOrNull { it.isNotEmpty() }
                    ?: location
            payload = AvTransportInfo(service.serviceType, Uri.parse(address))
            extra = device
            factory = UpnpPlayer.Factory(context, this, streamSelector)
        }
    }

    private fun onDiscoverDevice(device: Device, isAdded: Boolean) {
        // Removal needs a buildable cast device too, so a device that loses its location or
        // service is never removed.
        createCastDevice(device)?.let { castDevice ->
            // Apply the change on the provider's scheduler; completion and errors are ignored
            disposables.add(Completable.create { emitter ->
                if (!emitter.isDisposed) {
                    updateDevice(castDevice, isAdded)
                }
            }.subscribeOn(scheduler).subscribe({}, {}))
        }
    }

    private fun updateDevice(device: CastProvider.CastDevice, isAdded: Boolean) {
        if (isAdded) {
            addDevice(device)
        } else {
            removeDevice(device)
        }
    }

    override fun onStart() {
        Logger.error("UpnpProvider", "onStart")
        // Device updates are delivered on the looper of the thread that calls onStart, or on the
        // main looper if that thread has none.
        val looper = Looper.myLooper() ?: Looper.getMainLooper()
        scheduler = if (looper == Looper.getMainLooper()) {
            AndroidSchedulers.mainThread()
        } else {
            AndroidSchedulers.from(looper)
        }
        discoveryManager.start(::onDiscoverDevice)
    }

    override fun onStop() {
        Logger.error("UpnpProvider", "onStop")
        // Discovery stops first so no new device updates are queued after this point.
        discoveryManager.stop()
        disposables.clear()
    }

    data class AvTransportInfo(
            val urn: String,
            val controlUrl: Uri)

    class Factory @JvmOverloads constructor(
            private val context: Context,
            private val streamSelector: ((List<MediaStream>) -> MediaStream?)? = null)
        : CastProvider.Factory {

        override fun create(): CastProvider {
            return UpnpProvider(context, streamSelector)
        }
    }

    companion object {
        private const val TAG = "UpnpProvider"

        const val TYPE = "UPnP"
    }
}

internal fun Device.findAvTransportService(): Service? {
    return serviceList.find {
        // The type check is needed because the service list is not typed as Service.
        it is Service && it.serviceType == "urn:schemas-upnp-org:service:AVTransport:1"
    } as? Service
}
