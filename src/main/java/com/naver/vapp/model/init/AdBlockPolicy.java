package com.naver.vapp.model.init;

/**
 * Three levels of ad blocking, from blocking everything to blocking nothing.
 */
public enum AdBlockPolicy {
  BLOCK_ALL, BLOCK_NATIVE, BLOCK_NONE;
}
