package com.peldatia.vfan.customview.span;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.peldatia.vfan.util.Logger;

/**
 * long click event 발생 시 링크 이동 처리를 하지 않도록 custom 된 MovementMethod
 */
public class NotLongClickableMovementMethod extends LinkMovementMethod {
    private static final Logger logger = Logger.forTag("NotLongClickableMovementMethod");
    private long longPressTimeout;
    private long lastDownTime;

    private static NotLongClickableMovementMethod instance;

    private NotLongClickableMovementMethod() {
        longPressTimeout = ViewConfiguration.getLongPressTimeout();
        lastDownTime = 0L;
    }

    /**
     * Lazy singleton without synchronization; meant for use from the UI thread only. All widgets
     * share the single lastDownTime.
     */
    public static NotLongClickableMovementMethod getInstance() {
        if (instance == null) {
            instance = new NotLongClickableMovementMethod();
        }

        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_DOWN) {
            // Wall-clock time; a clock change between down and up can skew the interval.
            lastDownTime = System.currentTimeMillis();
        } else if (action == MotionEvent.ACTION_UP) {
            long pressInterval = System.currentTimeMillis() - lastDownTime;

            if (pressInterval > longPressTimeout) {
                logger.logInfo("LongClick event occured.");
                return true;
            }
        }

        return super.onTouchEvent(widget, buffer, event);
    }
}
