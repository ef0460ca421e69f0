package com.peldatia.vfan.feature.appurl;

import android.content.Context;
import android.util.Log;

import com.peldatia.vfan.helper.RedirectHelper;
import com.peldatia.vfan.util.StringUtility;
import com.naver.vapp.vscheme.annotation.VSchemeAction;
import com.naver.vapp.vscheme.annotation.VSchemeHost;

import tv.vlive.feature.scheme.annotation.VLogin;

@VSchemeHost
@VLogin(necessary = true)
public class PaidChannelCeleb {
    private int channelseq = -1;
    private String postid;
    protected boolean comment;
    protected String commentid;

    private boolean isValidParameters() {
        return channelseq > 0 && (!StringUtility.isEmpty(comment ? commentid : postid));
    }

    @VSchemeAction
    void action(String schemeUri, Context context) {
        Log.d("","scheme start:"+PaidChannelCeleb.class.getSimpleName());
        if (!isValidParameters()) {
            return;
        }
        // The true flag marks paid content; navigation waits for the permission callback.
        PaidAppUrlHelper.checkPermission(context, channelseq, myInfo -> {
            if (comment) {
                RedirectHelper.goToComment(context, channelseq, true, commentid);
            } else {
                RedirectHelper.goToPost(context, channelseq, true, postid);
            }
        });
    }
}
