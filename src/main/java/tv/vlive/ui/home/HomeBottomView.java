package tv.vlive.ui.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.naver.vapp.R;
import com.navercorp.vlive.uisupport.utils.AnimationUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import tv.vlive.application.Badge;
import tv.vlive.application.Event;
import tv.vlive.feature.store.StorePreference;
import tv.vlive.log.analytics.AnalyticsLogger;

/**
 * Bottom tab bar of the home screen. Each tab click logs an analytics event, updates the selection
 * state and forwards the tab to the listener. The view also shows dot badges for new store items
 * and for the My tab while attached to a window.
 */
public class HomeBottomView extends RelativeLayout {

    private Map<HomeTab, View> tabViews;
    
    private OnTabListener tabListener;

    private boolean attached;

    private final CompositeDisposable disposables = new CompositeDisposable();

    public interface OnTabListener {
        void onTabSelected(HomeTab tab);
    }

    public HomeBottomView(Context context) {
        this(context, null);
    }

    public HomeBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_home_bottom, this, true);
        setupTabs();
    }

    private void setupTabs() {
        View feed = findViewById(R.id.gnb_feed);
        View liveTv = findViewById(R.id.gnb_discover);
        View store = findViewById(R.id.gnb_store);
        View vToday = findViewById(R.id.gnb_vtoday);
        View my = findViewById(R.id.gnb_my);

        feed.setOnClickListener(__ -> {
            AnalyticsLogger.events().clickFeedTab();
            onTabSelected(HomeTab.Feed);
        });
        liveTv.setOnClickListener(__ -> {
            AnalyticsLogger.events().clickDiscoverTab();
            onTabSelected(HomeTab.Discover);
        });
        store.setOnClickListener(__ -> {
            AnalyticsLogger.events().clickStoreTab();
            onTabSelected(HomeTab.Store);
        });
        vToday.setOnClickListener(__ -> {
            AnalyticsLogger.events().clickVTodayTab();
            onTabSelected(HomeTab.VToday);
        });
        my.setOnClickListener(__ -> {
            AnalyticsLogger.events().clickMyTab();
            onTabSelected(HomeTab.My);
        });

        // VToday is left out of this map on purpose. Because setTab loops over this map, the
        // VToday view never has its selected state changed.
        tabViews = new HashMap<>();
        tabViews.put(HomeTab.Feed, feed);
        tabViews.put(HomeTab.Discover, liveTv);
        tabViews.put(HomeTab.Store, store);
        tabViews.put(HomeTab.My, my);
        
        // Feed starts selected so the bar shows a selected tab before any setTab call.
        feed.setSelected(true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        updateBadges();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        // Disposes the store fetch and the Badge subscription made in updateBadges. This stops
        // callbacks from reaching views after detach.
        disposables.clear();
        super.onDetachedFromWindow();
    }

    public void setOnTabListener(OnTabListener listener) {
        this.tabListener = listener;
    }

    /**
     * Selecting VToday changes nothing, so the tab that was highlighted before stays highlighted.
     * Selecting My also clears its badge.
     */
    public void setTab(HomeTab current) {
        if (HomeTab.VToday == current) return;
        if (HomeTab.My == current) {
            Badge.readOnlyLabsBadge.setVisible(false);
        }
        Set<HomeTab> keys = tabViews.keySet();
        for (HomeTab key : keys) {
            View view = tabViews.get(key);
            if (view == null) continue;
            boolean selected = key == current;
            view.setSelected(selected);
        }
    }

    private void updateBadges() {
        // Subscriptions are only added while attached, because the detach step is the only one
        // that disposes them.
        if (!attached) return;
        
        disposables.add(StorePreference.fetchLatestReleaseTime(getContext())
            .subscribe((date) -> {
                    long lastChecked = StorePreference.getCheckedNewIconDate(getContext());
                    ImageView badge = findViewById(R.id.store_dot_image_view);
                    if (badge != null) {
                        // The dot shows only when the latest release time is later than the time
                        // the user last opened the store. For example, a release at 2000 with a
                        // last check at 1500 makes the dot visible.
                        badge.setVisibility(lastChecked < date ? VISIBLE : GONE);
                    }
                }, Functions.emptyConsumer()));

        View my = findViewById(R.id.my_dot);
        if (Badge.readOnlyLabsBadge.isVisible()) {
            AnimationUtils.fadeIn(my);
            // The view fades out once some Badge event leaves MY invisible. This subscription is
            // only made when the badge was visible at attach time.
            disposables.add(Event.subscribe(Badge.class, (b) -> {
                if (!Badge.readOnlyLabsBadge.isVisible()) {
                    AnimationUtils.fadeOut(my);
                }
            }));
        }
    }

    /**
     * Selection is applied before the listener runs, so the listener sees the bar already updated.
     */
    private void onTabSelected(HomeTab tab) {
        setTab(tab);
        if (tab == HomeTab.Store) {
            // Storing the current time as the last check hides the store dot until a newer release
            // time comes in.
            StorePreference.setCheckedNewIconDate(getContext(), new Date().getTime());
            ImageView badge = findViewById(R.id.store_dot_image_view);
            if (badge != null) {
                badge.setVisibility(GONE);
            }
        }
        if (tabListener != null) {
            tabListener.onTabSelected(tab);
        }
    }
}
