package com.navercorp.vtech.broadcast.record.filter;

/**
 * The containers in this package report true when any member does.
 */
public interface Animatable {

    boolean isAnimating();
}
