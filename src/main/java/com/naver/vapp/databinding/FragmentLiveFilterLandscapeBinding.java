package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedImageView;

/**
 * Binding for the landscape filter panel: audio, background and color tabs, each with an icon and
 * a dot, plus the menu, a loading view and the item list.
 */
public abstract class FragmentLiveFilterLandscapeBinding extends ViewDataBinding {
    @NonNull
    public final AlphaPressedImageView audioImageView;

    @NonNull
    public final RelativeLayout audioTab;

    @NonNull
    public final AlphaPressedImageView backgroundImageView;

    @NonNull
    public final RelativeLayout backgroundTab;

    @NonNull
    public final RelativeLayout maskTab;

    @NonNull
    public final AlphaPressedImageView colorImageView;

    @NonNull
    public final RelativeLayout colorTab;

    @NonNull
    public final ImageView dotAudio;

    @NonNull
    public final ImageView dotBackground;

    @NonNull
    public final ImageView dotColor;

    @NonNull
    public final LinearLayout filterMenu;

    @NonNull
    public final ImageView loadingView;

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentLiveFilterLandscapeBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AlphaPressedImageView audioImageView, RelativeLayout audioTab,
            AlphaPressedImageView backgroundImageView, RelativeLayout backgroundTab,
            AlphaPressedImageView colorImageView, RelativeLayout colorTab, ImageView dotAudio,
            ImageView dotBackground, ImageView dotColor, LinearLayout filterMenu,
            ImageView loadingView, RecyclerView recyclerView, RelativeLayout maskTab) {
        // Field order must match the order of constructor parameters given by the generated
        // subclass, or views are assigned to the wrong fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.audioImageView = audioImageView;
        this.audioTab = audioTab;
        this.backgroundImageView = backgroundImageView;
        this.backgroundTab = backgroundTab;
        this.maskTab = maskTab;
        this.colorImageView = colorImageView;
        this.colorTab = colorTab;
        this.dotAudio = dotAudio;
        this.dotBackground = dotBackground;
        this.dotColor = dotColor;
        this.filterMenu = filterMenu;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentLiveFilterLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLiveFilterLandscapeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent. The caller must attach the returned root.
        return (FragmentLiveFilterLandscapeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.M2, null, false, component);
    }

    @NonNull
    public static FragmentLiveFilterLandscapeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLiveFilterLandscapeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is false, root is used only for layout parameters.
        return (FragmentLiveFilterLandscapeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.M2, root, attachToRoot, component);
    }

    /**
     * Binds an already inflated view, which must be the root of this layout.
     */
    public static FragmentLiveFilterLandscapeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLiveFilterLandscapeBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentLiveFilterLandscapeBinding)ViewDataBinding.bind(component, view, R.layout.M2);
    }
}
