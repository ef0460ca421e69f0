package com.peldatia.vfan.feature.appurl;

import android.content.Context;
import android.widget.Toast;

import com.peldatia.vfan.api.apis.ChannelApis;
import com.peldatia.vfan.api.caller.ApiCallbackForUiThread;
import com.peldatia.vfan.api.caller.ApiCaller;
import com.peldatia.vfan.entity.MyInfo;
import com.peldatia.vfan.entity.Role;
import com.peldatia.vfan.helper.ToastHelper;
import com.naver.vapp.R;

import tv.vlive.ui.home.fanship.detail.FanshipDetailFragment;
import tv.vlive.ui.home.navigation.Screen;

/**
 * Shared permission gate for paid-channel scheme links.
 */
public class PaidAppUrlHelper {
    /**
     * The listener runs only when the role is present and not NOT_ALLOWED; otherwise the fanship
     * detail screen opens instead.
     */
    public static void checkPermission(Context context, int channelSeq, AccessPermissionListener listener) {
        ApiCaller.getInstance().createApi(ChannelApis.class).getMyInfo(channelSeq).enqueue(new ApiCallbackForUiThread<MyInfo>() {
            @Override
            public void onNetworkDisconnected() {
                // Offline, only a toast appears; the listener is never called and no screen opens.
                ToastHelper.show(R.string.vfan_error_weak_signal_or_unavailable, Toast.LENGTH_SHORT);
            }

            @Override
            public void onSuccess(MyInfo myInfo) {
                // A missing role counts as denied, so it is sent to the fanship screen like
                // NOT_ALLOWED.
                if (myInfo.getRole() == null) {
                    onPermissionDenied();
                } else if (myInfo.getRole() != Role.NOT_ALLOWED) {
                    listener.onAllowed(myInfo);
                } else {
                    onPermissionDenied();
                }
            }

            @Override
            public void onPermissionDenied() {
                Screen.FanshipDetail.pushWithBundle(context, FanshipDetailFragment.createArgs(channelSeq));
            }
        });
    }

    public interface AccessPermissionListener {
        void onAllowed(MyInfo myInfo);
    }
}
