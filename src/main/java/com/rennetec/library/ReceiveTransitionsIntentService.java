package com.rennetec.library;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import java.util.List;

public class ReceiveTransitionsIntentService extends IntentService {

    public ReceiveTransitionsIntentService() {
        // Set the label for the service's background thread
        super("ReceiveTransitionsIntentService");
    }

    /**
     * Called when an Intent is received from Geofence. Passes a location transition type and information about the geofences that were triggered.
     *
     * @param intent the intent carrying the {@code GeofencingEvent}.
     */
    @Override
    protected void onHandleIntent(Intent intent) {

        // Each triggering geofence is forwarded to ProximityService as a separate
        // "geofence-transition" intent that carries its request id and the transition type.
        GeofencingEvent geofenceEvent = GeofencingEvent.fromIntent(intent);

        if (geofenceEvent.hasError()) {

            String errorMessage = GeofenceErrorMessages.getErrorString(geofenceEvent.getErrorCode());

            // Log the error
            if (ProximityConfig.debug) Log.e("ProximitySDK", errorMessage);
            return;
        }

        int geofenceTransitionType = geofenceEvent.getGeofenceTransition();

        // Enter, dwell and exit are forwarded; any other transition value is only logged.
        if (geofenceTransitionType == Geofence.GEOFENCE_TRANSITION_ENTER ||
                geofenceTransitionType == Geofence.GEOFENCE_TRANSITION_DWELL ||
                geofenceTransitionType == Geofence.GEOFENCE_TRANSITION_EXIT) {
            List<Geofence> triggeringGeofences = geofenceEvent.getTriggeringGeofences();

            // The application context is used to start the services, not the short-lived
            // IntentService itself.
            final Context ctx = this.getApplicationContext();
            for (int i = 0; i < triggeringGeofences.size(); i++) {
                Geofence fence = triggeringGeofences.get(i);
                String id = fence.getRequestId();
                if (ProximityConfig.debug)
                    Log.i("ProximitySDK", "(geofence-transition) received geofence event id=" + id);

                final Intent pintent = new Intent(this, ProximityService.class);
                pintent.setAction("geofence-transition");

                final Bundle geofenceBundle = new Bundle();
                geofenceBundle.putString("id", id);
                geofenceBundle.putInt("transition", geofenceTransitionType);
                pintent.putExtras(geofenceBundle);

                ctx.startService(pintent);
            }

            if (ProximityConfig.debug)
                Log.d("ProximitySDK", "(geofence-transition) Received transition type: " + String.valueOf(geofenceTransitionType));
        } else {
            // Log the error.
            if (ProximityConfig.debug)
                Log.d("ProximitySDK", "(geofence-transition) Received invalid geofence transition type of " + String.valueOf(geofenceTransitionType));
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
