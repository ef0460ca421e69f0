package com.naver.vapp.base.util;

import android.os.Build;

import com.naver.vapp.R;
import com.naver.vapp.shared.vfan.Logger;

public class PushHelper {

    private static final Logger logger = Logger.forTag("PushHelper");

    public static int getSmallIconResId() {
        // Lollipop and later get drawable O0, and older versions get N0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return R.drawable.O0;
        } else {
            return R.drawable.N0;
        }
    }
}
