package tv.vlive.ui.home.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.naver.support.presenteradapter.PagerPage;
import com.naver.support.presenteradapter.PagerPageAdapter;
import com.naver.vapp.databinding.FragmentPurchasesBinding;
import com.naver.vapp.downloader.DownloadCommons;
import com.naver.vapp.downloader.VDownloadManager;
import com.naver.vapp.model.v2.v.sticker.StickerList;
import com.naver.vapp.sticker.Result;
import com.naver.vapp.sticker.StickerManager;
import com.naver.vapp.sticker.model.StickerPack;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.log.ba.constants.BAScreen;
import tv.vlive.ui.home.HomeFragment;

/**
 * Hosts four purchase pages in one ViewPager. The TAB_* constants are also pager positions, so
 * they must match the addPage order in onViewCreated.
 */
public class PurchasesFragment extends HomeFragment
        implements OnVliveProductListener, OnPurchasesScrollChangedListener {
    private static final String TAB_ARG = "TAB";
    private static final String DOWNLOAD_ARG = "DOWNLOAD";
    /**
     * Used both as argument values for createArguments and as positions in onPageSelected and
     * setCurrentItem. Renumbering these without reordering the addPage calls sends each tab to the
     * wrong page.
     */
    public static final int TAB_FANSHIP = 0;
    public static final int TAB_VLIVE_PLUS = 1;
    public static final int TAB_LIGHT_STICK = 2;
    public static final int TAB_STICKER = 3;

    /**
     * Source-retained marker for the tab parameter of createArguments; nothing reads it at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PurchaseTab{}

    private FragmentPurchasesBinding binding;
    private PagerPageAdapter pagerAdapter;

    private PurchasesVlivePlusPage vlivePlusPage;
    private PurchasesChannelPlusPage channelPlusPage;
    private PurchasesLightStickPage lightStickPage;
    private PurchasesStickerPage stickerPage;
    private PurchasesFanshipPage fanshipPage;
    /**
     * Filled by pages through setDownloadListener. Every entry is unregistered from
     * VDownloadManager when a product finishes loading and again when the view is destroyed.
     */
    private List<DownloadCommons.DownloadListener> downloadListeners;

    private int currentTab = TAB_FANSHIP;

    /**
     * Unregisters every collected listener. The list keeps its entries, so a later onDestroyView
     * removes the same listeners a second time.
     */
    @Override
    public void onProductLoaded() {
        for (DownloadCommons.DownloadListener listener : downloadListeners) {
            VDownloadManager.getInstance().removeDownloadListener(listener);
        }
    }

    /**
     * On becoming visible while on the sticker tab, marks sticker rows whose pack StickerManager
     * reports as downloaded. Rows that are not StickerList are skipped, and only the rows that
     * were marked get redrawn.
     */
    @Override
    public void onVisibilityChanged(boolean isVisible) {
        if (isVisible) {
            AnalyticsLogger.logScreen("Purchased");
            if (currentTab == TAB_STICKER) {
                if (stickerPage.getAdapter() != null && stickerPage.getAdapter().getItemCount() > 0) {
                    for (int i = 0; i < stickerPage.getAdapter().getItemCount(); i++) {
                        if (stickerPage.getAdapter().get(i) instanceof StickerList) {
                            Result<StickerPack> result = StickerManager.getInstance().getStickerPack(((StickerList) stickerPage.getAdapter().get(i)).packSeq);
                            if (result.hasValue() && result.getValue().downloadInfo != null && result.getValue().downloadInfo.downloaded) {
                                ((StickerList) stickerPage.getAdapter().get(i)).setDownloaded(true);
                                stickerPage.getAdapter().notifyItemChanged(i);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before onViewCreated builds the pages, so setDownloadListener never sees a
        // null list.
        downloadListeners = new ArrayList<>();
        currentTab = TAB_FANSHIP;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPurchasesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Null when the view was never created; pages get onDestory before the fragment itself is
        // torn down.
        if (pagerAdapter != null) {
            for (PagerPage pagerPage : pagerAdapter.getPages()) {
                pagerPage.onDestory();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Keeps the download manager from calling back into pages whose view is gone.
        if (downloadListeners != null && downloadListeners.size() > 0) {
            onProductLoaded();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Without arguments, the fragment opens on the fanship tab and not in download mode.
        int tabIndex = 0;
        boolean byDownload = false;
        if (getArguments() != null) {
            tabIndex = getArguments().getInt(TAB_ARG, TAB_FANSHIP);
            byDownload = getArguments().getBoolean(DOWNLOAD_ARG, false);
        }

        // Each page receives the opening tabIndex and loads in its own onCreate only when it is
        // the opening tab. channelPlusPage is constructed here but never added to the pager.
        vlivePlusPage = new PurchasesVlivePlusPage(getActivity(), getChildFragmentManager(), this, this, byDownload, tabIndex);
        stickerPage = new PurchasesStickerPage(getActivity(), getChildFragmentManager(), this, tabIndex);
        channelPlusPage = new PurchasesChannelPlusPage(getActivity(), getChildFragmentManager(), this, tabIndex);
        lightStickPage = new PurchasesLightStickPage(getActivity(), getChildFragmentManager(), this, tabIndex);
        fanshipPage = new PurchasesFanshipPage(getActivity(), getChildFragmentManager(), this, tabIndex);

        pagerAdapter = new PagerPageAdapter();
        pagerAdapter.addPage(fanshipPage);
        pagerAdapter.addPage(vlivePlusPage);
        pagerAdapter.addPage(lightStickPage);
        pagerAdapter.addPage(stickerPage);

        // With four pages the limit is 3, so every page stays alive and keeps its loaded list
        // while the user swipes.
        binding.viewPager.setOffscreenPageLimit(pagerAdapter.getCount() - 1);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Updated before loading so onPrepareSelect and onVisibilityChanged act on the tab
                // now shown.
                currentTab = position;
                switch (position) {
                    case TAB_VLIVE_PLUS:
                        vlivePlusPage.reloadPurchases();
                        AnalyticsLogger.getInstance().logPurchasesVlivePlusTab();
                        break;
                    case TAB_LIGHT_STICK:
                        lightStickPage.loadPurchases();
                        break;
                    case TAB_STICKER:
                        stickerPage.loadStickers();
                        AnalyticsLogger.getInstance().logPurchasesStickerTab();
                        break;
                    case TAB_FANSHIP:
                        fanshipPage.loadPurchases();
                        AnalyticsLogger.getInstance().logPurchasesFanshipTab();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.tabStrip.setViewPager(binding.viewPager);
        binding.backButton.setOnClickListener(v -> getActivity().onBackPressed());
        // ViewPager clamps an out-of-range index into 0..count-1.
        binding.viewPager.setCurrentItem(tabIndex);

        setScreen(BAScreen.Purchased);
    }

    @Override
    public void onPrepareSelect() {
        // Re-selecting the fragment forces a reload of whichever tab is current.
        switch (currentTab) {
            case -1:
                channelPlusPage.refresh();
                break;
            case TAB_VLIVE_PLUS:
                vlivePlusPage.reloadPurchases();
                break;
            case TAB_LIGHT_STICK:
                lightStickPage.refreshPurchases();
                break;
            case TAB_STICKER:
                stickerPage.reloadStickers();
                break;
            case TAB_FANSHIP:
                fanshipPage.refresh();
                break;
        }
        super.onPrepareSelect();
    }

    public static Bundle createArguments(@PurchaseTab int tab, boolean fromDownloads) {
        Bundle args = new Bundle();
        args.putInt(TAB_ARG, tab);
        args.putBoolean(DOWNLOAD_ARG, fromDownloads);
        return args;
    }

    @Override
    public void setDownloadListener(DownloadCommons.DownloadListener downloadListener) {
        downloadListeners.add(downloadListener);
    }

    @Override
    public void onPurchasesPageChanged(int pageIndex) {
        // The header is moved back into place only when the first page is reached.
        if (pageIndex == 0) {
            binding.header.setTranslationY(0);
        }
    }

    @Override
    public void onPurchasesScrollStateChanged(RecyclerView recyclerView, int height) {
    }

    @Override
    public void onPurchasesScrolled(int page, RecyclerView recyclerView, int dx, int dy) {

    }
}
