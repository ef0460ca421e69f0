package com.naver.vapp.shared.api.core;

/**
 * Inherit defers to the next outer setting, from method to client default.
 */
public enum Enabled {
    True,
    False,
    Inherit,
}
