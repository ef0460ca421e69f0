package tv.vlive.ui.channelhome.tab.home;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.naver.support.zenrorex.UkeViewModel;
import com.naver.vapp.R;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import tv.vlive.database.EventNoticeDB;
import tv.vlive.database.model.EventNotice;
import tv.vlive.feature.scheme.util.VSchemeWrapper;
import tv.vlive.model.FanshipHome;
import com.naver.vapp.shared.util.Rx;

/**
 * Notice row. background gives its position in the notice block so the corner shapes line up.
 */
public class HomeTabNotice {
    public final FanshipHome.Notice notice;
    public final Background         background;
    public final boolean            highlighted;

    public HomeTabNotice(FanshipHome.Notice notice, Background background, boolean highlighted) {
        this.notice = notice;
        this.background = background;
        this.highlighted = highlighted;
    }

    public static class ViewModel extends UkeViewModel<HomeTabNotice> {

        /**
         * Set in onCreate, so clicks before that skip recording.
         */
        private EventNoticeDB eventNoticeDb = null;

        /**
         * Event notices are recorded with their scheme and the click time, then the scheme is run.
         */
        public void onNoticeClick() {
            if (eventNoticeDb != null && "event".equalsIgnoreCase(model().notice.type)) {
                eventNoticeDb.upsert(new EventNotice(model().notice.scheme, new Date().getTime()));
            }

            VSchemeWrapper.run(model().notice.scheme, context());
            // A refresh is posted a second later on the main thread so the list can reflect the
            // recorded notice. Errors are ignored.
            Rx.zero()
                    .delay(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        event().emit("refresh_notice");
                    }, e -> {
                    });
        }

        public Drawable getBackgroundDrawable() {
            // Each position has a highlighted and a normal drawable. An unknown value yields null.
            switch (model().background) {
                case Top:
                    return ContextCompat.getDrawable(context(), model().highlighted ? R.drawable.fanship_home_notice_top : R.drawable.fanship_home_notice_top_normal);
                case Middle:
                    return ContextCompat.getDrawable(context(), model().highlighted ? R.drawable.fanship_home_notice_middle : R.drawable.fanship_home_notice_middle_normal);
                case Bottom:
                    return ContextCompat.getDrawable(context(), model().highlighted ? R.drawable.fanship_home_notice_bottom : R.drawable.fanship_home_notice_bottom_normal);
                case TopBottom:
                    return ContextCompat.getDrawable(context(), model().highlighted ? R.drawable.fanship_home_notice_topbottom : R.drawable.fanship_home_notice_topbottom_normal);
                default:
                    return null;
            }
        }

        public String getImageUrl() {
            return model().notice.iconUrl;
        }

        /**
         * Event notices get a localized prefix in front of the title.
         */
        public String getTitle() {
            if ("event".equalsIgnoreCase(model().notice.type)) {
                return context().getString(R.string.channel_home_eventresult) + " " + model().notice.getTitle();
            }
            return model().notice.getTitle();
        }

        public int getTextColor() {
            return Color.parseColor(model().highlighted ? "#ccffffff" : "#464659");
        }

        @Override
        public void onCreate() {
            eventNoticeDb = new EventNoticeDB(context());
        }
    }

    /**
     * Position of a notice in the stacked block; TopBottom is a single notice that is both first
     * and last.
     */
    public enum Background {
        Top,
        Middle,
        Bottom,
        TopBottom
    }
}
