package tv.vlive.ui.viewmodel;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.vapp.R;
import com.naver.vapp.model.common.UserType;
import com.naver.vapp.model.v.follow.UserInfo;
import com.naver.vapp.ui.common.model.ChemiLevel;

@Keep
public class TopFollowerViewModel extends ViewModel<UserInfo> {

    public String getProfileImg() {
        return model.profileImg;
    }

    public boolean isCeleb() {
        // Every user type other than USER counts as a celeb.
        return model.userType != UserType.USER;
    }

    public boolean isNew() {
        // Only an empty rankingDiff marks a new entry; a null value would throw here.
        return model.rankingDiff.equals("");
    }

    public String getRanking() {
        return String.valueOf(model.ranking);
    }

    public boolean isRankUp() {
        // Text that does not parse as an integer, including empty, counts as neither up nor down.
        try {
            int rankDiff = Integer.parseInt(model.rankingDiff);
            return rankDiff > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public boolean isRankDown() {
        try {
            int rankDiff = Integer.parseInt(model.rankingDiff);
            return rankDiff < 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public boolean isRankChanged() {
        try {
            int rankDiff = Integer.parseInt(model.rankingDiff);
            return rankDiff != 0;
        } catch (NumberFormatException e) {
            // Unparseable text counts as changed, so a new entry, whose rankingDiff is empty,
            // still shows as changed.
            return true;
        }
    }

    public String getAbsRankDiff() {
        try {
            // The sign is dropped because direction comes from isRankUp and isRankDown; for
            // example "-3" gives "3".
            int rankDiff = Integer.parseInt(model.rankingDiff);
            return String.valueOf(Math.abs(rankDiff));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    public String getName() {
        return !TextUtils.isEmpty(model.nickname) ? model.nickname : context.getString(R.string.no_id);
    }

    public Drawable getChemiLevelIcon() {
        // detailLevel is narrowed to int before the level lookup.
        ChemiLevel level = ChemiLevel.getChemiLevel((int) model.detailLevel);
        return ContextCompat.getDrawable(getContext(), level.getWeeklyBadgeRedId());
    }

    public String getLevel() {
        ChemiLevel level = ChemiLevel.getChemiLevel((int) model.detailLevel);
        return level.getLevelText();
    }
}
