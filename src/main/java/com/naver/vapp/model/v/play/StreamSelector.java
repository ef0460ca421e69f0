package com.naver.vapp.model.v.play;

import com.naver.vapp.model.v.stream.StreamSource;
import com.naver.vapp.shared.V;
import com.naver.vapp.utils.NetworkUtil;
import com.naver.vapp.utils.PreferenceManager;

import java.util.List;

/**
 * Picks the stream to play from a video's streams: the resolution the user chose last, else one suited to
 * the network (up to 720p on wifi, 480p otherwise).
 */
public class StreamSelector {
    private static final PreferenceManager.IntPreference PREFERRED_RESOLUTION =
            new PreferenceManager.IntPreference("WATCH_PREFERRED_RESOLUTION", 0);
    private static final int WIFI_RESOLUTION = 720;
    private static final int MOBILE_RESOLUTION = 480;

    /** Records the stream's resolution as the one to pick next time; null clears it. */
    public static void setPreferred(StreamSource stream) {
        if (stream == null || stream.getResolution() <= 0) {
            PREFERRED_RESOLUTION.remove(V.getContext());
        } else {
            PREFERRED_RESOLUTION.set(V.getContext(), stream.getResolution());
        }
    }

    /** The stream of the chosen resolution, else the highest one not above the network's; null when none fits. */
    public static StreamSource selectAuto(List<? extends StreamSource> streams) {
        if (streams == null || streams.isEmpty()) {
            return null;
        }
        int preferred = PREFERRED_RESOLUTION.get(V.getContext());
        if (preferred > 0) {
            for (StreamSource stream : streams) {
                if (stream != null && stream.getResolution() == preferred) {
                    return stream;
                }
            }
        }
        int limit = NetworkUtil.isWifiConnected() ? WIFI_RESOLUTION : MOBILE_RESOLUTION;
        StreamSource best = null;
        for (StreamSource stream : streams) {
            if (stream == null || stream.getResolution() <= 0 || stream.getResolution() > limit) {
                continue;
            }
            if (best == null || stream.getResolution() > best.getResolution()) {
                best = stream;
            }
        }
        return best;
    }

    public static StreamSource selectHighest(List<? extends StreamSource> streams) {
        StreamSource best = null;
        if (streams != null) {
            for (StreamSource stream : streams) {
                if (stream != null && (best == null || stream.getResolution() > best.getResolution())) {
                    best = stream;
                }
            }
        }
        return best;
    }

    public static StreamSource selectDefault(List<? extends StreamSource> streams) {
        StreamSource stream = selectAuto(streams);
        return stream != null ? stream : selectHighest(streams);
    }
}
