package tv.vlive.feature.scheme.host;

import android.content.Context;
import android.content.Intent;

import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.ui.common.SplashActivity;
import com.naver.vapp.vscheme.annotation.VSchemeAction;
import com.naver.vapp.vscheme.annotation.VSchemeHost;

import tv.vlive.feature.scheme.annotation.VLogin;
import tv.vlive.feature.scheme.util.VSchemeWrapper;
import tv.vlive.model.vstore.Tab;
import tv.vlive.ui.home.HomeActivity;
import tv.vlive.ui.home.archive.ArchiveFragment;
import tv.vlive.ui.home.navigation.Screen;

@VSchemeHost
@VLogin(necessary = true)
public class VStoreArchive {
    public Tab.Code tab = Tab.Code.VLIVE_PLUS;
    public int vstoreseq = -1;
    /**
     * Season 0 is the value sent when no season is given.
     */
    public int seasonseq = 0;

    @VSchemeAction
    public void action(String value, Context context) {
        // Without a store sequence there is nothing to open, so the scheme is dropped before any
        // navigation.
        if (vstoreseq < 0) {
            return;
        }
        BaseActivity currentActivity = ActivityUtils.getCurrentActivity();
        BaseActivity activity = currentActivity;
        if (currentActivity != null && currentActivity instanceof SplashActivity) {
            activity = ActivityUtils.getPreviousActivity();
        }
        if (activity instanceof HomeActivity) {
            // UNKNOWN falls back to VLIVE_PLUS, as in VStore.
            if (tab == Tab.Code.UNKNOWN) {
                tab = Tab.Code.VLIVE_PLUS;
            }
            Screen.Archive.pushWithBundle(activity, ArchiveFragment.createArguments(vstoreseq, seasonseq, tab));
        } else {
            Intent intent = new Intent(context, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            VSchemeWrapper.putSchemeIfExist(intent, value);
            context.startActivity(intent);
        }
    }
}
