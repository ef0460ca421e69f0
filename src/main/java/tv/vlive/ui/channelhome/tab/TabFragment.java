package tv.vlive.ui.channelhome.tab;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.support.zenrorex.ZenroRex;
import com.naver.support.zenrorex.UkeConditionFactory;
import com.naver.support.util.ListUtils;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.common.ChannelModelKt;
import com.naver.vapp.model.v.common.ChannelPlusType;
import com.navercorp.vlive.uisupport.base.RxFragment;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import com.naver.vapp.shared.V;
import tv.vlive.ui.channelhome.ChannelHomeFragment;
import tv.vlive.ui.channelhome.tab.home.ChannelFanshipBannerStatus;
import tv.vlive.ui.channelhome.tab.home.HomeTabFanshipBanner;
import tv.vlive.ui.home.fanship.detail.FanshipDetailFragment;
import tv.vlive.ui.home.navigation.Screen;

/**
 * Base for channel home tabs; it tracks page visibility, user visibility and resume state, and
 * reports display changes only when the combined state flips.
 */
public abstract class TabFragment extends RxFragment {

    protected ChannelModel channelModel;

    protected ZenroRex adapter;

    private final CompositeDisposable disposables = new CompositeDisposable();

    private boolean visible;

    private boolean userVisible;

    private boolean displayed;

    protected ChannelHomeFragment.OnScrollEventListener scrollListener;

    protected GaChannelHomeScrollReporter scrollReporter;

    private ChannelFanshipBannerStatus fanshipBannerStatus = ChannelFanshipBannerStatus.INIT;

    public void setScrollListener(ChannelHomeFragment.OnScrollEventListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface GaChannelHomeReporter {
        void reportPosition(int pos);
    }

    /**
     * Reports scroll depth in steps of five items of itemClass, counted by their index in the
     * items list rather than adapter position.
     */
    public class GaChannelHomeScrollReporter extends RecyclerView.OnScrollListener {
        private Class<?> itemClass;
        /**
         * With fewer items than this, only position 0 is reported, once.
         */
        private int threshold = 1;
        private int scrollOffset;
        private final List<Object> items = new ArrayList<Object>();
        private GaChannelHomeReporter reporter;
        /**
         * -1 means nothing reported yet; the first scroll takes the initial branch that scans
         * every visible row.
         */
        private int lastReported = -1;

        public GaChannelHomeScrollReporter(int threshold, Class<?> itemClass, @NonNull GaChannelHomeReporter reporter) {
            this.threshold = threshold;
            this.itemClass = itemClass;
            this.reporter = reporter;
        }

        public void addItems(List<?> items) {
            this.items.addAll(items);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // The cast throws if the layout manager is not a LinearLayoutManager; only null is
            // tolerated.
            LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (lm == null) {
                return;
            }
            int lastVisiblePosition = lm.findLastVisibleItemPosition();
            if (lastVisiblePosition == RecyclerView.NO_POSITION) {
                return;
            }

            ZenroRex adapter = recyclerView.getAdapter() instanceof ZenroRex
                    ? ((ZenroRex) recyclerView.getAdapter()) : null;
            // Debug builds fail fast so misuse shows up; release builds just skip reporting.
            if (adapter == null) {
                if (V.Config.isDebug()) {
                    throw new IllegalStateException("GaScrollReportor 사용오류 - UkeAdapter에만 사용가능");
                }
                return;
            }

            if (lastReported < 0) {
                // Short lists set lastReported to 0 so later scrolls take the else branch; an
                // empty list reports nothing.
                if (items.size() < threshold) {
                    lastReported = 0;
                    if (!ListUtils.isEmpty(items)) {
                        reporter.reportPosition(0);
                    }
                    return;
                }
                // Scans rows 0 through the last visible one and reports each multiple-of-five
                // index, so after the scan lastReported holds the highest such index, e.g. rows
                // showing items 0 to 7 report 0 and then 5.
                for (int i = 0; i <= lastVisiblePosition; i++) {
                    if (adapter.get(i) != null && itemClass.isInstance(adapter.get(i))) {
                        // indexOf returns -1 for objects not added through addItems, and -1 % 5 is
                        // -1, so they are skipped.
                        int index = items.indexOf(adapter.get(i));
                        if (index % 5 == 0 && index != lastVisiblePosition) {
                            lastReported = index;
                            reporter.reportPosition(index);
                        }
                    }
                }
            } else if (adapter.get(lastVisiblePosition) != null &&
                    itemClass.isInstance(adapter.get(lastVisiblePosition))) {
                // Compares an adapter position with a stored item index, so this check only
                // filters when the two happen to match; the lastReported != d check below is the
                // real duplicate guard.
                if (lastVisiblePosition != lastReported) {
                    int d = items.indexOf(adapter.get(lastVisiblePosition));
                    // d가 5의 배수일때만 로그를 남긴다.

                    if (d % 5 != 0) {
                        return;
                    }

                    if (lastReported != d) {
                        lastReported = d;
                        reporter.reportPosition(d);
                    }
                }
            }
        }

        public int getLastReported() {
            return lastReported;
        }
    }

    /**
     * Callbacks fire only on an actual change, so repeated calls with the same value are ignored.
     */
    public final void setVisible(boolean visible) {
        if (this.visible != visible) {
            this.visible = visible;
            onVisibilityChanged(visible);
        }
    }

    protected void onVisibilityChanged(boolean visible) {
        // override
    }

    /**
     * Resume and pause also call updateDisplayState, so displayed needs both resumed and
     * user-visible.
     */
    public final void setUserVisible(boolean userVisible) {
        this.userVisible = userVisible;
        updateDisplayState();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered in onCreate so every resume and pause re-evaluates the display state.
        lifecycle().doOnResume(this::updateDisplayState);
        lifecycle().doOnPause(this::updateDisplayState);
    }

    @Override
    public void onStart() {
        super.onStart();
        updateBannerWidth();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A configuration change can change the device width, so the banner is re-measured.
        disposeOnDestroy(configuration().subscribe(it -> updateBannerWidth()));
    }

    private void updateDisplayState() {
        boolean shouldDisplay = shouldDisplay();
        if (shouldDisplay != displayed) {
            displayed = shouldDisplay;
            if (!shouldDisplay) {
                // Subscriptions in disposables last only while displayed and are cleared each time
                // the tab stops displaying.
                disposables.clear();
            }
            onDisplayStateChanged(shouldDisplay);
        }
    }

    public boolean isReadyToShow() {
        return false;
    }

    protected void onDisplayStateChanged(boolean shouldDisplay) {
        // override
    }

    public final boolean getVisible() {
        return visible;
    }

    public final boolean shouldDisplay() {
        return lifecycle().isResumed() && userVisible;
    }

    public void onPageSelected() {
        // override
    }

    protected void onRefresh() {
        // override
    }

    public final void refresh() {
        onRefresh();
    }

    /**
     * Needs adapter set before onStart and onViewCreated run, or this throws.
     */
    private void updateBannerWidth() {
        int position = adapter.indexOfCondition(UkeConditionFactory.instanceOf(HomeTabFanshipBanner.class));
        if (position < 0 || adapter.get(position) instanceof HomeTabFanshipBanner == false) {
            return;
        }
        HomeTabFanshipBanner banner = (HomeTabFanshipBanner) adapter.get(position);
        // Skipped when unchanged to avoid a needless adapter update and rebind.
        if (banner.getDeviceWidth() == getCurrentDeviceWidth()) {
            return;
        }
        banner.setDeviceWidth(getCurrentDeviceWidth());
        // Re-setting the same object at its position makes the adapter rebind it with the new
        // width.
        adapter.set(position, banner);
    }

    /**
     * Width of the screen in pixels as it is now, so it follows rotation.
     */
    private int getCurrentDeviceWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The banner appears only for BASIC channels whose first related channel is a channel plus,
     * unless hidden by the model.
     */
    protected void addFanshipBanner(onFanshipDisplayListener listener) {
        if (channelModel.getHideFanshipBanner()) {
            return;
        }
        if (!channelModel.getChannelPlusType().equals(ChannelPlusType.BASIC)) {
            return;
        }
        if (ListUtils.isEmpty(channelModel.getRelatedChannelList())) {
            return;
        }
        ChannelModel fanshipChannelModel = channelModel.getRelatedChannelList().get(0);
        if (ChannelModelKt.isChannelPlus(fanshipChannelModel)) {
            adapter.add(new HomeTabFanshipBanner(fanshipChannelModel.getName(), getCurrentDeviceWidth(),
                    () -> {
                        Screen.FanshipDetail.pushWithBundle(getContext(), FanshipDetailFragment.createArgs(fanshipChannelModel.getChannelSeq()));
                        // Status moves INIT to EXPOSED to CONSUMED, so onExposed and onConsumed
                        // each fire at most once per fragment, even if the banner is added again.
                        if (fanshipBannerStatus != ChannelFanshipBannerStatus.CONSUMED) {
                            listener.onConsumed();
                            fanshipBannerStatus = ChannelFanshipBannerStatus.CONSUMED;
                        }
                        return Unit.INSTANCE;
                    }, channelModel.getOnDiscountFanship()));
            if (fanshipBannerStatus == ChannelFanshipBannerStatus.INIT) {
                listener.onExposed();
                fanshipBannerStatus = ChannelFanshipBannerStatus.EXPOSED;
            }
        }
    }

    public interface onFanshipDisplayListener {
        void onExposed();

        void onConsumed();
    }
}
