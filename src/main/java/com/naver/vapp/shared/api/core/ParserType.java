package com.naver.vapp.shared.api.core;

/**
 * Which Moshi instance reads a service's responses: CommentParser takes the comment one, Default
 * the app's default one; Inherit defers to the client-wide setting.
 */
public enum ParserType {
    Default,
    CommentParser,
    Inherit
}
