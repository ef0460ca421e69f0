package com.naver.gfpsdk;

import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.Set;

/**
 * 활성화 할 수 있는 ProviderConfiguration 들의 등록 클래스명이다.
 */
public enum AvailableProviderConfiguration {

    /**
     * Each constant holds a fully qualified class name. getClassNamesSet exposes these names as
     * plain strings.
     */
    FAN_PROVIDER_CONFIGURATION("com.naver.gfpsdk.provider.FanProviderConfiguration"),
    DFP_PROVIDER_CONFIGURATION("com.naver.gfpsdk.provider.DfpProviderConfiguration"),
    IMA_PROVIDER_CONFIGURATION("com.naver.gfpsdk.provider.ImaProviderConfiguration"),
    INMOBI_PROVIDER_CONFIGURATION("com.naver.gfpsdk.provider.InMobiProviderConfiguration"),
    MOPUB_PROVIDER_CONFIGURATION("com.naver.gfpsdk.provider.MoPubProviderConfiguration"),
    NDA_PROVIDER_CONFIGURATION("com.naver.gfpsdk.provider.NdaProviderConfiguration"),
    NDA_VIDEO_PROVIDER_CONFIGURATION("com.naver.gfpsdk.provider.NdaVideoProviderConfiguration");

    private final String className;

    AvailableProviderConfiguration(@NonNull String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    /**
     * Builds a new set on every call, so callers may change it without touching the enum. Entries
     * with the same class name would collapse into one.
     */
    public static Set<String> getClassNamesSet() {
        Set<String> availableProviderClassesSet = new HashSet<>();
        for (AvailableProviderConfiguration conf : AvailableProviderConfiguration.values()) {
            availableProviderClassesSet.add(conf.getClassName());
        }
        return availableProviderClassesSet;
    }

}
