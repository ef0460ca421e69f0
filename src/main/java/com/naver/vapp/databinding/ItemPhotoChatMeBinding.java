package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.CircularProgressView;

/**
 * Abstract binding for a photo chat bubble sent by the current user; it holds a comment and a chat
 * view model, both of which may be null.
 */
public abstract class ItemPhotoChatMeBinding extends ViewDataBinding {

    /**
     * Implementations mark only the comment-dependent views dirty; the upload state and timestamp
     * come from this value.
     */
    public abstract void setComment(@Nullable com.naver.vapp.model.comment.CommentModel Comment);

    @Nullable
    public com.naver.vapp.model.comment.CommentModel getComment() {
        return mComment;
    }
    @Bindable
    public com.naver.vapp.model.comment.CommentModel mComment;
    /**
     * Implementations mark the view model dirty; gif badge visibility and the photo's ownership
     * check depend on it.
     */
    public abstract void setViewModel(@Nullable com.naver.vapp.ui.channeltab.channelhome.chat.ChannelChatViewModel ViewModel);
    @Nullable
    public com.naver.vapp.ui.channeltab.channelhome.chat.ChannelChatViewModel getViewModel() {
        return mViewModel;
    }
    @Bindable
    public com.naver.vapp.ui.channeltab.channelhome.chat.ChannelChatViewModel mViewModel;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView gifBadge;

    @NonNull
    public final ImageView image;

    @NonNull
    public final FrameLayout infoLayout;

    @NonNull
    public final CircularProgressView loading;

    @NonNull
    public final View overlay;

    @NonNull
    public final ImageView retry;

    @NonNull
    public final TextView timestamp;

     /**
      * The eight views must be passed in this exact order, which matches the casts in the Impl
      * constructor.
      */
     public ItemPhotoChatMeBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount,
           ConstraintLayout contentLayout, ImageView gifBadge, ImageView image, FrameLayout infoLayout, CircularProgressView loading, View overlay, ImageView retry, TextView timestamp

    ) {
        super(_bindingComponent, _root, _localFieldCount);
          this.contentLayout = contentLayout;
          this.gifBadge = gifBadge;
          this.image = image;
          this.infoLayout = infoLayout;
          this.loading = loading;
          this.overlay = overlay;
          this.retry = retry;
          this.timestamp = timestamp;

    }

    @NonNull
    @Deprecated
    public static ItemPhotoChatMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemPhotoChatMeBinding>inflateInternal(inflater, R.layout.F7, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemPhotoChatMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemPhotoChatMeBinding>inflateInternal(inflater, R.layout.F7, null, false, component);
    }
    public static ItemPhotoChatMeBinding bind(@NonNull android.view.View view){
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPhotoChatMeBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ItemPhotoChatMeBinding)bind(component, view, R.layout.F7);
    }
    @NonNull
    public static ItemPhotoChatMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPhotoChatMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
