package tv.vlive.feature.playback.extension.trackselector;

import android.content.Context;
import android.graphics.Point;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.util.Util;
import com.naver.support.gpop.generated.GpopValue;

import tv.vlive.feature.playback.CaptionTextFormatter;

public class VDefaultTrackSelector extends DefaultTrackSelector {
    private final Context context;

    public VDefaultTrackSelector(Context context) {
        super();
        this.context = context;
    }

    public VDefaultTrackSelector(Context context, ExoTrackSelection.Factory trackSelectionFactory) {
        super(trackSelectionFactory);
        this.context = context;
    }

    private DefaultTrackSelector.Parameters buildParameters(TrackGroupArray trackGroups, DefaultTrackSelector.Parameters parameters) {
        DefaultTrackSelector.ParametersBuilder builder = parameters.buildUpon();

        // Caps the viewport to the physical display size and the configured maximum height
        Point displaySize = Util.getCurrentDisplayModeSize(context);
        // Width takes the longer display side and height the shorter, so the cap assumes landscape
        // whatever the current orientation.
        int maxWidth = Math.max(displaySize.x, displaySize.y);
        int maxHeight = Math.min(displaySize.x, displaySize.y);
        // Each viewport bound is only lowered here, never raised; the height is also clamped by
        // CaptionTextFormatter.getMaxHeight.
        builder.setViewportSize(Math.min(parameters.viewportWidth, maxWidth),
                Math.min(Math.min(parameters.viewportHeight, maxHeight), CaptionTextFormatter.getMaxHeight(context)),
                true);

        // Without known video sizes, the selection is limited by bitrate instead
        if (!hasKnownSizes(trackGroups)) {
            builder.setMaxVideoBitrate(GpopValue.optional_player_common_max_video_bitrate.getInt(context, 10000000));
        }

        return builder.build();
    }

    @Nullable
    @Override
    protected ExoTrackSelection.Definition selectVideoTrack(TrackGroupArray groups, int[][] formatSupport, int mixedMimeTypeAdaptationSupports, Parameters params, boolean enableAdaptiveTrackSelection) throws ExoPlaybackException {
        // Parameters are rebuilt on every video selection so the display cap and bitrate fallback
        // apply to each call.
        return super.selectVideoTrack(groups, formatSupport, mixedMimeTypeAdaptationSupports, buildParameters(groups, params), enableAdaptiveTrackSelection);
    }

    private boolean hasKnownSizes(TrackGroupArray groups) {
        // A single format with no width or height makes the whole array count as unknown.
        for (int streams = 0; streams < groups.length; streams++) {
            TrackGroup group = groups.get(streams);
            for (int format = 0; format < group.length; format++) {
                Format f = group.getFormat(format);
                if (f.width == Format.NO_VALUE || f.height == Format.NO_VALUE) {
                    return false;
                }
            }
        }
        return true;
    }
}
