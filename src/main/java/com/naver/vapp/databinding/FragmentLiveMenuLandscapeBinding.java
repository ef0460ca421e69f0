package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedConstraintLayout;
import com.naver.vapp.base.widget.AlphaPressedImageView;

/**
 * Holds the seven views of the landscape menu layout, in the order the generated subclass passes
 * them in.
 */
public abstract class FragmentLiveMenuLandscapeBinding extends ViewDataBinding {
    @NonNull
    public final AlphaPressedImageView chatButton;

    @NonNull
    public final AlphaPressedConstraintLayout closeLayout;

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
     * The parameter order is a contract with the subclass: chat, close, filter, flash, lens,
     * option, orientation. Reordering breaks its casts.
     */
    public FragmentLiveMenuLandscapeBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AlphaPressedImageView chat,
        AlphaPressedConstraintLayout close, AlphaPressedImageView filter,
        AlphaPressedImageView flash, AlphaPressedImageView lens,
        AlphaPressedImageView option, AlphaPressedImageView orientation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatButton = chat;
        this.closeLayout = close;
        this.filterButton = filter;
        this.flashButton = flash;
        this.lensButton = lens;
        this.optionButton = option;
        this.orientationButton = orientation;
    }

    @NonNull
    public static FragmentLiveMenuLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the process-wide default component. Its value is whatever DataBindingUtil holds
        // when inflate is called.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLiveMenuLandscapeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLiveMenuLandscapeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_live_menu_landscape. The result has this type only if that layout is a
        // data-binding layout.
        return ViewDataBinding.<FragmentLiveMenuLandscapeBinding>inflateInternal(inflater, R.layout.fragment_live_menu_landscape, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentLiveMenuLandscapeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentLiveMenuLandscapeBinding>inflateInternal(inflater, R.layout.fragment_live_menu_landscape, null, false, component);
    }

    public static FragmentLiveMenuLandscapeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLiveMenuLandscapeBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Fails on a view whose layout is not fragment_live_menu_landscape, because the generic
        // bind returns another binding type.
        return (FragmentLiveMenuLandscapeBinding)bind(component, view, R.layout.fragment_live_menu_landscape);
    }
}
