package com.naver.vapp;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.naver.vapp.databinding.FragmentWebviewBindingImpl;
import com.naver.vapp.databinding.FragmentWelcomekitInputBindingImpl;
import com.naver.vapp.databinding.FragmentWrapSelectorBindingImpl;
import com.naver.vapp.databinding.IncDialogChannelProfileBindingImpl;
import com.naver.vapp.databinding.IncDialogStickerBindingImpl;
import com.naver.vapp.databinding.IncDialogVideoThumbnailBindingImpl;
import com.naver.vapp.databinding.IncludeChannel60BindingImpl;
import com.naver.vapp.databinding.IncludeChatAttendantLayoutBindingImpl;
import com.naver.vapp.databinding.IncludeDefaultChannelplus16080BindingImpl;
import com.naver.vapp.databinding.IncludeDefaultFace2424BindingImpl;
import com.naver.vapp.databinding.IncludeDefaultFace2626RoundCornerBindingImpl;
import com.naver.vapp.databinding.IncludeDefaultFace3030BindingImpl;
import com.naver.vapp.databinding.IncludeDefaultFace3232BindingImpl;
import com.naver.vapp.databinding.IncludeDefaultFace3836BindingImpl;
import com.naver.vapp.databinding.IncludeDefaultFace5656BindingImpl;
import com.naver.vapp.databinding.IncludeDefaultFace5656RoundCornerBindingImpl;
import com.naver.vapp.databinding.IncludeDefaultFace6464BindingImpl;
import com.naver.vapp.databinding.IncludeDefaultMoment119159BindingImpl;
import com.naver.vapp.databinding.IncludeDefaultMoment124166BindingImpl;
import com.naver.vapp.databinding.IncludeDefaultMoment138104BindingImpl;
import com.naver.vapp.databinding.IncludeDefaultProduct330125BindingImpl;
import com.naver.vapp.databinding.IncludeDefaultPurchaseVideo13877BindingImpl;
import com.naver.vapp.databinding.IncludeDefaultVideo13877BindingImpl;
import com.naver.vapp.databinding.IncludeDefaultVideo13877NolineBindingImpl;
import com.naver.vapp.databinding.IncludeDefaultVideo330185BindingImpl;
import com.naver.vapp.databinding.IncludeEditLookTextLayoutBindingImpl;
import com.naver.vapp.databinding.IncludeEditTextLayoutBindingImpl;
import com.naver.vapp.databinding.IncludeProfileWithBoardBindingImpl;
import com.naver.vapp.databinding.IncludeTitleBarLayoutBindingImpl;
import com.naver.vapp.databinding.IncludeTitleBarWithDescLayoutBindingImpl;
import com.naver.vapp.databinding.ItemAdminTextChatMeBindingImpl;
import com.naver.vapp.databinding.ItemAdminTextChatOtherBindingImpl;
import com.naver.vapp.databinding.ItemAudioChatMeBindingImpl;
import com.naver.vapp.databinding.ItemAudioChatOtherBindingImpl;
import com.naver.vapp.databinding.ItemBirthdayBannerBindingImpl;
import com.naver.vapp.databinding.ItemBoardArtistBindingImpl;
import com.naver.vapp.databinding.ItemBoardAttachedVideoBindingImpl;
import com.naver.vapp.databinding.ItemBoardAttachedVideoFooterBindingImpl;
import com.naver.vapp.databinding.ItemBoardAttachmentFilterBindingImpl;
import com.naver.vapp.databinding.ItemBoardAttachmentVideoTabBindingImpl;
import com.naver.vapp.databinding.ItemBoardDetailFilterBindingImpl;
import com.naver.vapp.databinding.ItemBoardDrawerBodyBindingImpl;
import com.naver.vapp.databinding.ItemBoardPhotoBindingImpl;
import com.naver.vapp.databinding.ItemBoardPostEmptyBindingImpl;
import com.naver.vapp.databinding.ItemBoardPostFooterBindingImpl;
import com.naver.vapp.databinding.ItemBoardPostHeaderBindingImpl;
import com.naver.vapp.databinding.ItemBoardPostMediaBindingImpl;
import com.naver.vapp.databinding.ItemBoardPostNormalBindingImpl;
import com.naver.vapp.databinding.ItemBoardPostPhotoFlatBindingImpl;
import com.naver.vapp.databinding.ItemBoardPostPhotoLeftHighlightedBindingImpl;

/**
 * Generated data binding mapper: each layout ID maps to one binding class, and an ID-and-tag pair
 * that does not match throws instead of creating a binding for the wrong view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Holds the value 10, but nothing in this class reads it. The dispatcher method uses fixed
     * ranges such as 201 to 250.
     */
    private static final int layoutGroup10 = 10;

    // Maps a layout ID in the 201 to 250 range, after checking its tag, to the matching generated binding.
    private final ViewDataBinding createBinding201To250(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
        // Any layoutId outside 201 to 250 skips every case and reaches the null return. A caller
        // that passes such an ID gets null and no exception.
        switch(layoutId) {
                case 201 /* layout/fragment_webview */ :
                    // The constant is first in the equals call, so a null tag fails the check and
                    // throws IllegalArgumentException. It does not throw NullPointerException.
                    if (!"layout/fragment_webview_0".equals(tag)) {
                        // Throwing is the only outcome when the tag does not match the layout ID.
                        // The message includes the received tag, so a null tag shows up as "null".
                        throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
                    }
                    return new FragmentWebviewBindingImpl(bindingComponent, view);
                case 202 /* layout/fragment_welcomekit_input */ :
                    if (!"layout/fragment_welcomekit_input_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_welcomekit_input is invalid. Received: "
                                + tag);
                    }
                    return new FragmentWelcomekitInputBindingImpl(bindingComponent, view);
                case 203 /* layout/fragment_wrap_selector */ :
                    if (!"layout/fragment_wrap_selector_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_wrap_selector is invalid. Received: " + tag);
                    }
                    return new FragmentWrapSelectorBindingImpl(bindingComponent, view);
                case 204 /* layout/inc_dialog_channel_profile */ :
                    if (!"layout/inc_dialog_channel_profile_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for inc_dialog_channel_profile is invalid. Received: "
                                + tag);
                    }
                    return new IncDialogChannelProfileBindingImpl(bindingComponent, view);
                case 205 /* layout/inc_dialog_sticker */ :
                    if (!"layout/inc_dialog_sticker_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for inc_dialog_sticker is invalid. Received: " + tag);
                    }
                    return new IncDialogStickerBindingImpl(bindingComponent, view);
                case 206 /* layout/inc_dialog_video_thumbnail */ :
                    if (!"layout/inc_dialog_video_thumbnail_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for inc_dialog_video_thumbnail is invalid. Received: "
                                + tag);
                    }
                    return new IncDialogVideoThumbnailBindingImpl(bindingComponent, view);
                case 207 /* layout/include_channel_60 */ :
                    if (!"layout/include_channel_60_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for include_channel_60 is invalid. Received: " + tag);
                    }
                    return new IncludeChannel60BindingImpl(bindingComponent, view);
                case 208 /* layout/include_chat_attendant_layout */ :
                    if (!"layout/include_chat_attendant_layout_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for include_chat_attendant_layout is invalid. Received: "
                                + tag);
                    }
                    return new IncludeChatAttendantLayoutBindingImpl(bindingComponent, view);
                case 209 /* layout/include_default_channelplus_160_80 */ :
                    if (!"layout/include_default_channelplus_160_80_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for include_default_channelplus_160_80 is invalid. Received: "
                                + tag);
                    }
                    return new IncludeDefaultChannelplus16080BindingImpl(bindingComponent, view);
                // This layout's tag follows the same "_0" rule as the other cases. Its binding is
                // built differently, as described at the return below.
                case 210 /* layout/include_default_face_24_24 */ :
                    if (!"layout/include_default_face_24_24_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for include_default_face_24_24 is invalid. Received: "
                                + tag);
                    }
                    // Unlike most cases, this binding is built from a View array holding only the
                    // given view. The constructor here takes an array of root views, not a single
                    // view.
                    return new IncludeDefaultFace2424BindingImpl(bindingComponent, new View[]{view});
                case 211 /* layout/include_default_face_26_26_round_corner */ :
                    // The check needs the full round-corner tag. There is no plain
                    // include_default_face_26_26 case in this range, so only this tag is accepted
                    // for ID 211.
                    if (!"layout/include_default_face_26_26_round_corner_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for include_default_face_26_26_round_corner is invalid. Received: "
                                + tag);
                    }
                    return new IncludeDefaultFace2626RoundCornerBindingImpl(bindingComponent, view);
                case 212 /* layout/include_default_face_30_30 */ :
                    if (!"layout/include_default_face_30_30_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for include_default_face_30_30 is invalid. Received: "
                                + tag);
                    }
                    return new IncludeDefaultFace3030BindingImpl(bindingComponent, view);
                case 213 /* layout/include_default_face_32_32 */ :
                    if (!"layout/include_default_face_32_32_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for include_default_face_32_32 is invalid. Received: "
                                + tag);
                    }
                    return new IncludeDefaultFace3232BindingImpl(bindingComponent, view);
                case 214 /* layout/include_default_face_38_36 */ :
                    // The two numbers in this layout name differ (38 and 36), unlike most face
                    // layouts. The expected tag must keep them in that order.
                    if (!"layout/include_default_face_38_36_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for include_default_face_38_36 is invalid. Received: "
                                + tag);
                    }
                    return new IncludeDefaultFace3836BindingImpl(bindingComponent, view);
                case 215 /* layout/include_default_face_56_56 */ :
                    if (!"layout/include_default_face_56_56_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for include_default_face_56_56 is invalid. Received: "
                                + tag);
                    }
                    return new IncludeDefaultFace5656BindingImpl(bindingComponent, view);
                case 216 /* layout/include_default_face_56_56_round_corner */ :
                    // The round-corner variant's tag differs from the plain
                    // include_default_face_56_56 tag at ID 215. Each of the two IDs accepts only
                    // its own tag.
                    if (!"layout/include_default_face_56_56_round_corner_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for include_default_face_56_56_round_corner is invalid. Received: "
                                + tag);
                    }
                    return new IncludeDefaultFace5656RoundCornerBindingImpl(bindingComponent, view);
                case 217 /* layout/include_default_face_64_64 */ :
                    if (!"layout/include_default_face_64_64_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for include_default_face_64_64 is invalid. Received: "
                                + tag);
                    }
                    return new IncludeDefaultFace6464BindingImpl(bindingComponent, view);
                case 218 /* layout/include_default_moment_119_159 */ :
                    if (!"layout/include_default_moment_119_159_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for include_default_moment_119_159 is invalid. Received: "
                                + tag);
                    }
                    return new IncludeDefaultMoment119159BindingImpl(bindingComponent, view);
                // Like include_default_face_24_24, this layout passes the view as an array.
                // Changing it to the single-view form would not match this binding's constructor.
                case 219 /* layout/include_default_moment_124_166 */ :
                    if (!"layout/include_default_moment_124_166_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for include_default_moment_124_166 is invalid. Received: "
                                + tag);
                    }
                    // This case also wraps the single view in a one-element View array. It matches
                    // the array-taking constructor used for include_default_face_24_24.
                    return new IncludeDefaultMoment124166BindingImpl(bindingComponent, new View[]{view});
                case 220 /* layout/include_default_moment_138_104 */ :
                    if (!"layout/include_default_moment_138_104_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for include_default_moment_138_104 is invalid. Received: "
                                + tag);
                    }
                    return new IncludeDefaultMoment138104BindingImpl(bindingComponent, view);
                case 221 /* layout/include_default_product_330_125 */ :
                    if (!"layout/include_default_product_330_125_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for include_default_product_330_125 is invalid. Received: "
                                + tag);
                    }
                    return new IncludeDefaultProduct330125BindingImpl(bindingComponent, view);
                case 222 /* layout/include_default_purchase_video_138_77 */ :
                    // The purchase variant has its own tag. A view tagged for the plain
                    // include_default_video_138_77 layout is rejected, even though the numeric
                    // parts are the same.
                    if (!"layout/include_default_purchase_video_138_77_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for include_default_purchase_video_138_77 is invalid. Received: "
                                + tag);
                    }
                    return new IncludeDefaultPurchaseVideo13877BindingImpl(bindingComponent, view);
                case 223 /* layout/include_default_video_138_77 */ :
                    // This check needs the exact string "layout/include_default_video_138_77_0".
                    // The noline variant at ID 224 carries its own tag and is rejected by this
                    // case.
                    if (!"layout/include_default_video_138_77_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for include_default_video_138_77 is invalid. Received: "
                                + tag);
                    }
                    return new IncludeDefaultVideo13877BindingImpl(bindingComponent, view);
                case 224 /* layout/include_default_video_138_77_noline */ :
                    // The "_noline" suffix sits before "_0", so the full expected tag is
                    // "layout/include_default_video_138_77_noline_0". A tag for the plain 138_77
                    // layout fails here.
                    if (!"layout/include_default_video_138_77_noline_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for include_default_video_138_77_noline is invalid. Received: "
                                + tag);
                    }
                    return new IncludeDefaultVideo13877NolineBindingImpl(bindingComponent, view);
                case 225 /* layout/include_default_video_330_185 */ :
                    if (!"layout/include_default_video_330_185_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for include_default_video_330_185 is invalid. Received: "
                                + tag);
                    }
                    return new IncludeDefaultVideo330185BindingImpl(bindingComponent, view);
                case 226 /* layout/include_edit_look_text_layout */ :
                    if (!"layout/include_edit_look_text_layout_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for include_edit_look_text_layout is invalid. Received: "
                                + tag);
                    }
                    return new IncludeEditLookTextLayoutBindingImpl(bindingComponent, view);
                case 227 /* layout/include_edit_text_layout */ :
                    if (!"layout/include_edit_text_layout_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for include_edit_text_layout is invalid. Received: "
                                + tag);
                    }
                    return new IncludeEditTextLayoutBindingImpl(bindingComponent, view);
                case 228 /* layout/include_profile_with_board */ :
                    if (!"layout/include_profile_with_board_0".equals(tag)) {
                        // The "look" text layout (ID 226) and the plain edit text layout (ID 227)
                        // share most of their names. Each has its own exact tag.
                        throw new IllegalArgumentException("The tag for include_profile_with_board is invalid. Received: "
                                + tag);
                    }
                    return new IncludeProfileWithBoardBindingImpl(bindingComponent, view);
                // The title bar variant with description (ID 230) is separate from the plain title
                // bar at ID 229. Their tags are not interchangeable.
                case 229 /* layout/include_title_bar_layout */ :
                    // The "_me" and "_other" admin chat layouts (IDs 231 and 232) differ only in
                    // their suffix. Each ID accepts only its own tag.
                    if (!"layout/include_title_bar_layout_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for include_title_bar_layout is invalid. Received: "
                                + tag);
                    }
                    return new IncludeTitleBarLayoutBindingImpl(bindingComponent, view);
                // The checks use String.equals on the tag object. A tag that is not a String never
                // matches and always throws.
                case 230 /* layout/include_title_bar_with_desc_layout */ :
                    // item_board_attached_video and item_board_attached_video_footer (ID 238)
                    // share a prefix. The equals check is exact, so a footer tag never matches
                    // this case.
                    if (!"layout/include_title_bar_with_desc_layout_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for include_title_bar_with_desc_layout is invalid. Received: "
                                + tag);
                    }
                    return new IncludeTitleBarWithDescLayoutBindingImpl(bindingComponent, view);
                case 231 /* layout/item_admin_text_chat_me */ :
                    if (!"layout/item_admin_text_chat_me_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_admin_text_chat_me is invalid. Received: "
                                + tag);
                    }
                    return new ItemAdminTextChatMeBindingImpl(bindingComponent, view);
                case 232 /* layout/item_admin_text_chat_other */ :
                    if (!"layout/item_admin_text_chat_other_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_admin_text_chat_other is invalid. Received: "
                                + tag);
                    }
                    return new ItemAdminTextChatOtherBindingImpl(bindingComponent, view);
                // Audio chat "_me" and "_other" (IDs 233 and 234) are separate layouts, each with
                // its own exact tag. A swapped tag throws.
                case 233 /* layout/item_audio_chat_me */ :
                    if (!"layout/item_audio_chat_me_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_audio_chat_me is invalid. Received: " + tag);
                    }
                    return new ItemAudioChatMeBindingImpl(bindingComponent, view);
                case 234 /* layout/item_audio_chat_other */ :
                    if (!"layout/item_audio_chat_other_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_audio_chat_other is invalid. Received: " + tag);
                    }
                    return new ItemAudioChatOtherBindingImpl(bindingComponent, view);
                case 235 /* layout/item_birthday_banner */ :
                    if (!"layout/item_birthday_banner_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_birthday_banner is invalid. Received: " + tag);
                    }
                    return new ItemBirthdayBannerBindingImpl(bindingComponent, view);
                case 236 /* layout/item_board_artist */ :
                    if (!"layout/item_board_artist_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_board_artist is invalid. Received: " + tag);
                    }
                    return new ItemBoardArtistBindingImpl(bindingComponent, view);
                case 237 /* layout/item_board_attached_video */ :
                    if (!"layout/item_board_attached_video_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_board_attached_video is invalid. Received: "
                                + tag);
                    }
                    return new ItemBoardAttachedVideoBindingImpl(bindingComponent, view);
                case 238 /* layout/item_board_attached_video_footer */ :
                    // The footer tag extends the attached-video tag with "_footer". Only the exact
                    // full string, ending in "_0", is accepted.
                    if (!"layout/item_board_attached_video_footer_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_board_attached_video_footer is invalid. Received: "
                                + tag);
                    }
                    return new ItemBoardAttachedVideoFooterBindingImpl(bindingComponent, view);
                case 239 /* layout/item_board_attachment_filter */ :
                    if (!"layout/item_board_attachment_filter_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_board_attachment_filter is invalid. Received: "
                                + tag);
                    }
                    return new ItemBoardAttachmentFilterBindingImpl(bindingComponent, view);
                case 240 /* layout/item_board_attachment_video_tab */ :
                    if (!"layout/item_board_attachment_video_tab_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_board_attachment_video_tab is invalid. Received: "
                                + tag);
                    }
                    return new ItemBoardAttachmentVideoTabBindingImpl(bindingComponent, view);
                case 241 /* layout/item_board_detail_filter */ :
                    if (!"layout/item_board_detail_filter_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_board_detail_filter is invalid. Received: "
                                + tag);
                    }
                    return new ItemBoardDetailFilterBindingImpl(bindingComponent, view);
                // The whole tag, "layout/item_board_drawer_body_0", must match exactly. Any other
                // suffix is rejected.
                case 242 /* layout/item_board_drawer_body */ :
                    if (!"layout/item_board_drawer_body_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_board_drawer_body is invalid. Received: " + tag);
                    }
                    return new ItemBoardDrawerBodyBindingImpl(bindingComponent, view);
                case 243 /* layout/item_board_photo */ :
                    if (!"layout/item_board_photo_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_board_photo is invalid. Received: " + tag);
                    }
                    return new ItemBoardPhotoBindingImpl(bindingComponent, view);
                // The empty-post layout is handled the same way as the other post item layouts. It
                // still needs its own tag, and a missing tag throws.
                case 244 /* layout/item_board_post_empty */ :
                    if (!"layout/item_board_post_empty_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_board_post_empty is invalid. Received: " + tag);
                    }
                    return new ItemBoardPostEmptyBindingImpl(bindingComponent, view);
                case 245 /* layout/item_board_post_footer */ :
                    if (!"layout/item_board_post_footer_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_board_post_footer is invalid. Received: " + tag);
                    }
                    return new ItemBoardPostFooterBindingImpl(bindingComponent, view);
                case 246 /* layout/item_board_post_header */ :
                    if (!"layout/item_board_post_header_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_board_post_header is invalid. Received: " + tag);
                    }
                    return new ItemBoardPostHeaderBindingImpl(bindingComponent, view);
                case 247 /* layout/item_board_post_media */ :
                    if (!"layout/item_board_post_media_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_board_post_media is invalid. Received: " + tag);
                    }
                    return new ItemBoardPostMediaBindingImpl(bindingComponent, view);
                case 248 /* layout/item_board_post_normal */ :
                    if (!"layout/item_board_post_normal_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_board_post_normal is invalid. Received: " + tag);
                    }
                    return new ItemBoardPostNormalBindingImpl(bindingComponent, view);
                // The "photo_flat" and "photo_left_highlighted" post layouts (IDs 249 and 250) are
                // separate cases. Each accepts only its own "_0" tag.
                case 249 /* layout/item_board_post_photo_flat */ :
                    if (!"layout/item_board_post_photo_flat_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_board_post_photo_flat is invalid. Received: "
                                + tag);
                    }
                    return new ItemBoardPostPhotoFlatBindingImpl(bindingComponent, view);
                // ID 250 is the upper bound this method handles. A layoutId of 251 or above falls
                // through to the null return.
                case 250 /* layout/item_board_post_photo_left_highlighted */ :
                    if (!"layout/item_board_post_photo_left_highlighted_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_board_post_photo_left_highlighted is invalid. Received: "
                                + tag);
                    }
                    return new ItemBoardPostPhotoLeftHighlightedBindingImpl(bindingComponent, view);
        }
        // Reached only for IDs not listed above, because every case either returns a binding or
        // throws. Callers must handle null for unknown layout IDs.
        return null;
    }
}
