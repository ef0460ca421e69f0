package tv.vlive.feature.scheme.host;

import android.content.Context;
import android.text.TextUtils;

import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.vscheme.annotation.VSchemeAction;
import com.naver.vapp.vscheme.annotation.VSchemeHost;

import tv.vlive.feature.scheme.annotation.VLogin;

/**
 * Opens a URL in an outside app and needs no login.
 */
@VSchemeHost
@VLogin(necessary = false)
public class ExternWeb {
    public String url = null;

    @VSchemeAction
    void action(String rawUrl, Context context) {
        // Null or empty URLs are ignored rather than opened.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ActivityUtils.openUrlExternally(context, url);
    }
}
