package com.navercorp.vtech.broadcast.stats;

import androidx.annotation.NonNull;

/**
 * sid 와 device id 를 제공하는 설정 파일입니다.
 *
 */
public class Profile {
    public static enum Environment {
        DEV, REAL
    }

    public final Environment environment;
    public final String deviceId;
    public final String serviceId;
    public final String appVersion;
    public final String sdkVersion;

    /**
     * Private, so a Profile can only come from ProfileBuilder.build, which rejects missing fields.
     */
    private Profile(ProfileBuilder builder) {
        environment = builder.environment;
        deviceId = builder.deviceId;
        serviceId = builder.serviceId;
        appVersion = builder.appVersion;
        sdkVersion = builder.sdkVersion;
    }

    public static class ProfileBuilder {
        /**
         * Defaults to DEV, so a profile built without an environment reports to the dev endpoints.
         */
        @NonNull private Environment environment = Environment.DEV;
        private String deviceId;
        private String serviceId;
        private String appVersion;
        private String sdkVersion;

        public ProfileBuilder setEnvironemt(@NonNull Environment environment) {
            this.environment = environment;
            return this;
        }

        public ProfileBuilder setServiceId(String serviceId) {
            this.serviceId = serviceId;
            return this;
        }

        public ProfileBuilder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public ProfileBuilder setSdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        public ProfileBuilder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        /**
         * Every string field must be set; the environment alone has a default. Empty strings pass.
         */
        public Profile build() {
            if (deviceId == null) throw new IllegalArgumentException("deviceId is null");
            if (serviceId == null) throw new IllegalArgumentException("serviceId is null");
            if (appVersion == null) throw new IllegalArgumentException("appVersion is null");
            if (sdkVersion == null) throw new IllegalArgumentException("sdkVersion is null");

            return new Profile(this);
        }
    }
}
