package app.shared.tracking.store.banner.event;

import com.naver.vapp.model.Badge;

import tv.vlive.log.analytics.AnalyticsLogger;

/**
 * Sends the store banner click event: the banner's main title and its first badge, as the older
 * tv.vlive StoreBannerListPresenter sent it through AnalyticsLogger.
 */
public final class BannerClickTracker {
    private static final BannerClickTracker instance = new BannerClickTracker();

    private BannerClickTracker() {
    }

    public static BannerClickTracker getInstance() {
        return instance;
    }

    public void trackClick(String mainTitle, Badge badge) {
        AnalyticsLogger.getInstance().sendStoreBannerClick(mainTitle, badge);
    }
}
