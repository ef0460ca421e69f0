package com.naver.vapp.shared.api.core;

/**
 * Inherit means the setting comes from the surrounding default rather than being fixed here.
 */
public enum Scheme {
    Http,
    Https,
    Inherit
}
