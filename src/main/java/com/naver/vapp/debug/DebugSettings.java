package com.naver.vapp.debug;

import com.naver.vapp.VApplication;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import com.naver.vapp.shared.V;

/**
 * Debug switches backed by DebugPreferenceMgr; the Reserved* methods below return fixed values and
 * their setters store nothing.
 */
public class DebugSettings
{
    /**
     * ConnInfo 단계 설정
     */
    public final static int PHASE_NONE = 0;
    public final static int PHASE_TWO = 2;
    public final static int PHASE_THREE = 3;

    /**
     * 모드 설정
     */
    public final static int MODE_ZERO = 0;
    public final static int MODE_ONE = 1;
    public final static int MODE_TWO = 2;
    public final static int MODE_THREE = 3;
    public final static int MODE_FOUR = 4;

    /**
     * DEFAULT 지역 설정 값
     */
    public static final String DEFAULT_REGION_CODE = null;

    public static final String REGION_KR = "KR";
    public static final String REGION_CN = "CN";
    public static final String REGION_US = "US";
    public static final String REGION_VN = "VN";
    public static final String REGION_DE = "DE";
    public static final String REGION_ID = "ID";
    public static final String REGION_JP = "JP";

    public static final String FIELD_TEST_TAG = "[FIELD_TEST]";

    /**
     * 파라미터 값
     */
    public static final int LEVEL_ZERO = 0;
    public static final int LEVEL_ONE = 1;

    /**
     * Gfp Debug ad
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface GfpAdMode {
    }

    /**
     * Stored under the "GfpAd" key; any value other than GFP_AD_OFF counts as enabled in
     * isGfpAdEnabled.
     */
    public static final String GFP_AD_OFF = "OFF";
    public static final String GFP_AD_ON = "ON";
    public static final String GFP_AD_PD_ONLY = "PD-ONLY";

    public static boolean isReservedFlagEnabled() {
        return true;
    }

    public static void setReservedString(String reservedString) {

    }

    public static String getReservedString() {
        return null;
    }

    public static void setReservedInt(int reservedInt) {

    }

    public static int getReservedInt() {
        return 0;
    }

    public static int getReservedLimit() {
        return 3;
    }

    public static void setReservedMode(int mode) {
    }

    public static int getReservedCount() {
        return 0;
    }

    public static boolean isReservedOptionEnabled() {
        return false;
    }

    public static boolean isReservedSwitchEnabled() {
        return false;
    }

    public static void setReservedToggle(boolean flag) {
    }

    public static void setReservedPhase(int phase) {
    }

    public static void setReservedState(boolean flag) {
    }

    public static void setReservedSetting(boolean flag) {
    }

    public static boolean isReservedModeEnabled() {
        return false;
    }

    /**
     * A null mode is stored as GFP_AD_OFF so getGfpAd never returns null from a stored value.
     */
    public static void setGfpAd(@GfpAdMode String gfpAdMode) {
        if(gfpAdMode==null)
            gfpAdMode = GFP_AD_OFF;
        DebugPreferenceMgr.setString(V.getContext(), "GfpAd", gfpAdMode);
    }

    public static void setFieldTestLog(boolean enable) {
        if(V.Config.isDebug) {
            DebugPreferenceMgr.setBoolean(V.getContext(), "FieldTestLog", enable);
        }
    }

    public static boolean isFieldTestLog() {
        if (!V.Config.isDebug) {
            return false;
        }
        return DebugPreferenceMgr.getBoolean(V.getContext(), "FieldTestLog", false);
    }

    public static boolean isGfpAdEnabled() {
        // Outside debug builds getGfpAd returns GFP_AD_OFF, so this is always false there.
        return !GFP_AD_OFF.equals(getGfpAd());
    }

    public static String getGfpAd() {
        if (!V.Config.isDebug) {
            return GFP_AD_OFF;
        }
        return DebugPreferenceMgr.getString(V.getContext(), "GfpAd", GFP_AD_OFF);
    }

    /**
     * No isDebug check here, but DebugPreferenceMgr ignores the write outside debug builds anyway.
     */
    public static void setRegionCode(String regionCode) {
        DebugPreferenceMgr.setString(VApplication.getContext(), "RegionCode", regionCode);
    }

    public static String getRegionCode() {
        return DebugPreferenceMgr.getString(VApplication.getContext(), "RegionCode", DEFAULT_REGION_CODE);
    }

    public static void setLeakCanary(boolean isLeakCanary) {
        DebugPreferenceMgr.setBoolean(VApplication.getContext(), "LeakCanary", isLeakCanary);
    }

    public static boolean isLeakCanary() {
        return DebugPreferenceMgr.getBoolean(VApplication.getContext(), "LeakCanary", false);
    }

    public static void setLogEnable(boolean enable) {
        if (!V.Config.isDebug) {
            return;
        }
        DebugPreferenceMgr.setBoolean(VApplication.getContext(), "LogEnable", enable);
    }

    public static boolean isLogEnable() {
        if (!V.Config.isDebug) {
            return false;
        }
        return DebugPreferenceMgr.getBoolean(VApplication.getContext(), "LogEnable", false);
    }

    public static void setGlobalNativeAdTestMode(boolean enable) {
        if(V.Config.isDebug) {
            DebugPreferenceMgr.setBoolean(V.getContext(), "GlobalNativeAdTestMode", enable);
        }
    }

    /**
     * Defaults to true in debug builds when nothing has been stored, unlike most other flags here.
     */
    public static boolean isGlobalNativeAdTestMode() {
        if(!V.Config.isDebug) {
            return false;
        }
        return DebugPreferenceMgr.getBoolean(V.getContext(), "GlobalNativeAdTestMode", true);
    }

    public static void setSkipAd(boolean enable) {
        DebugPreferenceMgr.setBoolean(VApplication.getContext(), "SkipAd", enable);
    }

    public static void setConnInfoPhase(int phase) {
        if (!V.Config.isDebug) {
            return;
        }
        DebugPreferenceMgr.setInt(V.getContext(), "ConnInfoPhase", phase);
    }

    /**
     * Release builds take the phase from V.Config; debug builds default to PHASE_TWO when unset.
     */
    public static int getConnInfoPhase() {
        if (!V.Config.isDebug) {
            return V.Config.getDefaultConnInfoPhase();
        }
        return DebugPreferenceMgr.getInt(V.getContext(), "ConnInfoPhase", PHASE_TWO);
    }

    public static void setDevNextServer(boolean enable) {
        if(!V.Config.isDebug)
            return;

        DebugPreferenceMgr.setBoolean(V.getContext(),"DevNextServer", enable);
    }


    /**
     * Debug builds default to true when the flag has never been set.
     */
    public static boolean isDevNextServer() {
        if(!V.Config.isDebug)
            return false;

        return DebugPreferenceMgr.getBoolean(V.getContext(), "DevNextServer", true);
    }
}
