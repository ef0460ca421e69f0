package com.naver.vapp.base.widget.vfan.span;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

/**
 * Shared link movement method that ignores the release of a long press, so holding a link never
 * opens it.
 */
public class NotLongClickableMovementMethod extends LinkMovementMethod{

    private static NotLongClickableMovementMethod instance;

    /**
     * Read once when the single instance is created.
     */
    private long longPressTimeout = ViewConfiguration.getLongPressTimeout();
    private long lastDownTime = 0;

    private NotLongClickableMovementMethod() {
    }

    /**
     * Lazy singleton without locking; meant for the main thread only.
     */
    public static NotLongClickableMovementMethod getSharedInstance() {
        if (instance == null) {
            instance = new NotLongClickableMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {


        switch (event.getAction()) {
            case (MotionEvent.ACTION_DOWN):
                // Wall clock time; a clock change between down and up can skew the check.
                lastDownTime = System.currentTimeMillis();
                break;
            case (MotionEvent.ACTION_UP):
                // Swallow the release of a long press so no link is clicked
                if (System.currentTimeMillis() - lastDownTime > longPressTimeout) {
                    return true;
                }
                break;
        }

        return super.onTouchEvent(widget, buffer, event);
    }


}
