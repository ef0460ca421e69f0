/*
 * Maps a geofencing status code to a message for logs. Three codes have fixed text, and any other
 * code falls back to the library's name for that status code.
 */
package com.rennetec.library;

import com.google.android.gms.location.GeofenceStatusCodes;

/**
 * Readable text for the geofencing error codes.
 */
public class GeofenceErrorMessages {

  public static String getErrorString(int errorCode) {
    switch (errorCode) {
      case GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE:
        return "Geofence service is not available now";
      case GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES:
        return "Your app has registered too many geofences";
      case GeofenceStatusCodes.GEOFENCE_TOO_MANY_PENDING_INTENTS:
        return "You have provided too many PendingIntents to the addGeofences() call";
      default:
        // An unlisted code gets its name from getStatusCodeString, placed after the "Unknown
        // geofence error: " prefix.
        return "Unknown geofence error: " + GeofenceStatusCodes.getStatusCodeString(errorCode);
    }
  }
}
