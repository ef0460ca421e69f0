package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.BindingAdapters;
import com.naver.vapp.shared.RxLifecycle;
import com.naver.vapp.ui.comment.ChatView;

/**
 * Binding for the chat fragment layout, with two variables: window insets info and an RxLifecycle.
 */
public abstract class FragmentChatBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ConstraintLayout chatOverlay;
    @NonNull
    public final ChatView chatView;
    @NonNull
    public final View clickArea;
    @NonNull
    public final tv.vlive.ui.comment.ChatView chatListView;
    @NonNull
    public final android.widget.FrameLayout chatListHolder;
    @NonNull
    public final android.widget.RelativeLayout inputViewHolder;
    @NonNull
    public final android.widget.RelativeLayout stickerPreviewHolder;
    @NonNull
    public final tv.vlive.ui.comment.AdChatOverlayView bannerView;
    // variables
    @Bindable
    public BindingAdapters.WindowInsetsInfo windowInsetsInfo;
    @Bindable
    public RxLifecycle rxLifecycle;

    /**
     * The view parameters are in a different order from the field declarations, so subclasses must
     * pass them in this exact parameter order.
     */
    public FragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount
                    , androidx.constraintlayout.widget.ConstraintLayout chatOverlay, com.naver.vapp.ui.comment.ChatView chatView, android.view.View clickArea
                    , tv.vlive.ui.comment.ChatView chatListView, android.widget.FrameLayout chatListHolder, android.widget.RelativeLayout inputViewHolder, android.widget.RelativeLayout stickerPreviewHolder, tv.vlive.ui.comment.AdChatOverlayView bannerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatView = chatView;
        this.clickArea = clickArea;
        this.chatOverlay = chatOverlay;
        this.chatListView = chatListView;
        this.chatListHolder = chatListHolder;
        this.inputViewHolder = inputViewHolder;
        this.stickerPreviewHolder = stickerPreviewHolder;
        this.bannerView = bannerView;
    }
    /**
     * Binds an already inflated view using the default binding component.
     */
    public static FragmentChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
        @Deprecated
    public static FragmentChatBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // The view must come from fragment_chat, or the cast fails.
        return (FragmentChatBinding)bind(component, view, R.layout.fragment_chat);
    }
    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
        @Deprecated
    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates with the given component. A null root with attachToRoot false gives an
        // unattached view.
        return (FragmentChatBinding)inflateInternal(inflater, R.layout.fragment_chat, root, attachToRoot, component);
    }
        @Deprecated
    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        return (FragmentChatBinding)inflateInternal(inflater, R.layout.fragment_chat, null, false, component);
    }
    @Nullable
    public com.naver.vapp.base.bindingadapter.BindingAdapters.WindowInsetsInfo getWindowInsetsInfo() {
        return windowInsetsInfo;
    }
    public abstract void setWindowInsetsInfo(@Nullable com.naver.vapp.base.bindingadapter.BindingAdapters.WindowInsetsInfo windowInsetsInfo);
    @Nullable
    public com.naver.vapp.shared.RxLifecycle getRxLifecycle() {
        return rxLifecycle;
    }
    public abstract void setRxLifecycle(@Nullable com.naver.vapp.shared.RxLifecycle rxLifecycle);
}
