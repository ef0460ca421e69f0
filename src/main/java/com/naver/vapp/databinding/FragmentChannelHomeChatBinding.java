package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.ChatAttendantView;
import com.naver.vapp.base.widget.ChatNoticeView;
import com.naver.vapp.base.widget.RoundCornerImageView;
import com.naver.vapp.base.widget.vfan.MessageWriteView;
import com.naver.vapp.ui.channeltab.channelhome.chat.ChannelChatViewModel;
import com.naver.vapp.ui.channeltab.channelhome.chat.ChatMemberViewModel;

/**
 * Binding for the channel chat layout, with one final reference per view that has an id and two
 * bindable view models, which the subclass handles.
 */
public abstract class FragmentChannelHomeChatBinding extends ViewDataBinding {
    @NonNull
    public final RoundCornerImageView appBarGoToChannel;
    @NonNull
    public final TextView appBarSubtitle;
    @NonNull
    public final TextView appBarTitle;
    @NonNull
    public final ChatAttendantView attendantLayout;
    @NonNull
    public final View blockView;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final ImageView btnMore;
    @NonNull
    public final ConstraintLayout btnScrollToBottom;
    @NonNull
    public final RecyclerView chatList;
    @NonNull
    public final ConstraintLayout coachMark;
    @NonNull
    public final ImageView coachMarkArrow;
    @NonNull
    public final TextView coachMarkText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView dateOverlay;
    @NonNull
    public final FrameLayout errorLayout;
    @NonNull
    public final ImageView ivScrollToBottom;
    @NonNull
    public final MessageWriteView messageWriteView;
    @NonNull
    public final ChatNoticeView noticeView;
    @NonNull
    public final RelativeLayout stickerPreviewHolder;
    @NonNull
    public final ConstraintLayout titleLayout;
    @NonNull
    public final TextView tvFanshipBadge;
    @NonNull
    public final TextView tvNewChatCount;
    @NonNull
    public final FrameLayout viewerLayout;
    /**
     * Exposed through getChannelChatViewModel; whether setting it triggers a rebind is up to the
     * implementation.
     */
    @Bindable
    public ChannelChatViewModel mChannelChatViewModel;
    @Bindable
    public ChatMemberViewModel mChatMemberViewModel;

    /**
     * The view arguments must follow the field order; a swap would still compile only when the
     * types match, so one slot could end up in the wrong field with no error.
     */
    public FragmentChannelHomeChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             RoundCornerImageView appBarGoToChannel,
                                             TextView appBarSubtitle,
                                             TextView appBarTitle,
                                             ChatAttendantView attendantLayout,
                                             View blockView,
                                             ImageView btnBack,
                                             ImageView btnMore,
                                             ConstraintLayout btnScrollToBottom,
                                             RecyclerView chatList,
                                             ConstraintLayout coachMark,
                                             ImageView coachMarkArrow,
                                             TextView coachMarkText,
                                             ConstraintLayout contentLayout,
                                             TextView dateOverlay,
                                             FrameLayout errorLayout,
                                             ImageView ivScrollToBottom,
                                             MessageWriteView messageWriteView,
                                             ChatNoticeView noticeView,
                                             RelativeLayout stickerPreviewHolder,
                                             ConstraintLayout titleLayout,
                                             TextView tvFanshipBadge,
                                             TextView tvNewChatCount,
                                             FrameLayout viewerLayout
                                             ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarGoToChannel = appBarGoToChannel;
        this.appBarSubtitle = appBarSubtitle;
        this.appBarTitle = appBarTitle;
        this.attendantLayout = attendantLayout;
        this.blockView = blockView;
        this.btnBack = btnBack;
        this.btnMore = btnMore;
        this.btnScrollToBottom = btnScrollToBottom;
        this.chatList = chatList;
        this.coachMark = coachMark;
        this.coachMarkArrow = coachMarkArrow;
        this.coachMarkText = coachMarkText;
        this.contentLayout = contentLayout;
        this.dateOverlay = dateOverlay;
        this.errorLayout = errorLayout;
        this.ivScrollToBottom = ivScrollToBottom;
        this.messageWriteView = messageWriteView;
        this.noticeView = noticeView;
        this.stickerPreviewHolder = stickerPreviewHolder;
        this.titleLayout = titleLayout;
        this.tvFanshipBadge = tvFanshipBadge;
        this.tvNewChatCount = tvNewChatCount;
        this.viewerLayout = viewerLayout;
    }

    /**
     * Uses the default component; root may be null only when attachToRoot is false.
     */
    @NonNull
    public static FragmentChannelHomeChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so layout params on the root element are not resolved against a
     * parent.
     */
    @NonNull
    public static FragmentChannelHomeChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChannelHomeChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the data binding mapper mapping this layout to this binding type.
        return (FragmentChannelHomeChatBinding) ViewDataBinding.inflateInternal(inflater, R.layout.z1, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentChannelHomeChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentChannelHomeChatBinding) ViewDataBinding.inflateInternal(inflater, R.layout.z1, null, false, component);
    }

    /**
     * The view must be the root of a view inflated from the same layout.
     */
    public static FragmentChannelHomeChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChannelHomeChatBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentChannelHomeChatBinding)bind(component, view, R.layout.z1);
    }

    @Nullable
    public ChannelChatViewModel getChannelChatViewModel() {
        return mChannelChatViewModel;
    }

    /**
     * Null is accepted; the behavior on a change is left to the subclass.
     */
    public abstract void setChannelChatViewModel(@Nullable ChannelChatViewModel channelChatViewModel);

    @Nullable
    public ChatMemberViewModel getChatMemberViewModel() {
        return mChatMemberViewModel;
    }

    /**
     * Null is accepted; whether it rebinds is left to the subclass.
     */
    public abstract void setChatMemberViewModel(@Nullable ChatMemberViewModel chatMemberViewModel);
}
