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
import com.naver.vapp.base.widget.FeedBodyTextView;
import com.naver.vapp.base.widget.StickerImageView;
import com.naver.vapp.model.comment.CommentModel;
import com.naver.vapp.ui.channeltab.channelhome.chat.ChannelChatViewModel;

/**
 * Holds the views for a chat item sent by the current user and two bindable variables. All view
 * fields are assigned once in the constructor and are never null.
 */
public abstract class ItemAdminTextChatMeBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView loadingView;
    @NonNull
    public final ImageView retryView;
    @NonNull
    public final StickerImageView stickerView;
    @NonNull
    public final FeedBodyTextView textView;
    @NonNull
    public final TextView timestampView;
    /**
     * Set through setComment so the change is flagged for rebinding. Writing this field directly
     * will not refresh the views.
     */
    @Bindable
    public CommentModel mComment;
    @Bindable
    public ChannelChatViewModel mViewModel;

    public ItemAdminTextChatMeBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout contentLayout, ImageView loadingView, ImageView retryView, StickerImageView stickerView, FeedBodyTextView textView, TextView timestampView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.loadingView = loadingView;
        this.retryView = retryView;
        this.stickerView = stickerView;
        this.textView = textView;
        this.timestampView = timestampView;
    }

    @NonNull
    @Deprecated
    public static ItemAdminTextChatMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the chat me item layout and casts the result. This is only valid while that
        // layout's root is a data-binding layout of this type.
        return (ItemAdminTextChatMeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_admin_text_chat_me, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemAdminTextChatMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemAdminTextChatMeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_admin_text_chat_me, null, false, component);
    }

    /**
     * Binds a view that has already been inflated from the chat me item layout, using the default
     * binding component.
     */
    public static ItemAdminTextChatMeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAdminTextChatMeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemAdminTextChatMeBinding) ViewDataBinding.bind(component, view, R.layout.item_admin_text_chat_me);
    }

    @NonNull
    public static ItemAdminTextChatMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAdminTextChatMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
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

    public abstract void setViewModel(@Nullable ChannelChatViewModel viewModel);

    @Nullable
    public ChannelChatViewModel getViewModel() {
        return this.mViewModel;
    }
}
