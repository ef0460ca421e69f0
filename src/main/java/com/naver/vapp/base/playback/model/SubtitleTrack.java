package com.naver.vapp.base.playback.model;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.naver.vapp.R;
import com.naver.vapp.model.init.LocaleLabelModel;
import com.naver.vapp.model.play.CaptionModel;
import com.naver.vapp.shared.api.common.CountryCode;
import com.naver.vapp.shared.util.ListUtils;
import com.naver.vapp.ui.v2playback.TrackInfo;

import app.core.shared.util.playback.PlaybackUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Wraps a TrackInfo and keeps caption fields in its extras Bundle under the keys below, so they
 * survive wherever a TrackInfo is passed.
 */
public class SubtitleTrack {
    private static final String LOCALE_KEY = "v.subtitle.locale";
    private static final String LANGUAGE_KEY = "v.subtitle.language";
    private static final String COUNTRY_KEY = "v.subtitle.country";
    private static final String LABEL_KEY = "v.subtitle.label";
    private static final String SUB_LABEL_KEY = "v.subtitle.sub_label";
    private static final String TYPE_KEY = "v.subtitle.type";
    private static final String FAN_NAME_KEY = "v.subtitle.fan_name";

    private final TrackInfo trackInfo;

    public SubtitleTrack(TrackInfo track) {
        trackInfo = track;
    }

    public static TrackInfo toTrackInfo(CaptionModel captionModel) {
        TrackInfo.Builder builder = new TrackInfo.Builder(
                2, captionModel.getSource())
                .setUri(captionModel.getSource())
                .setLanguage(captionModel.getLanguage())
                .setName(captionModel.getDisplayLabel())
                .setMimeType("text/vtt");
        // "file://" 경로를 "file:///" 형태로 맞춘다.
        if (captionModel.getSource().startsWith("file://")
                && !captionModel.getSource().startsWith("file:///")) {
            builder.setUri(captionModel.getSource().replace("file://", "file:///"));
        }
        Bundle metadata = new Bundle();
        metadata.putString(LOCALE_KEY, captionModel.getLocale());
        metadata.putString(LANGUAGE_KEY, captionModel.getLanguage());
        metadata.putString(COUNTRY_KEY, captionModel.getCountry());
        metadata.putString(LABEL_KEY, captionModel.getLabel());
        metadata.putString(SUB_LABEL_KEY, captionModel.getSubLabel());
        // Type is stored by enum name; getType returns null when it was absent, and display labels
        // then get no suffix.
        if (captionModel.getType() != null) {
            metadata.putString(TYPE_KEY, captionModel.getType().name());
        }
        metadata.putString(FAN_NAME_KEY, captionModel.getFanName());
        builder.setExtras(metadata);
        return builder.build();
    }

    public static SubtitleTrack fromCaption(CaptionModel captionModel) {
        return new SubtitleTrack(toTrackInfo(captionModel));
    }

    public static CharSequence buildDisplayLabel(Context context, SubtitleTrack track) {
        String label = track.getLabelText();
        String type = track.getType();
        if ("FAN".equalsIgnoreCase(type)) {
            label += " (" + context.getString(R.string.caption_fan) + ")";
        } else if ("AUTO".equalsIgnoreCase(type)) {
            label += " (" + context.getString(R.string.caption_auto) + ")";
        }
        return label;
    }

    public static CharSequence getDisplayLabel(Context context, TrackInfo track) {
        return buildDisplayLabel(context, new SubtitleTrack(track));
    }

    public static void sortLive(Context context, List<? extends TrackInfo> tracks) {
        Collections.sort(tracks, new LiveSubtitleComparator(context));
    }

    public static void sortVod(Context context, List<? extends CaptionModel> models) {
        Collections.sort(models, new VodCaptionModelComparator(context));
    }

    public final String getCountry() {
        return trackInfo.getExtras().getString(COUNTRY_KEY, null);
    }

    /**
     * Label order: label plus sub-label in parentheses, else a name derived from the language
     * code, else the track name.
     */
    public final String getLabelText() {
        String label = getLabel();
        if (label != null) {
            String subLabel = getSubLabel();
            if (!TextUtils.isEmpty(subLabel)) {
                label += " (" + subLabel + ")";
            }
        } else {
            String language = getLanguage();
            if (TextUtils.isEmpty(language)) {
                language = trackInfo.getLanguage();
            }
            if (!TextUtils.isEmpty(language)) {
                try {
                    // Three-letter codes go through CountryCode first; if that yields null, the
                    // code is parsed as a Locale, splitting at the first underscore, e.g. en_US
                    // gives language en and country US.
                    if (language.length() == 3) {
                        label = CountryCode.custom3LanguageCodeToName(language);
                    }
                    if (label == null) {
                        Locale locale;
                        if (language.contains("_")) {
                            int idx = language.indexOf("_");
                            locale = new Locale(language.substring(0, idx),
                                    language.substring(idx + 1));
                        } else {
                            locale = new Locale(language);
                        }
                        // The language name is shown in its own language, e.g. ko gives 한국어 rather
                        // than the device language.
                        label = locale.getDisplayLanguage(locale);
                    }
                } catch (Exception ignored) {
                }
            }
        }
        return TextUtils.isEmpty(label) ? trackInfo.getName() : label;
    }

    public final String getFanName() {
        return trackInfo.getExtras().getString(FAN_NAME_KEY, null);
    }

    public final String getName() {
        return trackInfo.getName();
    }

    public final String getLabel() {
        return trackInfo.getExtras().getString(LABEL_KEY, null);
    }

    public final String getLanguage() {
        return trackInfo.getExtras().getString(LANGUAGE_KEY, null);
    }

    public final Locale getLocale() {
        String localeStr = getLocaleString();
        try {
            if (!TextUtils.isEmpty(localeStr)) {
                // Only the first underscore splits; with no underscore the whole string is the
                // language.
                int idx = localeStr.indexOf("_");
                if (idx < 0) {
                    return new Locale(localeStr);
                } else {
                    return new Locale(localeStr.substring(0, idx), localeStr.substring(idx + 1));
                }
            } else {
                String language = getLanguage();
                if (TextUtils.isEmpty(language)) {
                    language = trackInfo.getLanguage();
                }
                // Without a locale string, only a three-letter language code can give a Locale;
                // other lengths return null.
                if (!TextUtils.isEmpty(language) && language.length() == 3) {
                    return CountryCode.custom3LanguageCodeToLocale(language);
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    public final String getLocaleString() {
        return trackInfo.getExtras().getString(LOCALE_KEY, null);
    }

    public final String getSubLabel() {
        return trackInfo.getExtras().getString(SUB_LABEL_KEY, null);
    }

    public final TrackInfo getTrackInfo() {
        return trackInfo;
    }

    public final String getType() {
        return trackInfo.getExtras().getString(TYPE_KEY, null);
    }

    public boolean isWebVtt() {
        return "text/vtt".equals(trackInfo.getMimeType());
    }

    @Override
    public String toString() {
        return trackInfo.toString();
    }

    public static class VodCaptionModelComparator implements Comparator<CaptionModel> {
        private Context context;
        private List<LocaleLabelModel> localeLabels;

        public VodCaptionModelComparator(Context context) {
            this.context = context;
            localeLabels = PlaybackUtils.getLocaleLabels(context);
        }

        private int indexOfLocale(CaptionModel model) {
            int locationIndex = 0;
            for (LocaleLabelModel labelModel : localeLabels) {
                if (labelModel.locale.equalsIgnoreCase(model.getLocale())) {
                    return locationIndex;
                }
                locationIndex++;
            }
            // Locales not in the label list get -1 and so sort ahead of every listed locale.
            return -1;
        }

        @Override
        public int compare(CaptionModel o1, CaptionModel o2) {
            if (o1 == o2) return 0;
            if (o1 == null) {
                return -1;
            } else if (o2 == null) {
                return 1;
            } else {
                // An empty label list is fetched again; if still empty all captions compare equal
                // and keep their order.
                if (localeLabels.isEmpty()) {
                    localeLabels = PlaybackUtils.getLocaleLabels(context);
                    if (localeLabels.isEmpty()) {
                        return 0;
                    }
                }
                // Subtracting small non-negative indices cannot overflow.
                int result = indexOfLocale(o1) - indexOfLocale(o2);
                if (result == 0) {
                    // Same locale index falls back to type order, but a missing or CP type makes
                    // the pair equal.
                    if (o1.getType() == null || o2.getType() == null ||
                            o1.getType() == CaptionModel.CaptionType.CP || o2.getType() == CaptionModel.CaptionType.CP) {
                        return 0;
                    }

                    if (o1.getType().isLarge(o2.getType())) {
                        return -1;
                    } else if (o1.getType().isSmall(o2.getType())) {
                        return 1;
                    } else {
                        return result;
                    }
                } else {
                    return result;
                }
            }
        }
    }

    public final static class LiveSubtitleComparator implements Comparator<TrackInfo> {
        private Context context;
        private List<LocaleLabelModel> localeLabels;

        public LiveSubtitleComparator(Context context) {
            this.context = context;
            localeLabels = PlaybackUtils.getLocaleLabels(context);
        }

        @Override
        public int compare(TrackInfo o1, TrackInfo o2) {
            return indexOfLocale(o1.getLanguage()) - indexOfLocale(o2.getLanguage());
        }

        public int indexOfLocale(String aCode) {
            if (ListUtils.isEmpty(localeLabels)) {
                localeLabels = PlaybackUtils.getLocaleLabels(context);
                if (localeLabels.isEmpty()) {
                    return 0;
                }
            }

            Locale locale = CountryCode.custom3LanguageCodeToLocale(aCode);

            // 알 수 없는 코드는 마지막 순위
            if (locale == null) {
                // Unknown codes get the list size, one past the last index, and equal the index of
                // known locales missing from the list, so both share last place.
                return localeLabels.size();
            }

            int locationIndex = 0;
            for (LocaleLabelModel labelModel : localeLabels) {
                if (locale.toString().equalsIgnoreCase(labelModel.locale)) {
                    return locationIndex;
                }
                locationIndex++;
            }

            return locationIndex;
        }
    }
}
