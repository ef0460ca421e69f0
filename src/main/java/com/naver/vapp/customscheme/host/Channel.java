package com.naver.vapp.customscheme.host;

import android.content.Context;
import android.text.TextUtils;

import com.peldatia.vfan.helper.RedirectHelper;
import com.naver.vapp.network.analytics.google.Event;
import com.naver.vapp.network.analytics.google.GAClientManager;
import com.naver.vapp.ui.main.base.BaseTabView;

@Deprecated
public class Channel {
  public int channelseq = -1;
  public String channelcode;
  public BaseTabView.TabType tab = null;

  void action(String action, Context context) {
    // Acts when either a seq or a code is given. The channel screen opens by seq only, so a seq of
    // 0 or less (a code alone) opens nothing.
    if (channelseq != -1 || !TextUtils.isEmpty(channelcode)) {
      if (channelseq > 0) {
        RedirectHelper.goToChannel(context, channelseq, null);
      }
      // The click is logged only for a positive seq, after the screen has been started.
      if (channelseq > 0) {
        GAClientManager.INSTANCE.sendEvent(new Event("channel", "click", String.valueOf(channelseq), 1L, null, null), true);
      }
    }

  }
}
