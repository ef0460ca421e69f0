package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.ui.globaltab.more.store.sticker.StickerFragment;

/**
 * Binding for layout R.layout.w4. It is like the stick binding but has a single error layout and
 * no agreement layout.
 */
public abstract class FragmentStickerBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ProgressBar loading;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final ImageView shareImage;
    @NonNull
    public final FrameLayout stickerErrorLayout;
    @NonNull
    public final ConstraintLayout titleLayout;
    @Bindable
    public StickerFragment mFragment;

    /**
     * Inflates the layout without a parent, using the given binding component.
     *
     * @param inflater The LayoutInflater used to inflate the views.
     * @param component The DataBindingComponent to use for binders or adapters.
     * @return The binding for the inflated layout.
     */
    @NonNull
    @Deprecated
    public static FragmentStickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so layout params from a parent are not applied.
        return ViewDataBinding.<FragmentStickerBinding>inflateInternal(inflater, R.layout.w4, null, false, component);
    }

    /**
     * Binds an already inflated view, using the default binding component.
     *
     * @param view The root view of the layout.
     * @return The binding for the view.
     */
    public static FragmentStickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated view, using the given binding component.
     *
     * @param view The root view of the layout.
     * @param component The component to use.
     * @return The binding for the view.
     */
    @Deprecated
    public static FragmentStickerBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Fails if the view does not come from R.layout.w4.
        return (FragmentStickerBinding) bind(component, view, R.layout.w4);
    }

    /**
     * Inflates the layout without a parent, using the default binding component.
     *
     * @param inflater The LayoutInflater used to inflate the views.
     * @return The binding for the inflated layout.
     */
    @NonNull
    public static FragmentStickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout into {@code root}, using the default binding component.
     *
     * @param inflater The LayoutInflater used to inflate the views.
     * @param root The parent view group.
     * @param attachToRoot true to attach the new view hierarchy to {@code root}.
     * @return The binding for the inflated layout.
     */
    @NonNull
    public static FragmentStickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout into {@code root}, using the given binding component.
     *
     * @param inflater The LayoutInflater used to inflate the views.
     * @param root The parent view group.
     * @param attachToRoot true to attach the new view hierarchy to {@code root}.
     * @param component The DataBindingComponent to use for binders or adapters.
     * @return The binding for the inflated layout.
     */
    @NonNull
    @Deprecated
    public static FragmentStickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentStickerBinding>inflateInternal(inflater, R.layout.w4, root, attachToRoot, component);
    }

    /**
     * stickerErrorFragment becomes stickerErrorLayout. Argument order is fixed by the subclass
     * call.
     */
    public FragmentStickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView backImageView, ProgressBar loadingView,
            RecyclerView recyclerView, ImageView shareImageView,
            FrameLayout stickerErrorFragment,
            ConstraintLayout titleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImageView;
        this.loading = loadingView;
        this.recycler = recyclerView;
        this.shareImage = shareImageView;
        this.stickerErrorLayout = stickerErrorFragment;
        this.titleLayout = titleLayout;
    }

    /**
     * Implementations only store the value and schedule no rebind.
     */
    public abstract void setFragment(@Nullable StickerFragment Fragment);

    @Nullable
    public StickerFragment getFragment() {
        return mFragment;
    }

}
