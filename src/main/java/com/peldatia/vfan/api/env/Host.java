package com.peldatia.vfan.api.env;

import com.naver.vapp.VApplication;
import com.naver.vapp.shared.api.conninfo.ConnInfoManager;

/**
 * Server a vfan API service is bound to (read by ApiCaller from the service's HOST field).
 * Both URLs come from the connection info of the app, so they follow its API base setting;
 * the gateway (global) URL and the direct one share that base.
 */
public enum Host {
    API("fan/"),
    NOTICE("");

    private final String path;

    Host(String path) {
        this.path = path;
    }

    public String getServerUrl() {
        return ConnInfoManager.getInstance().getApiBaseUrlSSL(VApplication.getContext()) + "/" + path;
    }

    public String getGlobalUrl() {
        return getServerUrl();
    }
}
