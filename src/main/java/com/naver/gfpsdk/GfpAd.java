package com.naver.gfpsdk;

import com.naver.gfpsdk.model.GfpError;

import java.util.List;

/**
 * What every loaded ad tells: the request it came from, the provider that served it and the errors
 * met on the way.
 */
public interface GfpAd {

    AdParam getAdParam();

    String getAdProviderName();

    List<GfpError> getErrorList();
}
