package com.naver.support.zenrorex.exception;

/**
 * Keeps the item and its position so that a handler can report which entry had no matching view
 * type.
 */
public class FailedToFindViewType extends RuntimeException {
    public final int position;
    public final Object model;

    public FailedToFindViewType(Object model, int position) {
        this.model = model;
        this.position = position;
    }
}
