package com.naver.gfpsdk;

/**
 * 필수 파라미터 또는 잘못된 파라미터 값 예외
 * 
 * @hide
 */
public class InvalidParamException extends Exception {

    /**
     * Thrown by checks such as MediationProcessor.validateAd; the message is passed on as the
     * error text in the GfpError built from it.
     */
    public InvalidParamException(String message) {
        super(message);
    }
}
