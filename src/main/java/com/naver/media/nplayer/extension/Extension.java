package com.naver.media.nplayer.extension;

/**
 * A marker interface for player extensions such as {@link VrExtension}.
 */
public interface Extension {
}
