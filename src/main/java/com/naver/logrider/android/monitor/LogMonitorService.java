package com.naver.logrider.android.monitor;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import java.util.List;

/**
 * Foreground overlay service that polls the repository once per second and redraws when the entry
 * count changes.
 */
public class LogMonitorService extends Service {

    private static final String TAG = LogMonitorService.class.getSimpleName();
    private static final int MSG_UPDATE = 777;
    private static final long UPDATE_INTERVAL_MS = (long) (1 * 1000);

    private LogMonitorViewManager viewManager;
    private Handler handler;
    private int startId;
    private int lastEventCount = 0;

    public LogMonitorService() {
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_UPDATE) {
                    onUpdateTick();
                    // Each tick posts the next one, so the loop runs until the messages are
                    // removed in onDestroy.
                    scheduleTick();
                }
            }
        };
    }

    private void onUpdateTick() {
        refreshLogView();
    }

    private void scheduleTick() {
        postDelayedUpdate();
    }

    private void postDelayedUpdate() {
        if (handler != null) {
            handler.sendEmptyMessageDelayed(MSG_UPDATE, UPDATE_INTERVAL_MS);
        }
    }

    private void refreshLogView() {
        List<String> events = LogMonitorRepository.getEvents();
        // Only the size is compared, so a clear followed by the same number of additions is not
        // redrawn.
        boolean isUpdated = ( lastEventCount != events.size() );

        if (isUpdated) {
            lastEventCount = events.size();
            if (viewManager != null) {
                viewManager.setLogs(events);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        viewManager = new LogMonitorViewManager(getApplicationContext()) {
            @Override
            public void onClose() {
                // Closing from the overlay removes the view first and nulls the manager so
                // onDestroy does not remove it a second time.
                removeView();
                viewManager = null;
                // Uses the latest start id so the service stops only if no newer start request has
                // arrived.
                stopSelf(startId);
            }
        };
        viewManager.addView();

        scheduleTick();
    }

    @Override
    public void onDestroy() {
        // Pending ticks are dropped before the handler is nulled; postDelayedUpdate checks for
        // null so a late tick cannot reschedule.
        handler.removeMessages(MSG_UPDATE);
        handler = null;

        if (viewManager != null) {
            viewManager.removeView();
            viewManager = null;
        }

        // Logs are discarded when the monitor goes away.
        LogMonitorRepository.clear();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        this.startId = startId;
        // Not restarted by the system after being killed.
        return START_NOT_STICKY;
    }
}
