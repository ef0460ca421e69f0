package com.naver.zentemex.player.cast.smartview

import android.content.Context
import com.naver.zentemex.MediaStream
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.cast.CastProvider
import com.samsung.multiscreen.Search
import com.samsung.multiscreen.Service
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class SmartViewProvider(
    private val context: Context,
    private val applicationId: String? = null,
    private val streamSelector: ((List<MediaStream>) -> MediaStream?)? = null
) : CastProvider {

    companion object {
        const val TAG = "SmartViewProvider"
        const val TYPE_SMART_VIEW = "SMART_VIEW"
    }

    override val factory: Player.Factory? = null

    override val extra: Any? = null

    override val type: String = TYPE_SMART_VIEW

    private val searchListener = SearchListener()

    override var eventListener: CastProvider.CastEventListener? = null

    private var search: Search? = null

    override val devices: MutableMap<String, CastProvider.CastDevice> =
        ConcurrentHashMap<String, CastProvider.CastDevice>()

    private val started = AtomicBoolean(false)

    /**
     * Listeners are attached before the search is started so no early event is missed.
     */
    override fun onStart() {
        Logger.error(TAG, "onStart:")
        val search = Service.search(context).also {
            it.setOnServiceFoundListener(searchListener)
            it.setOnServiceLostListener(searchListener)
            it.setOnStartListener(searchListener)
        }
        this.search = search
        search.start()
    }

    /**
     * Listeners are cleared after stopping so no callback arrives once the search reference is
     * dropped.
     */
    override fun onStop() {
        Logger.error(TAG, "onStop:")
        this.search?.apply {
            stop()
            setOnServiceFoundListener(null)
            setOnServiceLostListener(null)
            setOnStartListener(null)
        }
        this.search = null
    }

    inner class SearchListener : Search.OnServiceFoundListener,
        Search.OnServiceLostListener,
        Search.OnStartListener {
        override fun onStart() {
            Logger.error(TAG, "onStartListener: Starting")
        }

        override fun onLost(service: Service) {
            Logger.error(TAG, "onFoundListener: service = ${service}")

            // Devices are keyed by this service value, the same key onFound stores them under.
            val key: String = service.id
            val device: CastProvider.CastDevice? = devices[key]
            device?.also { removeDevice(it) }
        }
        override fun onFound(service: Service) {
            Logger.error(TAG, "onFoundListener: service = ${service}")
            // A device already known keeps its identity, name and factory; only its payload and
            // expiry are refreshed.
            val key = service.id
            var device = devices[key]
            var isNew = false
            if (device == null) {
                device = CastProvider.CastDevice(key, type).apply {
                    payload = service
                    name = service.name
                    description = service.name
                    factory = SmartViewPlayerFactory(
                        this@SmartViewProvider.context,
                        service,
                        applicationId,
                        streamSelector
                    )
                }
                isNew = true
            } else{
                device.payload = service
            }
            // The expiry time is set on every sighting, new or repeated.
            device.expiryTime = Date().time
            // Only new devices are added; repeats update the existing map entry in place.
            if (isNew) {
                addDevice(device)
            }
        }
    }

    override val scanning: AtomicBoolean = started

    override fun start() {
        super.start()
    }

    override fun stop() {
        super.stop()
    }

    override fun addDevice(castDevice: CastProvider.CastDevice) {
        super.addDevice(castDevice)
    }

    override fun removeDevice(castDevice: CastProvider.CastDevice) {
        super.removeDevice(castDevice)
    }

    override fun connect(castDevice: CastProvider.CastDevice) {
        super.connect(castDevice)
    }

    override fun disconnect(castDevice: CastProvider.CastDevice) {
        super.disconnect(castDevice)
    }

    /**
     * A non-null device is looked up by id in this provider's map, so devices not found by this
     * search are ignored; null deselects and disconnects the current selection.
     */
    override fun setSelectedDevice(castDevice: CastProvider.CastDevice?) {
        if (castDevice != null) {
            val device = devices[castDevice.id]
            device?.let {
                select(it)
                connect(it)
            }
        } else {
            val device = selectedDevice
            device?.let {
                deselect(it)
                disconnect(it)
            }
        }
    }

    override fun select(castDevice: CastProvider.CastDevice) {
        super.select(castDevice)
    }

    override fun deselect(castDevice: CastProvider.CastDevice) {
        super.deselect(castDevice)
    }

    class Factory @JvmOverloads constructor(
        private val context: Context,
        private val applicationId: String? = null,
        private val streamSelector: ((List<MediaStream>) -> MediaStream?)? = null
    ) : CastProvider.Factory {

        override fun create(): CastProvider {
            return SmartViewProvider(context, applicationId, streamSelector)
        }
    }
}
