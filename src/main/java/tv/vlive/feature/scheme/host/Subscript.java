package tv.vlive.feature.scheme.host;

import android.content.Context;

import com.naver.vapp.vscheme.annotation.VSchemeAction;
import com.naver.vapp.vscheme.annotation.VSchemeHost;

import io.reactivex.internal.functions.Functions;
import tv.vlive.application.ChannelManager;
import tv.vlive.feature.scheme.annotation.VLogin;
import tv.vlive.util.RxUtil;

@VSchemeHost
@VLogin(necessary = true)
public class Subscript {
    /**
     * -1 means the parameter was absent, so no follow is issued.
     */
    public int channelseq = -1;

    @VSchemeAction
    public void action(String value, Context context) {
        if (channelseq != -1) {
            // The follow request is sent on the shared schedulers; its result and errors are not
            // observed here.
            RxUtil.applySchedulers(ChannelManager.from(context).follow(channelseq))
                    .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
        }
    }
}
