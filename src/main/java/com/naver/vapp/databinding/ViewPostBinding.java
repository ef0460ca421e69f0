package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.base.widget.FeedBodyTextView;
import com.naver.vapp.R;
import com.naver.vapp.ui.widget.AlphaPressedConstraintLayout;
import com.naver.vapp.ui.widget.AlphaPressedFrameLayout;
import com.naver.vapp.ui.widget.AlphaPressedTextView;

import tv.vlive.ui.presenter.CelebPostPresenter;
import tv.vlive.ui.widget.ProfileImageView;

/**
 * Binding for the view_post layout. It exposes every id'd view and holds a post view model and a
 * listener, both of which can be null.
 */
public abstract class ViewPostBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final AlphaPressedConstraintLayout postLayout;
    @NonNull
    public final FrameLayout imageContainer;
    @NonNull
    public final AlphaPressedFrameLayout moreLayout;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final FeedBodyTextView bodyText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ProfileImageView profileImage;
    @NonNull
    public final View divider;
    @NonNull
    public final AlphaPressedTextView moreText;
    /**
     * Set through setViewModel. The getter returns whatever was assigned last, which may be null.
     */
    @Bindable
    protected CelebPostPresenter.ViewModel mViewModel;
    @Bindable
    protected CelebPostPresenter.Listener mListener;

    /**
     * The view arguments are mapped from the layout's binding slots by the generated subclass, so
     * the parameter order has to match what that subclass passes in.
     */
    protected ViewPostBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentLayout, ImageView arrowImage, LinearLayout bottomLayout, AlphaPressedConstraintLayout postLayout, FrameLayout imageContainer, AlphaPressedFrameLayout moreLayout, LinearLayout infoLayout, FeedBodyTextView bodyText, TextView dateText, TextView nameText, ProfileImageView profileImage, View divider, AlphaPressedTextView moreText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.arrowImage = arrowImage;
        this.bottomLayout = bottomLayout;
        this.postLayout = postLayout;
        this.imageContainer = imageContainer;
        this.moreLayout = moreLayout;
        this.infoLayout = infoLayout;
        this.bodyText = bodyText;
        this.dateText = dateText;
        this.nameText = nameText;
        this.profileImage = profileImage;
        this.divider = divider;
        this.moreText = moreText;
    }

    /**
     * Implementations store the model and schedule a rebind instead of updating views straight
     * away.
     */
    public abstract void setViewModel(@Nullable CelebPostPresenter.ViewModel viewModel);

    @Nullable
    public CelebPostPresenter.ViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Each listener is kept as a variable, so replacing it takes effect at the next rebind.
     */
    public abstract void setListener(@Nullable CelebPostPresenter.Listener listener);

    @Nullable
    public CelebPostPresenter.Listener getListener() {
        return mListener;
    }

    @NonNull
    public static ViewPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return ViewPostBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing a null parent together with attachToParent true leaves nothing to attach to, so
     * callers should keep the two consistent.
     */
    @NonNull
    @Deprecated
    public static ViewPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
        return ((ViewPostBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_post, parent, attachToParent, _bindingComponent));
    }

    @NonNull
    public static ViewPostBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewPostBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so layout params from a parent are not applied to the root.
     */
    @NonNull
    @Deprecated
    public static ViewPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return ((ViewPostBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_post, null, false, _bindingComponent));
    }

    public static ViewPostBinding bind(@NonNull View view) {
        return ViewPostBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects a view inflated from view_post; the cast fails if the view's layout is a different
     * one.
     */
    @Deprecated
    public static ViewPostBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (ViewPostBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.view_post);
    }
}
