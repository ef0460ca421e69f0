package com.naver.logrider.android;

/**
 * Server phase the logs are sent for; kept in BuildTypeProperty.
 */
public enum BuildType {
    DEV, STAGE, REAL
}
