package com.naver.gfpsdk;

/**
 * Asset ids are strings in the form of numbers; ids 100 to 106 are the core assets, and social
 * context uses 200.
 */
public final class GfpNativeAdAssetNames {

    private GfpNativeAdAssetNames() {}

    public static final String ASSET_ADVERTISER = "100";
    public static final String ASSET_TITLE = "101";
    public static final String ASSET_BODY = "102";
    public static final String ASSET_MEDIA = "103";
    public static final String ASSET_IMAGE = "104";
    public static final String ASSET_ICON = "105";
    public static final String ASSET_CALL_TO_ACTION = "106";
    public static final String ASSET_SOCIAL_CONTEXT = "200";

}
