package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Base type for the layout of the current user's audio chat row. It holds the views and the two
 * bindable variables, and Impl does the binding.
 */
public abstract class ItemAudioChatMeBinding extends ViewDataBinding {

    @NonNull
    public final com.naver.vapp.base.widget.audio.AudioPlayView audioView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.FrameLayout infoLayout;
    @NonNull
    public final com.naver.vapp.base.widget.CircularProgressView loadingView;
    @NonNull
    public final android.view.View overlay;
    @NonNull
    public final android.widget.ImageView retryView;
    @NonNull
    public final android.widget.TextView timestampView;

    /**
     * Read by the click callbacks at click time, so replacing it through setComment also changes
     * what later clicks act on.
     */
    @Bindable
    public com.naver.vapp.model.comment.CommentModel mComment;
    @Bindable
    public com.naver.vapp.ui.channeltab.channelhome.chat.ChannelChatViewModel mViewModel;

    public ItemAudioChatMeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.naver.vapp.base.widget.audio.AudioPlayView audioView
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.FrameLayout infoLayout
        , com.naver.vapp.base.widget.CircularProgressView loadingView
        , android.view.View overlay
        , android.widget.ImageView retryView
        , android.widget.TextView timestampView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audioView = audioView;
        this.container = container;
        this.infoLayout = infoLayout;
        this.loadingView = loadingView;
        this.overlay = overlay;
        this.retryView = retryView;
        this.timestampView = timestampView;
    }
    public abstract void setComment(@Nullable com.naver.vapp.model.comment.CommentModel comment);
    @Nullable
    public com.naver.vapp.model.comment.CommentModel getComment() {
        return mComment;
    }
    public abstract void setViewModel(@Nullable com.naver.vapp.ui.channeltab.channelhome.chat.ChannelChatViewModel viewModel);
    @Nullable
    public com.naver.vapp.ui.channeltab.channelhome.chat.ChannelChatViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ItemAudioChatMeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. The deprecated overload lets a caller pass its own.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemAudioChatMeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if R.layout.v5 is bound to this binding type.
        return (ItemAudioChatMeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.v5, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemAudioChatMeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemAudioChatMeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // This uses a null parent and false, so the row is not attached and its layout parameters
        // are not taken from a parent.
        return (ItemAudioChatMeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.v5, null, false, bindingComponent);
    }
    public static ItemAudioChatMeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAudioChatMeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // This expects a view inflated from R.layout.v5.
        return (ItemAudioChatMeBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.v5);
    }
}
