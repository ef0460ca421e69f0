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
public class ChannelCeleb {
    protected int channelseq = -1;
    protected String postid;
    protected boolean comment;
    protected String commentid;

    private boolean isValidParameters() {
        // Only the id needed for the chosen target is required: commentid when comment is set,
        // otherwise postid.
        return channelseq > 0 && (!StringUtility.isEmpty(comment ? commentid : postid));
    }

    @VSchemeAction
    void action(String schemeUri, Context context) {
        Log.d("","scheme start:"+ChannelCeleb.class.getSimpleName());
        if (!isValidParameters()) {
            return;
        }
        if (comment) {
            // false marks this as a non-paid channel; the Paid variants pass true.
            RedirectHelper.goToComment(context, channelseq, false, commentid);
        } else {
            RedirectHelper.goToPost(context, channelseq, false, postid);
        }
    }
}
