package com.naver.zentemex.player.cast

import android.content.Context
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.MediaStreamSource
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.cast.CastProvider.CastDevice
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean

class MergingCastProvider(
    private val context: Context,
    private val castProviders: List<CastProvider>,
    private val merger: Merger
) : CastProvider {
    @Suppress("unused")
    interface Merger {
        fun pickDevice(devices: Collection<CastDevice>, streamSource: MediaStreamSource?): CastDevice?

        fun canMerge(a: CastDevice, b: CastDevice): Boolean
    }

    override val factory: Player.Factory? = null

    override val extra: Any? = null

    /**
     * Not synchronized; ids stay unique only while adds arrive on one thread.
     */
    private var deviceIdCounter = 0

    /**
     * Child types are joined with ';', for example "a;b" for two providers, and computed once.
     */
    override val type: String by lazy {
        buildString {
            castProviders.forEachIndexed { index, castProvider ->
                if (index > 0) {
                    append(';')
                }
                append(castProvider.type)
            }
        }
    }

    override val devices: ConcurrentHashMap<String, CastDevice> = ConcurrentHashMap()

    override var eventListener: CastProvider.CastEventListener? = null

    private val connected = AtomicBoolean(false)

    /**
     * Every child provider reports through this one listener, so child events are routed through
     * dispatchEvent instead of going straight to the outer listener.
     */
    private val internalEventListener = object : CastProvider.CastEventListener {
        override fun onEvent(castEvent: CastEvent) {
            dispatchEvent(castEvent)
        }
    }

    init {
        castProviders.forEach {
            it.eventListener = internalEventListener
        }
    }

    // True only when every child provider is scanning.
    override val scanning: AtomicBoolean
        get() {
            // Recomputes the flag on every read and reuses one AtomicBoolean, so callers get true
            // only while no child provider reports scanning false; with no children it is true.
            connected.set(
                castProviders.firstOrNull {
                    !it.scanning.get()
                } == null
            )
            return connected
        }

    //region ==== start / stop
    override fun onStart() {
        castProviders.forEach {
            it.start()
        }
    }

    override fun onStop() {
        castProviders.forEach {
            it.stop()
        }
    }
    //endregion

    private fun dispatchEvent(event: CastEvent) {
        when (event) {
            is CastEvent.Selected -> onSelectionChanged(event.device, true)
            is CastEvent.Unselected -> onSelectionChanged(event.device, false)
            is CastEvent.Connected -> onConnectionChanged(event.device, true)
            is CastEvent.Disconnected -> onConnectionChanged(event.device, false)
            is CastEvent.Added -> handleDeviceChange(event.device, isAdded = true)
            is CastEvent.Removed -> handleDeviceChange(event.device, isAdded = false)
            is CastEvent.Failed -> {
                eventListener?.onEvent(event)
            }
            else -> {}
        }
    }

    private fun onSelectionChanged(device: CastDevice, selected: Boolean) {
        Logger.verbose(TAG, "onSelectionChanged: selected=$selected, `${describe(device)}`")

        val dev = findMergedDevice(device)
        if (dev == null) {
            return
        }

        // Only the child with the event's id is updated, and only when its value actually changes.
        dev.getMergedDevices().filter {
            it.id == device.id && it.selected.value != selected
        }.forEach {
            it.selected.value = selected
        }
        updateSelection(dev)
    }

    private fun onConnectionChanged(device: CastDevice, connected: Boolean) {
        Logger.verbose(TAG, "onConnectionChanged: selected=$connected, `${describe(device)}`")

        val dev = findMergedDevice(device)
        if (dev == null) {
            return
        }

        dev.getMergedDevices().filter {
            it.id == device.id && it.connected.value != connected
        }.forEach {
            it.connected.value = connected
        }
        updateConnection(dev)
    }

    //region ==== Device Merge
    private fun handleDeviceChange(device: CastDevice, isAdded: Boolean) {
        Logger.verbose(TAG, "onDevice${if (isAdded) "Added" else "Removed"}: ${describe(device)}")
        val dev = findMergedDevice(device)
        if (isAdded) {
            if (dev == null) {
                val merged = findMergeTarget(device)
                if (merged == null) {
                    // The merged entry gets a locally unique id from the counter and this
                    // provider's combined type, while the child itself is kept inside MergingInfo.
                    device.copy(
                        id = (deviceIdCounter++).toString(),
                        type = this.type
                    ).apply {
                        name = device.name
                        expiryTime = device.expiryTime
                        label = device.label
                        description = device.description
                        extra = MergingInfo(device)
                        // The factory captures the merged entry, so player creation can later
                        // choose among whatever children it holds at that time.
                        factory = MergingPlayerFactory(merger, this)
                        Logger.info(TAG, "Add new `${describe(this)}`")
                        addDevice(this)
                    }
                } else {
                    Logger.error(TAG, "Merge `${describe(device)}` with `${describe(merged)}")
                    merged.getMergedDevices().add(device)
                    syncMergedValue(merged)
                }
            } else {
                // An add for a child already known only refreshes expiry; if the merged entry is
                // selected, the child's own provider is asked to select it again.
                Logger.error(TAG, "Update `${dev.name}` by `${describe(device)}`")
                syncMergedValue(dev)

                if (dev.selected.value) {
                    Logger.info(TAG, "Select a newly added device. ${describe(device)}")
                    castProviders.firstOrNull {
                        it.type == device.type
                    }?.setSelectedDevice(device)
                }
            }
        } else {
            if (dev != null) {
                // The child is dropped by id, and the merged entry disappears only once it has no
                // children left.
                val dev2 = dev.getMergedDevices().firstOrNull { it.id == device.id }
                if (dev2 != null) {
                    dev.getMergedDevices().remove(dev2)
                }

                if (dev.getMergedDevices().isEmpty()) {
                    Logger.info(TAG, "Remove `${describe(dev)}`")
                    removeDevice(dev)
                } else {
                    Logger.error(TAG, "Child `${describe(device)}` removed")
                    updateSelection(dev)
                    updateConnection(dev)
                }
            }
        }
    }

    /**
     * A new device joins the first merged entry whose every existing child can merge with it; an
     * entry with no children matches trivially.
     */
    private fun findMergeTarget(device: CastDevice): CastDevice? =
        devices.values.firstOrNull { dev ->
            dev.getMergedDevices().all {
                merger.canMerge(it, device)
            }
        }

    /**
     * Children are matched by id alone, so the same id from two child providers resolves to
     * whichever merged entry is found first.
     */
    private fun findMergedDevice(device: CastDevice): CastDevice? =
        devices.values.firstOrNull { dev ->
            dev.getMergedDevices().find { it.id == device.id } != null
        }
    //endregion

    //region ==== Sync
    private fun syncMergedValue(device: CastDevice) {
        // The merged entry keeps the latest expiry among its children; for children expiring at 10
        // and 30 it takes 30, and an empty set leaves the value unchanged.
        val maxExpiryTime = device.getMergedDevices().maxByOrNull { it.expiryTime }?.expiryTime
        device.expiryTime = maxExpiryTime ?: device.expiryTime
    }

    /**
     * The merged entry counts as selected when any child is selected, and acts only when that
     * differs from its current state.
     */
    private fun updateSelection(device: CastDevice) {
        val selected = device.getMergedDevices().firstOrNull {
            it.selected.value
        } != null

        if (selected != device.selected.value) {
            if (selected) {
                Logger.error(TAG, "Selected: `${describe(device)}`")
                connect(device)
            } else {
                Logger.error(TAG, "UnSelected: `${describe(device)}`")
                disconnect(device)
            }
        }
    }

    /**
     * The merged entry counts as connected when any child is connected, and acts only when that
     * differs from its current state.
     */
    private fun updateConnection(device: CastDevice) {
        val connected = device.getMergedDevices().firstOrNull {
            it.connected.value
        } != null

        if (connected != device.connected.value) {
            if (connected) {
                Logger.error(TAG, "Connected: `${describe(device)}`")
                deselect(device)
            } else {
                Logger.error(TAG, "Disconnected: `${describe(device)}`")
                select(device)
            }
        }
    }
    //endregion

    @Suppress("unused")
    private fun dump(device: CastDevice? = null, tag: String = TAG) {
        fun CastDevice.dump(prefix: String) {
            Logger.error(tag, "${prefix}| ${describe(this)}")
            this.getMergedDevices().forEachIndexed { index, castDevice ->
                Logger.verbose(tag, "${prefix}$index | ${describe(castDevice)}")
            }
        }

        if (device != null) {
            device.dump("")
        } else {
            devices.values.forEachIndexed { index, castDevice ->
                castDevice.dump("#$index-")
            }
        }
    }

    override fun setSelectedDevice(castDevice: CastDevice?) {
        // With null, it falls back to the current selection so each child's provider receives
        // null; otherwise each child goes to the first provider whose type matches it.
        val dev = castDevice ?: selectedDevice
        if (dev != null) {
            dev.getMergedDevices().forEach { device ->
                castProviders.firstOrNull {
                    it.type == device.type
                }?.setSelectedDevice(
                    castDevice?.let { device }
                )
            }
        }
    }

    class MergingInfo(device: CastDevice) {
        val devices: CopyOnWriteArraySet<CastDevice> = CopyOnWriteArraySet<CastDevice>().apply {
            add(device)
        }
    }

    class MergingPlayerFactory(
        val merger: Merger,
        val device: CastDevice
    ) : Player.Factory {
        override fun createPlayer(): Player = createPlayerForSource(null)

        override fun createPlayerForSource(streamSource: MediaStreamSource?): Player {
            // When the merger picks nothing, the most recently added child is used; with no
            // children this throws.
            val dev = merger.pickDevice(device.getMergedDevices(), streamSource)
                ?: device.getMergedDevices().lastOrNull()

            Logger.info(TAG, "create `Player` using `${dev?.let { describe(it) }}`")
            return dev?.factory?.createPlayerForSource(streamSource) ?: error("No factory specified")
        }
    }

    class Factory(
        private val context: Context,
        private val merger: Merger,
        vararg factories: CastProvider.Factory
    ) : CastProvider.Factory {
        private val factories: List<CastProvider.Factory> =
            factories.toList()

        override fun create(): CastProvider {
            val providers = factories.map { it.create() }
            return MergingCastProvider(
                context = context,
                castProviders = providers,
                merger = merger
            )
        }
    }

    companion object {
        private const val TAG = "MergingCastProvider"

        @Suppress("DEPRECATION")
        val sharedDevices = CopyOnWriteArraySet<CastDevice>()

        fun resetDevices() = sharedDevices.apply {
            clear()
        }

        /**
         * Returns this device's child set when its extra is a MergingInfo; otherwise it clears and
         * returns the shared set, so a non-merged device sees an empty set that every such caller
         * shares.
         */
        fun CastDevice.getMergedDevices(): CopyOnWriteArraySet<CastDevice> =
            ((this.extra as? MergingInfo)?.devices
                ?: resetDevices())

        fun describe(device: CastDevice) =
            "[${if (device.selected.value) "O" else " "}] ${device.type}(${device.id} `${device.name}`)"
    }
}
