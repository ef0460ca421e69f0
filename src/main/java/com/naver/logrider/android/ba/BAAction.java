package com.naver.logrider.android.ba;

/**
 * Kind of user action a BA log records; sent as the lower-case name.
 */
public enum BAAction {
    SCENE_ENTER, CLICK, EXPOSURE, OCCUR;

    public String getValue() {
        return name().toLowerCase(java.util.Locale.US);
    }
}
