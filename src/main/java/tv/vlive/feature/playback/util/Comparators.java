package tv.vlive.feature.playback.util;

import android.content.Context;

import com.naver.media.nplayer.TrackInfo;
import com.naver.support.util.ListUtils;
import com.naver.vapp.model.common.CountryCode;
import com.naver.vapp.model.v.init.LocaleLabelModel;
import com.naver.vapp.model.v.play.CaptionModel;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import tv.vlive.feature.playback.AntiSingletonCompat;

public final class Comparators {

    /**
     * Orders live subtitle tracks by where their country's locale appears in the locale label
     * list.
     */
    public static final class LiveSubtitleComparator implements Comparator {
        private Context context;
        private List<LocaleLabelModel> localeLabels;

        public LiveSubtitleComparator(Context context) {
            this.context = context;
            this.localeLabels = AntiSingletonCompat.getLocaleLabels(context);
        }

        @Override
        public int compare(Object o1, Object o2) {
            return compareTracks((TrackInfo) o1, (TrackInfo) o2);
        }

        /**
         * Returns the position of the country's locale in the label list. The list size is
         * returned for an unknown country or a locale not in the list, so those sort last; 0 when
         * no labels can be loaded.
         */
        public int localeIndex(String countryCode) {
            // Lazy loading
            if (ListUtils.b(localeLabels)) {
                localeLabels = AntiSingletonCompat.getLocaleLabels(context);
                if (localeLabels.isEmpty()) {
                    return 0;
                }
            }
            Locale locale = CountryCode.getLocale(countryCode);
            if (locale == null) {
                return localeLabels.size();
            }
            int index = 0;
            for (LocaleLabelModel l : localeLabels) {
                if (locale.toString().equalsIgnoreCase(l.locale)) {
                    break;
                }
                index++;
            }
            return index;
        }

        public int compareTracks(TrackInfo track1, TrackInfo track2) {
            // Subtraction is safe here since both indexes are small non-negative list positions.
            return localeIndex(track1.c()) - localeIndex(track2.c());
        }
    }

    /**
     * designed for sorting {@link CaptionModel}s by the order of the locale labels.
     */
    public static class VodCaptionModelComparator implements Comparator {
        private Context context;
        private List<LocaleLabelModel> localeLabels;

        public VodCaptionModelComparator(Context context) {
            this.context = context;
            this.localeLabels = AntiSingletonCompat.getLocaleLabels(context);
        }

        @Override
        public int compare(Object o1, Object o2) {
            return compareCaptions((CaptionModel) o1, (CaptionModel) o2);
        }

        /**
         * Returns -1 for a locale not in the label list, so unmatched captions sort before every
         * matched one.
         */
        private int indexOfLocale(CaptionModel captionModel) {
            int index = 0;
            for (LocaleLabelModel l : localeLabels) {
                if (l.locale.equalsIgnoreCase(captionModel.locale)) {
                    break;
                }
                index++;
            }
            return localeLabels.size() == index ? -1 : index;
        }

        public int compareCaptions(CaptionModel lhs, CaptionModel rhs) {
            // Null captions sort first; identical references compare equal.
            if (lhs == rhs) {
                return 0;
            }
            if (lhs == null) {
                return -1;
            }
            if (rhs == null) {
                return 1;
            }
            // Lazy loading
            if (localeLabels.isEmpty()) {
                localeLabels = AntiSingletonCompat.getLocaleLabels(context);
                if (localeLabels.isEmpty()) {
                    return 0;
                }
            }
            int eq = indexOfLocale(lhs) - indexOfLocale(rhs);
            if (eq != 0) {
                return eq;
            }
            // For the same locale, larger caption types sort first. A missing type or a CP type
            // counts as equal.
            if (lhs.type == null || rhs.type == null) {
                return 0;
            }
            if (lhs.type == CaptionModel.CaptionType.CP || rhs.type == CaptionModel.CaptionType.CP) {
                return 0;
            }
            if (lhs.type.isLarge(rhs.type)) {
                return -1;
            } else if (lhs.type.isSmall(rhs.type)) {
                return 1;
            }
            return 0;
        }
    }

    /**
     * Sorts captions by the order of the locale labels.
     */
    public static void sortCaptions(Context context, List<? extends CaptionModel> captions) {
        Collections.sort(captions, new VodCaptionModelComparator(context));
    }

    public static void sortLiveSubtitles(Context context, List<? extends TrackInfo> subtitles) {
        Collections.sort(subtitles, new LiveSubtitleComparator(context));
    }
}
