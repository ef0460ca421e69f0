package com.naver.support.widget;

import android.content.Context;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class ViewPagerCompat {
    public static void setScroller(ViewPager viewPager, Scroller scroller) {
        try {
            // The field is looked up on ViewPager itself, so subclasses of ViewPager work too.
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            scrollerField.set(viewPager, scroller);
        } catch (Exception e) {
        }
    }

    public static void setScrollDuration(ViewPager viewPager, long duration) {
        setScrollDurationWithInterpolator(viewPager, duration, new DecelerateInterpolator());
    }

    public static void setScrollDurationWithInterpolator(ViewPager viewPager, long duration, Interpolator interpolator) {
        // The cast truncates durations larger than an int.
        ScrollerCompat scroller = new ScrollerCompat(viewPager.getContext(), interpolator);
        scroller.setDuration((int)duration);
        setScroller(viewPager, scroller);
    }

    /**
     * Scroller that ignores the duration passed by callers and always uses its own, 250 ms unless
     * setDuration is called.
     */
    public static class ScrollerCompat extends Scroller {
        private int duration = 250;

        public ScrollerCompat(Context context) {
            super(context);
        }

        public ScrollerCompat(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        public ScrollerCompat(Context context, Interpolator interpolator, boolean flywheel) {
            super(context, interpolator, flywheel);
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, this.duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            // Routes through the five-argument overload so the fixed duration applies here too.
            startScroll(startX, startY, dx, dy, duration);
        }
    }
}
