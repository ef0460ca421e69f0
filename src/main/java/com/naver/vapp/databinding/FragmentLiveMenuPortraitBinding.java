package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedImageView;

/**
 * Holds the six image buttons of the portrait menu layout. It has no close layout, unlike the
 * landscape binding.
 */
public abstract class FragmentLiveMenuPortraitBinding extends ViewDataBinding {
    @NonNull
    public final AlphaPressedImageView chatButton;

    @NonNull
    public final AlphaPressedImageView filterButton;

    @NonNull
    public final AlphaPressedImageView flashButton;

    @NonNull
    public final AlphaPressedImageView lensButton;

    @NonNull
    public final AlphaPressedImageView optionButton;

    @NonNull
    public final AlphaPressedImageView orientationButton;

    /**
     * Subclasses must pass the views in this exact order: chat, filter, flash, lens, option,
     * orientation.
     */
    public FragmentLiveMenuPortraitBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AlphaPressedImageView chat, AlphaPressedImageView filter,
        AlphaPressedImageView flash, AlphaPressedImageView lens,
        AlphaPressedImageView option, AlphaPressedImageView orientation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatButton = chat;
        this.filterButton = filter;
        this.flashButton = flash;
        this.lensButton = lens;
        this.optionButton = option;
        this.orientationButton = orientation;
    }

    @NonNull
    public static FragmentLiveMenuPortraitBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and no parent, so the view is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLiveMenuPortraitBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With a null parent, attachToRoot is ignored and layout params from the XML root are not
        // applied.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLiveMenuPortraitBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type parameter only casts. The layout resource fixes which subclass is really built.
        return ViewDataBinding.<FragmentLiveMenuPortraitBinding>inflateInternal(inflater, R.layout.fragment_live_menu_portrait, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentLiveMenuPortraitBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentLiveMenuPortraitBinding>inflateInternal(inflater, R.layout.fragment_live_menu_portrait, null, false, component);
    }

    public static FragmentLiveMenuPortraitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLiveMenuPortraitBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast fails if the view was inflated from a different layout than
        // fragment_live_menu_portrait.
        return (FragmentLiveMenuPortraitBinding)bind(component, view, R.layout.fragment_live_menu_portrait);
    }
}
