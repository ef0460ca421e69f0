package com.naver.support.zenrorex.exception;

/**
 * Thrown by UkeViewModelPresenter.createHolder when its factory returns null.
 */
public class FailedToCreateViewModel extends RuntimeException {
}
