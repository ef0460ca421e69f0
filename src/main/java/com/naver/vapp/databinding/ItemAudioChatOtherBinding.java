package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.ProfileImageView;
import com.naver.vapp.base.widget.audio.AudioPlayView;
import com.naver.vapp.model.comment.CommentModel;
import com.naver.vapp.ui.channeltab.channelhome.chat.ChannelChatViewModel;

/**
 * Binding for one audio chat row; comment and viewModel are the two bindable variables, and the
 * six view fields are fixed at construction.
 */
public abstract class ItemAudioChatOtherBinding extends ViewDataBinding {
    @Bindable
    public CommentModel comment;
    @Bindable
    public ChannelChatViewModel viewModel;
    @NonNull
    public final AudioPlayView audio;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView name;
    @NonNull
    public final View overlay;
    @NonNull
    public final ProfileImageView profile;
    @NonNull
    public final TextView timestamp;

    /**
     * The view arguments come from the layout's bindings array in the subclass; localFieldCount is
     * forwarded unchanged to the base binding.
     */
    public ItemAudioChatOtherBinding(Object bindingComponent, View root, int localFieldCount, AudioPlayView audioPlayView, ConstraintLayout constraintLayout, TextView nameView, View overlayView, ProfileImageView profileImageView, TextView timestampView) {
        super(bindingComponent, root, localFieldCount);
        this.audio = audioPlayView;
        this.container = constraintLayout;
        this.name = nameView;
        this.overlay = overlayView;
        this.profile = profileImageView;
        this.timestamp = timestampView;
    }

    public static ItemAudioChatOtherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAudioChatOtherBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from R.layout.w5, since the base bind is keyed by that
        // layout id and the result is cast to this type.
        return (ItemAudioChatOtherBinding) ViewDataBinding.bind(component, view, R.layout.w5);
    }

    @NonNull
    public static ItemAudioChatOtherBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAudioChatOtherBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public CommentModel getComment() {
        return this.comment;
    }

    @Nullable
    public ChannelChatViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Implementations store the value, mark it dirty and request a rebind; null is accepted and
     * clears the bound text and image on the next pass.
     */
    public abstract void setComment(@Nullable CommentModel commentModel);

    public abstract void setViewModel(@Nullable ChannelChatViewModel channelChatViewModel);

    @Deprecated
    @NonNull
    public static ItemAudioChatOtherBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the caller must add the returned root to a
        // hierarchy itself.
        return (ItemAudioChatOtherBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.w5, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemAudioChatOtherBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated root is added to viewGroup, which must then be
        // non-null.
        return (ItemAudioChatOtherBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.w5, viewGroup, attachToRoot, component);
    }
}
