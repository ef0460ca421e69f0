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
import tv.vlive.ui.home.HomeActivity;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.home.sticker.StickerFragment;

@VSchemeHost
@VLogin(necessary = true)
public class StickerInfo {
    /**
     * -1 means no sequence was given; 0 and above count as valid.
     */
    public int packseq = -1;
    public String packcode = null;

    @VSchemeAction
    public void action(String value, Context context) {
        BaseActivity currentActivity = ActivityUtils.getCurrentActivity();
        BaseActivity activity = currentActivity;
        if (currentActivity != null && currentActivity instanceof SplashActivity) {
            activity = ActivityUtils.getPreviousActivity();
        }
        if (activity instanceof HomeActivity) {
            // The sequence wins over the code when both are present. If neither is set, nothing is
            // pushed, with no fallback.
            if (packseq >= 0) {
                Screen.Sticker.pushWithBundle(activity, StickerFragment.createArgsBySeq(packseq));
            } else if (packcode != null) {
                Screen.Sticker.pushWithBundle(activity, StickerFragment.createArgsByCode(packcode));
            }
        } else {
            Intent intent = new Intent(context, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            VSchemeWrapper.putSchemeIfExist(intent, value);
            context.startActivity(intent);
        }
    }
}
