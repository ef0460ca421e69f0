package com.prilenex.service.beatlight;

/**
 * Beatlight 장치 이름 상수를 모아둔 클래스입니다.
 */
public class BeatlightDeviceName {
    /**
     * These are exact device name strings, so changing any of them changes which devices are
     * matched.
     */
    public static final String SJ_OFL_V1 = "SJ_OFL_V1";
    public static final String NCT_OFL_V1 = "NCT_OFL_V1";
    public static final String RV_OFL_V1 = "RV_OFL_V1";
    public static final String GG_OFL_V1 = "GG_OFL_V1";
    public static final String BOA_OFL_V1 = "BOA_OFL_V1";
    public static final String MOMOLAND_OFL_V1 = "MOMOLAND_OFL_V1";
    public static final String HCY_OFL_V1 = "HCY_OFL_V1";
    public static final String NUEST_OLS = "NUEST_OLS";
    public static final String ONER_OLS_V1 = "ONER_OLS_V1";
    public static final String EXO_FANLIGHT = "EXO_FANLIGHT";
    public static final String HSW_OLS_V1 = "HSW_OLS_V1";
    public static final String AB6IX_V1 = "AB6IX_V1";
    public static final String SJ_OFL_V2 = "SJ_OFL_V2";
    public static final String WayV_OFL_V1 = "WayV_OFL_V1";
    public static final String KJH_OFL_V1 = "KJH_OFL_V1";
    public static final String LJH_OFL_V1 = "LJH_OFL_V1";
    public static final String U10T_OFL_V1 = "U10T_OFL_V1";
    /**
     * These two names use a hyphen rather than an underscore, unlike the others.
     */
    public static final String CIX_V1 = "CIX-V1";
    /**
     * The letter case and separators must match the name the device reports.
     */
    public static final String OSORI_V1 = "OSORI-V1";
}
