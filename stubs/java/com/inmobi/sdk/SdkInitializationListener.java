// Stand-in for the InMobi SDK 9.x (not served; the registry has 7.2.7 only): delivers no ad.
package com.inmobi.sdk;

public interface SdkInitializationListener {

    // A null error means the initialization succeeded.
    void onInitializationComplete(Error error);
}
