package com.naver.support.zenrorex.exception;

/**
 * Unchecked, so it needs no throws clause. Nothing in the code shown throws it.
 */
public class FailedToCreateUkePresenter extends RuntimeException {
}
