package com.naver.media.nplayer;

/**
 * @deprecated Use {@link ProxyPlayer}
 */
@Deprecated
public class NPlayerWrapper extends ProxyPlayer {
    public NPlayerWrapper(NPlayer nplayer) {
        super(nplayer);
    }
}
