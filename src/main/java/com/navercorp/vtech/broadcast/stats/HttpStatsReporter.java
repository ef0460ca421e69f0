package com.navercorp.vtech.broadcast.stats;

import android.os.Handler;
import android.util.Range;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.navercorp.vtech.broadcast.stats.model.BroadcastPolicyStats;
import com.navercorp.vtech.broadcast.stats.model.BroadcastQualityStats;
import com.navercorp.vtech.broadcast.stats.serializer.RangeSerializer;

/**
 * Hands the collected stats to the app's {@link AnalogListener} as JSON POSTs to the given
 * endpoints, so the app carries out the sends. Calls are posted on the given handler, or made on
 * the calling thread when there is none.
 */
class HttpStatsReporter implements StatsListener {
    private final AnalogListener listener;
    @Nullable
    private final Handler handler;
    private final String policyUrl, qualityUrl;
    private final Runnable onSuccess;
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(Range.class, new RangeSerializer<>())
            .create();

    HttpStatsReporter(AnalogListener listener, @Nullable Handler handler, String policyUrl, String qualityUrl,
                      Runnable onSuccess) {
        this.listener = listener;
        this.handler = handler;
        this.policyUrl = policyUrl;
        this.qualityUrl = qualityUrl;
        this.onSuccess = onSuccess;
    }

    private void run(Runnable task) {
        if (handler != null) {
            handler.post(task);
        } else {
            task.run();
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onPolicyStats(BroadcastPolicyStats stats) {
        final String json = gson.toJson(stats);
        // The listener runs onSuccess once the device info has been accepted.
        run(() -> listener.onDeviceInfo(AnalogListener.HttpMethod.POST, policyUrl, json, onSuccess));
    }

    @Override
    public void onQualityStats(BroadcastQualityStats stats) {
        final String json = gson.toJson(stats);
        run(() -> listener.onBroadcastQuality(AnalogListener.HttpMethod.POST, qualityUrl, json));
    }

    @Override
    public void onStop() {
    }
}
