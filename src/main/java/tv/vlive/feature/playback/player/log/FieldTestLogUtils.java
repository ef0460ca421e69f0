package tv.vlive.feature.playback.player.log;

import io.reactivex.Observable;

import java.net.InetAddress;

public class FieldTestLogUtils {
    /**
     * Always emits exactly one value and then completes; a failed lookup emits "UnknownHost:"
     * followed by the host instead of an error.
     */
    public static Observable<String> lookupHostAddress(String host) {
        return Observable.create(emitter -> {
            try {
                InetAddress hostAddress = InetAddress.getByName(host);
                emitter.onNext(hostAddress.getHostAddress());
            } catch (Exception e) {
                emitter.onNext("UnknownHost:" + host);
            }
            emitter.onComplete();
        });
    }

    /**
     * Weights the new value by the whole seconds since the last send. For example, avg 100, value
     * 400, 2 s elapsed gives (800 + 100) / 3 = 300.
     */
    public static long weightedAverage(long avg, long value, long lastSent) {
        // With no previous send there is no interval, so the average is returned unchanged.
        if (lastSent <= 0L) {
            return avg;
        }

        long interval = (System.currentTimeMillis() - lastSent) / 1000L;
        return (value * interval + avg) / (interval + 1);
    }
}
