package com.rennetec.library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Debug;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.HashMap;

public class ProximityServiceManager extends BroadcastReceiver {

    private Context context;

    /**
     * Reads SERVICE_AUTO_START from an optional "<package>.ProximityConfiguration" class by
     * reflection. A missing class or field leaves the config unchanged, and runtime properties are
     * applied afterwards in every case.
     */
    private void loadConfiguration(Context context, ProximityConfig config) {
        try {
            String packgeName = context.getPackageName();

            String className = packgeName + ".ProximityConfiguration";
            Log.i("ProximitySDK", "Reading Proximity Configuration class " + className);

            Class cl = Class.forName(className);
            try {
                Field f = cl.getField("SERVICE_AUTO_START");
                // The field is read as a static value; a non-Boolean field throws
                // ClassCastException here, which neither catch block handles.
                boolean use = (Boolean) f.get(cl);
                config.setServiceAutoStart(Boolean.valueOf(use));
                if (ProximityConfig.debug)
                    Log.i("ProximitySDK", "Set ProximityConfiguration Class value SERVICE_AUTO_START to " + String.valueOf(use));
            } catch (NoSuchFieldException nsfe) {
                if (ProximityConfig.debug) Log.i("ProximitySDK", "No ProximityConfiguration Class value SERVICE_AUTO_START");
            } catch (IllegalAccessException iae) {
                if (ProximityConfig.debug) Log.i("ProximitySDK", "No ProximityConfiguration illegal access.");
                iae.printStackTrace();
            }
        } catch (ClassNotFoundException nf) {
            if (ProximityConfig.debug) Log.i("ProximitySDK", "No ProximityConfiguration Class found.");
            // ignore: not set
        } catch (IllegalArgumentException iae) {
            if (ProximityConfig.debug) Log.i("ProximitySDK", "No ProximityConfiguration illegal argument.");
            iae.printStackTrace();
        }
        // apply any runtime configuration properties
        HashMap<String, String> properties = RuntimeConfig.load(context);
        if (properties != null) {
            ConfigStore.getInstance().applyProperties(properties);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // When waitForDebugger is set, the receiver blocks until a debugger attaches.
        if (ProximityConfig.waitForDebugger) Debug.waitForDebugger();

        String action = intent.getAction();
        if (ProximityConfig.debug)
            Log.i("ProximitySDK", "ProximityServiceManager received action to start service " + action);

        // Stored so that InstallTrackingTask, an inner class, can reach the receiver's context.
        this.context = context;

        // Boot, power change and user-present broadcasts all use the same path and only start the
        // service when auto start is enabled.
        if ("android.intent.action.BOOT_COMPLETED".equals(action) ||
                "android.intent.action.ACTION_POWER_CONNECTED".equals(action) ||
                "android.intent.action.ACTION_POWER_DISCONNECTED".equals(action) ||
                "android.intent.action.USER_PRESENT".equals(action)) {
            ProximityConfig config = ProximityConfig.getInstance();
            loadConfiguration(this.context, config);

            if (config.isServiceAutoStart()) {
                Intent proximityService = new Intent(context, ProximityService.class);
                proximityService.setAction("com.smartwhere.proximity.servicecommand");
                proximityService.putExtra("command", "bootstrap");
                context.startService(proximityService);
                Log.i("ProximitySDK", "starting service via ProximityServiceManager");
            } else {
                Log.i("ProximitySDK", "ProximityServiceManager - SERVICE_AUTO_START disabled");
            }
        } else if (action.equals("com.android.vending.INSTALL_REFERRER")) {

            ProximityConfig config = ProximityConfig.getInstance();
            loadConfiguration(this.context, config);
            try {

                String referrer = intent.getStringExtra("referrer");

                if (ProximityConfig.debug) {
                    Log.d("REFERRER", "ReferrerReceiver. " + referrer);
                }

                // Referrer tracking runs on its own thread so that onReceive returns without
                // waiting for it.
                new Thread(new InstallTrackingTask(referrer)).start();

            } catch (Exception ex) {
                Log.d("REFERRER", "ReferrerReceiver. Exception "+ ex.getMessage());
                ex.printStackTrace();
            }

        }


    }

    public class InstallTrackingTask implements Runnable {

        private final String referrer;

        InstallTrackingTask(final String referrer) {
            this.referrer = referrer;
        }

        @Override
        public void run() {

            // Gives this worker thread a Looper before the tracker runs on it.
            Looper.prepare();

            if (ProximityConfig.debug) Log.i("ProximitySDK", "InstallTracking - starting.");

            InstallTracker tracker = new InstallTracker(context);
            tracker.trackReferrer(referrer);
        }
    }
}
