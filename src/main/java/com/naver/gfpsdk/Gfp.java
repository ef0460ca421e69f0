package com.naver.gfpsdk;

/**
 * Build-time settings of the GFP SDK: build type, default log level and the ad server address.
 */
public final class Gfp {

    private Gfp() {
    }

    public static final class Build {
        /** A release build; debug-only ad settings stay off. */
        public static final boolean RELEASE = true;

        private Build() {
        }
    }

    public static final class Config {
        /** Log level a new GfpSdkConfiguration starts with. */
        public static final GfpLogger.LogLevel LOG_LEVEL = GfpLogger.LogLevel.DEBUG;

        private Config() {
        }
    }

    public static final class Api {
        /**
         * Base URL of the ad server, ending in "/". Read from the "gfp.server.url" system property
         * so a stand-in server can be named; without it, the loopback address.
         */
        public static String getGfpServerUrl() {
            String url = System.getProperty("gfp.server.url", "http://127.0.0.1/");
            return url.endsWith("/") ? url : url + "/";
        }

        private Api() {
        }
    }
}
