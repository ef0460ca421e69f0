package com.naver.logrider.android.utils;

import android.Manifest;
import android.app.Application;
import android.app.Service;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.content.ContextCompat;

import java.net.MalformedURLException;
import java.net.URL;

public class NetworkChecker {
    /**
     * Without ACCESS_NETWORK_STATE this always reports no network rather than throwing.
     */
    public static boolean isNetworkAvailable(Application application) {
        if(application == null) {
            return false;
        }
        int checkResult = ContextCompat.checkSelfPermission(application, Manifest.permission.ACCESS_NETWORK_STATE);
        if(checkResult != PackageManager.PERMISSION_GRANTED) {
            return false;
        }

        ConnectivityManager cm = (ConnectivityManager) application.getSystemService(Service.CONNECTIVITY_SERVICE);
        if(cm == null) {
            return false;
        }

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Connecting counts as available, so a send may still fail right after this returns true.
        if(activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    public static boolean isValidUrl(String value) {
        if(value == null) {
            return false;
        }
        try {
            // Only checks URL syntax and a known protocol; no connection is opened.
            URL url = new URL(value);
        } catch(MalformedURLException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
