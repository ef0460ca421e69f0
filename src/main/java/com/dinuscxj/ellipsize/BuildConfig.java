package com.dinuscxj.ellipsize;

public final class BuildConfig {
    public BuildConfig() {
    }
}
