/*
 * Replaces HmacManager's private static key through reflection and calls PrismTool.getHmacKeyTail.
 * The saved key is restored after each test, so later tests see the real one.
 */
package com.naver.vapp.ui.live.tool;

import static org.junit.Assert.assertEquals;

import com.naver.vapp.shared.api.managers.HmacManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Field;

/** The live token's IV is the last 16 bytes of the HMAC key, zero-padded when the key is shorter. */
public class PrismToolTest {

    private Field keyField;
    private Object savedKey;

    @Before
    public void saveKey() throws Exception {
        keyField = HmacManager.class.getDeclaredField("mKey");
        keyField.setAccessible(true);
        savedKey = keyField.get(null);
    }

    @After
    public void restoreKey() throws Exception {
        keyField.set(null, savedKey);
    }

    @Test
    public void keyTailIsLastSixteenBytesOrZeroPadded() throws Exception {
        // 19 characters: dropping the first 3, "012", leaves the last 16.
        keyField.set(null, "0123456789abcdefXYZ");
        assertEquals("3456789abcdefXYZ", PrismTool.getHmacKeyTail(null));

        keyField.set(null, "shortkey");
        // 8 characters, so 8 NUL characters fill it out to 16.
        assertEquals("shortkey\0\0\0\0\0\0\0\0", PrismTool.getHmacKeyTail(null));
    }
}
