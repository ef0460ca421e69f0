package tv.vlive.ui.viewmodel;

import android.graphics.Color;
import android.view.View;

import com.naver.support.zenrorex.UkeViewModel;
import com.naver.vapp.auth.LoginManager;

import tv.vlive.model.EventComment;

public class EventCommentViewModel extends UkeViewModel<EventComment> {

    /**
     * Integer.parseInt throws NumberFormatException when userSeq is null or not numeric. Every
     * getter below calls this. For the user's own entries, the logged-in user's image and display
     * id replace the stored ones.
     */
    private boolean isMine() {
        return LoginManager.getUserSeq() == Integer.parseInt(model().userSeq);
    }

    public String getApplyAt() {
        return model().applyAt;
    }

    public int getOwnBadgeVisibility() {
        return isMine() ? View.VISIBLE : View.GONE;
    }

    public String getProfileImage() {
        return isMine() ? LoginManager.getProfileImage() : model().profileImg;
    }

    public int getBackgroundColor() {
        return isMine() ? Color.parseColor("#d9f9fc") : Color.parseColor("#ffffff");
    }

    public String getNickname() {
        return isMine() ? LoginManager.getDisplayId() : model().nickname;
    }

}
