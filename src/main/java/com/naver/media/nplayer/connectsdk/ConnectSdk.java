package com.naver.media.nplayer.connectsdk;

import android.content.Context;
import android.text.TextUtils;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.DiscoveryManagerListener;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.command.ServiceCommandError;
import com.naver.media.nplayer.Debug;
import com.naver.media.nplayer.cast.CastManager;

import java.util.List;

/**
 * Device provider that discovers renderers through the Connect SDK DiscoveryManager and keeps only
 * devices whose type is in the configured list.
 */
public class ConnectSdk extends CastManager.DeviceProvider {

    private static final String logTag = Debug.getTagName(ConnectSdk.class);

    private final int[] supportedTypes;
    private DiscoveryManager discoveryManager;

    /**
     * Devices whose type is not among these values are rejected; with no values given, every
     * device is rejected.
     */
    public ConnectSdk(int... types) {
        supportedTypes = types;
        setPlayerFactory(DlnaPlayer.castPlayerFactory);
    }

    @Override
    public boolean acceptsDevice(CastManager.DeviceInfo deviceInfo) {
        if (deviceInfo instanceof DeviceInfo) {
            // The priority of a ConnectSdk.DeviceInfo is its type, so this compares the
            // DLNA/unknown type code against the supported list.
            int type = deviceInfo.getPriority();
            for (int t : supportedTypes) {
                if (t == type) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onStart(Context context) {
        Debug.verbose(logTag, "onStart()");

        // Devices still connected from an earlier session are kept; the rest are dropped so
        // discovery can report them again.
        for (CastManager.DeviceInfo deviceInfo : getDevices()) {
            if (deviceInfo instanceof DeviceInfo) {
                DeviceInfo info = (DeviceInfo) deviceInfo;
                if (!info.connectableDevice.isConnected()) {
                    removeDevice(deviceInfo);
                }
            }
        }

        // The manager must be initialised before getInstance and is destroyed in onStop, so every
        // start builds a fresh instance.
        DiscoveryManager.init(context);
        discoveryManager = DiscoveryManager.getInstance();
        discoveryManager.addListener(discoveryListener);
        discoveryManager.start();
    }

    @Override
    public void onStop(Context context) {
        Debug.verbose(logTag, "onStop()");
        // Remove the listener before stopping so that no late callbacks add devices after the
        // provider has stopped.
        discoveryManager.removeListener(discoveryListener);
        discoveryManager.stop();
        DiscoveryManager.destroy();
    }

    private final DiscoveryManagerListener discoveryListener = new DiscoveryManagerListener() {
        @Override
        public void onDeviceAdded(DiscoveryManager discoveryManager, ConnectableDevice device) {
            DeviceInfo deviceInfo = new DeviceInfo(device);
            if (!acceptsDevice(deviceInfo)) {
                Debug.debug(logTag, "onDeviceAdded... but unsupported " + device);
                return;
            }
            Debug.verbose(logTag, "onDeviceAdded: " + device);
            addDevice(deviceInfo);
        }

        @Override
        public void onDeviceRemoved(DiscoveryManager discoveryManager, ConnectableDevice device) {
            Debug.verbose(logTag, "onDeviceRemoved: " + device);
            removeDeviceById(device.getId());
        }

        @Override
        public void onDiscoveryFailed(DiscoveryManager discoveryManager, ServiceCommandError error) {
            Debug.verbose(logTag, "onDiscoveryFailed: " + error);
        }

        @Override
        public void onDeviceUpdated(DiscoveryManager discoveryManager, ConnectableDevice device) {
            // An update builds a new DeviceInfo and adds it again, so the type is recomputed from
            // the device's current services.
            DeviceInfo deviceInfo = new DeviceInfo(device);
            if (!acceptsDevice(deviceInfo)) {
                Debug.debug(logTag, "onDeviceUpdated... but unsupported " + device);
                return;
            }
            Debug.verbose(logTag, "onDeviceUpdated: " + device);
            addDevice(deviceInfo);
        }
    };

    public static class DeviceInfo extends CastManager.DeviceInfo {
        public final ConnectableDevice connectableDevice;

        private final int type;

        /**
         * Type comes from the device's services: 10 when a DLNA service is present, otherwise 0.
         */
        public DeviceInfo(ConnectableDevice connectableDevice) {
            this(connectableDevice, determineType(connectableDevice));
        }

        public DeviceInfo(ConnectableDevice connectableDevice, int type) {
            this.connectableDevice = connectableDevice;
            this.type = type;

            // Each new DeviceInfo registers one more logging listener on the device; the listeners
            // only log.
            connectableDevice.addListener(new ConnectableDeviceListener() {
                @Override
                public void onDeviceReady(ConnectableDevice device) {
                    Debug.info(logTag, "onDeviceReady: " + device);
                }

                @Override
                public void onDeviceDisconnected(ConnectableDevice device) {
                    Debug.info(logTag, "onDeviceDisconnected: " + device);
                }

                @Override
                public void onPairingRequired(ConnectableDevice device, DeviceService service, DeviceService.PairingType pairingType) {
                    Debug.info(logTag, "onPairingRequired: " + device + ", pairingType=" + pairingType);
                }

                @Override
                public void onCapabilityUpdated(ConnectableDevice device, List<String> added, List<String> removed) {
                    Debug.info(logTag, "onCapabilityUpdated: " + device + ", added=" + added + ", removed=" + removed);
                }

                @Override
                public void onConnectionFailed(ConnectableDevice device, ServiceCommandError error) {
                    Debug.info(logTag, "onConnectionFailed: " + device + ", error=" + error);
                }
            });

        }

        /**
         * Returns 10 on the first service named "DLNA", compared ignoring case; a device with no
         * services gets 0.
         */
        public static int determineType(ConnectableDevice connectableDevice) {
            for (DeviceService deviceService : connectableDevice.getServices()) {
                String serviceName = deviceService.getServiceName();
                if ("DLNA".equalsIgnoreCase(serviceName)) {
                    return 10;
                }

                Debug.info(logTag, "determineType: serviceName=" + serviceName);
            }

            return 0;
        }

        @Override
        public String getName() {
            return getDisplayName();
        }

        @Override
        public String getId() {
            return connectableDevice.getId();
        }

        @Override
        public int getPriority() {
            return type;
        }

        @Override
        public String toString() {
            return "ConnectSdk: " + connectableDevice;
        }

        /**
         * Falls back to the model name when the friendly name is null or empty; the result may
         * still be null.
         */
        private String getDisplayName() {
            String name = connectableDevice.getFriendlyName();
            if (TextUtils.isEmpty(name)) {
                name = connectableDevice.getModelName();
            }
            return name;
        }
    }
}
