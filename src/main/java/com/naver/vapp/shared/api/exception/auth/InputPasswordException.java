package com.naver.vapp.shared.api.exception.auth;

/**
 * Carries no message or cause; the type alone tells callers what failed.
 */
public class InputPasswordException extends Exception {
}
