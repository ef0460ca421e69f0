/*
 * A plain ViewPager subclass that passes on the code and XML-inflation constructors and adds no
 * behavior of its own.
 */
package com.naver.vapp.vstore.common.ui.custom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Base pager of the store's views.
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
