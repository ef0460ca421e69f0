package com.naver.support.presenteradapter;

/**
 * Setter target that ignores its argument.
 */
public class Delegator {
    public void setObject(Object object) { }
}
