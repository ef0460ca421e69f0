/*
 * Checks PathTool's rounded-rectangle helpers on a real Path. Each call leaves a path whose bounds
 * equal the given box exactly, so the rectangle drawn first at 500–600 is gone.
 */
package com.naver.vapp.shared.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Path;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PathToolTest {
    @Test
    public void roundedRectsReplaceThePathAndFitTheirBox() {
        PathTool tool = new PathTool();
        Path p = new Path();
        RectF bounds = new RectF();
        // A rectangle far outside the target box; if it stayed in the path, the bounds would
        // stretch to 600.
        p.addRect(500, 500, 600, 600, Path.Direction.CW);

        tool.addRightRoundedRect(p, 10, 0, 110, 20);
        p.computeBounds(bounds, true);
        // The bounds must equal the box exactly, so neither the old rectangle nor the corner
        // curves reach past it.
        assertEquals(new RectF(10, 0, 110, 20), bounds);

        tool.addLeftRoundedRect(p, 10, 0, 110, 20);
        p.computeBounds(bounds, true);
        assertEquals(new RectF(10, 0, 110, 20), bounds);
    }
}
