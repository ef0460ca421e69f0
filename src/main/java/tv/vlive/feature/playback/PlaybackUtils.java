package tv.vlive.feature.playback;

import android.content.Context;
import android.text.TextUtils;

import com.naver.zentemex.MediaText;
import com.naver.support.util.ListUtils;
import com.naver.vapp.model.common.CountryCode;
import com.naver.vapp.model.v.init.LocaleLabelModel;
import com.naver.vapp.model.v.play.CaptionModel;

import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public interface PlaybackUtils {

    /**
     * Subtitles are ordered by the position of their locale in the locale label list. A null sorts
     * first, and a locale not in the list gets index -1, so it sorts before every listed one.
     */
    class VodCaptionModelComparator implements Comparator<MediaText> {
        private Context context;
        private List<LocaleLabelModel> locales;

        public VodCaptionModelComparator(Context context) {
            this.context = context;
            this.locales = CaptionTextFormatter.getLocaleLabels(context);
        }

        // 일치하는 locale이 없으면 -1
        private int indexOfLocale(MediaText model1) {
            int localeIndex = 0;
            for (LocaleLabelModel locale : locales) {
                if (locale.locale.equalsIgnoreCase(model1.getLocale())) {
                    return localeIndex;
                }
                localeIndex++;
            }
            return -1;
        }

        @Override
        public int compare(MediaText model1, MediaText model2) {
            if (model1 == model2) {
                return 0;
            }

            if (model1 == null) {
                return -1;
            }

            if (model2 == null) {
                return 1;
            }

            // If the list is empty, it is fetched again in case the labels have loaded since
            // construction. If it is still empty, every pair compares equal.
            if (locales.isEmpty()) {
                locales = CaptionTextFormatter.getLocaleLabels(context);
                if (locales.isEmpty()) {
                    return 0;
                }
            }

            int index1 = indexOfLocale(model1);
            int index2 = indexOfLocale(model2);

            // For example, index 3 against index 1 gives 2, so model2 sorts first. Both indexes
            // are at least -1, so the subtraction cannot overflow.
            int compared = index1 - index2;
            if (compared == 0) {
                if (model1.getType() == null || model2.getType() == null) {
                    return 0;
                }
                // If either type is CP, the tie is kept as 0 and no size ordering is applied.
                if (CaptionModel.convertMediatoCaptionType(model1.getType()) == CaptionModel.CaptionType.CP ||
                        CaptionModel.convertMediatoCaptionType(model2.getType()) == CaptionModel.CaptionType.CP) {
                    return 0;
                }

                // When the locales tie, the larger caption type comes first.
                if (CaptionModel.convertMediatoCaptionType(model1.getType()).isLarge(CaptionModel.convertMediatoCaptionType(model2.getType()))) {
                    return -1;
                } else if (CaptionModel.convertMediatoCaptionType(model1.getType()).isSmall(CaptionModel.convertMediatoCaptionType(model2.getType()))) {
                    return 1;
                }
            }

            return compared;
        }
    }

    final class LiveSubtitleComparator implements Comparator<MediaText> {
        private Context context;
        private List<LocaleLabelModel> locales;

        public LiveSubtitleComparator(Context context) {
            this.context = context;
            this.locales = CaptionTextFormatter.getLocaleLabels(context);
        }

        /**
         * Returns the position of the subtitle language in the locale list, or the list size when
         * the language is empty, cannot be parsed or has no match. That makes unknown languages
         * sort last.
         */
        public int getLocaleIndex(MediaText subtitle) {
            if (ListUtils.isEmpty(locales)) {
                locales = CaptionTextFormatter.getLocaleLabels(context);
                if (locales.isEmpty()) {
                    return 0;
                }
            }
            int count = 0;
            final Locale contentLocale;
            // CountryCode is tried first, and the raw language string is the fallback for building
            // a Locale.
            Locale contentLocale_ = CountryCode.getLocale(subtitle.getLanguage());
            if (contentLocale_ == null) {
                try {
                    contentLocale_ = new Locale(subtitle.getLanguage());
                } catch (Exception e) {
                    return locales.size();
                }
            }
            contentLocale = contentLocale_;
            for (LocaleLabelModel locale : locales) {
                if (TextUtils.isEmpty(contentLocale.getLanguage())) {
                    count = locales.size();
                    break;
                }
                if (contentLocale.getLanguage().equalsIgnoreCase(locale.language)) {
                    break;
                }
                count++;
            }
            return count;
        }

        @Override
        public int compare(MediaText model1, MediaText model2) {
            int index1 = getLocaleIndex(model1);
            int index2 = getLocaleIndex(model2);
            // Both indexes lie between 0 and locales.size(), so the difference cannot overflow.
            return index1 - index2;
        }
    }
}
