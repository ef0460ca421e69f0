package com.naver.media.nplayer.googlecast;

import android.content.Context;

import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.naver.media.nplayer.Debug;
import com.naver.media.nplayer.cast.CastManager;

/**
 * Discovers Cast routes through MediaRouter and reports them to CastManager as devices.
 */
public final class GoogleCast extends CastManager.DeviceProvider {
    private static final String TAG = Debug.getTagName(GoogleCast.class);

    private final String applicationId;
    private final SessionManagerListener<CastSession> sessionListener;

    private MediaRouter mediaRouter;
    private MediaRouteSelector routeSelector;
    private final MediaRouter.Callback callback = new MediaRouter.Callback() {
        @Override
        public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo route) {
            Debug.verbose(TAG, "onRouteAdded: " + route);
            addDevice(new DeviceInfo(route));
        }

        @Override
        public void onRouteChanged(MediaRouter router, MediaRouter.RouteInfo route) {
            Debug.verbose(TAG, "onRouteChanged: " + route);
            updateDevice(new DeviceInfo(route));
        }

        @Override
        public void onRoutePresentationDisplayChanged(MediaRouter router, MediaRouter.RouteInfo route) {
            // do nothing
        }

        @Override
        public void onProviderAdded(MediaRouter router, MediaRouter.ProviderInfo providerInfo) {
            // do nothing
        }

        @Override
        public void onProviderChanged(MediaRouter router, MediaRouter.ProviderInfo providerInfo) {
            // do nothing
        }

        @Override
        public void onProviderRemoved(MediaRouter router, MediaRouter.ProviderInfo providerInfo) {
            // do nothing
        }

        @Override
        public void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo route) {
            Debug.verbose(TAG, "onRouteRemoved: " + route);
            removeDeviceById(route.getId());
        }

        @Override
        public void onRouteSelected(MediaRouter mediaRouter, MediaRouter.RouteInfo routeInfo) {
            Debug.verbose(TAG, "onRouteSelected: " + routeInfo);
            selectDevice(new DeviceInfo(routeInfo));
        }

        @Override
        public void onRouteUnselected(MediaRouter mediaRouter, MediaRouter.RouteInfo routeInfo, int reason) {
            Debug.verbose(TAG, "onRouteUnselected: " + routeInfo + ", reason=" + reason);

            CastManager.DeviceInfo selectedDevice = getSelectedDevice();
            if (selectedDevice != null && selectedDevice.getId().equals(routeInfo.getId()))
                selectDevice(null);
        }

        @Override
        public void onRouteVolumeChanged(MediaRouter router, MediaRouter.RouteInfo route) {
            // do nothing
        }
    };

    public GoogleCast(String applicationId) {
        this(applicationId, false);
    }

    public GoogleCast(String applicationId, boolean logging) {
        this.applicationId = applicationId;
        this.sessionListener = new CastSessionManagerListener(logging, "GoogleCast");
        setPlayerFactory(StyledMediaReceiverPlayer.FACTORY);
    }

    @Override
    public boolean acceptsDevice(CastManager.DeviceInfo deviceInfo) {
        return deviceInfo instanceof DeviceInfo;
    }

    /**
     * Requires onStart to have run first; mediaRouter is null before start and after stop.
     */
    @Override
    public void onSelectionChanged(CastManager.DeviceInfo deviceInfo) {
        if (deviceInfo == null)
            mediaRouter.unselect(MediaRouter.UNSELECT_REASON_STOPPED);
        else
            mediaRouter.selectRoute(((DeviceInfo)deviceInfo).routeInfo);
    }

    @Override
    public void onStart(Context context) {
        Debug.verbose(TAG, "onStart()");

        // The selector is built once and reused across start/stop cycles, since the application ID
        // does not change.
        if (routeSelector == null)
            routeSelector = new MediaRouteSelector.Builder()
                .addControlCategory(CastMediaControlIntent.categoryForCast(applicationId))
                .build();

        mediaRouter = MediaRouter.getInstance(context);
        // Requesting discovery makes route callbacks arrive; they stop when onStop removes the
        // callback.
        mediaRouter.addCallback(routeSelector, callback, MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY);

        CastContext.getSharedInstance(context).getSessionManager().addSessionManagerListener(sessionListener, CastSession.class);
    }

    /**
     * Must follow a matching onStart, or mediaRouter is null here.
     */
    @Override
    public void onStop(Context context) {
        Debug.verbose(TAG, "onStop()");
        CastContext.getSharedInstance(context).getSessionManager().removeSessionManagerListener(sessionListener, CastSession.class);
        mediaRouter.removeCallback(callback);
        mediaRouter = null;
    }

    @SuppressWarnings("unused")
    public static class CastSessionManagerListener implements SessionManagerListener<CastSession> {
        private final boolean logging;
        private final String tag;

        public CastSessionManagerListener() {
            this(false, "");
        }

        public CastSessionManagerListener(boolean logging, String tag) {
            this.logging = logging;
            // A null tag becomes empty so log messages do not print "null".
            this.tag = tag == null ? "" : tag;
        }

        /**
         * Ending, a failed resume and a failed start all count as a disconnection; suspension does
         * not.
         */
        @Override
        public void onSessionEnded(CastSession session, int i) {
            if (logging)
                Debug.verbose(TAG, tag + ".onSessionEnded: " + session + ", error=" + i);
            onSessionDisconnected();
        }

        @Override
        public void onSessionEnding(CastSession session) {
            if (logging)
                Debug.verbose(TAG, tag + ".onSessionEnding: " + session);
        }

        @Override
        public void onSessionResumeFailed(CastSession session, int i) {
            if (logging)
                Debug.verbose(TAG, tag + ".onSessionResumeFailed: " + session + ", error=" + i);
            onSessionDisconnected();
        }

        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) {
            if (logging)
                Debug.verbose(TAG, tag + ".onSessionResumed: " + session + ", wasSuspended=" + wasSuspended);
            onSessionConnected(session);
        }

        @Override
        public void onSessionResuming(CastSession session, String s) {
            if (logging)
                Debug.verbose(TAG, tag + ".onSessionResuming: " + session);
        }

        @Override
        public void onSessionStartFailed(CastSession session, int i) {
            if (logging)
                Debug.verbose(TAG, tag + ".onSessionStartFailed: " + session + ", error=" + i);
            onSessionDisconnected();
        }

        @Override
        public void onSessionStarted(CastSession session, String s) {
            if (logging)
                Debug.verbose(TAG, tag + ".onSessionStarted: " + session);
            onSessionConnected(session);
        }

        @Override
        public void onSessionStarting(CastSession session) {
            if (logging)
                Debug.verbose(TAG, tag + ".onSessionStarting: " + session);
        }

        @Override
        public void onSessionSuspended(CastSession session, int i) {
            if (logging)
                Debug.verbose(TAG, tag + ".onSessionSuspended: " + session + ", error=" + i);
        }

        // should be overridden to get "connected" event
        public void onSessionConnected(CastSession castSession) {
        }

        // should be overridden to get "disconnected" event
        public void onSessionDisconnected() {
        }
    }

    /**
     * Wraps a MediaRouter route; the device id and name come straight from the route.
     */
    public static class DeviceInfo extends CastManager.DeviceInfo {
        public final MediaRouter.RouteInfo routeInfo;

        public DeviceInfo(MediaRouter.RouteInfo routeInfo) {
            this.routeInfo = routeInfo;
        }

        @Override
        public String getName() {
            return routeInfo.getName();
        }

        @Override
        public String getId() {
            return routeInfo.getId();
        }

        @Override
        public String toString() {
            return "GoogleCast: " + routeInfo;
        }

        @Override
        public int getPriority() {
            return 1;
        }
    }
}
