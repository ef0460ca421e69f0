package com.naver.vapp.push.action;

import androidx.annotation.Nullable;

import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.push.PushCustomToast;
import com.naver.vapp.push.PushNotificationBuilder;
import com.naver.vapp.push.message.PushMessage;
import com.naver.vapp.ui.common.BaseActivity;

/**
 * Kit shipping push with no parameters; its scheme is a bare path.
 */
public class PushActionFanshipKitShipping extends PushAction {
    private String alertMessage;
    private String profileImage;

    public PushActionFanshipKitShipping(PushMessage m) {
        super(m);
        this.alertMessage = m.getString("alertMessage");
        this.profileImage = m.getString("channelProfileImg");
    }

    private String getSchemePath() {
        return "fanshipkitshipping";
    }

    @Override
    public boolean isValid() {
        // Only the alert text is required; a missing profile image just leaves the dialog without
        // an image.
        return this.alertMessage != null;
    }

    @Override
    protected void showToast(BaseActivity activity) {
        PushCustomToast t = new PushCustomToast(activity);
        t.showHighlighted(false, getTitle(), null, getScheme());
    }

    @Override
    protected void showDialog(BaseActivity activity) {
        VDialogHelper.showHighlightedMessageDialog(activity, this.profileImage, getTitle(), null, getString3(R.string.popup_view), getScheme());
    }

    @Override
    /**
     * 화면에 타이틀로 보여줄 텍스트를 반환합니다.
     */
    public String getTitle() {
        return this.alertMessage;
    }

    @Override
    /**
     * 푸시를 클릭했을 때 수행할 스키마 액션
     */
    public String getScheme() {
        return "globalv://" + this.getSchemePath();
    }

    @Override
    @Nullable
    /**
     * 화면에 프로필 url로 보여줄 이미지
     */
    public String getProfileImageUrl() {
        return this.profileImage;
    }

    @Override
    /**
     * notification을 생성합니다.
     */
    protected void showNotification() {
        // The query is null because there is none, and the shared id 5000 replaces other event
        // notifications.
        PushNotificationBuilder.showBigTextNotification(message, 5000, null, getTitle(), getSchemePath(), null);
    }
}
