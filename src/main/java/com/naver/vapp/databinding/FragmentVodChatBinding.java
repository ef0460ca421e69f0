package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.vfan.MessageWriteView;

/**
 * Typed view holder for layout y4; each field is a view from that layout, and the Impl subclass
 * fills them in.
 */
public abstract class FragmentVodChatBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout chatContainer;

    @NonNull
    public final View dimView;

    @NonNull
    public final View shadowView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final View shadowTopView;

    @NonNull
    public final FrameLayout writeFrame;

    @NonNull
    public final FrameLayout emptyFrame;

    @NonNull
    public final FrameLayout loadingFrame;

    @NonNull
    public final RelativeLayout chatListLayout;

    @NonNull
    public final RecyclerView chatList;

    @NonNull
    public final MessageWriteView messageWriteView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final RelativeLayout floatingLayout;

    /**
     * The views are assigned once here and are final, so a binding always points at the views it
     * was inflated with.
     */
    public FragmentVodChatBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout chatContainer, View dimView, View shadowView, View dividerView, View shadowTopView, FrameLayout writeFrame, FrameLayout emptyFrame, FrameLayout loadingFrame, RelativeLayout chatListLayout, RecyclerView chatList, MessageWriteView messageWriteView, SwipeRefreshLayout swipeRefresh, RelativeLayout floatingLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatContainer = chatContainer;
        this.dimView = dimView;
        this.shadowView = shadowView;
        this.dividerView = dividerView;
        this.shadowTopView = shadowTopView;
        this.writeFrame = writeFrame;
        this.emptyFrame = emptyFrame;
        this.loadingFrame = loadingFrame;
        this.chatListLayout = chatListLayout;
        this.chatList = chatList;
        this.messageWriteView = messageWriteView;
        this.swipeRefresh = swipeRefresh;
        this.floatingLayout = floatingLayout;
    }

    @NonNull
    public static FragmentVodChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the process-wide default component, so any binding adapters it supplies apply.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentVodChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent and without attaching, so layout params from a parent are not
        // applied.
        return ViewDataBinding.<FragmentVodChatBinding>inflateInternal(inflater, R.layout.fragment_vod_chat, null, false, component);
    }

    @NonNull
    public static FragmentVodChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching to the parent is left to the caller's attachToParent flag.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentVodChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Passing a parent lets the root get that parent's layout params even when attachToParent
        // is false.
        return ViewDataBinding.<FragmentVodChatBinding>inflateInternal(inflater, R.layout.fragment_vod_chat, parent, attachToParent, component);
    }

    /**
     * Binds to an already inflated view; the view must come from layout y4, or the cast in the
     * delegate fails.
     */
    public static FragmentVodChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentVodChatBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout ID tells the base class which binding to create for the given view.
        return (FragmentVodChatBinding)bind(component, view, R.layout.fragment_vod_chat);
    }
}
