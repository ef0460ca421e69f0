package com.naver.support.presenteradapter;

/**
 * Thrown when a binding class has no one-argument method that accepts the model.
 */
public class NotFoundMethodException extends Exception {
}
