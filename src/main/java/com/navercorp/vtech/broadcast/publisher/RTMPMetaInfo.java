package com.navercorp.vtech.broadcast.publisher;

/**
 * Names the publishing application and its library version in the stream's metadata.
 */
public class RTMPMetaInfo {
    public final String mAppName;
    public final String mVersion;

    public RTMPMetaInfo(String appName, String version) {
        this.mAppName = appName;
        this.mVersion = version;
    }
}
