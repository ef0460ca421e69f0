package tv.vlive.feature.playback.model;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.naver.support.util.ListUtils;
import com.naver.vapp.R;
import com.naver.vapp.model.common.CountryCode;
import com.naver.vapp.model.v.init.LocaleLabelModel;
import com.naver.vapp.model.v.play.CaptionModel;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import tv.vlive.feature.playback.CaptionTextFormatter;
import tv.vlive.ui.playback.TrackInfo;

public class SubtitleTrack {
    private static final String KEY_LOCALE = "v.subtitle.locale";
    private static final String KEY_LANGUAGE = "v.subtitle.language";
    private static final String KEY_COUNTRY = "v.subtitle.country";
    private static final String KEY_LABEL = "v.subtitle.label";
    private static final String KEY_SUB_LABEL = "v.subtitle.sub_label";
    private static final String KEY_TYPE = "v.subtitle.type";
    private static final String KEY_FAN_NAME = "v.subtitle.fan_name";

    private final TrackInfo trackInfo;

    public SubtitleTrack(TrackInfo trackInfo) {
        this.trackInfo = trackInfo;
    }

    public static TrackInfo toTrackInfo(CaptionModel model) {
        TrackInfo.Builder builder = new TrackInfo.Builder(
                2,
                model.source)
                .setUrl(model.source)
                .setLanguage(model.language)
                .setDescription(model.getDisplayLabel())
                .setMimeType("text/vtt");

        if (model.source.startsWith("file://") && !model.source.startsWith("file:///")) {
            builder.setUrl(model.source.replace("file://", "file:///"));
        }

        Bundle extras = new Bundle();

        extras.putString(KEY_LOCALE, model.locale);
        extras.putString(KEY_LANGUAGE, model.language);
        extras.putString(KEY_COUNTRY, model.country);
        extras.putString(KEY_LABEL, model.label);
        extras.putString(KEY_SUB_LABEL, model.subLabel);
        // The type key is only written when a type exists, so getType returns null rather than an
        // empty string.
        if (model.type != null) {
            extras.putString(KEY_TYPE, model.type.name());
        }
        extras.putString(KEY_FAN_NAME, model.fanName);
        builder.setExtras(extras);
        return builder.build();
    }

    public static SubtitleTrack fromCaptionModel(CaptionModel model) {
        TrackInfo trackInfo = toTrackInfo(model);
        return new SubtitleTrack(trackInfo);
    }

    public final String getFanName() {
        return trackInfo.getExtras().getString(KEY_FAN_NAME, null);
    }

    public final String getName() {
        return trackInfo.getId();
    }

    public final String getLabel() {
        return trackInfo.getExtras().getString(KEY_LABEL, null);
    }

    public final String getLanguage() {
        return trackInfo.getExtras().getString(KEY_LANGUAGE, null);
    }

    public final Locale getLocale() {
        String localeTag = getLocaleTag();
        try {
            if (!TextUtils.isEmpty(localeTag)) {
                int pos = localeTag.indexOf("_");
                // "en_US" splits at the first underscore into language "en" and country "US"; a
                // tag without an underscore is used as the language alone.
                return pos < 0 ? new Locale(localeTag) : new Locale(localeTag.substring(0, pos), localeTag.substring(pos + 1));
            } else {
                String lang = getLanguage();
                if (TextUtils.isEmpty(lang)) {
                    lang = trackInfo.getLanguage();
                }
                // Only three-letter codes go through CountryCode; a locale that cannot be built
                // falls through to null.
                if (!TextUtils.isEmpty(lang) && lang.length() == 3) {
                    return CountryCode.getLocale(lang);
                }
            }
        } catch (Exception e) {
            //swallow
        }
        return null;
    }

    public final String getLocaleTag() {
        return trackInfo.getExtras().getString(KEY_LOCALE, null);
    }

    public final String getSubLabel() {
        return trackInfo.getExtras().getString(KEY_SUB_LABEL, null);
    }

    public final TrackInfo getTrackInfo() {
        return trackInfo;
    }

    public final String getType() {
        return trackInfo.getExtras().getString(KEY_TYPE, null);
    }

    public boolean isWebVtt() {
        return "text/vtt".equals(trackInfo.getMimeType());
    }

    @Override
    public String toString() {
        return trackInfo.toString();
    }

    public final String getDisplayLabel() {
        String label = getLabel();
        // A present label wins even if empty; then the track id is returned, not a
        // language-derived name.
        if (label != null) {
            String subLabel = getSubLabel();
            if (!TextUtils.isEmpty(subLabel)) {
                label = label + " (" + subLabel + ")";
            }
        } else {
            String lang = getLanguage();
            if (TextUtils.isEmpty(lang)) {
                lang = trackInfo.getLanguage();
            }
            if (!TextUtils.isEmpty(lang)) {
                try {
                    // Three-letter codes are named through CountryCode first; the Locale path is
                    // only used if that gives null.
                    if (lang.length() == 3) {
                        label = CountryCode.getDisplayName(lang);
                    }
                    if (label == null) {
                        Locale locale = lang.contains("_") ? new Locale(lang.substring(0, lang.indexOf("_")), lang.substring(lang.indexOf("_") + 1)) : new Locale(lang);
                        // The language is named in its own language, so "ko" shows in Korean and
                        // not in the device language.
                        label = locale.getDisplayLanguage(locale);
                    }
                } catch (Exception e) {
                    //swallow
                }
            }
        }
        // The track id is the last fallback, so the result is never empty unless the id is.
        return TextUtils.isEmpty(label) ? trackInfo.getId() : label;
    }

    public static void sortVodCaptions(Context context, List<? extends CaptionModel> captions) {
        Collections.sort(captions, new VodCaptionModelComparator(context));
    }

    public final String getCountry() {
        return trackInfo.getExtras().getString(KEY_COUNTRY, null);
    }

    public static CharSequence getDisplayLabel(Context context, TrackInfo trackInfo) {
        return formatDisplayLabel(context, new SubtitleTrack(trackInfo));
    }

    public static CharSequence formatDisplayLabel(Context context, SubtitleTrack subtitleTrack) {
        String displayLabel = subtitleTrack.getDisplayLabel();
        String type = subtitleTrack.getType();
        if ("FAN".equalsIgnoreCase(type)) {
            displayLabel += " (" + context.getString(R.string.subtitle_fans) + ")";
        } else if ("AUTO".equalsIgnoreCase(type)) {
            displayLabel += " (" + context.getString(R.string.subtitle_auto) + ")";
        }
        return displayLabel;
    }

    public static void sortLiveSubtitles(Context context, List<? extends TrackInfo> captions) {
        Collections.sort(captions, new LiveSubtitleComparator(context));
    }

    public static class VodCaptionModelComparator implements Comparator<CaptionModel> {
        private Context context;
        private List<LocaleLabelModel> localeLabels;

        public VodCaptionModelComparator(Context context) {
            this.context = context;
            this.localeLabels = CaptionTextFormatter.getLocaleLabels(context);
        }

        private int indexOfLocale(CaptionModel captionModel) {
            int index = 0;
            for (LocaleLabelModel localeLabel : localeLabels) {
                // The match ignores case, and the first matching entry in the label list decides
                // the rank.
                if (localeLabel.locale.equalsIgnoreCase(captionModel.locale)) {
                    return index;
                }
                index++;
            }
            // Unlisted locales get -1, so they sort ahead of every listed locale.
            return -1;
        }

        @Override
        public int compare(CaptionModel lhs, CaptionModel rhs) {
            if (lhs == rhs) {
                return 0;
            }
            // Nulls sort first.
            if (lhs == null) {
                return -1;
            }
            if (rhs == null) {
                return 1;
            }
            // Labels are reloaded lazily because they may not have been available when the
            // comparator was built; with none, every pair compares equal.
            if (localeLabels.isEmpty()) {
                localeLabels = CaptionTextFormatter.getLocaleLabels(context);
                if (localeLabels.isEmpty()) {
                    return 0;
                }
            }

            int order = indexOfLocale(lhs) - indexOfLocale(rhs);
            if (order == 0) {
                // A CP or missing type on either side ends ordering within a locale, so CP
                // captions keep their relative order.
                if (lhs.type == null || rhs.type == null || lhs.type == CaptionModel.CaptionType.CP || rhs.type == CaptionModel.CaptionType.CP) {
                    return 0;
                }
                if (lhs.type.isLarge(rhs.type)) {
                    return -1;
                }
                if (lhs.type.isSmall(rhs.type)) {
                    return 1;
                }
            }
            return order;
        }
    }

    public static final class LiveSubtitleComparator implements Comparator<TrackInfo> {
        private Context context;
        private List<LocaleLabelModel> localeLabels;

        public LiveSubtitleComparator(Context context) {
            this.context = context;
            this.localeLabels = CaptionTextFormatter.getLocaleLabels(context);
        }

        public int indexOfLocale(String locale) {
            if (ListUtils.isEmpty(localeLabels)) {
                localeLabels = CaptionTextFormatter.getLocaleLabels(context);
                // With no labels, every locale gets rank 0 and the sort leaves the order as it is.
                if (localeLabels.isEmpty()) {
                    return 0;
                }
            }

            // Unparseable or unlisted locales rank at size(), after every listed locale.
            int index = localeLabels.size();
            Locale l = CountryCode.getLocale(locale);
            if (l != null) {
                index = 0;
                for (LocaleLabelModel localeLabel : localeLabels) {
                    if (l.toString().equalsIgnoreCase(localeLabel.locale)) {
                        break;
                    }
                    index++;
                }
            }
            return index;
        }

        @Override
        public int compare(TrackInfo lhs, TrackInfo rhs) {
            return indexOfLocale(lhs.getLanguage()) - indexOfLocale(rhs.getLanguage());
        }
    }
}
