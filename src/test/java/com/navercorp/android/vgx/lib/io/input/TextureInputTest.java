package com.navercorp.android.vgx.lib.io.input;

import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TextureInputTest {
    /** A bitmap handed over with recycle=false stays the caller's: release must not recycle it. */
    @Test
    public void releaseLeavesACallerOwnedBitmapUsable() {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        TextureInput input = new TextureInput(null);
        input.setBitmap(bitmap, false);

        input.release();

        assertFalse(bitmap.isRecycled());
    }
}
