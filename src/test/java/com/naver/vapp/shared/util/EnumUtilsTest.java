/*
 * Checks EnumUtils lookups on BoardType. getEnumByName needs the exact constant name and returns
 * null otherwise, while the IgnoreCase variants match regardless of case. The OrDefault variants
 * return the given default for an empty name, a name that finds nothing, or a null enum class.
 */
package com.naver.vapp.shared.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.naver.vapp.model.board.BoardType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EnumUtilsTest {
    @Test
    public void findsByNameWithOrWithoutCase() {
        assertEquals(BoardType.STAR, EnumUtils.getEnumByName(BoardType.class, "STAR"));
        // Lowercase "star" does not equal the constant name STAR, so the exact lookup gives null.
        assertNull(EnumUtils.getEnumByName(BoardType.class, "star"));
        assertEquals(BoardType.VLIVE_PLUS, EnumUtils.getEnumIgnoreCase(BoardType.class, "vlive_plus"));
    }

    @Test
    public void fallsBackToDefaultForMissingNameOrClass() {
        assertEquals(BoardType.NONE, EnumUtils.getEnumByNameOrDefault(BoardType.class, "", BoardType.NONE));
        // Here the case-insensitive lookup finds nothing for FAN and returns the default NONE.
        assertEquals(BoardType.NONE, EnumUtils.getEnumIgnoreCaseOrDefault(BoardType.class, "FAN", BoardType.NONE));
        assertEquals(BoardType.NONE, EnumUtils.getEnumByNameOrDefault(null, "STAR", BoardType.NONE));
    }
}
