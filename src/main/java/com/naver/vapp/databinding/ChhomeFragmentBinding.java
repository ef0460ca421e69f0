package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.naver.vapp.R;
import com.naver.vapp.ui.widget.AlphaPressedFrameLayout;
import com.naver.vapp.ui.widget.AlphaPressedImageView;
import com.naver.vapp.ui.widget.LayoutCoordinatorLayout;
import com.naver.vapp.ui.widget.LayoutFrameLayout;
import com.naver.vapp.ui.widget.NoSwipeViewPager;

import tv.vlive.ui.channelhome.ChannelHomeViewModel;

/**
 * Typed view holder for chhome_fragment with 24 non-null views and one bindable
 * ChannelHomeViewModel variable. Field order matches the constructor parameters, which the
 * implementation class must fill in the same order.
 */
public abstract class ChhomeFragmentBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final AlphaPressedFrameLayout backButton;

    @NonNull
    public final ImageView imageViewC;

    @NonNull
    public final AlphaPressedFrameLayout chatButton;

    @NonNull
    public final AlphaPressedImageView alphaPressedImageView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final RelativeLayout relativeLayoutG;

    @NonNull
    public final RelativeLayout searchGuideLayout;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    public final LayoutCoordinatorLayout layoutCoordinatorLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final LayoutFrameLayout layoutFrameLayout;

    @NonNull
    public final AlphaPressedFrameLayout menuButton;

    @NonNull
    public final View viewN;

    @NonNull
    public final View viewO;

    @NonNull
    public final AlphaPressedFrameLayout searchButton;

    @NonNull
    public final AlphaPressedFrameLayout guideSearchButton;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final View guideArrow;

    @NonNull
    public final AlphaPressedFrameLayout upcomingButton;

    @NonNull
    public final NoSwipeViewPager noSwipeViewPager;

    @NonNull
    public final AlphaPressedFrameLayout writeButton;

    @NonNull
    public final ImageView writeIcon;

    /**
     * Written only through the abstract setter in the implementation class. Reading it directly
     * does not trigger a rebind.
     */
    @Bindable
    protected ChannelHomeViewModel mChannelHomeViewModel;

    protected ChhomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBarLayout, AlphaPressedFrameLayout backButton,
        ImageView imageViewC, AlphaPressedFrameLayout chatButton,
        AlphaPressedImageView alphaPressedImageView, LinearLayout linearLayout,
        RelativeLayout relativeLayoutG, RelativeLayout searchGuideLayout,
        CollapsingToolbarLayout collapsingToolbarLayout,
        LayoutCoordinatorLayout layoutCoordinatorLayout, FrameLayout frameLayout,
        LayoutFrameLayout layoutFrameLayout, AlphaPressedFrameLayout menuButton,
        View viewN, View viewO, AlphaPressedFrameLayout searchButton,
        AlphaPressedFrameLayout guideSearchButton, TabLayout tabLayout, Toolbar toolbar,
        View guideArrow, AlphaPressedFrameLayout upcomingButton,
        NoSwipeViewPager noSwipeViewPager, AlphaPressedFrameLayout writeButton,
        ImageView writeIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.backButton = backButton;
        this.imageViewC = imageViewC;
        this.chatButton = chatButton;
        this.alphaPressedImageView = alphaPressedImageView;
        this.linearLayout = linearLayout;
        this.relativeLayoutG = relativeLayoutG;
        this.searchGuideLayout = searchGuideLayout;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.layoutCoordinatorLayout = layoutCoordinatorLayout;
        this.frameLayout = frameLayout;
        this.layoutFrameLayout = layoutFrameLayout;
        this.menuButton = menuButton;
        this.viewN = viewN;
        this.viewO = viewO;
        this.searchButton = searchButton;
        this.guideSearchButton = guideSearchButton;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.guideArrow = guideArrow;
        this.upcomingButton = upcomingButton;
        this.noSwipeViewPager = noSwipeViewPager;
        this.writeButton = writeButton;
        this.writeIcon = writeIcon;
    }

    /**
     * Returns null until a view model has been set.
     */
    @Nullable
    public ChannelHomeViewModel getChannelHomeViewModel() {
        return mChannelHomeViewModel;
    }

    /**
     * Implementations store the model and schedule a rebind; null is allowed and clears the
     * binding.
     */
    public abstract void setChannelHomeViewModel(
        @Nullable ChannelHomeViewModel channelHomeViewModel);

    @NonNull
    public static ChhomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, so custom adapters set through DataBindingUtil take part in
        // binding the view model.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChhomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflated without a parent, so the caller must attach the view and its layout params are
        // not resolved.
        return (ChhomeFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.chhome_fragment, null, false, bindingComponent);
    }

    @NonNull
    public static ChhomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root must be non-null when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChhomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id passed picks the implementation class, which is why the cast is valid.
        return (ChhomeFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.chhome_fragment, root, attachToRoot, bindingComponent);
    }

    public static ChhomeFragmentBinding bind(@NonNull View view) {
        // The view must be the root of an inflated chhome_fragment layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChhomeFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binding a view from a different layout fails inside ViewDataBinding.bind.
        return (ChhomeFragmentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.chhome_fragment);
    }
}
