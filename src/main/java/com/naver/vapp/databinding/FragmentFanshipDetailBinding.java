package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Base binding for the fanship detail layout. It holds the eighteen views plus the imageUrl and
 * viewModel variables, and the generated Impl fills them in.
 */
public abstract class FragmentFanshipDetailBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.naver.vapp.base.widget.RatioImageView bannerFanship;
    @NonNull
    public final android.widget.ImageView bgCoverImage;
    @NonNull
    public final androidx.constraintlayout.widget.Group brightTitleGroup;
    @NonNull
    public final com.naver.vapp.ui.globaltab.more.store.customview.StoreChannelIcon btnCelebIcon;
    @NonNull
    public final com.naver.vapp.ui.globaltab.more.store.customview.StoreChannelIcon btnCelebIconDark;
    @NonNull
    public final android.widget.ImageView btnCloseFanship;
    @NonNull
    public final android.widget.ImageView btnCloseFanshipDark;
    @NonNull
    public final android.widget.ImageView btnShareFanship;
    @NonNull
    public final android.widget.ImageView btnShareFanshipDark;
    @NonNull
    public final androidx.constraintlayout.widget.Group darkTitleGroup;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutContent;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutFanship;
    @NonNull
    public final android.widget.ProgressBar loadingView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout pullToRefresh;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvFanshipDetails;
    @NonNull
    public final android.widget.FrameLayout storeErrorFragment;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvFanshipTitleDark;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout viewHideBanner;
    /**
     * Returns the last value given to setImageUrl, or null if it was never set.
     */
    @Nullable
    public String getImageUrl() {
        return mImageUrl;
    }
    /**
     * The subclass stores the value and schedules a rebind for it.
     */
    public abstract void setImageUrl(@Nullable String ImageUrl);
    @Nullable
    public com.naver.vapp.ui.globaltab.more.store.fanship.FanshipDetailViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setViewModel(@Nullable com.naver.vapp.ui.globaltab.more.store.fanship.FanshipDetailViewModel ViewModel);

    // variables
    @Bindable
    public String mImageUrl;
    @Bindable
    public com.naver.vapp.ui.globaltab.more.store.fanship.FanshipDetailViewModel mViewModel;

    /**
     * The views arrive already cast by the subclass in this parameter order. _localFieldCount is
     * the number of observable fields the subclass tracks.
     */
    public FragmentFanshipDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, com.naver.vapp.base.widget.RatioImageView bannerFanship, android.widget.ImageView bgCoverImage, androidx.constraintlayout.widget.Group brightTitleGroup, com.naver.vapp.ui.globaltab.more.store.customview.StoreChannelIcon btnCelebIcon, com.naver.vapp.ui.globaltab.more.store.customview.StoreChannelIcon btnCelebIconDark, android.widget.ImageView btnCloseFanship, android.widget.ImageView btnCloseFanshipDark, android.widget.ImageView btnShareFanship, android.widget.ImageView btnShareFanshipDark, androidx.constraintlayout.widget.Group darkTitleGroup, androidx.constraintlayout.widget.ConstraintLayout layoutContent, androidx.constraintlayout.widget.ConstraintLayout layoutFanship, android.widget.ProgressBar loadingView, androidx.swiperefreshlayout.widget.SwipeRefreshLayout pullToRefresh, androidx.recyclerview.widget.RecyclerView rvFanshipDetails, android.widget.FrameLayout storeErrorFragment, androidx.appcompat.widget.AppCompatTextView tvFanshipTitleDark, androidx.constraintlayout.widget.ConstraintLayout viewHideBanner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerFanship = bannerFanship;
        this.bgCoverImage = bgCoverImage;
        this.brightTitleGroup = brightTitleGroup;
        this.btnCelebIcon = btnCelebIcon;
        this.btnCelebIconDark = btnCelebIconDark;
        this.btnCloseFanship = btnCloseFanship;
        this.btnCloseFanshipDark = btnCloseFanshipDark;
        this.btnShareFanship = btnShareFanship;
        this.btnShareFanshipDark = btnShareFanshipDark;
        this.darkTitleGroup = darkTitleGroup;
        this.layoutContent = layoutContent;
        this.layoutFanship = layoutFanship;
        this.loadingView = loadingView;
        this.pullToRefresh = pullToRefresh;
        this.rvFanshipDetails = rvFanshipDetails;
        this.storeErrorFragment = storeErrorFragment;
        this.tvFanshipTitleDark = tvFanshipTitleDark;
        this.viewHideBanner = viewHideBanner;
    }

    @NonNull
    public static FragmentFanshipDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent. attachToRoot follows the usual
        // LayoutInflater rule.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFanshipDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates layout u2 and builds the matching binding through the data binding registry.
        return ViewDataBinding.<FragmentFanshipDetailBinding>inflateInternal(inflater, R.layout.u2, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFanshipDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFanshipDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so layout params from a parent are not
        // applied.
        return ViewDataBinding.<FragmentFanshipDetailBinding>inflateInternal(inflater, R.layout.u2, null, false, component);
    }

    public static FragmentFanshipDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFanshipDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view. The view must come from layout u2, or the cast fails.
        return (FragmentFanshipDetailBinding) ViewDataBinding.bind(component, view, R.layout.u2);
    }
}
