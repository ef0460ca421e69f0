package com.naver.vapp.base.push.action;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;
import com.naver.vapp.base.playback.PlayerManager;
import com.naver.vapp.base.push.PushCustomToast;
import com.naver.vapp.base.push.PushDialogHelper;
import com.naver.vapp.base.push.PushNotificationBuilder;
import com.naver.vapp.shared.V;
import com.naver.vapp.shared.api.managers.ActivityManager;
import com.naver.vapp.shared.api.managers.NoticePopupManager;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.push.IPushAction;
import com.naver.vapp.shared.push.PushMessage;
import com.naver.vapp.shared.util.ToastUtil;
import com.naver.vapp.ui.home.HomeActivity;

/**
 * Base for push actions: subclasses pick the payload fields, the validity check and the
 * notification id, and this class chooses how the push is shown.
 */
public abstract class PushAction implements IPushAction {

    private static final String TAG = "[Push]";
    public PushMessage message;
    public String alertTitle;
    public String alertMessage;
    private boolean silent;

    public PushAction(PushMessage message){
        this.message = message;
        alertTitle = message.getString("alertTitle");
        alertMessage = message.getString("alertMessage");
        // Only the presence of the silent key counts here, not its value.
        silent = message.hasValue("silent");
    }

    /**
     * Called when canExecute fails. The toast appears only on non-real builds, while the log line
     * is always written.
     */
    private void reportError(){
        StringBuilder msg = new StringBuilder();
        msg.append("serviceType:"+message.getBody()+'\n');
        msg.append("error:"+message.getExceptionMessage()+'\n');
        msg.append("body:"+message.getTitle());

        if(!V.Config.isReal()){
            // Toasts must be shown on the main thread, so this posts to the main looper.
            new Handler(Looper.getMainLooper()).post(() -> {
                ToastUtil.showShortTextToast(V.getContext(),"pushMessageError"+msg.toString());
            });
        }
        LogManager.d(TAG,msg.toString());
    }

    private String getDefaultLabel(Context context){
        return context.getString(R.string.push_dialog_label);
    }

    /**
     * Any exception, such as a null player manager, is treated as no active playback.
     */
    public static boolean isPlaybackActive(HomeActivity homeActivity){
        try{
            PlayerManager playerManager = homeActivity.playerManager;
            return playerManager.isPlaybackFragmentActive();

        }catch(Exception e){
            return false;
        }
    }

    /**
     * A top activity that is a started HomeActivity gets in-app UI. Every other case falls back to
     * a system notification.
     */
    private void dispatch(){
        if(!canExecute()){
            reportError();
            return;
        }
        ActivityManager manager = ActivityManager.from(V.getContext());
        Activity activity = manager.getTopActivity();
        if(activity != null && manager.isStarted(activity.getClass()) && activity instanceof HomeActivity){
            HomeActivity homeActivity = (HomeActivity)activity;
            PlayerManager playerManager = homeActivity.playerManager;
            // 강제업데이트에서는 푸시 안보임
            if(NoticePopupManager.INSTANCE.isForcedUpdateState()) return;
            // 액션에 따라 푸시 안띄우고 스킵하는 조건
            if(shouldSkip(homeActivity)) return;
            // 재생중
            if(isPlaybackActive(homeActivity)){
                // While playback runs in picture-in-picture, in background playback or after a
                // live ends, an in-app toast would not be seen, so a notification is posted.
                if(playerManager.isInPictureInPicture() || playerManager.isInBackgroundPlayback() || playerManager.isLiveEnd()){
                    showNotification();
                }
                else {
                    showToast(homeActivity);
                }

            }else {
                // A dialog is shown only for a live view push when nothing is playing. Other
                // pushes get a toast.
                if(this instanceof PushActionView && ((PushActionView)this).isLive()){
                    showDialog(homeActivity);
                }else {
                    showToast(homeActivity);
                }
            }
        }else{
            showNotification();
        }
    }

    @Override
    public void execute(){
        // dispatch reads activity and UI state, so it always runs on the main thread, whichever
        // thread calls execute.
        new Handler(Looper.getMainLooper()).post(() -> dispatch());
    }

    /**
     * Subclasses return true to drop the push while HomeActivity is in front. Skipped pushes are
     * not turned into notifications.
     */
    public boolean shouldSkip(HomeActivity homeActivity){
        return false;
    }

    public void showToast(HomeActivity homeActivity){
        new PushCustomToast(homeActivity).show(alertTitle,alertMessage,getImageUrl(),getScheme(),isCelebBirthday());
    }

    public void showNotification(){
        // A non-null image URL selects the image notification layout.
        if(getImageUrl() != null){
            PushNotificationBuilder.showImageNotification(message,getNotificationId(),alertTitle,alertMessage,getImageUrl(),getScheme(),silent);
        }else {
            PushNotificationBuilder.showTextNotification(message,getNotificationId(),alertTitle,alertMessage,getScheme(),silent);
        }
    }

    public void showDialog(HomeActivity homeActivity){
        PushDialogHelper.showPushAlertDialog(homeActivity,getImageUrl(),alertTitle,alertMessage,getDefaultLabel(homeActivity),getScheme());
    }

    public boolean isCelebBirthday(){ return false; }

    @Nullable
    public String getImageUrl(){ return null; }

    @NonNull
    abstract public String getScheme();

    public abstract int getNotificationId();
}
