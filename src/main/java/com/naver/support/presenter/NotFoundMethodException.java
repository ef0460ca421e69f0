package com.naver.support.presenter;

/**
 * Thrown by BindingUtil.findMethod when no matching setter exists.
 */
public class NotFoundMethodException extends Exception {
    public NotFoundMethodException() {
    }
}
