package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.FeedBodyTextView;
import com.naver.vapp.base.widget.ProfileImageView;
import com.naver.vapp.base.widget.StickerImageView;
import com.naver.vapp.model.comment.CommentModel;
import com.naver.vapp.ui.channeltab.channelhome.chat.ChannelChatViewModel;

/**
 * Holds the views for a chat item sent by someone else, including the name, profile image,
 * translate controls and translated text. All view fields are assigned once and are never null.
 */
public abstract class ItemAdminTextChatOtherBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnTranslate;
    @NonNull
    public final Barrier chatBarrier;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final ProfileImageView profileView;
    @NonNull
    public final StickerImageView stickerView;
    @NonNull
    public final FeedBodyTextView textView;
    /**
     * Layout barriers only position their neighbours. They carry no data and are not bound.
     */
    @NonNull
    public final Barrier textBarrier;
    @NonNull
    public final TextView timestampView;
    @NonNull
    public final ImageView translateIcon;
    @NonNull
    public final ImageView translateIndicator;
    @NonNull
    public final FrameLayout translateTextLayout;
    @NonNull
    public final FeedBodyTextView translatedText;
    /**
     * Like mViewModel, this must be changed through its setter so the binding marks it changed; a
     * direct write does not update the views.
     */
    @Bindable
    public CommentModel mComment;
    @Bindable
    public ChannelChatViewModel mViewModel;

    public ItemAdminTextChatOtherBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnTranslate, Barrier chatBarrier, ConstraintLayout contentLayout, View divider, TextView nameView, ProfileImageView profileView, StickerImageView stickerView, FeedBodyTextView textView, Barrier textBarrier, TextView timestampView, ImageView translateIcon, ImageView translateIndicator, FrameLayout translateTextLayout, FeedBodyTextView translatedText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnTranslate = btnTranslate;
        this.chatBarrier = chatBarrier;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.nameView = nameView;
        this.profileView = profileView;
        this.stickerView = stickerView;
        this.textView = textView;
        this.textBarrier = textBarrier;
        this.timestampView = timestampView;
        this.translateIcon = translateIcon;
        this.translateIndicator = translateIndicator;
        this.translateTextLayout = translateTextLayout;
        this.translatedText = translatedText;
    }

    @NonNull
    @Deprecated
    public static ItemAdminTextChatOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the chat other item layout. The cast depends on that layout's root being a
        // data-binding layout of this type.
        return (ItemAdminTextChatOtherBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_admin_text_chat_other, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemAdminTextChatOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemAdminTextChatOtherBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_admin_text_chat_other, null, false, component);
    }

    /**
     * Binds a view that has already been inflated from the chat other item layout, using the
     * default binding component.
     */
    public static ItemAdminTextChatOtherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAdminTextChatOtherBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemAdminTextChatOtherBinding) ViewDataBinding.bind(component, view, R.layout.item_admin_text_chat_other);
    }

    @NonNull
    public static ItemAdminTextChatOtherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAdminTextChatOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Implementations must mark the comment as changed and request a rebind. The value may be
     * null.
     */
    public abstract void setComment(@Nullable CommentModel comment);

    @Nullable
    public CommentModel getComment() {
        return this.mComment;
    }

    /**
     * Implementations must mark the view model as changed and request a rebind. The value may be
     * null.
     */
    public abstract void setViewModel(@Nullable ChannelChatViewModel viewModel);

    @Nullable
    public ChannelChatViewModel getViewModel() {
        return this.mViewModel;
    }
}
