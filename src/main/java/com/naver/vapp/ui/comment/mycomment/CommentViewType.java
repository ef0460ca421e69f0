package com.naver.vapp.ui.comment.mycomment;

import android.view.View;

import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.shared.util.DeviceInfoUtil;
import com.naver.vapp.shared.util.DimensionUtils;

/**
 * Playback types share the playback color set; only VCHAT shows the posting time and gets a
 * drawable background.
 */
public enum CommentViewType {
    LIVE_MAXIMIZED,
    LIVE_MINIMIZED,
    VCHAT;

    private int maxWidth;

    public boolean isChatOnPlayback() {
        return this == LIVE_MAXIMIZED || this == LIVE_MINIMIZED;
    }

    public int getPostingTimeVisibility() {
        switch (this) {
            case VCHAT :
                return View.VISIBLE;
            default :
                return View.GONE;
        }
    }

    public int getPostingTimeTextColor(boolean celeb, boolean fanship) {
        return celeb ? R.color.comment_sub_text : fanship ? R.color.comment_fanship_sub_text : R.color.comment_sub_text;
    }

    public int getNameTextColor(boolean celeb, boolean fanship) {
        if (isChatOnPlayback()) {
            return celeb ? R.color.comment_playback_celeb_name : R.color.comment_playback_name;
        }
        return celeb ? R.color.comment_celeb_name : fanship ? R.color.comment_fanship_name : R.color.comment_name;
    }

    public int getMessageTextColor(boolean celeb, boolean fanship) {
        if (isChatOnPlayback()) {
            return celeb ? R.color.comment_playback_celeb_message : R.color.comment_playback_message;
        }
        switch (this) {
            default : return celeb ? R.color.comment_celeb_message : fanship ? R.color.comment_fanship_message : R.color.comment_message;
        }
    }

    public int getLevelTextColor() {
        return isChatOnPlayback() ? getNameTextColor(false, false) : R.color.comment_sub_text;
    }

    /**
     * Message의 최대 가로 크기
     */
    public int getMaxWidth() {
        // The computed pixel width is cached on the enum constant, so it is worked out once per
        // process and later screen-width changes are not picked up.
        if (maxWidth > 0) {
            return maxWidth;
        }
        switch(this) {
            case LIVE_MAXIMIZED :
            case LIVE_MINIMIZED :
                maxWidth = DimensionUtils.dpToPx(VApplication.getContext(), 220.0F);
                break;
            default :
                int screenWidth = DeviceInfoUtil.getScreenWidthDp(VApplication.getContext());
                int minLength = 272;
                // Leave 78 dp of the screen for surrounding chrome, but never go below 272 dp; on
                // a 360 dp screen this gives 282 dp, on a 320 dp screen 272 dp.
                int maxContentsWidth = Math.max(screenWidth - 78, minLength);
                // Caps the width at the full screen when the 272 dp floor is wider than the
                // screen, so a 250 dp screen yields 250 dp.
                int maxLength = maxContentsWidth <= screenWidth ? maxContentsWidth : screenWidth;
                maxWidth = DimensionUtils.dpToPx(VApplication.getContext(), maxLength);
                break;
        }
        return maxWidth;
    }

    public int getBackground(boolean celeb, boolean fanship) {
        switch(this) {
            case VCHAT :
                if (celeb) {
                    return R.drawable.bg_vchat_comment_celeb;
                } else {
                    if (fanship) {
                        return R.drawable.bg_vchat_comment_fanship;
                    }
                    return R.drawable.bg_vchat_comment;
                }
            default :
                // Zero means no background drawable for the playback types.
                return 0;
        }
    }
}
