package com.naver.support.presenter;

/**
 * Base whose setObject does nothing.
 */
public class Delegator {
    public void setObject(Object obj) {}
}
