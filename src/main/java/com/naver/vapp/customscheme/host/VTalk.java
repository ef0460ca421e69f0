package com.naver.vapp.customscheme.host;

import android.content.Context;
import android.content.Intent;

import com.peldatia.vfan.feature.chat.VFanDefaultChatActivity;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.ui.common.BaseActivity;

@Deprecated
public class VTalk {
  public int channelseq = -1;
  public String channelname;
  public String objectid;

  void action(String action, Context context) {
    // Without a positive channel seq nothing happens.
    if (channelseq > 0) {
      // The current activity is preferred and the last one is the fallback. This only sets the
      // intent's package; the start goes through the passed context.
      BaseActivity parentActivity = ActivityUtils.getCurrentActivity();
      if(parentActivity == null) {
        parentActivity = ActivityUtils.getPreviousActivity();
      }
      Intent intent = new Intent(parentActivity, VFanDefaultChatActivity.class);

      intent.putExtra("channel_seq", channelseq);
      intent.putExtra("channel_name", channelname);
      intent.putExtra("chat_object_id", objectid);

      context.startActivity(intent);
    }
  }
}
