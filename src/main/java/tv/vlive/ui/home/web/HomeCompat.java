package tv.vlive.ui.home.web;

import android.os.Build;
import android.widget.Toast;

import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.utils.NetworkUtil;
import com.naver.vapp.utils.SecurityUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import tv.vlive.api.service.RxPlayback;
import tv.vlive.application.ApiManager;

/**
 * Glue between a home screen activity and playback and environment checks. Call release() when the
 * activity is torn down so it and the service are no longer held.
 */
public class HomeCompat {

    private BaseActivity activity;

    private RxPlayback playbackService;
    private Disposable liveDisposable;

    public HomeCompat(BaseActivity activity) {
        this.activity = activity;
        playbackService = ApiManager.from(activity).getPlaybackService();
    }

    /**
     * Checks run in order and each can end the method. An old platform gets a toast and stops. A
     * user without auth channels stops silently. Only then is the network checked.
     */
    public void checkEnvironment(int fragment) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Toast.makeText(activity, R.string.alert_star_updateversion,
                    Toast.LENGTH_SHORT).show();
            return;
        }

        if (!LoginManager.hasInAuthChannels()) {
            return;
        }

        if (! NetworkUtil.isNetworkAvailable()) {
            VDialogHelper.showDeviceManagementDialog(activity);
        }
    }

    public void requestLiveVideo(int channelSeq, final int videoSeq,
                                           final long lastPlayedSec) {
        // The progress shown here is dismissed on both the success path and the error path.
        activity.showProgress();
        String uuid = SecurityUtils.getDeviceUuid();
        String deviceName = SecurityUtils.getDeviceName();

        // Only the most recent request is kept. Calling this again disposes the earlier request
        // before replacing the handle, so release() only needs to dispose the last one.
        if (liveDisposable != null) {
            liveDisposable.dispose();
        }
        liveDisposable = playbackService.live(channelSeq, videoSeq, uuid, deviceName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(response -> {
                    activity.dismissProgress();
                })
                .subscribe(response -> {
                    ActivityUtils.playVideoModelAt(activity, response.result,
                            videoSeq, lastPlayedSec);
                }, e -> {
                    VDialogHelper.showCouponUpdateDialog(activity);
                    activity.dismissProgress();
                });
    }

    /**
     * Dispose before clearing the fields, so a pending response cannot reach a released activity.
     */
    public void release() {
        if (liveDisposable != null) {
            liveDisposable.dispose();
        }
        activity = null;
        playbackService = null;
    }
}
