package com.naver.zentemex.player.cast.googlecast

import android.content.Context
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import com.google.android.gms.cast.CastMediaControlIntent
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.cast.CastEvent
import com.naver.zentemex.player.cast.CastProvider
import com.naver.zentemex.player.cast.CastProvider.CastDevice
import com.naver.zentemex.player.cast.CastProvider.CastEventListener
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A [CastProvider] implementation that integrates with the Google Cast SDK.
 *
 * This provider:
 * - Scans for Cast-capable devices via [MediaRouter]
 * - Manages Cast sessions (start, resume, end, suspend)
 * - Provides a [Player.Factory] for cast devices ([GoogleCastPlayerFactory] by default)
 *
 * Use [Factory] for configuration:
 * ```kotlin
 * val provider = GoogleCastProvider.Factory(context, appId).create()
 * ```
 */
class GoogleCastProvider @JvmOverloads constructor(
    private val context: Context,
    override val factory: Player.Factory? = GoogleCastPlayerFactory(context, false)
) : CastProvider {
    /**
     * Extra data provided by the Cast Provider creator.
     */
    override var extra: Any? = null
        private set
    override var eventListener: CastEventListener? = null
    override val type: String = castType
    override val devices = ConcurrentHashMap<String, CastDevice>()
    /**
     * Backs scanning, so callers see the same flag instance this provider flips.
     */
    private val started = AtomicBoolean(false)
    override val scanning: AtomicBoolean
        get() = started
    private var mediaRouteSelector: MediaRouteSelector? = null
    /**
     * The router is fetched once, at construction, because lazyOf takes an already computed value.
     */
    private val mediaRouter by lazyOf(MediaRouter.getInstance(context))

    companion object {
        const val TAG = "GoogleCastProvider"
        const val castType = "GOOGLE_CAST"
        private const val defaultAppId = CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID
        // Shared by every provider instance; creating any Factory's provider overwrites it, so the
        // last create() wins for all instances.
        @get:Synchronized @set:Synchronized var appId: String = defaultAppId

        @get:Synchronized @set:Synchronized var castMediaOptions: CastMediaOptions? = null

        /**
         * Configures the application ID and media options for Cast sessions.
         *
         * @param applicationId Cast application ID (default: Default Media Receiver)
         * @param castMediaOptions Media options for Cast (default: null)
         */
        private fun configure(applicationId: String = defaultAppId, castMediaOptions: CastMediaOptions? = null) {
            this.appId = applicationId
            this.castMediaOptions = castMediaOptions
        }
    }

    /**
     * Built at construction because lazyOf is eager; the same instance must be passed to
     * addCallback and removeCallback.
     */
    private val routerCallback by lazyOf(MediaRouterCallback())

    inner class MediaRouterCallback : MediaRouter.Callback() {
        // Keyed by route id, so repeated route events for one device update a single entry instead
        // of adding duplicates.
        private fun updateDevice(route: MediaRouter.RouteInfo) {
            var notify = true
            // Reads the Cast device from the route extras; every field read below depends on it.
            val androidCastDevice = com.google.android.gms.cast.CastDevice.getFromBundle(route.extras)
            val deviceId = route.id
            // An existing device is only reported again when its friendly name changed
            val castDevice = devices[deviceId]?.also {
                if (it.description != androidCastDevice.friendlyName) {
                    it.description = androidCastDevice.friendlyName
                } else {
                    notify = false
                }
                // The route is refreshed even when nothing is reported, so later selection uses
                // the newest RouteInfo.
                it.payload = route
            } ?: CastDevice(deviceId, type).apply {
                label = androidCastDevice.inetAddress.hostAddress
                description = androidCastDevice.friendlyName
                payload = route
                name = route.name
                factory = this@GoogleCastProvider.factory
                extra = androidCastDevice
            }
            // Stamped with the current wall-clock time in milliseconds on every route event,
            // reported or not.
            castDevice.expiryTime = Date().time
            devices[deviceId] = castDevice
            if (notify) {
                addDevice(castDevice)
            }
        }

        override fun onRouteAdded(router: MediaRouter?, route: MediaRouter.RouteInfo) {
            Logger.error(TAG, "onRouteAdded: route = $route")
            super.onRouteAdded(router, route)
            updateDevice(route)
        }

        override fun onRouteChanged(router: MediaRouter?, route: MediaRouter.RouteInfo) {
            Logger.error(TAG, "onRouteChanged: route = $route")
            super.onRouteChanged(router, route)
            updateDevice(route)
        }

        override fun onRouteRemoved(router: MediaRouter?, route: MediaRouter.RouteInfo) {
            Logger.error(TAG, "onRouteRemoved: route = $route")
            super.onRouteRemoved(router, route)
            // Routes never seen through updateDevice are ignored here.
            devices[route.id]?.let {
                removeDevice(it)
            }
        }

        override fun onRouteSelected(router: MediaRouter?, route: MediaRouter.RouteInfo) {
            Logger.error(TAG, "onRouteSelected route = $route")
            super.onRouteSelected(router, route)
            // Only routes that support this app id's Cast category are matched against known
            // devices.
            if (route.supportsControlCategory(CastMediaControlIntent.categoryForCast(appId))) {
                Logger.error(TAG, "onRouteSelected founded")
                devices[route.id]?.let {
                    connect(it)
                }
            }
        }

        override fun onRouteUnselected(router: MediaRouter?, route: MediaRouter.RouteInfo, reason: Int) {
            Logger.error(TAG, "onRouteUnselected: route=$route")
            super.onRouteUnselected(router, route, reason)
            // Uses the same category check as selection, so routes for other receivers are left
            // alone.
            if (route.supportsControlCategory(CastMediaControlIntent.categoryForCast(appId))) {
                Logger.error(TAG, "onRouteUnselected: founded")
                devices[route.id]?.let {
                    deselect(it)
                }
            }
        }
    }

    /**
     * Registered in onStart and removed in onStop with the same instance, so it must stay a single
     * stored object.
     */
    private val sessionListener = object : SessionManagerListener<CastSession> {
        override fun onSessionEnded(session: CastSession?, error: Int) {
            Logger.error(TAG, "onSessionEnded: error = $error")
            selectedDevice?.let {
                disconnect(it)
            }
        }

        override fun onSessionEnding(session: CastSession?) {
            Logger.error(TAG, "onSessionEnding:")
        }

        override fun onSessionResumeFailed(session: CastSession?, error: Int) {
            Logger.error(TAG, "onSessionResumeFailed: error = $error")
        }

        override fun onSessionResumed(session: CastSession?, wasSuspended: Boolean) {
            Logger.error(TAG, "onSessionResumed: wasSuspended = $wasSuspended")
            selectedDevice?.let {
                connect(it)
            }
        }

        override fun onSessionResuming(session: CastSession?, sessionId: String?) {
            Logger.error(TAG, "onSessionResuming: sessionId=$sessionId")
        }

        override fun onSessionStartFailed(session: CastSession?, error: Int) {
            Logger.error(TAG, "onSessionStartFailed: error=$error")
        }

        override fun onSessionStarted(session: CastSession?, sessionId: String?) {
            Logger.error(TAG, "onSessionStarted: sessionId = $sessionId")
            selectedDevice?.let {
                connect(it)
            }
        }

        override fun onSessionStarting(session: CastSession?) {
            Logger.error(TAG, "onSessionStarting:")
        }

        override fun onSessionSuspended(session: CastSession?, reason: Int) {
            Logger.error(TAG, "onSessionSuspended: reason = $reason")
            // The device stays selected, so that onSessionResumed connects it again.
            selectedDevice?.let {
                it.connected.value = false
            }
        }
    }

    override fun onStart() {
        Logger.error(TAG, "onStart:")

        // The selector is built once and then reused, so an appId changed after the first
        // successful start is not picked up here.
        if (mediaRouteSelector == null) {
            try {
                // categoryForCast throws IllegalArgumentException for an app id it rejects; the
                // failure is sent to the listener and neither callback is registered.
                mediaRouteSelector = MediaRouteSelector.Builder()
                    .addControlCategory(CastMediaControlIntent.categoryForCast(appId))
                    .build()
            } catch (e: IllegalArgumentException) {
                Logger.warn(TAG, "start : Invalid $appId  e = $e")
                eventListener?.onEvent(CastEvent.Failed(e))
                return
            }
        }

        mediaRouteSelector?.let {
            // Discovery plus active scanning makes the router search for devices on its own;
            // removeCallback in onStop stops this.
            mediaRouter.addCallback(
                it,
                routerCallback,
                MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY or MediaRouter.CALLBACK_FLAG_PERFORM_ACTIVE_SCAN
            )
        }

        // CastContext can fail when Google Play services are unavailable; the exception is only
        // logged so route scanning keeps working without session events.
        try {
            CastContext.getSharedInstance(context.applicationContext).sessionManager
                .addSessionManagerListener(sessionListener, CastSession::class.java)
        } catch (e: Exception) {
            Logger.warn(TAG, "onStart: GMS Exception=$e")
        }
    }

    override fun onStop() {
        Logger.error(TAG, "onStop:")

        // Mirrors onStart: a failing CastContext is logged and the router callback is still
        // removed.
        try {
            CastContext.getSharedInstance(context.applicationContext).sessionManager
                .removeSessionManagerListener(sessionListener, CastSession::class.java)
        } catch (e: Exception) {
            Logger.warn(TAG, "onStop: GMS Exception=$e")
        }

        mediaRouter.removeCallback(routerCallback)
    }

    override fun setSelectedDevice(castDevice: CastDevice?) {
            Logger.error(TAG, "select: castDevice = $castDevice")
            // Stored before touching the router, so router callbacks fired during select or
            // unselect already see the new value.
            super.setSelectedDevice(castDevice)
            if (castDevice == null) {
                // Null stops any active route rather than just clearing the field.
                mediaRouter.unselect(MediaRouter.UNSELECT_REASON_STOPPED)
            } else {
                (castDevice.payload as? MediaRouter.RouteInfo)?.let { route ->
                    mediaRouter.selectRoute(route)
                }
            }
        }

    /**
     * Factory for creating [GoogleCastProvider] instances with configuration.
     *
     * @param context Android Context
     * @param applicationId Cast application ID (default: Default Media Receiver)
     * @param castMediaOptions Media options for Cast sessions (default: null)
     * @param playerFactory Player factory for cast devices (default: GoogleCastPlayerFactory)
     */
    class Factory @JvmOverloads constructor(
        private val context: Context,
        private val applicationId: String = defaultAppId,
        private val castMediaOptions: CastMediaOptions? = null,
        private val playerFactory: Player.Factory? = GoogleCastPlayerFactory(context, false),
    ) : CastProvider.Factory {
        override fun create(): CastProvider {
            // Writes the shared companion settings before the provider exists, so onStart reads
            // this factory's app id.
            configure(applicationId, castMediaOptions)
            return GoogleCastProvider(
                context,
                playerFactory
            )
        }
    }
}
