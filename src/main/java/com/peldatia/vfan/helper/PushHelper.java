package com.peldatia.vfan.helper;

import android.os.Build;

import com.peldatia.vfan.util.Logger;
import com.naver.vapp.R;

/**
 * PUSH 관련 헬퍼 클래스
 */
public class PushHelper {

    private static final Logger logger = Logger.getLogger("PushHelper");

    public static int getPushIconResource() {
        // From Lollipop on, the white icon is used for notifications; older versions get the
        // regular icon.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? R.drawable.android_push_white : R.drawable.android_push;
    }
}
