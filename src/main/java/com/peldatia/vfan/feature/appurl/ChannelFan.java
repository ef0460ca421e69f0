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
public class ChannelFan {
    protected int channelseq = -1;
    protected String postid;
    protected boolean comment;
    protected String commentid;
    protected String eventtype;

    /**
     * When comment is true the postid may be empty, and the reverse also holds.
     */
    private boolean isValidParameters() {
        return channelseq > 0 && (!StringUtility.isEmpty(comment ? commentid : postid));
    }

    @VSchemeAction
    void action(String schemeUri, Context context) {
        Log.d("","scheme start:"+ChannelFan.class.getSimpleName());
        if (!isValidParameters()) {
            return;
        }
        if (comment) {
            RedirectHelper.goToComment(context, channelseq, false, commentid);
        } else {
            // The event type is used only for posts; comment links ignore eventtype.
            RedirectHelper.goToPostWithEventType(context, channelseq, false, postid, EventType.parse(eventtype));
        }
    }
}
