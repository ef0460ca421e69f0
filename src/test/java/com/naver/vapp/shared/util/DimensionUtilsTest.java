/*
 * Checks DimensionUtils under Robolectric at xhdpi, where density is 2, so 12dp gives 24 px.
 * Values in dp and dip are scaled by density and cut to int, px and unit-less values pass through,
 * and a fractional number or null gives 0.
 */
package com.naver.vapp.shared.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.util.TypedValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "xhdpi")
public class DimensionUtilsTest {
    @Test
    public void parsesDimensionStringsByUnit() {
        Context context = RuntimeEnvironment.getApplication();
        float density = context.getResources().getDisplayMetrics().density;
        assertEquals((int) (12 * density), DimensionUtils.parseDimension(context, "12dp"));
        assertEquals((int) (12 * density), DimensionUtils.parseDimension(context, "12dip"));
        assertEquals(7, DimensionUtils.parseDimension(context, "7px"));
        assertEquals(7, DimensionUtils.parseDimension(context, "7"));
        // A fractional number is refused and yields 0, not a rounded size.
        assertEquals(0, DimensionUtils.parseDimension(context, "1.5dp"));
        assertEquals(0, DimensionUtils.parseDimension(context, null));
        // dpToPx must agree with the platform conversion cut to int: 3dp is 6 px at this density.
        assertEquals((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, context.getResources().getDisplayMetrics()),
                DimensionUtils.dpToPx(context, 3));
    }
}
