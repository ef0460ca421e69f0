/*
 * Converts a MediaSprite with one source URI into a play info sprite model and checks its source
 * URL. The dotted host must stay unchanged while the 0 in the file name becomes #.
 */
package com.naver.vapp.ui.end.model;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import com.naver.zentemex.MediaSprite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlaybackExtentionsKtTest {

    @Test
    public void spriteSourceOnDottedHostKeepsItsAddress() {
        MediaSprite sprite = new MediaSprite(
                new Uri[]{Uri.parse("https://thumb.vlive.test/video/sprite_0.jpg")}, 160, 90, 100, 10, 10, 5);

        assertEquals("https://thumb.vlive.test/video/sprite_#.jpg",
                PlaybackExtentionsKt.toPlayInfoSpriteModel(sprite).getSource());
    }
}
