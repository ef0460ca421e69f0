package com.naver.vapp.model.v2.v.sticker;

import java.io.Serializable;
import java.util.Arrays;

public class DisplayChannel implements Serializable {
    public int channelSeq;
    public String channelName;
    public String profileImg;

    @Override
    public int hashCode() {
        // Adds the channelSeq hash to 47 times the hash of name and image, so all three fields
        // affect the result.
        return Arrays.asList(channelSeq).hashCode() +
                Arrays.asList(channelName, profileImg).hashCode() * 47;
    }
}
