/*
 * Tab pager of the store home; it adds nothing to CustomViewPager beyond its two constructors, one
 * for code and one for inflated layouts.
 */
package com.naver.vapp.vstore.home.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.naver.vapp.vstore.common.ui.custom.CustomViewPager;

/**
 * Pager of the store home's tab pages.
 */
public class VStoreHomeViewPager extends CustomViewPager {

    public VStoreHomeViewPager(Context context) {
        super(context);
    }

    public VStoreHomeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
