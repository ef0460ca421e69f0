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
import androidx.viewpager.widget.ViewPager;

import com.naver.vapp.R;
import com.naver.vapp.ui.widget.AlphaPressedImageView;

import tv.vlive.ui.dialog.LoadingView;
import tv.vlive.ui.home.archive.ArchiveFragment;
import tv.vlive.ui.widget.PagerTabStripView;

/**
 * Binding for the fragment_archive layout, with a fragment, a title and an error text as
 * variables.
 */
public abstract class FragmentArchiveBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final PagerTabStripView tabStrip;

    @NonNull
    public final AlphaPressedImageView searchButton;

    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ViewPager viewPager;

    @Bindable
    protected ArchiveFragment mFragment;

    @Bindable
    protected String mErrorText;

    @Bindable
    protected String mTitle;

    @Bindable
    protected String mImage;

    /**
     * All eight views are passed in by the subclass from positions in the mapped bindings array.
     */
    protected FragmentArchiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout rootView, ImageView backButton, LoadingView loadingView,
        PagerTabStripView tabStrip, AlphaPressedImageView searchButton, LinearLayout titleLayout,
        TextView titleText, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
        this.backButton = backButton;
        this.loadingView = loadingView;
        this.tabStrip = tabStrip;
        this.searchButton = searchButton;
        this.titleLayout = titleLayout;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    /**
     * Click handlers call into this fragment; while it is null, clicks do nothing.
     */
    public abstract void setFragment(@Nullable ArchiveFragment fragment);

    @Nullable
    public ArchiveFragment getFragment() {
        return mFragment;
    }
    /**
     * Implementations store the text and schedule a rebind rather than updating views at once.
     */
    public abstract void setErrorText(@Nullable String errorText);

    @Nullable
    public String getErrorText() {
        return mErrorText;
    }
    public abstract void setTitle(@Nullable String title);

    public abstract void setImage(@Nullable String image);

    @Nullable
    public String getImage() {
        return mImage;
    }

    /**
     * Returns the value stored by setTitle; there is no getTitle in this class.
     */
    @Nullable
    public String getName() {
        return mTitle;
    }

    /**
     * Inflates with the default binding component.
     */
    @NonNull
    public static FragmentArchiveBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentArchiveBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixes the binding type that inflateInternal returns.
        return ViewDataBinding.<FragmentArchiveBinding>inflateInternal(inflater, R.layout.fragment_archive, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentArchiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentArchiveBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Creates the layout without a parent; the caller attaches it.
        return ViewDataBinding.<FragmentArchiveBinding>inflateInternal(inflater, R.layout.fragment_archive, null, false, component);
    }

    public static FragmentArchiveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentArchiveBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_archive layout.
        return (FragmentArchiveBinding)bind(component, view, R.layout.fragment_archive);
    }
}
