package com.naver.vapp.ui.common.purchased;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.naver.vapp.R;
import com.naver.vapp.customscheme.util.VSchemeWrapper;
import com.naver.vapp.network.analytics.google.Event;
import com.naver.vapp.network.analytics.google.GAClientManager;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.ui.common.TabPagerSync;
import com.naver.vapp.ui.main.ChannelTabView;
import com.naver.vapp.ui.main.base.BaseTabView;
import com.naver.vapp.ui.sidemenu.controller.SideMenuController;

public class PurchasedActivity extends BaseActivity {
    private static final String TAG = PurchasedActivity.class.getSimpleName();
    private PurchasedPagerAdapter adapter;
    private SideMenuController drawerMenu;
    private ViewPager pager;
    private ChannelTabView tabView;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The base class may already have finished this activity; skip the setup then.
        if (isFinishing()) {
            return;
        }
        setContentView(R.layout.activity_purchased);
        setupChannelPickButton(getIntent().getBooleanExtra("INTENT_EXTRA_SHOW_DRAWER", false));
        this.tabView = (ChannelTabView) findViewById(R.id.tabview);
        this.pager = (ViewPager) findViewById(R.id.pager);
        // The order of this array fixes the pager index of each tab: VLIVE_PLUS 0, STICKER 1,
        // MEMBERSHIP 2.
        BaseTabView.TabType[] tabTypes = {BaseTabView.TabType.VLIVE_PLUS, BaseTabView.TabType.STICKER, BaseTabView.TabType.FANSHIP};
        this.tabView.init(this, tabTypes);
        this.tabView.setTabColor(getResources().getColorStateList(com.naver.vapp.R.color.myhome_tab_color));
        this.adapter = new PurchasedPagerAdapter(tabTypes);
        this.pager.setOffscreenPageLimit(0);
        this.pager.setAdapter(this.adapter);
        // Find the requested tab's index; when none is given or it is not in tabTypes, the first
        // tab is used.
        BaseTabView.TabType tabType = (BaseTabView.TabType) getIntent().getSerializableExtra("INTENT_EXTRA_TAB_TYPE");
        boolean booleanExtra = getIntent().getBooleanExtra("INTENT_EXTRA_TAB_DOWNLOADED", false);
        boolean tabFound = false;
        if (tabType != null) {
            int i = 0;
            while (true) {
                if (i >= tabTypes.length) {
                    break;
                } else if (tabType != tabTypes[i]) {
                    i++;
                } else {
                    this.tabView.setSelectedTab(tabTypes[i]);
                    this.pager.setCurrentItem(i);
                    // The refresh runs only when the requested tab was found.
                    if (booleanExtra) {
                        refreshTabContent();
                    }
                    tabFound = true;
                    break;
                }
            }
        }
        // Fallback when no matching tab was found.
        if (!tabFound) {
            this.tabView.setSelectedTab(BaseTabView.TabType.VLIVE_PLUS);
            this.pager.setCurrentItem(0);
        }
        new TabPagerSync(this.pager, this.tabView, new TabPagerSync.PageSyncListener() {
            @Override
            public void onPageChanged(int newPage, int oldPage) {
                // Passes false, while onResume passes true.
                PurchasedActivity.this.notifyCurrentTab(false);
            }
        });
    }

    private void setupChannelPickButton(boolean showDrawer) {
        View btnPickChannel = findViewById(R.id.btn_pick_channel_nav);
        if (!showDrawer) {
            // drawerMenu stays null here, which is why the lifecycle methods check it.
            findViewById(R.id.btn_pick_channel_nav).setVisibility(View.GONE);
            return;
        }
        this.drawerMenu = SideMenuController.getInstance(this);
        btnPickChannel.setVisibility(View.VISIBLE);
        btnPickChannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PurchasedActivity.this.drawerMenu.open(PurchasedActivity.this);
                GAClientManager.INSTANCE.sendEvent(new Event("nav", "click_menu", null, 1L, null, null), false);
            }
        });
        this.drawerMenu.attach(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The intent is kept as the current one only when VSchemeWrapper.run returns true.
        if (VSchemeWrapper.run(intent, this)) {
            setIntent(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFinishing()) {
            return;
        }
        if (this.drawerMenu != null) {
            this.drawerMenu.resume(this);
        }
        notifyCurrentTab(true);
    }

    @Override
    protected void onPause() {
        if (this.drawerMenu != null) {
            this.drawerMenu.pause(this);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (this.drawerMenu != null) {
            this.drawerMenu.destroy(this);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The drawer can consume back first; otherwise the default handling runs.
        if (this.drawerMenu == null || !this.drawerMenu.handleBackPressed(this)) {
            super.onBackPressed();
        }
    }

    private void notifyCurrentTab(boolean playtimeUpdated) {
        // Posted so the pager's children exist and show the current item before they are looked
        // up.
        this.pager.post(new Runnable() {
            @Override
            public void run() {
                // A posted runnable can run after finish() has been called, so it checks
                // isFinishing() again.
                if (!PurchasedActivity.this.isFinishing()) {
                    int currentItem = PurchasedActivity.this.pager.getCurrentItem();
                    for (int i = 0; i < PurchasedActivity.this.pager.getChildCount(); i++) {
                        View childAt = PurchasedActivity.this.pager.getChildAt(i);
                        // Uses reference equality with a boxed Integer, so it matches only when
                        // the tag is the same Integer instance.
                        if (childAt != null && childAt.getTag() == Integer.valueOf(currentItem) && childAt instanceof TabSelectable) {
                            ((TabSelectable) childAt).onTabSelected(true);
                        }
                    }
                }
            }
        });
    }

    private void refreshTabContent() {
        this.pager.post(new Runnable() {
            @Override
            public void run() {
                if (!PurchasedActivity.this.isFinishing()) {
                    for (int i = 0; i < PurchasedActivity.this.pager.getChildCount(); i++) {
                        View childAt = PurchasedActivity.this.pager.getChildAt(i);
                        if (childAt != null && (childAt instanceof TabRefreshable)) {
                            ((TabRefreshable) childAt).refresh();
                            // Only the first TabRefreshable child found is refreshed.
                            return;
                        }
                    }
                }
            }
        });
    }

    public boolean selectTab(BaseTabView.TabType tabType, boolean forceUpdate) {
        if (this.tabView == null || isFinishing()) {
            // Always returns true, including when nothing is done.
            return true;
        }
        if (tabType != null) {
            int indexByTabType = this.tabView.getIndexByTabType(tabType);
            if (indexByTabType >= 0) {
                this.tabView.setSelectedTab(indexByTabType);
            }
        }
        BaseTabView.TabType t = this.tabView.getCurrentTabType();
        // A forced update only refreshes when the current tab is VLIVE_PLUS.
        if (t == null || !BaseTabView.TabType.VLIVE_PLUS.equals(t) || !forceUpdate) {
            return true;
        }
        refreshTabContent();
        return true;
    }

}
