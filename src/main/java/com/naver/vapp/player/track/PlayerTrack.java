package com.naver.vapp.player.track;

/**
 * A text track of the playing stream: its name in the stream, its language code and the name shown for it.
 */
public class PlayerTrack {
    public String name;
    public String languageCode;
    public String displayName;

    public PlayerTrack(String name, String languageCode) {
        this.name = name;
        this.languageCode = languageCode;
        this.displayName = name;
    }
}
