package com.naver.vapp.base.push.action;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.naver.vapp.base.scheme.host.View;
import com.naver.vapp.model.vfan.post.OfficialVideo;
import com.naver.vapp.shared.V;
import com.naver.vapp.shared.push.PushMessage;
import com.naver.vapp.shared.util.EnumUtils;
import com.naver.vapp.shared.util.ToastUtil;
import com.naver.vapp.ui.home.HomeActivity;

import org.jetbrains.annotations.NotNull;

public class PushActionView extends PushAction {

    private String postId;
    private String dimensionType;
    private String imageUrl ;
    private OfficialVideo.VideoType videoType;
    private long pId;
    private long begin;

    public PushActionView(PushMessage message){
        super(message);
        postId = message.getString("postIdV2");
        dimensionType = message.getString("dimensionType");
        imageUrl = message.getString("imageUrl");
        pId = message.getLong("pId");
        begin = message.getLong("begin");
        // An unknown or absent videoType falls back to VOD, which routes the push to a toast
        // instead of a dialog.
        videoType = EnumUtils.getEnumByNameOrDefault(OfficialVideo.VideoType.class, message.getString("videoType"), OfficialVideo.VideoType.VOD);
    }

    @Override
    public boolean canExecute(){
        // dimensionType and pId are read, but the check and the scheme use only postId.
        return !TextUtils.isEmpty(postId);
    }

    @NotNull
    @Override
    public String getScheme(){
        // begin is 0 or the value getLong gives when the key is absent.
        return View.Scheme.build(postId,begin);
    }

    @Override
    public int getNotificationId(){
        return postId.hashCode();
    }

    @Nullable
    @Override
    public String getImageUrl(){
        return imageUrl;
    }

    @Override
    public void showToast(HomeActivity homeActivity){
        // Pushes for the post that is currently playing are dropped. Debug and dev builds show a
        // long toast instead.
        if(homeActivity.playerManager.isPlaybackFragmentActive()){
            // This assumes playback being active implies a current post is set.
            String postId = homeActivity.playbackContext.getCurrentVideo().getPostId();
            if(this.postId.equals(postId)){
                if(V.Config.isDev() || V.Build.isDebug){
                    ToastUtil.showTextToast("시청중인 영상은 푸시를 표시하지 않음 - (개발버전만 표시)", Toast.LENGTH_LONG);
                }
                return;
            }
        }
        super.showToast(homeActivity);
    }

    public boolean isLive(){
        return videoType == OfficialVideo.VideoType.LIVE;
    }
}
