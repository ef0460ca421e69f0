package com.naver.vapp.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.navigation.NavController;

import com.naver.vapp.R;
import com.naver.vapp.StartApp;
import com.naver.vapp.shared.util.NetworkUtil;
import com.naver.vapp.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;

/**
 * The splash at a start without network: its init stops at the network step and it asks what to do; the positive
 * choice opens the downloads kept for offline use (the main graph's splash action to the offline screen).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SplashFragmentTest {

    @Test
    public void withoutNetworkTheSplashOffersTheOfflineDownloads() throws Exception {
        // the app's network check keeps the connectivity service it was first given
        ConnectivityManager manager = NetworkUtil.getInstance().getConnectivityManager();
        NetworkInfo mobile = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        ShadowConnectivityManager connectivity = shadowOf(manager);
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            StartApp.idleUntil(() -> ShadowDialog.getLatestDialog() != null, 300);
            NavController main = home.getNavigator().getMainController();
            assertEquals(R.id.splashFragment, main.getCurrentDestination().getId());

            Dialog retry = ShadowDialog.getLatestDialog();
            retry.findViewById(R.id.z7).performClick();
            StartApp.idle(20);
            assertEquals(R.id.offlineFragment, main.getCurrentDestination().getId());
        } finally {
            connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
            connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        }
    }
}
