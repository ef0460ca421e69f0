package com.naver.vapp.ui.sticker;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.naver.support.util.ViewUtils;
import com.naver.vapp.R;
import com.naver.vapp.model.ModelManager;
import com.naver.vapp.model.store.sticker.ObjectType;
import com.naver.vapp.model.v2.v.sticker.SuggestionSticker;
import com.naver.vapp.sticker.model.StickerPack;
import com.naver.vapp.utils.ImageUtil;

import io.reactivex.disposables.Disposable;

import java.util.List;

import com.naver.vapp.shared.V;
import tv.vlive.feature.playback.CaptionTextFormatter;
import tv.vlive.util.ExtensionsKt;
import tv.vlive.util.Logger;

public class StickerView extends LinearLayout implements ViewPager.OnPageChangeListener, View.OnClickListener, StickerPackManageView.StickerManageListener {
    private static final Logger LOG = Logger.forTag("StickerView");

    private ViewGroup container = null;
    private Disposable subscription;
    private boolean isCompact;

    private ViewPager viewPager = null;
    private StickerPackPagerAdapter pagerAdapter = null;

    private RecyclerView tabRecyclerView = null;
    private LinearLayoutManager tabLayoutManager = null;
    private StickerTabBarRecyclerAdapter tabAdapter = null;

    private StickerSuggestionView suggestionView = null;

    private ImageButton  suggestionButton = null;
    private ImageButton  myButton = null;
    private View         suggestionNewBadge = null;

    private View loadingView = null;

    private View retryContainer = null;
    private View errorRetryButton = null;
    private TextView errorDescView = null;

    private Context hostContext = null;
    private int selectedIndex = -1;
    private int baseHeight = -1;
    private int pendingPackId = 0;
    private boolean suggestionMode = false;
    private boolean broadcastDisabled = false;
    private String pendingPackKey = null;

    private List<SuggestionSticker> suggestions = null;
    private List<StickerPack> packs = null;

    private int objectId = -1;
    private ObjectType objectType = null;
    private StickerPane.StickerPaneListener paneListener = null;

    /**
     * The key is the object type value followed by the object id. For example, a type value "v"
     * with id 12 gives "v12". objectType must have been set by setPacks.
     */
    private String getKey() {
        return objectType.getValue() + String.valueOf(objectId);
    }

    @Override
    public void onClick(View clickedView) {
        switch (clickedView.getId()) {
            case R.id.btn_sticker_error_retry:
                if (paneListener != null) {
                    paneListener.onButtonAction(R.id.btn_sticker_error_retry, Boolean.valueOf(suggestionMode));
                }
                break;
            case R.id.btn_sticker_suggestion:
                showSuggestions();
                // Opening suggestions stores the latest sticker update time, so the suggestion new
                // badge stays hidden in showContent.
                if (ModelManager.INSTANCE.getInitModel() != null) {
                    StickerActionDbManager.getInstance().updateSuggestion(ModelManager.INSTANCE.getInitModel().getLatestStickerUpdateTime());
                }
                break;
            case R.id.btn_sticker_my:
                // In the disabled state a toast is shown and the method returns early, so
                // onPackOpened is not called.
                if (broadcastDisabled) {
                    Toast.makeText(getContext(), R.string.broadcast_disable, Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    if (paneListener != null) {
                        paneListener.onPaneClosed();
                    }
                    break;
                }
        }
        // onPackOpened receives the clicked view's id for every case that reaches here, including
        // the retry and suggestion buttons.
        if (paneListener != null) {
            paneListener.onPackOpened(clickedView.getId());
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        initViews(getContext());
        rebuildAdapters();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            // A settle counts as a user swipe only when it follows a drag. Programmatic
            // setCurrentItem calls settle without dragging and already sync the tabs themselves.
            pagerScrollState = ViewPager.SCROLL_STATE_DRAGGING;

        } else if (state == ViewPager.SCROLL_STATE_SETTLING) {
            if (pagerScrollState == ViewPager.SCROLL_STATE_DRAGGING) {
                int currentIndex = viewPager.getCurrentItem();
                if (selectedIndex != currentIndex) {
                    // After a swipe the tab bar is synced to the page the pager is settling on.
                    scrollToPack(selectedIndex, currentIndex);
                }
                // This is reset so that a later settle without a drag is ignored.
                pagerScrollState = ViewPager.SCROLL_STATE_IDLE;
            }

        } else {
            //nothing
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // views are inflated lazily the first time this view becomes visible
        if (changedView == this && visibility == View.VISIBLE && getChildCount() < 1) {
            initViews(getContext());
        }
    }

    int pagerScrollState = ViewPager.SCROLL_STATE_IDLE;
    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);

    }
    public StickerView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    StickerView(Context context, int height) {
        this(context);
        setHeight(height);
    }

    /**
     * Views are rebuilt only when the portrait-by-default state differs from the state used at the
     * last inflation.
     */
    public void onLayoutFlagChanged() {
        boolean portraitByDefault = ViewUtils.isPortraitByDefault(this);
        if (this.isCompact != portraitByDefault) {
            initViews(getContext());
            rebuildAdapters();
            if (suggestionView != null) {
                suggestionView.refreshLayout();
            }
        }
    }

    /**
     * This can be called again, on configuration or layout flag changes, so existing children are
     * removed before inflating. Any state that must survive is kept in fields, such as
     * broadcastDisabled, baseHeight and paneListener, and is reapplied here.
     */
    private void initViews(Context context) {
        hostContext = context;
        isCompact = ViewUtils.isPortraitByDefault(this);

        if (getChildCount() > 0) {
            removeAllViews();
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.view_sticker_pane, this, true);
        container = rootView.findViewById(R.id.container_sticker_pane);
        suggestionView = (StickerSuggestionView) rootView.findViewById(R.id.ssv_sticker_pane);
        suggestionView.setBroadcastDisabled(broadcastDisabled);
        viewPager = (ViewPager) rootView.findViewById(R.id.vp_sticker_pane);
        tabRecyclerView = (RecyclerView) rootView.findViewById(R.id.rv_sticker_pane_tab);
        loadingView = rootView.findViewById(R.id.pb_sticker_pack_loading);
        suggestionButton = (ImageButton) rootView.findViewById(R.id.btn_sticker_suggestion);
        myButton = (ImageButton) rootView.findViewById(R.id.btn_sticker_my);
        suggestionNewBadge = rootView.findViewById(R.id.iv_sticker_suggestion_new);
        retryContainer = rootView.findViewById(R.id.container_sticker_retry);
        errorRetryButton = rootView.findViewById(R.id.btn_sticker_error_retry);
        errorDescView = (TextView) rootView.findViewById(R.id.tv_sticker_error_desc);

        suggestionButton.setOnClickListener(this);
        myButton.setOnClickListener(this);
        errorRetryButton.setOnClickListener(this);

        suggestionView.setStickerPaneListener(paneListener);
        viewPager.addOnPageChangeListener(this);
        tabLayoutManager = new SmoothLinearLayoutManager(hostContext, LinearLayoutManager.HORIZONTAL, false);
        tabRecyclerView.setLayoutManager(tabLayoutManager);
        // A height set before inflation is applied now that the container exists.
        if (baseHeight > 0) {
            setHeight(baseHeight);
        }

        if (V.Config.HANDLE_WINDOW_INSETS) {
            // The previous subscription is disposed here, so only one is active at a time and
            // release() disposes it.
            if ((subscription != null) && !subscription.isDisposed()) {
                subscription.dispose();
            }
            subscription = ExtensionsKt.observeWindowInsets(container).subscribe(windowInsets -> {
                CaptionTextFormatter.applyWindowInsets(container, windowInsets, false);
            });
            container.requestApplyInsets();
        }
    }

    /**
     * A height below 1 falls back to the default dimension. The value is kept in baseHeight for
     * later inflations.
     */
    void setHeight(int height) {
        if (height < 1) {
            height = getResources().getDimensionPixelSize(R.dimen.comment_sticker_base_height);
        }
        baseHeight = height;
        if (container != null) {
            ViewGroup.LayoutParams params = container.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = baseHeight;
            container.setLayoutParams(params);
        }
    }

    void setListener(StickerPane.StickerPaneListener listener) {
        paneListener = listener;
    }

    public void release() {
        if ((subscription != null) && !subscription.isDisposed()) {
            subscription.dispose();
        }
        paneListener = null;
    }

    /**
     * The id is remembered even when packs are not loaded yet, so that rebuildAdapters can select
     * it later. It returns false when packs are null or no pack matches.
     */
    boolean selectPackById(int packId) {
        pendingPackId = packId;
        if (packs == null) return false;

        int index = 0;
        for (StickerPack pack : packs) {
            if (pack.packSeq == packId) {
                viewPager.setCurrentItem(index, true);
                scrollToPack(selectedIndex, index);
                return true;
            }
            index ++;
        }

        return false;
    }
    /**
     * The key is only kept as pending when packs are not loaded. On a match the seq is stored too,
     * so the seq takes precedence in a later rebuild.
     */
    boolean selectPackByKey(final String key) {
        if (packs == null) {
            pendingPackKey = key;
            return false;
        }
        int index = 0;
        for (StickerPack pack : packs) {
            if (pack.packCode.equals(key)) {
                pendingPackId = pack.packSeq;
                viewPager.setCurrentItem(index, true);
                scrollToPack(selectedIndex, index);
                return true;
            }
            index ++;
        }
        return false;
    }

    void showRetry() {
        if (getChildCount() < 1) {
            initViews(getContext());
        }
        tabRecyclerView.setEnabled(false);
        suggestionButton.setEnabled(false);
        retryContainer.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
    }
    void showLoading() {
        if (getChildCount() < 1) {
            initViews(getContext());
        }
        tabRecyclerView.setEnabled(false);
        suggestionButton.setEnabled(false);
        retryContainer.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.GONE);
    }
    void showError(String errorDesc) {
        showRetry();
        errorDescView.setText(errorDesc);
    }
    /**
     * Data is cleared even before inflation, but the visibility updates need inflated views. Both
     * adapters are created together, so checking tabAdapter also covers pagerAdapter.
     */
    void resetState(boolean resetSuggestion) {
        selectedIndex = 0;
        packs = null;
        suggestions = null;
        if (resetSuggestion) suggestionMode = false;
        if (getChildCount() < 1) return;
        retryContainer.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        suggestionView.setVisibility(View.GONE);
        suggestionButton.setSelected(false);
        suggestionButton.setEnabled(false);
        if (tabAdapter != null) {
            tabAdapter.notifyDataSetChanged();
            pagerAdapter.notifyDataSetChanged();
        }
    }

    void showContent() {
        if (getChildCount() < 1) {
            initViews(getContext());
        }
        tabRecyclerView.setEnabled(true);
        suggestionButton.setEnabled(true);
        suggestionMode = false;
        viewPager.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        retryContainer.setVisibility(View.GONE);
        suggestionView.setVisibility(View.GONE);
        suggestionButton.setSelected(false);
        long latestStickerUpdateTime = ModelManager.INSTANCE.getInitModel() != null ? ModelManager.INSTANCE.getInitModel().getLatestStickerUpdateTime() : 0;
        // The badge is only ever made visible here; it is hidden by showSuggestionPane.
        if (StickerActionDbManager.getInstance().getSuggestion() < latestStickerUpdateTime) {
            suggestionNewBadge.setVisibility(View.VISIBLE);
        }
    }

    void showSuggestionPane(boolean loading) {
        if (getChildCount() < 1) {
            initViews(getContext());
        }
        suggestionMode = true;
        pendingPackKey = null;
        pendingPackId = 0;

        tabRecyclerView.setEnabled(true);
        viewPager.setVisibility(View.GONE);
        retryContainer.setVisibility(View.GONE);
        suggestionButton.setSelected(true);
        suggestionNewBadge.setVisibility(View.GONE);
        if (loading) {
            suggestionView.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
        } else {
            suggestionView.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
            suggestionView.setSuggestionList(suggestions);
        }
        clearTabSelection();
    }
    /**
     * A disabled tab bar means loading or retry is in progress, so suggestions are ignored then.
     * The listener is asked to fetch suggestions only when none are cached.
     */
    private void showSuggestions() {
        if (!tabRecyclerView.isEnabled()) {
            return;
        }

        if (suggestions == null) {
            showSuggestionPane(true);
            if (paneListener != null) {
                paneListener.onButtonAction(R.id.btn_sticker_suggestion, Boolean.valueOf(true));
            }

        } else {
            showSuggestionPane(false);
        }
    }

    /**
     * This needs inflated views, since suggestionButton and suggestionView are used directly.
     */
    void setSuggestionList(List<SuggestionSticker> list) {
        suggestions = list;
        suggestionButton.setEnabled(true);
        suggestionView.setSuggestionList(list);
        showSuggestionPane(false);
    }

    /**
     * This does nothing until the views are inflated. Adapters are recreated rather than reused
     * because initViews replaces the ViewPager and the RecyclerView.
     */
    private void rebuildAdapters() {
        if (getChildCount() < 1) {
            return;
        }

        pagerAdapter = new StickerPackPagerAdapter();
        viewPager.setAdapter(pagerAdapter);

        tabAdapter = new StickerTabBarRecyclerAdapter();
        tabRecyclerView.setAdapter(tabAdapter);
        tabRecyclerView.setEnabled(true);

        // Restore order after a rebuild: suggestion mode first, then the pending pack seq, then
        // the pending pack key, then the last selected index, then the first pack. Selection is
        // posted so that it runs once the new adapters have laid out their tabs.
        if (suggestionMode) {
            showSuggestions();
        } else if (pendingPackId > 0) {
            showContent();
            tabRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    selectPackById(pendingPackId);
                }
            });

        } else if (!TextUtils.isEmpty(pendingPackKey)) {
            showContent();
            tabRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    selectPackByKey(pendingPackKey);
                }
            });

        } else if (selectedIndex > -1) {
            showContent();
            tabRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    scrollToPack(selectedIndex, selectedIndex);
                }
            });

        } else {
            showContent();
            tabRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    scrollToPack(0, 0);
                }
            });
        }
    }

    /**
     * The previous tab is unhighlighted after a post, and selectedIndex is set to -1, so a later
     * scrollToPack call has no tab to clear.
     */
    private void clearTabSelection() {
        if (packs == null) return;

        tabRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                tabAdapter.refreshTab(selectedIndex, false);
                selectedIndex = -1;
            }
        });
    }

    private void scrollToPack(final int fromIndex, final int toIndex) {
        if (packs == null) return;

        // Picking a pack while suggestions are shown switches the pane back to the pager first.
        if (suggestionMode) {
            showContent();
        }

        // toIndex must be a valid position in packs. The pack's seq and code are stored as pending
        // values so that a rebuild of the adapters (rotation, layout flag) can reselect the same
        // pack.
        final StickerPack pack = packs.get(toIndex);
        pendingPackId = pack.packSeq;
        pendingPackKey = pack.packCode;

        viewPager.setCurrentItem(toIndex, true);

        // The tab version is recorded only for packs that report a version of 0 or more. This is
        // what clears the tab's new badge in bindTab.
        if (pack != null && pack.downloadInfo != null && pack.downloadInfo.packVersion > -1) {
            StickerActionDbManager.getInstance().updateTab(pack.packSeq, pack.downloadInfo.packVersion);
        }

        // The tab highlight is updated after a post so that the RecyclerView has laid out its view
        // holders; refreshTab skips any position without a bound holder. packs is checked again
        // because resetState may clear it before the runnable runs.
        tabRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (packs == null) return;

                tabAdapter.refreshTab(toIndex, true);
                if (fromIndex != toIndex) {
                    tabAdapter.refreshTab(fromIndex, false);
                    // Despite its name, this holds the scroll target in both directions, not only
                    // the last visible position.
                    int lastVisibleIndex = 0;

                    // Moving right: when the new tab is the last fully visible one, the scroll
                    // target is one tab further so the next tab stays in view. The target never
                    // passes packs.size() - 1.
                    if (toIndex - fromIndex > 0) {
                        lastVisibleIndex = tabLayoutManager.findLastVisibleItemPosition();
                        if (lastVisibleIndex == toIndex && lastVisibleIndex < (packs.size() - 1)) {
                            lastVisibleIndex = toIndex + 1;
                        } else {
                            lastVisibleIndex = toIndex;
                        }

                    } else {
                        // Moving left: when the new tab is the first visible one, the scroll
                        // target is one tab earlier, never below 0. For example, with tabs 3..7
                        // visible and a move from 4 to 3, the list scrolls to 2.
                        lastVisibleIndex = tabLayoutManager.findFirstVisibleItemPosition();
                        if (lastVisibleIndex == toIndex && lastVisibleIndex > 0) {
                            lastVisibleIndex = toIndex - 1;
                        } else {
                            lastVisibleIndex = toIndex;
                        }
                    }
                    tabRecyclerView.smoothScrollToPosition(lastVisibleIndex);
                    // selectedIndex changes only when the index really moves. A call with
                    // fromIndex == toIndex just re-highlights the tab.
                    selectedIndex = toIndex;
                }
            }
        });
    }

    void setPacks(List<StickerPack> list, final int objId, final ObjectType objType) {
        packs = list;
        objectId = objId;
        objectType = objType;

        rebuildAdapters();
    }

    void setBroadcastDisabled(boolean disabled) {
        broadcastDisabled = disabled;
        if (getChildCount() > 0) {
            suggestionView.setBroadcastDisabled(broadcastDisabled);
        }
    }

    @Override
    public void onPackChanged(StickerPack packToDelete) {
        // When the removed pack is the last one, the selection moves back by one so that it stays
        // in range after removal. Otherwise the pack that slides into the same index becomes the
        // next selection.
        if (packs.indexOf(packToDelete) == (packs.size() - 1)) {
            selectedIndex --;
        }
        packs.remove(packToDelete);
        // This assumes at least one pack remains and that selectedIndex is 0 or more.
        StickerPack nextStickerPack = packs.get(selectedIndex);

        pendingPackId = nextStickerPack.packSeq;
        pendingPackKey = nextStickerPack.packCode;
        // setPacks rebuilds both adapters, and the pending seq and code make the rebuilt view
        // select nextStickerPack.
        setPacks(packs, objectId, objectType);
    }

    /**
     * Only codes 161 and 162 produce an error pane; other codes are ignored.
     */
    @Override
    public void onError(int errorCode) {
        switch (errorCode) {
            case 161:
                showError(getResources().getString(R.string.error_temporary));
                break;
            case 162:
                showError(getResources().getString(R.string.no_network_connection));
                break;
        }
    }

    @Override
    public void onDownloaded(StickerPack downloadPack) {
        if (downloadPack == null) return;

        // All tabs are rebound so that the downloaded pack shows its local bitmap before it is
        // selected.
        tabAdapter.notifyDataSetChanged();
        selectPackById(downloadPack.packSeq);
    }

    @Override
    public void onDeleted(int packSeq) {
        if (paneListener != null) {
            paneListener.onPackOpened(packSeq);
        }
    }

    private class StickerPackPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            if (packs == null) return 0;
            return packs.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @SuppressWarnings("ConstantConditions")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            StickerPack pack = packs.get(position);
            StickerPackView packView = new StickerPackView(hostContext);
            packView.setManageMode(broadcastDisabled);
            packView.setManageListener(StickerView.this);
            packView.setListener(paneListener);
            packView.setStickerInfo(pack);
            container.addView(packView);
            return packView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    private class StickerTabBarRecyclerAdapter extends RecyclerView.Adapter<StickerTabBarRecyclerAdapter.StickerTabItemHolder> {
        private ColorMatrixColorFilter grayFilter = null;

        public StickerTabBarRecyclerAdapter() {
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            grayFilter = new ColorMatrixColorFilter(cm);
        }

        @Override
        public int getItemCount() {
            if (packs == null) return (0);
            return packs.size();
        }

        @Override
        public StickerTabItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.listitem_sticker_tab, parent, false);
            return new StickerTabItemHolder(view);
        }

        /**
         * The selected tab gets a separate view type so that RecyclerView does not recycle it into
         * an unselected slot.
         */
        @Override
        public int getItemViewType(int position) {
            if (selectedIndex == position) return (1);
            return (2);
        }

        @Override
        public void onBindViewHolder(StickerTabItemHolder holder, final int position) {
            // The upper bound allows packs.size(); the position comes from RecyclerView, which
            // stays below getItemCount.
            if (position < 0 || position > packs.size()) {
                return;
            }
            final boolean isSelected = selectedIndex == position;
            bindTab(position, isSelected, holder);

            holder.iconView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!tabRecyclerView.isEnabled()) {
                        return;
                    }
                    showContent();
                    // The click listener captures the bind-time position, so it relies on
                    // rebinding after data changes (notifyDataSetChanged or new adapters).
                    scrollToPack(selectedIndex, position);
                }
            });
        }

        private void refreshTab(int index, boolean isSelected) {
            RecyclerView.ViewHolder holder = tabRecyclerView.findViewHolderForAdapterPosition(index);
            if (holder == null) {
                return;
            }
            StickerTabItemHolder tabItemHolder = (StickerTabItemHolder) holder;
            bindTab(index, isSelected, tabItemHolder);
        }

        private void bindTab(int index, boolean isSelected, StickerTabItemHolder tabItemHolder) {
            if (index < 0) {
                return;
            }
            final StickerPack pack = packs.get(index);
            long tabVersion = StickerActionDbManager.getInstance().getTabVersion(pack.packSeq);
            // A pack shows the new badge while its version is above the version last recorded for
            // its tab, which scrollToPack records.
            boolean hasNewBadge = pack.downloadInfo.packVersion > tabVersion;
            tabItemHolder.newBadge.setVisibility(hasNewBadge ? View.VISIBLE : View.GONE);
            tabItemHolder.animationBadge.setVisibility(pack.animated ? View.VISIBLE : View.GONE);

            ImageView imageView = tabItemHolder.iconView;
            imageView.setSelected(isSelected);
            // Unselected tabs are drawn in grayscale, since the saturation is 0. The selected tab
            // is drawn unfiltered.
            imageView.setColorFilter(isSelected ? null : grayFilter);
            boolean downloaded = pack.downloadInfo.downloaded;
            // A local bitmap is used only for downloaded packs. Otherwise, or when it is null, the
            // tab image is loaded from its URL.
            Bitmap bmp = downloaded ? pack.getBitmap() : null;
            if (downloaded && bmp != null) {
                imageView.setImageBitmap(bmp);

            } else {
                ImageUtil.loadSizedImage(pack.getTabImageUrl(), imageView, 0, 0, ImageUtil.ImageType.STICKER_TAB);
            }
        }


        public class StickerTabItemHolder extends RecyclerView.ViewHolder {
            private ImageView iconView;
            private View newBadge;
            private ImageView animationBadge;

            public StickerTabItemHolder(View root) {
                super(root);
                iconView = (ImageView) root.findViewById(R.id.iv_sticker_tab);
                newBadge = root.findViewById(R.id.iv_sticker_tab_new_badge);
                animationBadge = root.findViewById(R.id.iv_sticker_animation_badge);
            }

        }
    }

    private class SmoothLinearLayoutManager extends LinearLayoutManager {

        public SmoothLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        public SmoothLinearLayoutManager(Context context) {
            super(context);
        }

        public SmoothLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView,
                                           RecyclerView.State state, int position) {
            RecyclerView.SmoothScroller smoothScroller =
                    new LinearSmoothScroller(recyclerView.getContext()) {
                        //This controls the direction in which smoothScroll looks
                        //for your view
                        @Override
                        public PointF computeScrollVectorForPosition(int targetPosition) {
                            return SmoothLinearLayoutManager.this
                                    .computeScrollVectorForPosition(targetPosition);
                        }

                        //This controls the speed of smooth scroll
                        private static final float speedPerInch = 100.0f;
                        @Override
                        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                            // This gives milliseconds per pixel: 100 / densityDpi. For example, at
                            // 480 dpi that is about 0.21 ms per pixel, slower than the
                            // LinearSmoothScroller default of 25 / densityDpi.
                            return speedPerInch / displayMetrics.densityDpi;
                        }
                    };

            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }
    }
}
