package tv.vlive.feature.scheme.host;

import android.content.Context;
import android.content.Intent;

import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.ui.common.SplashActivity;
import com.naver.vapp.vscheme.annotation.VSchemeAction;
import com.naver.vapp.vscheme.annotation.VSchemeHost;

import tv.vlive.feature.playback.zentemex.PlayerManager;
import tv.vlive.feature.scheme.annotation.VLogin;
import tv.vlive.feature.scheme.util.VSchemeWrapper;
import tv.vlive.ui.home.HomeActivity;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.home.product.ProductFragment;

@VSchemeHost
@VLogin(necessary = true)
public class ProductInfo {
    public String productid = null; // optional
    public String packageid = null; // optional

    @VSchemeAction
    void action(String value, Context context) {
        BaseActivity currentActivity = ActivityUtils.getCurrentActivity();
        BaseActivity activity = currentActivity;
        // No null check is needed here because instanceof is false for null.
        if (currentActivity instanceof SplashActivity) {
            activity = ActivityUtils.getPreviousActivity();
        }
        if (activity instanceof HomeActivity) {
            // Popup playback is stopped before pushing the product screen.
            if (PlayerManager.isPopupPlaybackMode()) {
                PlayerManager.stopPlayer();
            }
            // Both ids may be null; the fragment arguments receive them as they stand.
            Screen.Product.pushWithBundle(activity, ProductFragment.newArguments(productid, packageid));
        } else {
            Intent intent = new Intent(context, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The original scheme is forwarded so home can dispatch it once it is in front.
            VSchemeWrapper.putSchemeIfExist(intent, value);
            context.startActivity(intent);
        }
    }
}
