package com.naver.vapp.vstore.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.naver.vapp.R;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.utils.NetworkUtil;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.ui.common.Navigator;
import com.naver.vapp.ui.main.base.BaseTabView;
import com.naver.vapp.ui.sidemenu.controller.SideMenuController;
import com.naver.vapp.vstore.common.constant.VStoreTabCode;
import com.naver.vapp.vstore.common.model.channel.VStoreChannelListModel;
import com.naver.vapp.vstore.common.model.home.VStoreHomeModel;
import com.naver.vapp.vstore.home.ui.VStoreHomeView;

import tv.vlive.log.analytics.AnalyticsLogger;

/**
 * Always loads the VlivePlus data; the requested tab is applied only after the first load.
 */
public class VStoreHomeActivity extends BaseActivity implements
  VStoreHomeLoader.VStoreHomeLoaderListener,
  VStoreHomeView.VStoreHomeViewListener {

  private VStoreHomeView homeView;
  private VStoreHomeLoader loader;
  private SideMenuController sideMenu;
  private VStoreTabCode tabCode;
  private boolean useDrawer;

  public VStoreHomeActivity() {
    loader = new VStoreHomeLoader(this, this);
    tabCode = VStoreTabCode.VlivePlus;
    useDrawer = false;
  }

  public static void start(Context context, VStoreTabCode tabCode, boolean drawer) {
    Intent intent = new Intent(context, VStoreHomeActivity.class);
    if (tabCode != null) {
      // The tab travels as its ordinal, so reordering VStoreTabCode changes which tab an existing
      // intent opens.
      intent.putExtra("TAB_CODE", tabCode.ordinal());
    }
    intent.putExtra("USE_DRAWER", drawer);
    context.startActivity(intent);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    homeView = new VStoreHomeView(this);
    homeView.setLoader(loader);
    homeView.setListener(this);
    setContentView(homeView);

    // Attached here and detached in onDestroy; resume and pause follow the activity lifecycle.
    sideMenu = SideMenuController.getInstance(this);
    sideMenu.attach(this);

    initFromIntent();
  }

  @Override protected void onResume() {
    super.onResume();

    sideMenu.resume(this);
    // Refreshes on every resume, including the first one right after onCreate.
    homeView.refresh();

    AnalyticsLogger.screens().logStore("vstore_home");
  }

  @Override protected void onPause() {
    super.onPause();

    sideMenu.pause(this);
  }

  @Override protected void onDestroy() {
    super.onDestroy();

    sideMenu.destroy(this);
  }

  @Override public void onBackPressed() {
    // The side menu sees back presses first; the activity finishes only if the menu did not handle it.
    if (sideMenu.handleBackPressed(this)) {
      return;
    }
    super.onBackPressed();
  }

  public void initFromIntent() {
    try {
      Intent intent = getIntent();
      // With no TAB_CODE extra this defaults to ordinal 1; an out-of-range ordinal throws, is
      // swallowed, and keeps the default VlivePlus and no drawer.
      tabCode = VStoreTabCode.values()[intent.getIntExtra("TAB_CODE", 1)];
      useDrawer = intent.getBooleanExtra("USE_DRAWER", false);
    } catch (Exception ignored) {
    }
    if (!useDrawer) {
      homeView.disableDrawer();
    }
    AnalyticsLogger.event().logStoreOpen();
    // true applies tabCode after loading; reloads pass false so the current tab is kept.
    loadData(true);
  }

  @Override public void onSideMenuOpened() {
    sideMenu.open(this);
  }

  @Override public void onLoginRequested() {
    LoginManager.loginThen(this, new Runnable() {
      @Override public void run() {
        Navigator.openLogin((Context) VStoreHomeActivity.this);
      }
    });
  }

  @Override public void onVliveTabRequested() {
    LoginManager.loginThen(this, new Runnable() {
      @Override public void run() {
        Navigator.openMainTab(VStoreHomeActivity.this, BaseTabView.TabType.VLIVE_PLUS);
      }
    });
  }

  @Override public void onReloadRequested() {
    loadData(false);
  }

  @Override public void onHeaderAction() {
    selectTabFromHeader();
  }

  /**
   * A retry only shows the failure view again; it does not reload.
   */
  @Override public void onRetry() {
    showLoadFailure();
  }

  @Override public void onLoadError() {
    showLoadFailure();
    if (NetworkUtil.isNetworkAvailable()) {
      Toast.makeText(VStoreHomeActivity.this, R.string.error_temporary, Toast.LENGTH_SHORT).show();
    } else {
      Toast.makeText(VStoreHomeActivity.this, R.string.error_network, Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * applyTab is false on reload so the user's current tab stays selected.
   */
  private void loadData(final boolean applyTab) {
    loader.load(VStoreTabCode.VlivePlus, new VStoreHomeLoader.VStoreHomeLoadCallback() {
      @Override public void onLoaded(VStoreChannelListModel channelListModel, VStoreHomeModel homeModel) {
        homeView.setData(VStoreTabCode.VlivePlus, channelListModel, homeModel);
        if (applyTab) {
          homeView.setTabCode(tabCode);
        }
      }

      @Override public void onFailed() {
        // Chooses the message by connectivity: no network shows the network error, otherwise a
        // temporary error.
        if (NetworkUtil.isNetworkAvailable()) {
          homeView.showTemporaryError();
        } else {
          homeView.showNetworkError();
        }
      }
    });
  }

  public void selectTab(VStoreTabCode tabCode) {
    homeView.setTabCode(tabCode);
  }

  private void selectTabFromHeader() {
    selectTab(tabCode);
  }

  private void showLoadFailure() {
    homeView.showTemporaryError();
  }
}
