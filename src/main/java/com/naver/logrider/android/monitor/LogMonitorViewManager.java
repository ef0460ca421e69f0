package com.naver.logrider.android.monitor;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.naver.logrider.android.R;

import java.util.List;

/**
 * Owns the floating overlay window; subclasses decide what closing does through onClose.
 */
public abstract class LogMonitorViewManager {

    private static final String TAG = "LogMonitorViewManager";

    private DisplayMetrics displayMetrics;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;

    private Context context;

    private View rootView;
    private ScrollView scrollView;
    private TextView logView;

    private LogMonitorUtils.ColorfulLogMaker logMaker = new LogMonitorUtils.ColorfulLogMaker();

    public abstract void onClose();

    public LogMonitorViewManager(Context context) {
        this.context = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        displayMetrics = this.context.getResources().getDisplayMetrics();

        initViews();
    }

    private WindowManager.LayoutParams createLayoutParams() {
        // Not focusable and not touch-modal, so touches outside the panel and key input still go
        // to the app below.
        int flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD;

        WindowManager.LayoutParams params =
                new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        LogMonitorUtils.getOverlayWindowType(),
                        flags,
                        PixelFormat.TRANSLUCENT);

        // With top-left gravity, x and y are offsets from the screen's top-left corner, starting
        // 10 dp in.
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.y = LogMonitorUtils.dpToPx(displayMetrics, 10);
        params.x = LogMonitorUtils.dpToPx(displayMetrics, 10);
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        return params;
    }

    /**
     * Scrolls after layout so the new text height is measured before jumping to the bottom.
     */
    private void scheduleScroll() {
        scrollView.post(() -> {
            scrollToBottom();
        });
    }

    private void initViews() {
        rootView = LayoutInflater.from(context).inflate(R.layout.K, null);
        scrollView = rootView.findViewById(R.id.Y);
        logView = rootView.findViewById(R.id.X);
        View handleView = rootView.findViewById(R.id.W);
        View closeViewButton = rootView.findViewById(R.id.U);
        Button toggleViewButton = rootView.findViewById(R.id.V);

        handleView.setOnTouchListener(touchListener);

        closeViewButton.setOnClickListener(v -> {
            onCloseClicked(v);
        });

        toggleViewButton.setOnClickListener(v -> {
            onToggleClicked(toggleViewButton, v);
        });

        layoutParams = createLayoutParams();
    }

    private void scrollToBottom() {
        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }

    private void onCloseClicked(View v) {
        onClose();
    }

    /**
     * Hiding the scroll view collapses the panel to its handle and buttons.
     */
    private void onToggleClicked(Button toggle, View v) {
        if (scrollView.getVisibility() == View.VISIBLE) {
            scrollView.setVisibility(View.GONE);
            toggle.setText("SHOW");
        } else {
            scrollView.setVisibility(View.VISIBLE);
            toggle.setText("FOLD");
        }
    }

    /**
     * Must be paired with addView; removing a view that is not attached throws.
     */
    public void removeView() {
        windowManager.removeView(rootView);
    }

    public void addView() {
        windowManager.addView(rootView, layoutParams);
    }

    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        private int initialX;
        private int initialY;
        private float downRawX;
        private float downRawY;

        // Measured size is known only after layout, so the bounds follow the current panel size.
        private int maxX() {
            return displayMetrics.widthPixels - rootView.getMeasuredWidth();
        }

        private int maxY() {
            return displayMetrics.heightPixels - rootView.getMeasuredHeight();
        }

        private int clampX(MotionEvent motionEvent) {
            int max = maxX();
            int amount = initialX + (int) (motionEvent.getRawX() - downRawX);
            // Keeps the panel fully on screen; if the panel is wider than the screen max is
            // negative and the result is that negative max.
            return (amount < 0) ? 0 : (amount <= max) ? amount : max;
        }

        public int clampY(MotionEvent motionEvent) {
            int max = maxY();
            int amount = initialY + (int) (motionEvent.getRawY() - downRawY);
            return (amount < 0) ? 0 : (amount <= max) ? amount : max;
        }

        @Override
        public boolean onTouch(View v, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    int maxX = maxX();
                    int maxY = maxY();

                    // The start position is clamped too, so a panel that grew past the edge does
                    // not jump when dragged.
                    initialX = (layoutParams.x <= maxX) ? layoutParams.x : maxX;
                    initialY = (layoutParams.y <= maxY) ? layoutParams.y : maxY;
                    downRawX = motionEvent.getRawX();
                    downRawY = motionEvent.getRawY();
                    return true;
                }
                // Drags are measured from the raw down point, so the panel follows the finger
                // regardless of where in the handle it was pressed.
                case MotionEvent.ACTION_MOVE: {
                    layoutParams.x = clampX(motionEvent);
                    layoutParams.y = clampY(motionEvent);
                    windowManager.updateViewLayout(rootView, layoutParams);
                }
                // falls through
                case MotionEvent.ACTION_UP: {
                    return true;
                }
                default:
                    return false;
            }
        }
    };

    /**
     * A null list leaves the current text as it is.
     */
    public void setLogs(List<String> logs) {
        if (logs == null) {
            return;
        }
        logView.setText(logMaker.colorize(logs));
        scheduleScroll();
    }
}
