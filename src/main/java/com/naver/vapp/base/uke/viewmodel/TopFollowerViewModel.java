package com.naver.vapp.base.uke.viewmodel;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.appcompat.content.res.AppCompatResources;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.vapp.R;
import com.naver.vapp.model.common.UserType;
import com.naver.vapp.model.follow.UserInfo;
import com.naver.vapp.ui.channeltab.my.chemi.ChemiLevel;

@Keep
public class TopFollowerViewModel extends ViewModel<UserInfo> {
    /**
     * An empty rankingDiff marks a new entry. A null value would throw here.
     */
    public boolean isNew() {
        return model.rankingDiff.equals("");
    }

    public boolean isRankUp() {
        try {
            int diff = Integer.parseInt(model.rankingDiff);
            return diff > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public boolean isRankDown() {
        try {
            int diff = Integer.parseInt(model.rankingDiff);
            return diff < 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Any value that does not parse, including an empty or null string, counts as changed. The up
     * and down checks return false for such values.
     */
    public boolean isRankChanged() {
        try {
            int diff = Integer.parseInt(model.rankingDiff);
            return diff != 0;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    public String getProfileImg() {
        return model.profileImg;
    }

    public boolean isCeleb() {
        return model.userType != UserType.USER;
    }

    public Drawable getChemiLevelIcon() {
        // detailLevel is narrowed with an int cast before the level lookup, so values outside the
        // int range wrap around.
        ChemiLevel level = ChemiLevel.getChemiLevel((int) model.detailLevel);
        return AppCompatResources.getDrawable(getContext(), level.getWeeklyBadgeRedId());
    }

    public String getName() {
        return !TextUtils.isEmpty(model.nickname) ? model.nickname : context.getString(R.string.default_nickname);
    }

    public String getLevel() {
        ChemiLevel level = ChemiLevel.getChemiLevel((int) model.detailLevel);
        return ChemiLevel.getChemiLevelText(getContext(), level.getLevel());
    }

    public String getRanking() {
        return String.valueOf(model.ranking);
    }

    /**
     * Example: "-3" gives "3". Values that do not parse give "". Integer.MIN_VALUE stays negative
     * after Math.abs.
     */
    public String getAbsRankDiff() {
        try {
            return String.valueOf(Math.abs(Integer.parseInt(model.rankingDiff)));
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
