package tv.vlive.model.vstore;

import android.view.View;

import androidx.annotation.Keep;

import com.naver.support.zenrorex.UkeViewModel;
import com.naver.vapp.network.analytics.google.GAEcommerce;

import java.util.List;

import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.Stick;
import tv.vlive.ui.home.fanship.detail.FanshipDetailFragment;
import tv.vlive.ui.home.navigation.Screen;

/**
 * Kept from shrinking so reflective JSON binding still finds the fields.
 */
@Keep
public class StoreHome {

    public List<Tab> tabs;
    public List<Banner> banners;
    public List<Panel> panels;
    public List<Sticker> stickers;
    public List<Stick> lightSticks;
    public List<Fanship> fanships;

    /**
     * Separate from com.naver.vapp.model.v.Fanship used elsewhere.
     */
    public static class Fanship {
        public int channelSeq;
        public String channelName;
        public String storeHomeImg;
        public String channelProfileImg;
        public boolean newYn;
    }

    /**
     * Binds a Fanship to a view; each getter reads model() directly.
     */
    public static class FanshipViewModel extends UkeViewModel<Fanship> {

        public String getImageUrl() {
            return model().storeHomeImg;
        }

        public String getProfileImageUrl() {
            return model().channelProfileImg;
        }

        public String getChannelName() {
            return model().channelName;
        }

        public int getNewVisibility() {
            // GONE rather than INVISIBLE, so the badge takes no layout space when hidden.
            return model().newYn ? View.VISIBLE : View.GONE;
        }

        /**
         * Opens the fanship detail screen for this channel, then sends the ecommerce click and the
         * analytics click.
         */
        public void fanship() {
            Screen.FanshipDetail.pushWithBundle(this.context(), FanshipDetailFragment.createArgs(this.model().channelSeq));
            GAEcommerce.Click.addFanship(this.model()).send3();
            AnalyticsLogger.getInstance().trackClick("FanshipViewModel", this.model().channelName);
        }
    }
}
