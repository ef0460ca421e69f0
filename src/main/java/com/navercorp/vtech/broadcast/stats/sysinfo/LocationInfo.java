package com.navercorp.vtech.broadcast.stats.sysinfo;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.List;

/**
 * Permission flags are cached by initialize, so getCurrentLocation keeps returning null until
 * initialize runs after the permission is granted.
 */
public class LocationInfo {
    private static final String TAG = LocationInfo.class.getSimpleName();
    private static boolean sCanAccessFineLocation = false;
    private static boolean sCanAccessCoarseLocation = false;

    @Nullable
    private static LocationInformation findBestLocation(@NonNull LocationManager locationManager, @NonNull Geocoder geocoder) {
        Location bestLocation = null;

        if (locationManager == null) {
            return null;
        }
        // Only enabled providers are asked, and each returns its last cached fix, so the chosen
        // location may be stale.
        List<String> providers = locationManager.getProviders(true);
        for (String name : providers) {
            Location location = locationManager.getLastKnownLocation(name);
            if (location == null) {
                continue;
            }
            // Lower accuracy means a smaller error radius, so the most precise fix among the
            // providers wins; on a tie the earlier provider is kept.
            if (bestLocation == null || location.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = location;
            }
        }

        if (bestLocation == null) {
            return null;
        } else {
            // The alias can be null when geocoding fails or finds nothing, even though the
            // constructor marks it non-null.
            String address = getFormattedAddressInfo(bestLocation, geocoder);

            return new LocationInformation(bestLocation.getLatitude(), bestLocation.getLongitude(), address);
        }
    }

    @Nullable
    private static String getFormattedAddressInfo(Location location, @NonNull Geocoder geocoder) {
        List<Address> addressList = null;
        try {
            // An IOException is only logged, leaving the list null so the method returns null
            // instead of throwing.
            addressList = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        } catch (IOException ex) {
            Log.e(TAG, ex.getClass().getSimpleName(), ex);
        }

        if (addressList == null || addressList.isEmpty()) {
            return null;
        } else {
            // only get first address from list.
            Address address = addressList.get(0);

            // The locality can itself be null for addresses without a city.
            return address.getLocality();
        }
    }

    @Nullable
    public static LocationInformation getLocationFromAddress(@NonNull Context context, String locationAddressKey) {
        Geocoder coder = new Geocoder(context);

        List<Address> addressList = null;
        try {
            // Up to five matches are requested but only the first is used; the caller's key
            // becomes the alias rather than the resolved address.
            addressList = coder.getFromLocationName(locationAddressKey, 5);
        } catch (IOException ex) {
            Log.e(TAG, ex.getClass().getSimpleName(), ex);
        }

        if (addressList == null || addressList.isEmpty()) {
            return null;
        }

        Address address = addressList.get(0);
        return new LocationInformation(address.getLatitude(), address.getLongitude(), locationAddressKey);
    }

    /**
     * Must be called before getCurrentLocation, and again whenever the permission state may have
     * changed.
     */
    public static void initialize(Context context) {
        int permission_1 = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
        int permission_2 = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        sCanAccessCoarseLocation = (permission_1 == PackageManager.PERMISSION_GRANTED);
        sCanAccessFineLocation = (permission_2 == PackageManager.PERMISSION_GRANTED);
    }

    @Nullable
    public static LocationInformation getCurrentLocation(LocationManager locationManager, Geocoder geocoder) {
        if (!sCanAccessFineLocation && !sCanAccessCoarseLocation) {
            Log.w(TAG, "need permission! {ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION}");
            return null;
        }
        return findBestLocation(locationManager, geocoder);
    }

    public static class LocationInformation {
        private double lat;
        private double lng;
        private String alias; // may 'city', 'area', ...

        private LocationInformation(double lat, double lng, @NonNull String alias) {
            this.lat = lat;
            this.lng = lng;
            this.alias = alias;
        }

        public String getAlias() {
            return alias;
        }

        public double getLat() {
            return lat;
        }

        public double getLongitude() {
            return lng;
        }

        @Override
        public String toString() {
            return "(lat : " + lat + ", lng : " + lng + ", alias : " + alias + ")";
        }
    }
}
