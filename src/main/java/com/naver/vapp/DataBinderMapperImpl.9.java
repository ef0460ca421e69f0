package com.naver.vapp;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.naver.vapp.databinding.FragmentLiveFilterLandscapeBindingImpl;
import com.naver.vapp.databinding.FragmentLiveFilterPortraitBindingImpl;
import com.naver.vapp.databinding.FragmentLiveHistoryChatBindingImpl;
import com.naver.vapp.databinding.FragmentLiveMenuBindingImpl;
import com.naver.vapp.databinding.FragmentLiveMenuLandscapeBindingImpl;
import com.naver.vapp.databinding.FragmentLiveMenuPortraitBindingImpl;
import com.naver.vapp.databinding.FragmentLiveOptionBindingImpl;
import com.naver.vapp.databinding.FragmentLiveSettingBindingImpl;
import com.naver.vapp.databinding.FragmentLiveStatusBindingImpl;
import com.naver.vapp.databinding.FragmentLiveTypeBindingImpl;
import com.naver.vapp.databinding.FragmentLoginByEmailBindingImpl;
import com.naver.vapp.databinding.FragmentMomentBindingImpl;
import com.naver.vapp.databinding.FragmentMomentErrorOverlayBindingImpl;
import com.naver.vapp.databinding.FragmentMomentMoreTailOverlayBindingImpl;
import com.naver.vapp.databinding.FragmentMomentPickedOverlayBindingImpl;
import com.naver.vapp.databinding.FragmentMomentPlaybackMoreBindingImpl;
import com.naver.vapp.databinding.FragmentMomentPlaybackUiBindingImpl;
import com.naver.vapp.databinding.FragmentMomentPlaylistBindingImpl;
import com.naver.vapp.databinding.FragmentMomentRecordedPreviewBindingImpl;
import com.naver.vapp.databinding.FragmentMomentTimeBarBindingImpl;
import com.naver.vapp.databinding.FragmentMomentTutorialBindingImpl;
import com.naver.vapp.databinding.FragmentMomentUploadBindingImpl;
import com.naver.vapp.databinding.FragmentMomentVideoBindingImpl;
import com.naver.vapp.databinding.FragmentMoreBindingImpl;
import com.naver.vapp.databinding.FragmentMyChannelsBindingImpl;
import com.naver.vapp.databinding.FragmentMyCoinBindingImpl;
import com.naver.vapp.databinding.FragmentMyFanshipBindingImpl;
import com.naver.vapp.databinding.FragmentMyFanshipDetailBindingImpl;
import com.naver.vapp.databinding.FragmentMyLightStickBindingImpl;
import com.naver.vapp.databinding.FragmentMyMomentBindingImpl;
import com.naver.vapp.databinding.FragmentMyMomentErrorBindingImpl;
import com.naver.vapp.databinding.FragmentMyMomentNewBindingImpl;
import com.naver.vapp.databinding.FragmentMyMomentPageBindingImpl;
import com.naver.vapp.databinding.FragmentNoFollowBindingImpl;
import com.naver.vapp.databinding.FragmentNoMembershipExceptionBindingImpl;
import com.naver.vapp.databinding.FragmentNoScrollTitleBarBindingImpl;
import com.naver.vapp.databinding.FragmentNotiBindingImpl;
import com.naver.vapp.databinding.FragmentNoticeBindingImpl;
import com.naver.vapp.databinding.FragmentOfflineBindingImpl;
import com.naver.vapp.databinding.FragmentParentPeriodBindingImpl;
import com.naver.vapp.databinding.FragmentPasswordCheckBindingImpl;
import com.naver.vapp.databinding.FragmentPictureInPictureBindingImpl;
import com.naver.vapp.databinding.FragmentPlaybackBindingImpl;
import com.naver.vapp.databinding.FragmentPlaybackCardboardOverlayBindingImpl;
import com.naver.vapp.databinding.FragmentPlaybackChatBindingImpl;
import com.naver.vapp.databinding.FragmentPlaybackCoachmarkOverlayBindingImpl;
import com.naver.vapp.databinding.FragmentPlaybackCommentBindingImpl;
import com.naver.vapp.databinding.FragmentPlaybackContinueOverlayBindingImpl;
import com.naver.vapp.databinding.FragmentPlaybackCountEffectBindingImpl;
import com.naver.vapp.databinding.FragmentPlaybackErrorOverlayBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Declared but never read by any shown code, so changing it alters nothing in this method.
     */
    private static final int LAYOUT_ID_LIMIT = 8;

    // Handles the mapper's internal layout indices 101 to 150.
    private final ViewDataBinding createBindingForLayout(DataBindingComponent component, View view, int internalId, Object tag) {
        // The internal id picks the expected binding class, and the view's tag must then confirm
        // that choice. A view inflated from another layout, or from another variant of this one,
        // is rejected with an exception rather than bound to the wrong class.
        switch (internalId) {
            // Each case matches one layout name to one generated binding class. The ids here run
            // in order, 101 to 150, with one layout per id. Adding, removing or renaming a layout
            // means changing the id, the tag literal, the binding class and the error message
            // together.
            case 101:
                // The literal is the receiver of equals, so a null tag gives false and falls
                // through to the exception instead of throwing a NullPointerException. The
                // trailing "_0" is part of the expected tag. A tag that differs only in that
                // suffix is rejected too.
                if ("layout/fragment_live_filter_landscape_0".equals(tag)) {
                    // A new binding is built on every call. Nothing is cached, so calling twice
                    // for the same view gives two separate binding objects.
                    return new FragmentLiveFilterLandscapeBindingImpl(component, view);
                }
                // An unexpected tag is a hard failure, not a null return. Callers can tell "this
                // id is not mine" (null) apart from "this id is mine but the view does not match"
                // (exception). The message includes the received tag, which may print as "null".
                throw new IllegalArgumentException("The tag for fragment_live_filter_landscape is invalid. Received: " + tag);
            case 102:
                if ("layout/fragment_live_filter_portrait_0".equals(tag)) {
                    return new FragmentLiveFilterPortraitBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_live_filter_portrait is invalid. Received: " + tag);
            case 103:
                if ("layout/fragment_live_history_chat_0".equals(tag)) {
                    return new FragmentLiveHistoryChatBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_live_history_chat is invalid. Received: " + tag);
            case 104:
                // fragment_live_menu, fragment_live_menu_landscape and fragment_live_menu_portrait
                // are three separate layouts with three separate ids and classes. The match is on
                // the whole tag string, so a landscape tag never satisfies the plain menu case.
                if ("layout/fragment_live_menu_0".equals(tag)) {
                    return new FragmentLiveMenuBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_live_menu is invalid. Received: " + tag);
            case 105:
                // This case and the next, like the filter pair at 101 and 102, accept only their
                // own orientation's tag. A view from the other orientation's layout fails here
                // even though the binding classes share a prefix.
                if ("layout/fragment_live_menu_landscape_0".equals(tag)) {
                    return new FragmentLiveMenuLandscapeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_live_menu_landscape is invalid. Received: " + tag);
            case 106:
                if ("layout/fragment_live_menu_portrait_0".equals(tag)) {
                    return new FragmentLiveMenuPortraitBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_live_menu_portrait is invalid. Received: " + tag);
            case 107:
                if ("layout/fragment_live_option_0".equals(tag)) {
                    return new FragmentLiveOptionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_live_option is invalid. Received: " + tag);
            case 108:
                if ("layout/fragment_live_setting_0".equals(tag)) {
                    return new FragmentLiveSettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_live_setting is invalid. Received: " + tag);
            case 109:
                if ("layout/fragment_live_status_0".equals(tag)) {
                    return new FragmentLiveStatusBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_live_status is invalid. Received: " + tag);
            case 110:
                if ("layout/fragment_live_type_0".equals(tag)) {
                    return new FragmentLiveTypeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_live_type is invalid. Received: " + tag);
            case 111:
                if ("layout/fragment_login_by_email_0".equals(tag)) {
                    return new FragmentLoginByEmailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_login_by_email is invalid. Received: " + tag);
            case 112:
                // The ids follow alphabetical order of layout names, not feature groups. For
                // example, fragment_moment is 112 and fragment_my_moment is 130. Inserting a
                // layout in the middle shifts the numbering, so ids must not be hard-coded
                // anywhere else.
                if ("layout/fragment_moment_0".equals(tag)) {
                    return new FragmentMomentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_moment is invalid. Received: " + tag);
            case 113:
                if ("layout/fragment_moment_error_overlay_0".equals(tag)) {
                    return new FragmentMomentErrorOverlayBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_moment_error_overlay is invalid. Received: " + tag);
            case 114:
                if ("layout/fragment_moment_more_tail_overlay_0".equals(tag)) {
                    return new FragmentMomentMoreTailOverlayBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_moment_more_tail_overlay is invalid. Received: " + tag);
            case 115:
                if ("layout/fragment_moment_picked_overlay_0".equals(tag)) {
                    // fragment_noti and fragment_notice are different layouts with adjacent ids,
                    // 137 and 138. Because equals compares whole strings, one tag can never match
                    // the other's case.
                    return new FragmentMomentPickedOverlayBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_moment_picked_overlay is invalid. Received: " + tag);
            case 116:
                if ("layout/fragment_moment_playback_more_0".equals(tag)) {
                    return new FragmentMomentPlaybackMoreBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_moment_playback_more is invalid. Received: " + tag);
            case 117:
                if ("layout/fragment_moment_playback_ui_0".equals(tag)) {
                    return new FragmentMomentPlaybackUiBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_moment_playback_ui is invalid. Received: " + tag);
            case 118:
                if ("layout/fragment_moment_playlist_0".equals(tag)) {
                    return new FragmentMomentPlaylistBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_moment_playlist is invalid. Received: " + tag);
            case 119:
                if ("layout/fragment_moment_recorded_preview_0".equals(tag)) {
                    return new FragmentMomentRecordedPreviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_moment_recorded_preview is invalid. Received: " + tag);
            case 120:
                if ("layout/fragment_moment_time_bar_0".equals(tag)) {
                    return new FragmentMomentTimeBarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_moment_time_bar is invalid. Received: " + tag);
            case 121:
                if ("layout/fragment_moment_tutorial_0".equals(tag)) {
                    return new FragmentMomentTutorialBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_moment_tutorial is invalid. Received: " + tag);
            case 122:
                if ("layout/fragment_moment_upload_0".equals(tag)) {
                    return new FragmentMomentUploadBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_moment_upload is invalid. Received: " + tag);
            case 123:
                if ("layout/fragment_moment_video_0".equals(tag)) {
                    return new FragmentMomentVideoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_moment_video is invalid. Received: " + tag);
            case 124:
                if ("layout/fragment_more_0".equals(tag)) {
                    return new FragmentMoreBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
            case 125:
                if ("layout/fragment_my_channels_0".equals(tag)) {
                    return new FragmentMyChannelsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_channels is invalid. Received: " + tag);
            case 126:
                if ("layout/fragment_my_coin_0".equals(tag)) {
                    return new FragmentMyCoinBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_coin is invalid. Received: " + tag);
            case 127:
                if ("layout/fragment_my_fanship_0".equals(tag)) {
                    return new FragmentMyFanshipBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_fanship is invalid. Received: " + tag);
            case 128:
                if ("layout/fragment_my_fanship_detail_0".equals(tag)) {
                    return new FragmentMyFanshipDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_fanship_detail is invalid. Received: " + tag);
            case 129:
                if ("layout/fragment_my_light_stick_0".equals(tag)) {
                    return new FragmentMyLightStickBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_light_stick is invalid. Received: " + tag);
            case 130:
                if ("layout/fragment_my_moment_0".equals(tag)) {
                    return new FragmentMyMomentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_moment is invalid. Received: " + tag);
            case 131:
                if ("layout/fragment_my_moment_error_0".equals(tag)) {
                    return new FragmentMyMomentErrorBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_moment_error is invalid. Received: " + tag);
            case 132:
                if ("layout/fragment_my_moment_new_0".equals(tag)) {
                    return new FragmentMyMomentNewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_moment_new is invalid. Received: " + tag);
            case 133:
                if ("layout/fragment_my_moment_page_0".equals(tag)) {
                    return new FragmentMyMomentPageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_moment_page is invalid. Received: " + tag);
            case 134:
                if ("layout/fragment_no_follow_0".equals(tag)) {
                    return new FragmentNoFollowBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_no_follow is invalid. Received: " + tag);
            case 135:
                if ("layout/fragment_no_membership_exception_0".equals(tag)) {
                    return new FragmentNoMembershipExceptionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_no_membership_exception is invalid. Received: " + tag);
            case 136:
                if ("layout/fragment_no_scroll_title_bar_0".equals(tag)) {
                    return new FragmentNoScrollTitleBarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_no_scroll_title_bar is invalid. Received: " + tag);
            case 137:
                if ("layout/fragment_noti_0".equals(tag)) {
                    return new FragmentNotiBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_noti is invalid. Received: " + tag);
            case 138:
                if ("layout/fragment_notice_0".equals(tag)) {
                    return new FragmentNoticeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_notice is invalid. Received: " + tag);
            case 139:
                if ("layout/fragment_offline_0".equals(tag)) {
                    return new FragmentOfflineBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_offline is invalid. Received: " + tag);
            case 140:
                if ("layout/fragment_parent_period_0".equals(tag)) {
                    return new FragmentParentPeriodBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_parent_period is invalid. Received: " + tag);
            case 141:
                if ("layout/fragment_password_check_0".equals(tag)) {
                    return new FragmentPasswordCheckBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_password_check is invalid. Received: " + tag);
            case 142:
                if ("layout/fragment_picture_in_picture_0".equals(tag)) {
                    return new FragmentPictureInPictureBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_picture_in_picture is invalid. Received: " + tag);
            case 143:
                if ("layout/fragment_playback_0".equals(tag)) {
                    return new FragmentPlaybackBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_playback is invalid. Received: " + tag);
            case 144:
                if ("layout/fragment_playback_cardboard_overlay_0".equals(tag)) {
                    return new FragmentPlaybackCardboardOverlayBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_playback_cardboard_overlay is invalid. Received: " + tag);
            case 145:
                if ("layout/fragment_playback_chat_0".equals(tag)) {
                    return new FragmentPlaybackChatBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_playback_chat is invalid. Received: " + tag);
            case 146:
                if ("layout/fragment_playback_coachmark_overlay_0".equals(tag)) {
                    return new FragmentPlaybackCoachmarkOverlayBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_playback_coachmark_overlay is invalid. Received: " + tag);
            case 147:
                if ("layout/fragment_playback_comment_0".equals(tag)) {
                    return new FragmentPlaybackCommentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_playback_comment is invalid. Received: " + tag);
            case 148:
                if ("layout/fragment_playback_continue_overlay_0".equals(tag)) {
                    return new FragmentPlaybackContinueOverlayBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_playback_continue_overlay is invalid. Received: " + tag);
            case 149:
                if ("layout/fragment_playback_count_effect_0".equals(tag)) {
                    return new FragmentPlaybackCountEffectBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_playback_count_effect is invalid. Received: " + tag);
            case 150:
                // Id 150 is the upper bound handled by this method. An id one past it, 151, is not
                // matched here and returns null.
                if ("layout/fragment_playback_error_overlay_0".equals(tag)) {
                    return new FragmentPlaybackErrorOverlayBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_playback_error_overlay is invalid. Received: " + tag);
        }
        // Reached for any id outside 101 to 150, including 0, negative values and ids of layouts
        // this method does not cover. The null result means "not handled here"; it does not mean
        // the tag check failed. Every case in range either returns a binding or throws, so a valid
        // id never gets here.
        return null;
    }
}
