package com.naver.vapp.customscheme.host;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.peldatia.vfan.feature.channel.ChannelHomeActivity;
import com.naver.vapp.network.analytics.log.ActionLogEvent;
import com.naver.vapp.network.analytics.log.AnalyticsTracker;
import com.naver.vapp.ui.main.base.BaseTabView;

@Deprecated
public class Channel {
  public int channelseq = -1;
  public String channelcode;
  public BaseTabView.TabType tab = null;

  void action(String action, Context context) {
    // Acts when either a seq or a code is given. A seq of 0 or less is not passed along, so in
    // that case only the code reaches the channel screen.
    if (channelseq != -1 || !TextUtils.isEmpty(channelcode)) {
      Intent chIntent = new Intent(context, ChannelHomeActivity.class);
      if (channelseq > 0) {
        chIntent.putExtra("channel_seq", channelseq);
      }
      if (!TextUtils.isEmpty(channelcode)) {
        chIntent.putExtra("channel_code", channelcode);
      }
      if (tab != null) {
        chIntent.putExtra("tab_type", tab);
      }
      // NEW_TASK lets this start from a context that is not an Activity. CLEAR_TOP reuses an
      // existing channel screen in the stack.
      chIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      context.startActivity(chIntent);
      // The click is logged only for a positive seq, after the screen has been started.
      if (channelseq > 0) {
        AnalyticsTracker.INSTANCE.sendEvent(new ActionLogEvent("channel", "click", String.valueOf(channelseq), 1L, null, null), true);
      }
    }

  }
}
