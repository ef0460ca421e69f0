package com.naver.gfpsdk;

/**
 * Unchecked, so callers need not declare it.
 */
public class GfpInitializationException extends RuntimeException {
    public GfpInitializationException() {
        super("Gfp SDK was not initialized.");
    }
}
