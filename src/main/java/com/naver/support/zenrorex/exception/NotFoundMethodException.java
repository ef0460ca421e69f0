package com.naver.support.zenrorex.exception;

/**
 * A checked exception, unlike the others in this package, so callers must declare or catch it.
 */
public class NotFoundMethodException extends Exception {
}
