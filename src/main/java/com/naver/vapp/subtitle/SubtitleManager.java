package com.naver.vapp.subtitle;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tv.vlive.feature.playback.model.SubtitleTrack;

/**
 * Holds the cues of subtitle files read by the screen (WebVTT or SubRip text) per track and
 * answers the text of the selected track at a play position.
 */
public enum SubtitleManager {
    INSTNACE;

    private static final Pattern TIMING = Pattern.compile(
            "((?:\\d+:)?\\d+:\\d+[.,]\\d+)\\s*-->\\s*((?:\\d+:)?\\d+:\\d+[.,]\\d+)");

    private static class Cue {
        final long startMs;
        final long endMs;
        final String text;

        Cue(long startMs, long endMs, String text) {
            this.startMs = startMs;
            this.endMs = endMs;
            this.text = text;
        }
    }

    private final Map<SubtitleTrack, List<Cue>> tracks = new HashMap<>();
    private List<Cue> selected;

    /** With replace false, a track saved before keeps its cues. */
    public synchronized void saveTrack(SubtitleTrack track, String text, boolean replace) {
        if (track == null || (!replace && tracks.containsKey(track))) {
            return;
        }
        tracks.put(track, parse(text));
    }

    /** An unsaved track selects nothing. */
    public synchronized void select(SubtitleTrack track) {
        selected = tracks.get(track);
    }

    /** Texts of the cues showing at the position, one a line; null when none shows. */
    public synchronized String getCueText(int positionMs) {
        if (selected == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (Cue cue : selected) {
            if (cue.startMs <= positionMs && positionMs < cue.endMs) {
                if (builder.length() > 0) {
                    builder.append('\n');
                }
                builder.append(cue.text);
            }
        }
        return builder.length() > 0 ? builder.toString() : null;
    }

    public synchronized void clear() {
        tracks.clear();
        selected = null;
    }

    /** A cue is a timing line and the text lines up to the next blank line. */
    private static List<Cue> parse(String text) {
        List<Cue> cues = new ArrayList<>();
        if (TextUtils.isEmpty(text)) {
            return cues;
        }
        String[] lines = text.split("\\r?\\n");
        for (int i = 0; i < lines.length; i++) {
            Matcher matcher = TIMING.matcher(lines[i]);
            if (!matcher.find()) {
                continue;
            }
            StringBuilder cueText = new StringBuilder();
            while (i + 1 < lines.length && !lines[i + 1].trim().isEmpty()) {
                if (cueText.length() > 0) {
                    cueText.append('\n');
                }
                cueText.append(lines[++i]);
            }
            cues.add(new Cue(toMillis(matcher.group(1)), toMillis(matcher.group(2)), cueText.toString()));
        }
        return cues;
    }

    /** "01:02:03.456", "02:03,456" -> milliseconds. */
    private static long toMillis(String time) {
        String[] parts = time.replace(',', '.').split(":");
        long ms = 0;
        for (int i = 0; i < parts.length - 1; i++) {
            ms = ms * 60 + Long.parseLong(parts[i]);
        }
        return ms * 60000 + Math.round(Double.parseDouble(parts[parts.length - 1]) * 1000);
    }
}
