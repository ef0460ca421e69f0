package tv.vlive.feature.scheme.host;

import android.content.Context;

import com.naver.vapp.utils.LogManager;
import com.naver.vapp.vscheme.annotation.VSchemeAction;
import com.naver.vapp.vscheme.annotation.VSchemeHost;

/**
 * Only logs; it carries no login rule and takes no parameters.
 */
@VSchemeHost
public class LastSeen {
    @VSchemeAction
    public void action(String scheme, Context context) {
        LogManager.debug("VScheme", "LastSeen");
    }
}
