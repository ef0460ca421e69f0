package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for the chat overlay layout, which exposes only its root pane and has no variables.
 */
public abstract class FragmentChatOverlayBinding extends ViewDataBinding {
    // views
    @NonNull
    public final FrameLayout pane;
    @NonNull
    public final View previewCover;
    @NonNull
    public final View rentalLayout;
    @NonNull
    public final TextView rentButton;

    public FragmentChatOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount
                    , android.widget.FrameLayout pane
                    , android.view.View previewCover
                    , android.view.View rentalLayout
                    , android.widget.TextView rentButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pane = pane;
        this.previewCover = previewCover;
        this.rentalLayout = rentalLayout;
        this.rentButton = rentButton;
    }
    /**
     * Binds an existing view using the default binding component.
     */
    public static FragmentChatOverlayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
        @Deprecated
    public static FragmentChatOverlayBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from fragment_chat_overlay, or the cast fails.
        return (FragmentChatOverlayBinding)bind(component, view, R.layout.fragment_chat_overlay);
    }
    @NonNull
    public static FragmentChatOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentChatOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
        @Deprecated
    @NonNull
    public static FragmentChatOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the overlay layout with the given component. attachToRoot decides whether the
        // view is added to root.
        return (FragmentChatOverlayBinding)inflateInternal(inflater, R.layout.fragment_chat_overlay, root, attachToRoot, component);
    }
        @Deprecated
    @NonNull
    public static FragmentChatOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the layout params from the layout's root are not applied.
        return (FragmentChatOverlayBinding)inflateInternal(inflater, R.layout.fragment_chat_overlay, null, false, component);
    }
}
