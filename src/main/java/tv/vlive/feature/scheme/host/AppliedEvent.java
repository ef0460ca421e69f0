package tv.vlive.feature.scheme.host;

import android.content.Context;
import android.net.Uri;

import com.peldatia.vfan.feature.appurl.PaidAppUrlHelper;
import com.naver.vapp.vscheme.annotation.VSchemeAction;
import com.naver.vapp.vscheme.annotation.VSchemeHost;

import tv.vlive.feature.playback.zentemex.PlayerManager;
import tv.vlive.feature.scheme.annotation.VLogin;
import tv.vlive.ui.home.account.MyFanshipDetailFragment;
import tv.vlive.ui.home.navigation.Screen;

/**
 * Handles the event page of a fanship bundle once channel permission is confirmed.
 */
@VSchemeHost
@VLogin(necessary = true)
public class AppliedEvent {
    public int channelseq;
    public int fanshipbundleseq;
    public String membershipname;

    @VSchemeAction
    public void action(String rawUrl, Context context) {
        PaidAppUrlHelper.checkPermission(context, channelseq, (info) -> {
            onAccessGranted(rawUrl, context);
        });
    }

    /**
     * Runs only from the permission callback; membershipname is URL-decoded before it is passed to
     * the detail page.
     */
    private void onAccessGranted(String rawUrl, Context context) {
        PlayerManager.runWithHomeActivity(context, rawUrl, activity -> {
            Screen.MyFanshipDetail.pushWithBundle(activity, MyFanshipDetailFragment.createArguments(MyFanshipDetailFragment.PageType.EVENT, fanshipbundleseq, channelseq, Uri.decode(membershipname)));
            return null;
        });
    }
}
