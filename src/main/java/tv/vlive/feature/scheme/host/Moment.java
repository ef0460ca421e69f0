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
import tv.vlive.ui.moment.MomentActivity;

/**
 * Opens a moment; stops only when both the moment and channel ids are missing.
 */
@VSchemeHost
@VLogin(necessary = true)
public class Moment {
    public int momentSeq = -1;
    public int channelSeq = -1;

    @VSchemeAction
    public void action(String scheme, Context context) {
        // One id alone is enough; the other stays -1 and is passed as it is.
        if(momentSeq == -1 && channelSeq == -1) return;

        BaseActivity activity = ActivityUtils.getCurrentActivity();
        if (activity != null && activity instanceof SplashActivity) {
            activity = ActivityUtils.getPreviousActivity();
        }
        if (activity instanceof HomeActivity) {
            ActivityUtils.startMomentWithIds(activity, MomentActivity.MomentMode.SCHEME, momentSeq, channelSeq);
        } else {
            Intent intent = new Intent(context, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            VSchemeWrapper.putSchemeIfExist(intent, scheme);
            context.startActivity(intent);
        }
    }
}
