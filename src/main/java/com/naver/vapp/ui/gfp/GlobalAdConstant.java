package com.naver.vapp.ui.gfp;

/**
 * A holder for shared ad constants; it has no instance state.
 */
public class GlobalAdConstant {
    public static final String NATIVE_LOG_TAG = "GFP-NATIVE";
}
