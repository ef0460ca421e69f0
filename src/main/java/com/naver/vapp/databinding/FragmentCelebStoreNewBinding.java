package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Holds the views of the new celeb store screen and one bindable CelebStoreViewModel.
 */
public abstract class FragmentCelebStoreNewBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView bannerCelebStore;
    /**
     * The bright and dark title groups each control a set of title views together, and the paired
     * views (icon, close, share, titles) have a Dark variant each.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group brightTitleGroup;
    @NonNull
    public final com.naver.vapp.ui.globaltab.more.store.customview.StoreChannelIcon btnCelebIcon;
    @NonNull
    public final com.naver.vapp.ui.globaltab.more.store.customview.StoreChannelIcon btnCelebIconDark;
    @NonNull
    public final android.widget.ImageView btnCloseCelebStore;
    @NonNull
    public final android.widget.ImageView btnCloseCelebStoreDark;
    @NonNull
    public final android.widget.ImageView btnShareCelebStore;
    @NonNull
    public final android.widget.ImageView btnShareCelebStoreDark;
    @NonNull
    public final com.naver.vapp.base.widget.PagesDotView celebStoreBannerDot;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView celebStoreListContainer;
    @NonNull
    public final androidx.constraintlayout.widget.Group darkTitleGroup;
    /**
     * A FanshipTabLayout kept as a field like every other view with an id in the layout.
     */
    @NonNull
    public final com.naver.vapp.base.widget.FanshipTabLayout fakeCelebStoreTab;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutCelebStore;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutContent;
    @NonNull
    public final android.widget.FrameLayout layoutEndOfSale;
    @NonNull
    public final android.widget.ProgressBar loadingView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout pullToRefresh;
    @NonNull
    public final android.widget.FrameLayout storeErrorFragment;
    @NonNull
    public final android.widget.TextView tvBannerTitle1;
    @NonNull
    public final android.widget.TextView tvBannerTitle2;
    @NonNull
    public final android.widget.TextView tvCelebStoreSubTitle;
    @NonNull
    public final android.widget.TextView tvCelebStoreSubTitleDark;
    @NonNull
    public final android.widget.TextView tvCelebStoreTitle;
    @NonNull
    public final android.widget.TextView tvCelebStoreTitleDark;
    @NonNull
    public final android.widget.TextView tvEndOfSale;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout viewHideBanner;

    // variables
    @Bindable public com.naver.vapp.ui.channeltab.celebstore.CelebStoreViewModel mCelebStoreViewModel;

    /**
     * The view arguments follow field order, and the subclass constructor passes them in this same
     * order, so adding or removing a view changes both.
     */
    public FragmentCelebStoreNewBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView bannerCelebStore
        , androidx.constraintlayout.widget.Group brightTitleGroup
        , com.naver.vapp.ui.globaltab.more.store.customview.StoreChannelIcon btnCelebIcon
        , com.naver.vapp.ui.globaltab.more.store.customview.StoreChannelIcon btnCelebIconDark
        , android.widget.ImageView btnCloseCelebStore
        , android.widget.ImageView btnCloseCelebStoreDark
        , android.widget.ImageView btnShareCelebStore
        , android.widget.ImageView btnShareCelebStoreDark
        , com.naver.vapp.base.widget.PagesDotView celebStoreBannerDot
        , androidx.recyclerview.widget.RecyclerView celebStoreListContainer
        , androidx.constraintlayout.widget.Group darkTitleGroup
        , com.naver.vapp.base.widget.FanshipTabLayout fakeCelebStoreTab
        , androidx.constraintlayout.widget.ConstraintLayout layoutCelebStore
        , androidx.constraintlayout.widget.ConstraintLayout layoutContent
        , android.widget.FrameLayout layoutEndOfSale
        , android.widget.ProgressBar loadingView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout pullToRefresh
        , android.widget.FrameLayout storeErrorFragment
        , android.widget.TextView tvBannerTitle1
        , android.widget.TextView tvBannerTitle2
        , android.widget.TextView tvCelebStoreSubTitle
        , android.widget.TextView tvCelebStoreSubTitleDark
        , android.widget.TextView tvCelebStoreTitle
        , android.widget.TextView tvCelebStoreTitleDark
        , android.widget.TextView tvEndOfSale
        , androidx.constraintlayout.widget.ConstraintLayout viewHideBanner
    ) {
        // localFieldCount tells ViewDataBinding how many observable fields to make room for.
        super(bindingComponent, root, localFieldCount);
        this.bannerCelebStore = bannerCelebStore;
        this.brightTitleGroup = brightTitleGroup;
        this.btnCelebIcon = btnCelebIcon;
        this.btnCelebIconDark = btnCelebIconDark;
        this.btnCloseCelebStore = btnCloseCelebStore;
        this.btnCloseCelebStoreDark = btnCloseCelebStoreDark;
        this.btnShareCelebStore = btnShareCelebStore;
        this.btnShareCelebStoreDark = btnShareCelebStoreDark;
        this.celebStoreBannerDot = celebStoreBannerDot;
        this.celebStoreListContainer = celebStoreListContainer;
        this.darkTitleGroup = darkTitleGroup;
        this.fakeCelebStoreTab = fakeCelebStoreTab;
        this.layoutCelebStore = layoutCelebStore;
        this.layoutContent = layoutContent;
        this.layoutEndOfSale = layoutEndOfSale;
        this.loadingView = loadingView;
        this.pullToRefresh = pullToRefresh;
        this.storeErrorFragment = storeErrorFragment;
        this.tvBannerTitle1 = tvBannerTitle1;
        this.tvBannerTitle2 = tvBannerTitle2;
        this.tvCelebStoreSubTitle = tvCelebStoreSubTitle;
        this.tvCelebStoreSubTitleDark = tvCelebStoreSubTitleDark;
        this.tvCelebStoreTitle = tvCelebStoreTitle;
        this.tvCelebStoreTitleDark = tvCelebStoreTitleDark;
        this.tvEndOfSale = tvEndOfSale;
        this.viewHideBanner = viewHideBanner;
    }

    @NonNull
    public static FragmentCelebStoreNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCelebStoreNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates R.layout.w1 without a parent and without attaching it; the layout must produce
        // this binding type or the cast fails.
        return (FragmentCelebStoreNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.w1, null, false, component);
    }

    @NonNull
    public static FragmentCelebStoreNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCelebStoreNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing a root with attachToRoot false still uses it to build the root view's layout
        // params.
        return (FragmentCelebStoreNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.w1, root, attachToRoot, component);
    }

    public static FragmentCelebStoreNewBinding bind(@NonNull View v) {
        return bind(v, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCelebStoreNewBinding bind(@NonNull View v, @Nullable Object component) {
        // Fails for a view that was not inflated from R.layout.w1.
        return (FragmentCelebStoreNewBinding) ViewDataBinding.bind(component, v, R.layout.w1);
    }

    /**
     * Setter for the "celebStoreViewModel" field.
     */
    public abstract void setCelebStoreViewModel(@Nullable com.naver.vapp.ui.channeltab.celebstore.CelebStoreViewModel mCelebStoreViewModel);

    @Nullable
    public com.naver.vapp.ui.channeltab.celebstore.CelebStoreViewModel getCelebStoreViewModel() {
        return mCelebStoreViewModel;
    }

}
