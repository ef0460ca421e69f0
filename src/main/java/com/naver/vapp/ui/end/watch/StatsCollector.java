/*
 * Sends two kinds of requests through the playback service: logEnd fetches an ended live's counts
 * and logStatus joins a live. Each runs on the computation scheduler, is observed on the main
 * scheduler, and ends in notify to every registered listener. logEnd turns the status result into
 * an EndCountModel. logStatus passes on its onAir flag as the event object. notify loops over a
 * copy of the listener list, so listeners may add or remove themselves during a callback.
 */
package com.naver.vapp.ui.end.watch;

import android.annotation.SuppressLint;

import com.naver.vapp.VApplication;
import com.naver.vapp.model.ModelResult;
import com.naver.vapp.model.end.EndLiveStatusModel;
import com.naver.vapp.shared.api.VApi;
import com.naver.vapp.shared.api.managers.ApiManager;
import com.naver.vapp.shared.api.service.RxPlayback;
import com.naver.vapp.shared.rx.RxSchedulers;
import com.naver.vapp.ui.end.model.EndCountModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports a live viewer to the server (join) and fetches an ended live's viewer and like counts, telling its
 * listeners the outcome: EVENT_END_COUNT with an EndCountModel, EVENT_JOINED or EVENT_JOIN_FAILED.
 */
public class StatsCollector {
    /**
     * Event codes passed as the first argument of onEvent.
     */
    public static final int EVENT_END_COUNT = 32;
    public static final int EVENT_JOINED = 34;
    public static final int EVENT_JOIN_FAILED = 49;

    public interface StatsListener {
        /**
         * obj is an EndCountModel for EVENT_END_COUNT and the Boolean onAir flag for the join
         * events.
         */
        void onEvent(int event, ModelResult status, Object obj);
    }

    private final List<StatsListener> listeners = new ArrayList<>();

    public void addListener(StatsListener listener) {
        // Ignores null and listeners already added, so each listener hears an event at most once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(StatsListener listener) {
        listeners.remove(listener);
    }

    /** Fetches the counts of the ended live videoSeq. */
    @SuppressLint("CheckResult")
    public void logEnd(int videoSeq, int masterSeq) {
        service().liveStatus(videoSeq, false, null)
                .subscribeOn(RxSchedulers.getComputationScheduler())
                .observeOn(RxSchedulers.getMainScheduler())
                .subscribe(response -> {
                    EndLiveStatusModel status = response.result;
                    EndCountModel count = new EndCountModel();
                    // A null result leaves both counts at 0.
                    if (status != null) {
                        count.viewerCount = (int) status.getWatchedCount();
                        count.likeCount = (int) status.getLikeCount();
                    }
                    // On a null result or an error, listeners still get a non-null EndCountModel
                    // with zero counts; only the status tells them apart: E_API_EMPTY_RESPONSE for
                    // a null result, E_FAIL for an error.
                    notify(EVENT_END_COUNT, status != null ? ModelResult.S_OK : ModelResult.E_API_EMPTY_RESPONSE, count);
                }, e -> notify(EVENT_END_COUNT, ModelResult.E_FAIL, new EndCountModel()));
    }

    /** Reports the viewer of videoSeq (a live on air, or waiting to start) in channelSeq. */
    @SuppressLint("CheckResult")
    public void logStatus(int videoSeq, int masterSeq, int channelSeq, boolean onAir) {
        service().liveJoin(videoSeq, masterSeq, channelSeq, null, null)
                .subscribeOn(RxSchedulers.getComputationScheduler())
                .observeOn(RxSchedulers.getMainScheduler())
                .subscribe(response -> notify(EVENT_JOINED, ModelResult.S_OK, onAir),
                        e -> notify(EVENT_JOIN_FAILED, ModelResult.E_FAIL, onAir));
    }

    private void notify(int event, ModelResult status, Object obj) {
        // Iterating a copy keeps the loop valid if a listener changes the list while being
        // notified.
        for (StatsListener listener : new ArrayList<>(listeners)) {
            listener.onEvent(event, status, obj);
        }
    }

    private static RxPlayback service() {
        // Looked up from the application context on each request.
        return ApiManager.from(VApplication.getContext()).getPlaybackService();
    }
}
