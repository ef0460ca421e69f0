/*
 * Follows a channel when a login-required scheme carries a channel number, and ignores both the
 * result and any error; without a channel number the action does nothing.
 */
package com.naver.vapp.customscheme.host;

import android.app.Activity;
import android.content.Context;

import com.naver.vapp.customscheme.annotation.VLogin;
import com.naver.vapp.vscheme.annotation.VSchemeAction;
import com.naver.vapp.vscheme.annotation.VSchemeHost;

import tv.vlive.application.ChannelManager;

@VSchemeHost
@VLogin(necessary = true)
public class Subscript {
    /**
     * -1 means no channel was given, so action skips the follow.
     */
    public int channelseq = -1;

    @VSchemeAction
    public void action(String scheme, Context context) {
        if (channelseq != -1) {
            ChannelManager.from(context).followWithGuide((Activity)context, channelseq).subscribe(channel -> {
            }, error -> {
            });
        }
    }
}
