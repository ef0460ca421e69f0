package com.peldatia.vfan.feature.appurl;

import android.content.Context;
import android.util.Log;

import com.peldatia.vfan.feature.board.detail.EventType;
import com.peldatia.vfan.helper.RedirectHelper;
import com.peldatia.vfan.util.StringUtility;
import com.naver.vapp.vscheme.annotation.VSchemeAction;
import com.naver.vapp.vscheme.annotation.VSchemeHost;

import tv.vlive.feature.scheme.annotation.VLogin;

@VSchemeHost
@VLogin(necessary = true)
public class PaidChannelFan {
    private int channelseq = -1;
    private String postid;
    protected boolean comment;
    protected String commentid;
    private String eventtype;

    private boolean isValidParameters() {
        // The same either-id rule as the free variant, checked before any network call.
        return channelseq > 0 && (!StringUtility.isEmpty(comment ? commentid : postid));
    }

    @VSchemeAction
    void action(String schemeUri, Context context) {
        Log.d("","scheme start:"+ PaidChannelFan.class.getSimpleName());
        if (!isValidParameters()) {
            return;
        }
        // Navigation is deferred until the role check allows access; a denial redirects to fanship
        // details instead.
        PaidAppUrlHelper.checkPermission(context, channelseq, myInfo -> {
            if (comment) {
                RedirectHelper.goToComment(context, channelseq, true, commentid);
            } else {
                RedirectHelper.goToPostWithEventType(context, channelseq, true, postid, EventType.parse(eventtype));
            }
        });
    }
}
