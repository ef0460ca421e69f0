package com.navercorp.vtech.broadcast.record.filter.touch.gesture;

import android.view.MotionEvent;
import android.view.View;

/**
 * Check the gesture state from touch events.
 */
public class TouchGestureDetector {
    /**
     * States of the gesture state machine; NONE is both the initial state and the state every
     * completed gesture returns to.
     */
    public enum TouchState {
        NONE, PRESSED, MOVING, LONG_PRESSED
    }
    public enum Action {
        DOWN, UP, DRAG, LONG_DOWN
    }

    private TouchListener listener;
    private TouchStateMachine stateMachine;

    private Runnable longPressTask;
    private float downX;
    private float downY;

    public TouchGestureDetector(TouchListener listener) {
        longPressTask = new LongPressTask();
        stateMachine = new TouchStateMachine();
        this.listener = listener;
    }

    /**
     * Feeds one touch event into the state machine; actions other than down, up and move, such as
     * cancel, are ignored here.
     */
    public void onTouch(View view, MotionEvent event) {
        int eventAction = event.getAction();

        switch (eventAction) {
            case MotionEvent.ACTION_DOWN:
                // The state machine sees DOWN before the start point is recorded, so listeners
                // cannot rely on downX and downY at this point.
                stateMachine.handle(Action.DOWN, view, event);
                downX = event.getX();
                downY = event.getY();

                ((LongPressTask) longPressTask).prepare(view, event);
                // A long press fires only if no up or drag removes this task within 500 ms; the
                // task runs on the view's handler thread.
                view.postDelayed(longPressTask, 500L);
                break;

            case MotionEvent.ACTION_UP:
                stateMachine.handle(Action.UP, view, event);
                view.removeCallbacks(longPressTask);
                break;

            case MotionEvent.ACTION_MOVE:
                float dx = event.getX();
                float dy = event.getY();

                // Movement counts as a drag only past 30 pixels on either axis from the down
                // point, so small jitter neither starts a drag nor cancels the long press.
                if (Math.abs(dx - downX) > 30.0F || Math.abs(dy - downY) > 30.0F) {
                    stateMachine.handle(Action.DRAG, view, event);
                    view.removeCallbacks(longPressTask);
                }
                break;
        }
    }

    /**
     * Each state reacts only to the actions listed under it; any other action is ignored and
     * leaves the state unchanged.
     */
    public class TouchStateMachine {
        private TouchState state;

        public TouchStateMachine() {
            state = TouchState.NONE;
        }

        /**
         * Synchronized because the long-press task and the touch events may call this from
         * different paths.
         */
        synchronized public void handle(Action action, View touchedView, MotionEvent event) {
            switch (state) {
                case NONE:
                    if (Action.DOWN.equals(action)) {
                        state = TouchState.PRESSED;
                    }
                    break;

                case PRESSED:
                    switch (action) {
                        case DRAG:
                            listener.onDragStart(touchedView, event);
                            state = TouchState.MOVING;
                            break;

                        case UP:
                            listener.onUp(touchedView, event);
                            state = TouchState.NONE;
                            break;

                        // A long press is reachable only from PRESSED, so once a drag has started
                        // a late long-press task has no effect.
                        case LONG_DOWN:
                            listener.onLongPress(touchedView, event);
                            state = TouchState.LONG_PRESSED;
                            break;
                    }
                    break;

                case MOVING:
                    switch (action) {
                        case UP:
                            listener.onDragEnd(touchedView, event);
                            state = TouchState.NONE;
                            break;

                        case DRAG:
                            listener.onDrag(touchedView, event);
                            state = TouchState.MOVING;
                            break;
                    }
                    break;

                // After a long press, drags are ignored and only UP ends the gesture.
                case LONG_PRESSED:
                    if (Action.UP.equals(action)) {
                        listener.onLongPressUp(touchedView, event);
                        state = TouchState.NONE;
                    }
                    break;
            }
        }
    }

    /**
     * Holds the view and event from the most recent down so the delayed run reports where the
     * press began.
     */
    public class LongPressTask implements Runnable {
        private View view;
        private MotionEvent event;
        public void prepare(View view, MotionEvent event) {
            this.view = view;
            if (this.event != null) {
                this.event.recycle();
            }
            this.event = MotionEvent.obtain(event);
        }

        @Override
        public void run() {
            stateMachine.handle(Action.LONG_DOWN, view, event);
        }
    }
}
