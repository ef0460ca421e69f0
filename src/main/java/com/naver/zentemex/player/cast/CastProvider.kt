package com.naver.zentemex.player.cast

import com.naver.zentemex.player.Player
import com.naver.zentemex.utils.ObservableData
import java.util.concurrent.atomic.AtomicBoolean

interface CastProvider {
    val type: String

    val extra: Any?
    val factory: Player.Factory?

    val devices: MutableMap<String, CastDevice>
    val scanning: AtomicBoolean

    /**
     * The first device whose selected value is true; null when none is selected or the map is
     * empty.
     */
    val selectedDevice: CastDevice?
        get() = devices.values.firstOrNull { it.selected.peekValue == true }

    var eventListener: CastEventListener?

    fun onStart()

    fun onStop()

    fun start() {
        onStart()
    }

    fun stop() {
        onStop()
        // The selection is cleared before the map is emptied, since selectedDevice reads from the
        // map.
        if (selectedDevice != null) {
            setSelectedDevice(null)
        }
        devices.clear()
    }

    fun addDevice(device: CastDevice) {
        devices[device.id] = device
        fireEvent(CastEvent.Added(device))
    }

    fun connect(device: CastDevice) {
        device.connected.value = true
        fireEvent(CastEvent.Connected(device))
    }

    /**
     * Only a null argument has an effect here: it clears the current selection. A non-null device
     * changes nothing.
     */
    fun setSelectedDevice(device: CastDevice?) {
        if (device == null) {
            selectedDevice?.selected?.value = false
        }
    }

    fun select(device: CastDevice) {
        device.selected.value = true
        fireEvent(CastEvent.Selected(device))
    }

    fun deselect(device: CastDevice) {
        device.selected.value = false
        fireEvent(CastEvent.Unselected(device))
    }

    fun removeDevice(device: CastDevice) {
        // A copy is sent in events, so listeners receive id and type after the device leaves the
        // map; the copy has fresh selected and connected values.
        val copy = device.copy()

        val deviceId = device.id
        fireEvent(CastEvent.Removed(copy))
        // The selection is read before removal, since selectedDevice no longer finds this device
        // once it has left the map.
        val wasSelected = deviceId == selectedDevice?.id
        devices.remove(deviceId)
        if (wasSelected) {
            fireEvent(CastEvent.Disconnected(copy))
        }
    }

    fun disconnect(device: CastDevice) {
        // A selected device is deselected, firing Unselected, before Disconnected is fired.
        if (device.selected.peekValue == true) {
            deselect(device)
        }
        device.connected.value = false
        fireEvent(CastEvent.Disconnected(device))
    }

    private fun fireEvent(event: CastEvent) = eventListener?.onEvent(event)

    data class CastDevice constructor(val id: String, val type: String) {
        var name: String? = null
        var label: String? = null
        var description: String? = null
        var payload: Any? = null

        var factory: Player.Factory? = null
        var extra: Any? = null

        var expiryTime: Long = Long.MAX_VALUE

        val selected = ObservableData(false)
        val connected = ObservableData(false)

        // Equality and hash use only id and type; the mutable fields and observable states are
        // ignored.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CastDevice) return false
            if (id != other.id) return false
            if (type != other.type) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + type.hashCode()
            return result
        }

        override fun toString(): String = "CastDevice(id=$id, type=$type)"
    }

    interface CastEventListener {
        fun onEvent(castEvent: CastEvent)
    }

    interface Factory {
        fun create(): CastProvider
    }
}
