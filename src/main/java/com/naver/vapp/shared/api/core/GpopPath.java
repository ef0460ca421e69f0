package com.naver.vapp.shared.api.core;

public enum GpopPath {
    Default("optional.network.globalvapi"),

    Advertisement("optional.network.adapi"),

    Publish("optional.network.publishapi"),

    HeartBit("optional.network.state.and"),

    Binary("optional.network.globalvbinaryapi"),

    /**
     * Inherit has an empty path and only means "use the outer setting".
     */
    Inherit("");

    public final String path;

    GpopPath(String path) {
        this.path = path;
    }
}
