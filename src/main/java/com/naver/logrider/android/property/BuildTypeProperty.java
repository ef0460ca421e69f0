package com.naver.logrider.android.property;

import com.naver.logrider.android.BuildType;

public class BuildTypeProperty {
    /**
     * Static and mutable; every reader sees the last assignment, starting from REAL.
     */
    public static BuildType buildType = BuildType.REAL;
}
