package com.naver.vapp.model.common;

import androidx.annotation.Keep;

/**
 * Kept through code shrinking so reflection-based JSON mapping can still create it for empty
 * bodies.
 */
@Keep
public class Empty {

    public Empty() {

    }
}
