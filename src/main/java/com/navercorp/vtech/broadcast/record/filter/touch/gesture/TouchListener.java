package com.navercorp.vtech.broadcast.record.filter.touch.gesture;

import android.view.MotionEvent;
import android.view.View;

/**
 * Callbacks from the gesture state machine; each gesture ends with exactly one of onUp, onDragEnd
 * or onLongPressUp.
 */
public interface TouchListener {
    void onUp(View view, MotionEvent event);
    void onDragStart(View view, MotionEvent event);
    void onDragEnd(View view, MotionEvent event);
    void onDrag(View view, MotionEvent event);
    void onLongPress(View view, MotionEvent event);
    void onLongPressUp(View view, MotionEvent event);
}
