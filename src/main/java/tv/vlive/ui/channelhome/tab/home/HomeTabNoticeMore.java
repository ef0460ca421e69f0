package tv.vlive.ui.channelhome.tab.home;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.naver.support.zenrorex.UkeViewModel;
import com.naver.vapp.R;

/**
 * Footer row that ends the notice block and opens more notices.
 */
public class HomeTabNoticeMore {

    public final boolean                  highlighted;
    /**
     * Required; onMoreClick calls it without a null check.
     */
    public final OnNoticeMoreClickListener listener;

    public HomeTabNoticeMore(boolean highlighted, OnNoticeMoreClickListener listener) {
        this.highlighted = highlighted;
        this.listener = listener;
    }

    public static class ViewModel extends UkeViewModel<HomeTabNoticeMore> {

        public void onMoreClick(){
            model().listener.onMoreClick(model());
        }

        /**
         * Uses the bottom notice shape so the footer closes the block like the last notice would.
         */
        public Drawable getBackgroundDrawable() {
            return ContextCompat.getDrawable(context(), model().highlighted? R.drawable.fanship_home_notice_bottom : R.drawable.fanship_home_notice_bottom_normal);
        }

        public int getTextColor() {
            return Color.parseColor(model().highlighted ? "#7fffffff" : "#7f000000");
        }

    }

    public interface OnNoticeMoreClickListener{
        void onMoreClick(HomeTabNoticeMore model);
    }
}
