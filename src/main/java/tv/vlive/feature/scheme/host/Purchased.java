package tv.vlive.feature.scheme.host;

import android.content.Context;
import android.content.Intent;

import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.ui.common.SplashActivity;
import com.naver.vapp.ui.main.base.BaseTabView;
import com.naver.vapp.vscheme.annotation.VSchemeAction;
import com.naver.vapp.vscheme.annotation.VSchemeHost;

import tv.vlive.feature.scheme.annotation.VLogin;
import tv.vlive.feature.scheme.util.VSchemeWrapper;
import tv.vlive.ui.home.HomeActivity;
import tv.vlive.ui.home.account.PurchasesFragment;
import tv.vlive.ui.home.navigation.Screen;

@VSchemeHost
@VLogin(necessary = true)
public class Purchased {

    /**
     * Defaults to VLIVE_PLUS when the scheme gives no tab.
     */
    public BaseTabView.TabType tab = BaseTabView.TabType.VLIVE_PLUS;

    public boolean tab_downloaded = false;

    @VSchemeAction
    void action(String value, Context context) {
        BaseActivity currentActivity = ActivityUtils.getCurrentActivity();
        BaseActivity activity = currentActivity;
        if (currentActivity != null && currentActivity instanceof SplashActivity) {
            activity = ActivityUtils.getPreviousActivity();
        }
        if (activity instanceof HomeActivity) {
            int tabIndex = 0;
            // Maps the tab to a position in the purchases screen: FANSHIP 0, VLIVE_PLUS 1,
            // LIGHT_STICK 2, STICKER 3. Any other value falls to default and gets 1, the same as
            // VLIVE_PLUS.
            switch (tab) {
                case FANSHIP:
                    tabIndex = 0;
                    break;
                case VLIVE_PLUS:
                // The default label shares VLIVE_PLUS's body, so reordering these cases changes
                // which index unknown tabs get.
                default:
                    tabIndex = 1;
                    break;
                case LIGHT_STICK:
                    tabIndex = 2;
                    break;
                case STICKER:
                    tabIndex = 3;
                    break;
            }
            // tab_downloaded is passed through with the index unchanged.
            Screen.Purchases.pushWithBundle(activity, PurchasesFragment.createArguments(tabIndex, tab_downloaded));
        } else {
            Intent intent = new Intent(context, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            VSchemeWrapper.putSchemeIfExist(intent, value);
            context.startActivity(intent);
        }
    }
}
