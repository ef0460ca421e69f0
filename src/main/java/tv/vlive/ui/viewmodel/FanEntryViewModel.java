package tv.vlive.ui.viewmodel;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.vapp.R;
import com.naver.vapp.ui.common.model.ChemiLevel;
import com.naver.vapp.model.common.FanEntry;

public class FanEntryViewModel extends ViewModel<FanEntry> {

    /**
     * A null or empty rankDiff yields null, which isNew treats as a new entry. A non-numeric value
     * throws NumberFormatException.
     */
    public Integer getRankDiff() {
        return TextUtils.isEmpty(model.rankDiff) ? null : Integer.parseInt(model.rankDiff);
    }

    public String getRanking() {
        return String.valueOf(model.ranking);
    }

    public String getLevelText() {
        // The int cast truncates a fractional detail level before the ChemiLevel lookup. The same
        // applies to both badge getters below.
        ChemiLevel chemiLevel = ChemiLevel.getChemiLevel((int) model.detailLevel);
        return ChemiLevel.getChemiLevelText(getContext(), chemiLevel.getLevel());
    }

    public Drawable getBadgeDrawable() {
        ChemiLevel chemiLevel = ChemiLevel.getChemiLevel((int) model.detailLevel);
        return ContextCompat.getDrawable(getContext(), chemiLevel.getBadgeRedId());
    }

    public Drawable getWeeklyBadgeDrawable() {
        ChemiLevel chemiLevel = ChemiLevel.getChemiLevel((int) model.detailLevel);
        return ContextCompat.getDrawable(getContext(), chemiLevel.getWeeklyBadgeRedId());
    }

    /**
     * Positive diff shows the up drawable, negative the down drawable, zero the flat line, and a
     * missing diff none.
     */
    public Drawable getRankDiffDrawable() {
        Integer rankDiff = getRankDiff();
        if (rankDiff == null) {
            return null;
        }
        if (rankDiff > 0) {
            return ContextCompat.getDrawable(getContext(), R.drawable.up);
        } else if (rankDiff < 0) {
            return ContextCompat.getDrawable(getContext(), R.drawable.down);
        } else {
            return ContextCompat.getDrawable(getContext(), R.drawable.line_d7d7d7);
        }
    }

    /**
     * Shows only the magnitude, so "-3" displays as "3". Direction comes from the drawable and the
     * color.
     */
    public String getRankDiffText() {
        if (getRankDiff() == null) {
            return "";
        }
        return String.valueOf(Math.abs(getRankDiff()));
    }

    public String getRankText() {
        return String.format(getString(R.string.rank), model.ranking);
    }

    public boolean hasRankDiff() {
        return getRankDiff() != null;
    }

    /**
     * Only a positive diff gets the first color. Zero, negative and missing diffs all get the
     * second.
     */
    public Integer getRankDiffColor() {
        Integer rankDiff = getRankDiff();
        if (rankDiff != null && rankDiff > 0) {
            return Color.parseColor("#ffff4c51");
        } else {
            return Color.parseColor("#ff2492f7");
        }
    }

    public boolean isNew() {
        if (TextUtils.isEmpty(model.rankDiff)) {
            return true;
        }
        return false;
    }

    /**
     * New entries with no diff count as changed. The != 0 comparison unboxes only after the null
     * check has passed.
     */
    public boolean isRankChanged() {
        return getRankDiff() == null || getRankDiff() != 0;
    }
}
