/*
 * Checks that each VgxSprite owns its own model and texture matrices. Writing into the arrays one
 * sprite returns must not change another sprite or one created afterwards.
 */
package com.navercorp.android.vgx.lib;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class VgxSpriteTest {
    /** A transform written into one sprite's matrix must not move any other sprite. */
    @Test
    public void writingOneSpritesMatrixLeavesOtherSpritesAtIdentity() {
        VgxSprite moved = new VgxSprite();
        VgxSprite other = new VgxSprite();

        // The returned arrays are written into directly; if sprites shared one array, the other
        // sprite would see these values.
        moved.getModelMatrix()[12] = 0.5f;
        moved.getTextureMatrix()[0] = 2f;

        assertEquals(0f, other.getModelMatrix()[12], 0f);
        assertEquals(1f, other.getTextureMatrix()[0], 0f);
        // A sprite created after the writes must still start with 0 at that index.
        assertEquals(0f, new VgxSprite().getModelMatrix()[12], 0f);
    }
}
