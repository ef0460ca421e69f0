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
 * Binding for layout R.layout.v4. It exposes the seven views by id and a fragment variable that no
 * expression reads.
 */
public abstract class FragmentStickBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ProgressBar loadingView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView shareImage;
    @NonNull
    public final FrameLayout stickAgreementLayout;
    @NonNull
    public final FrameLayout stickErrorFragment;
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
    public static FragmentStickBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false means the caller must attach the returned root
        // itself.
        return ViewDataBinding.<FragmentStickBinding>inflateInternal(inflater, R.layout.v4, null, false, component);
    }

    /**
     * Binds an already inflated view, using the default binding component.
     *
     * @param view The root view of the layout.
     * @return The binding for the view.
     */
    public static FragmentStickBinding bind(@NonNull View view) {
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
    public static FragmentStickBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Fails if the view was not inflated from R.layout.v4.
        return (FragmentStickBinding) bind(component, view, R.layout.v4);
    }

    /**
     * Inflates the layout without a parent, using the default binding component.
     *
     * @param inflater The LayoutInflater used to inflate the views.
     * @return The binding for the inflated layout.
     */
    @NonNull
    public static FragmentStickBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static FragmentStickBinding inflate(@NonNull LayoutInflater inflater,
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
    public static FragmentStickBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentStickBinding>inflateInternal(inflater, R.layout.v4, root, attachToRoot, component);
    }

    /**
     * stickErrorFragment is stored in the stickErrorLayout field. The argument order must match
     * the generated subclass call.
     */
    public FragmentStickBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView backImageView, ProgressBar loadingView,
            RecyclerView recyclerView, ImageView shareImageView,
            FrameLayout stickAgreementLayout,
            FrameLayout stickErrorFragment,
            ConstraintLayout titleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImageView;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.shareImage = shareImageView;
        this.stickAgreementLayout = stickAgreementLayout;
        this.stickErrorFragment = stickErrorFragment;
        this.titleLayout = titleLayout;
    }

    /**
     * Implementations only store the value, because the layout binds no expression to it.
     */
    public abstract void setFragment(@Nullable StickerFragment Fragment);

    @Nullable
    public StickerFragment getFragment() {
        return mFragment;
    }

}
