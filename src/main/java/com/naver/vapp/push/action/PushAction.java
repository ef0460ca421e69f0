package com.naver.vapp.push.action;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldatia.vfan.feature.board.write.RichEditActivity;
import com.peldatia.vfan.feature.chat.VFanDefaultChatActivity;
import com.naver.zentemex.player.PlayerFocus;
import com.naver.vapp.VApplication;
import com.naver.vapp.push.message.PushMessage;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.utils.LogManager;

import com.naver.vapp.shared.V;
import tv.vlive.feature.playback.zentemex.PlayerManager;
import tv.vlive.ui.live.LiveActivity;
import com.naver.vapp.shared.util.ToastUtil;

/**
 * Base for every push type; show() picks toast, dialog or notification from the foreground screen
 * state.
 */
public abstract class PushAction implements IPushAction {

    private static final String TAG = "[Push]";
    protected PushMessage message;

    public PushAction(PushMessage message) {
        this.message = message;
    }

    /**
     * Logs service type, error text and raw body; non-release builds also toast it, posted to the
     * main looper so it works from any thread.
     */
    private void reportError() {
        StringBuilder builder = new StringBuilder();
        builder.append("serviceType:").append(this.message.getTypeName()).append("\n");
        builder.append("error:").append(this.message.getExceptionMessage()).append("\n");
        builder.append("body:").append(this.message.getRawData());

        if (!V.Config.isRelease()) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                ToastUtil.showShortTextToast(V.getContext(), ("pushMessageError" + builder.toString()));
            });
        }

        LogManager.error(TAG, builder.toString());
    }

    /**
     * 라이브 시청 화면이 활성화 중인지 확인
     *
     * @return 라이브 시청중인 경우 true
     */
    private boolean isLiveActivityShowing() {
        BaseActivity activity = ActivityUtils.getCurrentActivity();
        return activity instanceof LiveActivity && activity.isStarted();
    }

    /**
     * 플레이어가 재생 중인지 확인
     * @return 재생중인 경우 true, 그렇지 않은 경우 false
     */
    protected static boolean isPlayerActive() {
        BaseActivity activity = ActivityUtils.getCurrentActivity();
        return activity != null && activity.isStarted() &&
                PlayerManager.isPopupPlaybackMode() &&
                PlayerFocus.getCurrent() != null && PlayerFocus.getCurrent().getPriority() != 500;
    }

    /**
     * 에디터 화면이 활성화 중인지 확인
     * @return 에디터 화면인 경우 true, 그렇지 않은 경우 false
     */
    private static boolean isRichEditShowing() {
        BaseActivity activity =  ActivityUtils.getCurrentActivity();
        return  activity != null && activity.isStarted() &&
                activity instanceof RichEditActivity;
    }


    protected String getString3(int resId) {
        return VApplication.getAppContext().getString(resId);
    }

    @Override
    public void show() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            // An invalid message is reported and never shown in any form.
            if (!PushAction.this.isValid()) {
                reportError();
                return;
            }
            BaseActivity activity =  ActivityUtils.getCurrentActivity();
            // No started activity means the app is in the background, so only a system
            // notification can reach the user.
            if (activity == null || !activity.isStarted()) {
                PushAction.this.showNotification();
            } else if (isLiveActivityShowing()) {
                return;
            } else if (isPlayerActive()) {
                // With media loaded or playing in the background, a toast or dialog would intrude,
                // so a notification is used.
                if (PlayerManager.getHasActivePlayers() || PlayerManager.isBackgroundPlaybackRunning()) {
                    showNotification();
                } else {
                    showToast(activity);
                }
            } else if (isRichEditShowing()) {
                showNotification();
            } else {
                showDialog(activity);
            }
        });
    }

    public long getTimestamp() {
        return message.getTimestamp();
    }

    protected abstract void showToast(BaseActivity activity);

    protected abstract void showDialog(BaseActivity activity);

    /**
     * True only when the started foreground screen is a chat on this exact channel sequence.
     */
    static boolean isChattingWith(int channelSeq) {
        BaseActivity activity = ActivityUtils.getCurrentActivity();

        return activity != null && activity.isStarted() &&
                activity instanceof VFanDefaultChatActivity &&
                ((VFanDefaultChatActivity)activity).getChannelSeq() == channelSeq;
    }


    @Nullable
    public String getChannelName(){
        return null;
    };

    @NonNull
    public abstract String getTitle();

    @Nullable
    public abstract String getScheme();

    @Nullable
    public String getProfileImageUrl(){
        return null;
    }


    /**
     * Null passes through unchanged so callers may encode absent fields.
     */
    String encodeUri(String s) {
        if (s == null) {
            return null;
        }
        return Uri.encode(s);
    }

    String buildScheme(String path, String data) {
        StringBuilder builder = new StringBuilder();
        builder.append("globalv://");
        builder.append(path);

        if (!TextUtils.isEmpty(data)) {
            builder.append("?");
            builder.append(data);
        }

        return builder.toString();
    }

    @Nullable
    public String getSubText(){
        return null;
    }

    @Nullable
    public String getDetail(){
        return null;
    }

    protected abstract void showNotification();
}
