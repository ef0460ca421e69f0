package com.naver.vapp.store;

/**
 * Declares no methods.
 */
public interface OnClickProductListener {
}
