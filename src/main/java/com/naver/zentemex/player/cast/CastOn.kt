package com.naver.zentemex.player.cast

import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.cast.CastProvider.CastDevice
import com.naver.zentemex.player.cast.CastProvider.CastEventListener
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

object CastOn {
    private const val TAG = "CastOn"

    // Number of outstanding start() calls; scanning runs while it is above zero.
    private val startCount = AtomicInteger()
    private val scanning = AtomicBoolean()

    private var providers = CopyOnWriteArraySet<CastProvider>()
    private var listeners = CopyOnWriteArraySet<CastEventListener>()

    private var enabled = true

    @JvmStatic
    fun addListener(listener: CastEventListener) {
        listeners += listener
    }

    @JvmStatic
    fun removeListener(listener: CastEventListener) {
        listeners -= listener
    }

    private fun addProvider(provider: CastProvider) {
        providers += provider
    }

    private fun addProvider(vararg provider: CastProvider) {
        providers.addAll(provider)
    }

    private fun removeProvider(provider: CastProvider) {
        providers -= provider
    }

    @JvmStatic
    fun register(vararg castProviderFactory: CastProvider.Factory) {
        for (factory in castProviderFactory) {
            addProvider(factory.create())
        }
    }

    @JvmStatic
    fun register(vararg castProvider: CastProvider) {
        addProvider(*castProvider)
    }

    @JvmStatic
    val activeProviders: List<CastProvider>?
        get() = providers.filterTo(mutableListOf()) {
            it.devices.isNotEmpty()
        }

    @JvmStatic
    val devices: List<CastDevice>?
        get() = activeProviders?.flatMap { it.devices.values }

    @JvmStatic
    @Synchronized
    fun selectDevice(device: CastDevice?) {
        if (device == null) {
            connectedProvider?.setSelectedDevice(null)
        } else {
            // The first active provider that has a device under the same id receives the
            // selection.
            val provider = activeProviders?.firstOrNull { p ->
                p.devices[device.id] != null
            }
            provider?.setSelectedDevice(device)
        }
    }

    @JvmStatic
    val connectedProvider: CastProvider?
        get() = providers.firstOrNull {
            it.selectedDevice != null
        }

    @JvmStatic
    val connectedDevice: CastDevice?
        get() = connectedProvider?.selectedDevice

    @JvmStatic
    val isConnected: Boolean
        get() = connectedDevice != null

    @JvmStatic
    @Synchronized
    fun start() {
        Logger.error(TAG, "start:")
        startCount.incrementAndGet()
        // Scanning is started on every call while the count is positive; startScan returns early
        // when already scanning, so repeated start() calls only bump the count.
        if (startCount.get() > 0) {
            startScan()
        }
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        Logger.error(TAG, "stop:")
        // The count never goes below zero, so an extra stop() cannot cancel a later start().
        if (startCount.get() > 0) {
            startCount.decrementAndGet()
        }
        // Scanning stops only when the last outstanding start() is matched by a stop().
        if (startCount.get() == 0) {
            stopScan()
        }
    }

    fun setEnabled(value: Boolean) {
        synchronized(CastOn) {
            if (value == enabled) {
                return
            }
            enabled = value
            // Re-enabling resumes scanning only if start() calls are still outstanding; disabling
            // stops scanning but keeps the count.
            if (this.enabled) {
                if (startCount.get() > 0) {
                    startScan()
                }
            } else {
                stopScan()
            }
        }
    }

    fun isEnabled() = synchronized(CastOn) { enabled }

    /**
     * Runs only while enabled, started and not already scanning; each provider gets a listener
     * that forwards its events to every registered listener.
     */
    private fun startScan() {
        if (!enabled) {
            return
        }
        if (startCount.get() == 0) {
            return
        }
        if (scanning.get()) {
            return
        }
        scanning.set(true)

        Logger.error(TAG, "startScan:")
        providers.forEach {
            it.eventListener = object : CastEventListener {
                override fun onEvent(castEvent: CastEvent) {
                    notifyListeners(castEvent)
                }
            }
            it.start()
        }
    }

    /**
     * Detaches each provider's listener before stopping it, so events fired during stop, such as
     * deselection, reach no listener.
     */
    private fun stopScan() {
        if (!scanning.get()) {
            return
        }
        scanning.set(false)

        Logger.error(TAG, "stopScan:")
        providers.forEach {
            it.eventListener = null
            it.stop()
        }
    }

    private fun notifyListeners(event: CastEvent) {
        listeners.forEach { it.onEvent(event) }
    }

    @JvmStatic
    fun isPlayerCasting(player: ZenteMex?): Boolean {
        val connectable = player?.castDevice ?: return false
        // True only when both the player's cast device and the connected device report connected.
        return connectable.connected.peekValue == true &&
                connectedDevice?.connected?.peekValue == true
    }
}
