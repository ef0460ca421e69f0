package tv.vlive.application.extension;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.text.format.DateUtils;

import com.naver.vapp.VApplication;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.concurrent.TimeUnit;

import com.naver.vapp.shared.V;
import tv.vlive.application.ActivityManager;
import tv.vlive.ui.playback.AbTestPlaybackLogManager;

/**
 * 앱의 Activity에 대한 동작과 시간만료를 모니터링한다.
 */
public class ActivityMonitor {

    /**
     * Allowed amount by which the recorded background time may lie ahead of the current time.
     */
    private static final long SESSION_GAP_MS = DateUtils.MINUTE_IN_MILLIS * 15;
    /**
     * Time at which the app went to the background, or 0 while it is not in the background.
     */
    private long backgroundTime = 0;

    private CompositeDisposable stateDisposables = null;
    private Disposable backgroundTimer = null;

    @SuppressLint("CheckResult")
    private void observeActivityStates(Application context) {
        final ActivityManager manager = ActivityManager.from(context);

        manager.firstActivityCreated().subscribe((Activity activity) -> {
            stateDisposables = new CompositeDisposable(
                    manager.stateForeground().subscribe(anything -> {
                        // A foreground event with no recorded background time, as on first launch,
                        // does nothing.
                        if (backgroundTime <= 0) {
                            return;
                        }

                        // Cancel the timer
                        if (backgroundTimer != null) {
                            backgroundTimer.dispose();
                            backgroundTimer = null;
                        }

                        // The value is copied and then cleared before the check, so a repeated
                        // foreground event cannot invalidate the session twice.
                        final long check = backgroundTime;
                        final long now = now();
                        backgroundTime = 0;

                        // Invalidate session
                        if ((check - SESSION_GAP_MS) > now
                                || check < (now - DateUtils.HOUR_IN_MILLIS)) {
                            VApplication.invalidateSession(false);
                        }
                    }),

                    manager.stateBackground().subscribe(anything -> {
                        backgroundTime = now();
                        AbTestPlaybackLogManager apm = AbTestPlaybackLogManager.from(V.getContext());
                        if (apm != null) {
                            apm.requestGaPlaybackCount();
                        }
                        // An hour after going to the background, the session expires even if the
                        // app never comes back. Returning to the foreground cancels this timer.
                        backgroundTimer = Single.timer(
                                DateUtils.HOUR_IN_MILLIS,
                                TimeUnit.MILLISECONDS)
                                .subscribe(gap -> {
                                    backgroundTimer = null;
                                    VApplication.expireSession();
                                }, Functions.emptyConsumer());
                    }),

                    manager.allActivitiesAreDestroyed().subscribe(unused -> {
                        backgroundTime = 0;
                        if (stateDisposables != null) {
                            stateDisposables.dispose();
                            stateDisposables = null;
                        }

                        // Cancel the timer
                        if (backgroundTimer != null) {
                            backgroundTimer.dispose();
                            backgroundTimer = null;
                        }
                        V.getContext().onAllActivitiesDestroyed();
                    }, Functions.emptyConsumer()));
        });
    }

    public static void start(Application context) {
        new ActivityMonitor().observeActivityStates(context);
    }

    private long now() {
        return System.currentTimeMillis();
    }
}
