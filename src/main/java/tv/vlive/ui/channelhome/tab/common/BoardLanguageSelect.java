package tv.vlive.ui.channelhome.tab.common;

import android.view.View;

import androidx.annotation.Keep;

import com.naver.support.zenrorex.UkeConditionFactory;
import com.naver.support.zenrorex.UkeViewModel;
import com.naver.support.zenrorex.UkeViewModelPresenter;
import com.naver.vapp.R;

import java.text.NumberFormat;

import tv.vlive.model.LanguageFilter;
import tv.vlive.ui.fanship.FanshipColorTheme;

/**
 * Row model for the board language selector and post count header.
 */
@Keep
public class BoardLanguageSelect {

    public int totalCount;

    public final LanguageFilter languageFilter;

    public final FanshipColorTheme theme;

    public final View.OnClickListener listener;

    public BoardLanguageSelect(int totalCount, LanguageFilter languageFilter, boolean isChannelPlus, View.OnClickListener listener) {
        this.totalCount = totalCount;
        this.languageFilter = languageFilter;
        this.theme = new FanshipColorTheme(isChannelPlus);
        this.listener = listener;
    }

    public static BoardLanguageSelect get(int totalCount, LanguageFilter languageFilter, boolean isChannelPlus, View.OnClickListener listener) {
        return new BoardLanguageSelect(totalCount, languageFilter, isChannelPlus, listener);
    }

    public static UkeViewModelPresenter presenter() {
        return new UkeViewModelPresenter(UkeConditionFactory.instanceOf(BoardLanguageSelect.class),
                R.layout.view_fantab_sort, ViewModel::new);
    }


    public static class ViewModel extends UkeViewModel<BoardLanguageSelect> {
        public String getLabel() {
            return model().languageFilter.label;
        }

        public float getAlpha() {
            // Channel plus theme dims the control to 30% opacity.
            return model().theme.isChannelplus ? 0.3f : 1.0f;
        }

        public View.OnClickListener getListener() {
            return model().listener;
        }

        public FanshipColorTheme getTheme() {
            return model().theme;
        }

        public String getTotalCountText() {
            // Total count is formatted with the default locale grouping, e.g. 12345 becomes
            // "12,345" in English.
            return String.format(context().getString(R.string.post_total), NumberFormat.getInstance().format(model().totalCount));
        }
    }
}
