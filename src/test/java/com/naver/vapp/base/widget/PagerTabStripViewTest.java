/*
 * Binds a strip to a three-page pager, moves it to the last page (index 2) and rebinds it to a
 * one-page pager, so the strip's remembered position points past the new page count. After the
 * main looper runs the step posted by layout, drawing onto a bitmap of the strip's size must
 * finish. The test has no assertions: an exception is its only way to fail.
 */
package com.naver.vapp.base.widget;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The tab strip over a ViewPager: after rebinding to a pager with fewer pages it still draws its cursor. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PagerTabStripViewTest {
    @Test
    public void rebindingFromLastPageToShorterPagerStillDraws() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PagerTabStripView strip = new PagerTabStripView(activity);
        // Setting it as the content view attaches the strip, so it gets a layout pass and a
        // nonzero size.
        activity.setContentView(strip);
        strip.bindViewPager(pager(activity, 3), false);
        // Position 2 with no offset puts the cursor on the third and last tab.
        strip.onPageScrolled(2, 0f, 0);

        // The new pager has only page 0, so the old position 2 is out of range.
        strip.bindViewPager(pager(activity, 1), false);
        // The layout pass posts the step that shows the tabs; only then does onDraw draw the cursor.
        shadowOf(Looper.getMainLooper()).idle();

        // Bitmap.createBitmap rejects a zero width or height, so this line also relies on the
        // layout pass above having sized the strip.
        strip.draw(new Canvas(Bitmap.createBitmap(strip.getWidth(), strip.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private static ViewPager pager(Context context, int pages) {
        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Gives each tab its text, for example "Tab 0" for the only page of the shorter
                // pager.
                return "Tab " + position;
            }
        });
        return pager;
    }
}
