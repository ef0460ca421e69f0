package com.naver.vapp.shared.api.core;

/**
 * Body format of a service's responses; Inherit defers to the client-wide setting.
 */
public enum ParserClass {
    Default,
    GSON,
    Content,
    Comment,
    JPEG,
    Inherit
}
