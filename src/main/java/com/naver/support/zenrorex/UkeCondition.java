package com.naver.support.zenrorex;

/**
 * Matches receive the item's position and the list size, so a condition can depend on where the
 * item sits and not only on what it is.
 */
public interface UkeCondition {
    boolean matches(Object model, int position, int size);
}
