package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.StickerImageView;
import com.naver.vapp.model.comment.CommentModel;
import com.naver.vapp.ui.channeltab.channelhome.chat.ChannelChatViewModel;

/**
 * Abstract binding for a chat message sent by the current user: text or sticker content, a
 * timestamp, and loading or retry icons that follow the upload state.
 */
public abstract class ItemUserTextChatMeBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView loadingView;

    @NonNull
    public final ImageView retryView;

    @NonNull
    public final StickerImageView stickerView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView timestampView;

    @Bindable
    public CommentModel mComment;

    @Bindable
    public ChannelChatViewModel mChatViewModel;

    /**
     * The subclass passes the views in this order; swapping two arguments of the same type binds
     * the wrong view without any error.
     */
    public ItemUserTextChatMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout contentLayout, ImageView loading, ImageView retry,
        StickerImageView sticker, TextView text, TextView timestamp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.loadingView = loading;
        this.retryView = retry;
        this.stickerView = sticker;
        this.textView = text;
        this.timestampView = timestamp;
    }

    public abstract void setComment(@Nullable CommentModel comment);

    @Nullable
    public CommentModel getComment() {
        return mComment;
    }

    public abstract void setChatViewModel(@Nullable ChannelChatViewModel chatViewModel);

    @Nullable
    public ChannelChatViewModel getChatViewModel() {
        return mChatViewModel;
    }

    @NonNull
    public static ItemUserTextChatMeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Every overload ends in the deprecated variant that takes a component, passing the
        // default one set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemUserTextChatMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemUserTextChatMeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding
                .<ItemUserTextChatMeBinding>inflateInternal(inflater, R.layout.item_user_text_chat_me, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemUserTextChatMeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding
                .<ItemUserTextChatMeBinding>inflateInternal(inflater, R.layout.item_user_text_chat_me, null, false, component);
    }

    public static ItemUserTextChatMeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemUserTextChatMeBinding bind(@NonNull View view, @Nullable Object component) {
        // Binding a view fails at runtime if the view was not inflated from
        // item_user_text_chat_me.
        return (ItemUserTextChatMeBinding) ViewDataBinding
                .<ItemUserTextChatMeBinding>bind(component, view, R.layout.item_user_text_chat_me);
    }
}
