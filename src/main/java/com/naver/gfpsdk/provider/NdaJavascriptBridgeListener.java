package com.naver.gfpsdk.provider;

import java.util.Map;

/**
 * Callbacks for commands parsed from the ad page, run on the bridge's caller thread.
 */
public interface NdaJavascriptBridgeListener {

    void onResize(int width, int height);

    void onAdMetaChanged(Map<String, String> params);
}
